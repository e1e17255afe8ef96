package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Parties (from the seed) and their comments in the backend stand-in: labels, the list by label
 * and time, the detail with its paid sign-ups, a user's parties, and comments with replies.
 */
final class PartyApi {

    private PartyApi() {
    }

    static void register(Map<String, Http.Route> r, final Store s) {

        r.put("activity/label", req -> {
            JsonArray data = new JsonArray();
            for (String label : s.labels) {
                JsonObject o = new JsonObject();
                o.addProperty("label", label);
                data.add(o);
            }
            return Http.ok(data);
        });

        // Parties carrying the label ("" = any), by party time: sort "1" earliest first, else
        // latest first.
        r.put("activity/party", req -> {
            List<Store.Party> found = new ArrayList<>();
            for (Store.Party p : s.parties.values()) {
                if (req.get("lable").isEmpty() || has(p.labels, req.get("lable"))) {
                    found.add(p);
                }
            }
            found.sort((a, b) -> a.time.compareTo(b.time));
            if (!req.get("sort").equals("1")) {
                Collections.reverse(found);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Party p : found) {
                rows.add(row(p, req.get("gpsaddr")));
            }
            return Http.page(req, rows);
        });

        r.put("activity/partyDetail", req -> {
            Store.Party p = party(s, req.get("aid"));
            Store.User viewer = s.users.get(req.get("userid"));
            JsonObject d = row(p, req.get("gpsaddr"));
            // The viewer pays the price of their sex; volume_price is the most vouchers may take off.
            d.addProperty("price", viewer != null && viewer.sex.equals("男") ? p.manPrice : p.womanPrice);
            d.addProperty("volume_price", p.volumePrice);
            JsonArray imgs = new JsonArray();
            for (String f : p.imgs) {
                imgs.add(Store.img(f));
            }
            d.add("imgJa", imgs);
            d.addProperty("program_list", p.programList);
            d.addProperty("p_desc", p.pDesc);
            d.addProperty("groupid", p.groupid);
            d.addProperty("media_url", p.mediaUrl);
            d.addProperty("is_place", viewer != null && p.signups.containsKey(viewer.id) ? "0" : "1");
            JsonArray log = new JsonArray();
            for (String id : p.signups.keySet()) {
                log.add(s.userRow(s.user(id), req.get("gpsaddr")));
            }
            d.add("logJa", log);
            return Http.ok(d);
        });

        // The parties the user named by userid signed up for, latest sign-up first.
        r.put("activity/myParty", req -> {
            List<JsonObject> rows = new ArrayList<>();
            List<Store.Party> all = new ArrayList<>(s.parties.values());
            all.removeIf(p -> !p.signups.containsKey(req.get("userid")));
            all.sort((a, b) -> b.signups.get(req.get("userid")).compareTo(a.signups.get(req.get("userid"))));
            for (Store.Party p : all) {
                JsonObject row = row(p, req.get("gpsaddr"));
                row.addProperty("a_time", Store.format(p.signups.get(req.get("userid")), Store.DATE));
                rows.add(row);
            }
            return Http.page(req, rows);
        });

        // vtype "0" comments on party aid; "1" replies under comment objid; "2" replies under the
        // comment that holds reply objid. buserid is the user replied to.
        r.put("activity/addComment", req -> {
            Store.User me = s.caller(req);
            Store.Comment c = new Store.Comment();
            c.author = me.id;
            c.buser = req.get("buserid");
            c.desc = req.get("desc");
            c.time = new Date();
            String vtype = req.get("vtype");
            if (vtype.equals("0")) {
                c.aid = party(s, req.get("aid")).id;
            } else {
                Store.Comment to = s.comments.get(req.get("objid"));
                if (to == null) {
                    throw new Http.Refused("评论不存在");
                }
                Store.Comment parent = vtype.equals("2") && to.parent != null ? to.parent : to;
                c.aid = parent.aid;
                c.parent = parent;
                parent.replies.add(c);
            }
            c.id = s.nextId();
            s.comments.put(c.id, c);
            return Http.ok();
        });

        r.put("activity/delComment", req -> {
            Store.User me = s.caller(req);
            Store.Comment c = s.comments.get(req.get("commentid"));
            if (c == null) {
                throw new Http.Refused("评论不存在");
            }
            if (!c.author.equals(me.id)) {
                throw new Http.Refused("只能删除自己的评论");
            }
            if (c.parent != null) {
                c.parent.replies.remove(c);
            }
            for (Store.Comment reply : c.replies) {
                s.comments.remove(reply.id);
            }
            s.comments.remove(c.id);
            return Http.ok();
        });

        // The comments of party aid, newest first, each with its replies in order.
        r.put("activity/commentList", req -> {
            List<Store.Comment> found = new ArrayList<>();
            for (Store.Comment c : s.comments.values()) {
                if (c.parent == null && c.aid.equals(req.get("aid"))) {
                    found.add(c);
                }
            }
            Collections.reverse(found);
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Comment c : found) {
                JsonObject row = commentRow(s, c);
                JsonArray replies = new JsonArray();
                for (Store.Comment reply : c.replies) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", reply.id);
                    o.addProperty("desc", reply.desc);
                    o.addProperty("time", Store.format(reply.time, Store.TIME));
                    o.add("cuserjo", s.commentUser(reply.author));
                    o.add("buserjo", s.commentUser(reply.buser));
                    replies.add(o);
                }
                row.add("commja", replies);
                rows.add(row);
            }
            return Http.page(req, rows);
        });

        // What others wrote to the caller (comments and replies whose buserid is the caller),
        // newest first.
        r.put("activity/myCommentList", req -> {
            Store.User me = s.caller(req);
            List<Store.Comment> found = new ArrayList<>();
            for (Store.Comment c : s.comments.values()) {
                if (me.id.equals(c.buser) && !me.id.equals(c.author)) {
                    found.add(c);
                }
            }
            Collections.reverse(found);
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Comment c : found) {
                rows.add(commentRow(s, c));
            }
            return Http.page(req, rows);
        });
    }

    static Store.Party party(Store s, String id) {
        Store.Party p = s.parties.get(id);
        if (p == null) {
            throw new Http.Refused("派对不存在");
        }
        return p;
    }

    private static boolean has(String list, String item) {
        for (String x : list.split(",")) {
            if (x.trim().equals(item)) {
                return true;
            }
        }
        return false;
    }

    /** A party's list row. */
    private static JsonObject row(Store.Party p, String gpsaddr) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.add("imgJo", Store.img(p.cover));
        o.addProperty("party_name", p.name);
        o.addProperty("labels", p.labels);
        o.addProperty("party_time", p.time);
        o.addProperty("party_address", p.address);
        o.addProperty("man_price", p.manPrice);
        o.addProperty("woman_price", p.womanPrice);
        o.addProperty("man_limit", p.manLimit);
        o.addProperty("woman_limit", p.womanLimit);
        o.addProperty("distance", Store.distance(gpsaddr, p.lng, p.lat));
        return o;
    }

    /** A comment's own fields and its author, as both comment lists send them. */
    private static JsonObject commentRow(Store s, Store.Comment c) {
        JsonObject row = new JsonObject();
        row.addProperty("id", c.id);
        row.addProperty("aid", c.aid);
        row.addProperty("desc", c.desc);
        row.addProperty("time", Store.format(c.time, Store.TIME));
        row.add("userjo", s.commentUser(c.author));
        return row;
    }
}
