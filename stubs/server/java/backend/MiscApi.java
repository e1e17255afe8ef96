package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The rest of the backend stand-in: uploads, banners, notices (list and page), the user
 * agreement, reports, feedback, the care feature with its help call, and the reference lists
 * (industries, hobbies, figures).
 */
final class MiscApi {

    private MiscApi() {
    }

    static void register(Map<String, Http.Route> r, final Store s) {

        // Pictures: multipart parts carrying a file (one "img", or one per picture), a form field
        // base64_img, or the raw body. Answers the new ids in the order sent.
        r.put("qt/imgUpload", req -> {
            JsonArray data = new JsonArray();
            String type = req.contentType.toLowerCase();
            if (type.startsWith("multipart/")) {
                for (Http.Part part : Http.multipart(req.body, req.contentType)) {
                    if (part.filename != null) {
                        data.add(idObject("imgId", s.storeUpload(part.data, part.filename)));
                    }
                }
            }
            if (data.size() == 0 && !req.get("base64_img").isEmpty()) {
                byte[] bytes = Base64.getMimeDecoder().decode(req.get("base64_img"));
                data.add(idObject("imgId", s.storeUpload(bytes, null)));
            }
            if (data.size() == 0 && !type.startsWith("multipart/")
                    && !type.startsWith("application/x-www-form-urlencoded") && req.body.length > 0) {
                data.add(idObject("imgId", s.storeUpload(req.body, null)));
            }
            if (data.size() == 0) {
                throw new Http.Refused("请选择图片");
            }
            return Http.ok(data);
        });

        r.put("qt/mediaUpload", req -> {
            for (Http.Part part : Http.multipart(req.body, req.contentType)) {
                if (part.filename != null && part.name.equals("img")) {
                    String name = part.filename.contains(".") ? part.filename : "video.mp4";
                    return Http.ok(idObject("mediaid", s.storeUpload(part.data, name)));
                }
            }
            throw new Http.Refused("请选择视频");
        });

        r.put("qt/getBanner", req -> {
            JsonArray data = new JsonArray();
            for (String f : s.banners) {
                data.add(Store.img(f));
            }
            return Http.ok(data);
        });

        r.put("qt/sysMsg", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (int i = s.notices.size() - 1; i >= 0; i--) {
                Store.Notice n = s.notices.get(i);
                JsonObject row = new JsonObject();
                row.addProperty("id", n.id);
                row.addProperty("m_title", n.title);
                row.addProperty("m_prompt", n.prompt);
                row.addProperty("m_time", n.time);
                rows.add(row);
            }
            return Http.page(req, rows);
        });

        r.put("qt/getAgreement", req -> {
            JsonObject o = Http.ok();
            o.addProperty("data", s.agreement);
            return o;
        });

        r.put("qt/addReport", req -> {
            Store.User me = s.caller(req);
            s.user(req.get("buserid"));
            if (req.get("content").trim().isEmpty()) {
                throw new Http.Refused("请输入举报原因");
            }
            s.reports.add(note(me.id, req.get("buserid"), req.get("content")));
            return Http.ok();
        });

        r.put("qt/addOpinion", req -> {
            Store.User me = s.caller(req);
            if (req.get("content").trim().isEmpty()) {
                throw new Http.Refused("请输入反馈内容");
            }
            s.opinions.add(note(me.id, null, req.get("content")));
            return Http.ok();
        });

        // The caller's care that is switched on; a blank one (id "") when there is none.
        r.put("qt/getCare", req -> {
            Store.User me = s.caller(req);
            Store.Care c = activeCare(s, me);
            JsonObject d = new JsonObject();
            d.addProperty("id", c == null ? "" : c.id);
            d.addProperty("buser_id", c == null ? "" : c.buser);
            Store.User b = c == null ? null : s.users.get(c.buser);
            d.addProperty("nickname", b == null ? "" : b.nickname);
            d.addProperty("address", c == null ? "" : c.address);
            d.addProperty("beg_time", c == null ? "" : c.begTime);
            d.addProperty("end_time", c == null ? "" : c.endTime);
            return Http.ok(d);
        });

        // Updates the care careid, or without it starts a new care in place of the one on.
        r.put("qt/addCare", req -> {
            Store.User me = s.caller(req);
            s.user(req.get("buser_id"));
            Store.Care c;
            if (req.get("careid").isEmpty()) {
                Store.Care old = activeCare(s, me);
                if (old != null) {
                    old.on = false;
                }
                c = new Store.Care();
                c.id = s.nextId();
                c.owner = me.id;
                s.cares.add(c);
            } else {
                c = care(s, me, req.get("careid"));
            }
            c.buser = req.get("buser_id");
            c.address = req.get("address");
            c.begTime = req.get("beg_time");
            c.endTime = req.get("end_time");
            return Http.ok();
        });

        r.put("qt/updateCare", req -> {
            care(s, s.caller(req), req.get("careid")).on = false;
            return Http.ok();
        });

        // A help call about the care that is on (whom the caller meets, and where).
        r.put("qt/help", req -> {
            Store.User me = s.caller(req);
            Store.Care c = activeCare(s, me);
            if (c == null) {
                throw new Http.Refused("请设置好求助信息");
            }
            Store.Note n = note(me.id, c.buser, c.address);
            n.ref = c.id;
            s.helps.add(n);
            return Http.ok();
        });

        r.put("user/getIndustry", req -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : s.industries) {
                JsonObject seed = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("industry", seed.get("industry").getAsString());
                if (seed.has("cover")) {
                    o.add("cover", Store.img(seed.get("cover").getAsString()));
                }
                JsonArray subs = new JsonArray();
                for (JsonElement sub : seed.getAsJsonArray("industryJa")) {
                    JsonObject x = new JsonObject();
                    x.addProperty("industry", sub.getAsString());
                    subs.add(x);
                }
                o.add("industryJa", subs);
                data.add(o);
            }
            return Http.ok(data);
        });

        // Each hobby (figure) with "1" when the caller's profile holds it.
        r.put("user/getHobby", req -> Http.ok(choices(s.hobbies, "hobby",
                s.users.containsKey(req.get("userid")) ? s.users.get(req.get("userid")).hobby : "")));
        r.put("user/getFigure", req -> Http.ok(choices(s.figures, "figure",
                s.users.containsKey(req.get("userid")) ? s.users.get(req.get("userid")).figure : "")));
    }

    /** The HTML page of a notice; null when there is no such notice. */
    static String noticePage(Store s, String id) {
        for (Store.Notice n : s.notices) {
            if (n.id.equals(id)) {
                return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(n.title)
                        + "</title></head><body><h3>" + esc(n.title) + "</h3><p>" + esc(n.time) + "</p><div>"
                        + esc(n.content).replace("\n", "<br>") + "</div></body></html>";
            }
        }
        return null;
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static JsonObject idObject(String key, String id) {
        JsonObject o = new JsonObject();
        o.addProperty(key, id);
        return o;
    }

    private static Store.Note note(String from, String to, String text) {
        Store.Note n = new Store.Note();
        n.from = from;
        n.to = to;
        n.text = text;
        n.time = new Date();
        return n;
    }

    private static Store.Care activeCare(Store s, Store.User me) {
        for (Store.Care c : s.cares) {
            if (c.owner.equals(me.id) && c.on) {
                return c;
            }
        }
        return null;
    }

    private static Store.Care care(Store s, Store.User me, String id) {
        for (Store.Care c : s.cares) {
            if (c.id.equals(id) && c.owner.equals(me.id)) {
                return c;
            }
        }
        throw new Http.Refused("关怀不存在");
    }

    private static JsonArray choices(List<String> all, String key, String mine) {
        JsonArray data = new JsonArray();
        for (String x : all) {
            boolean has = false;
            for (String m : mine.split(",")) {
                has |= m.trim().equals(x);
            }
            JsonObject o = new JsonObject();
            o.addProperty(key, x);
            o.addProperty("is" + key, has ? "1" : "0");
            data.add(o);
        }
        return data;
    }
}
