package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Treats (请客 / 求请客) of the backend stand-in: publishing, the filtered list, the detail with
 * its sign-ups, deleting, signing up, and a user's own treats.
 */
final class TreatApi {

    private TreatApi() {
    }

    static void register(Map<String, Http.Route> r, final Store s) {

        r.put("activity/addTreat", req -> {
            Store.User me = s.caller(req);
            Store.Treat t = new Store.Treat();
            t.id = s.nextId();
            t.owner = me.id;
            t.theme = req.get("theme");
            t.sex = req.get("sex");
            t.age = req.get("age");
            t.height = req.get("height");
            t.travelType = req.get("travel_type");
            t.region = req.get("region");
            t.time = req.get("time");
            t.type = req.get("type");
            t.remarks = req.get("remarks");
            t.created = new Date();
            s.treats.add(t);
            return Http.ok();
        });

        // Treats of the type, newest first. A filter "" takes any value; a treat that asks for
        // "不限" fits any filter; the region matches by its beginning (province, then city...).
        r.put("activity/treatList", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (int i = s.treats.size() - 1; i >= 0; i--) {
                Store.Treat t = s.treats.get(i);
                if (t.type.equals(req.get("type"))
                        && fits(req.get("theme"), t.theme)
                        && fits(req.get("sex"), t.sex)
                        && fits(req.get("age"), t.age)
                        && fits(req.get("height"), t.height)
                        && fits(req.get("time"), t.time)
                        && t.region.startsWith(req.get("region"))) {
                    rows.add(row(s, t, req.get("gpsaddr")));
                }
            }
            return Http.page(req, rows);
        });

        r.put("activity/treatDetail", req -> {
            Store.Treat t = treat(s, req.get("treatid"));
            Store.User viewer = s.users.get(req.get("userid"));
            Store.User owner = s.user(t.owner);
            JsonObject d = s.userRow(owner, req.get("gpsaddr"));
            d.addProperty("id", t.id);
            d.addProperty("t_user_id", t.owner);
            d.addProperty("t_theme", t.theme);
            d.addProperty("t_travel_type", t.travelType);
            d.addProperty("t_sex", t.sex);
            d.addProperty("t_age", t.age);
            d.addProperty("t_height", t.height);
            d.addProperty("t_region", t.region);
            d.addProperty("t_time", t.time);
            d.addProperty("t_remarks", t.remarks);
            d.addProperty("t_type", t.type);
            boolean owns = viewer != null && viewer.id.equals(t.owner);
            d.addProperty("is_tuser", owns ? "0" : "1");
            d.addProperty("treat_log", viewer != null && t.signups.contains(viewer.id) ? "1" : "0");
            boolean sexFits = t.sex.isEmpty() || t.sex.equals("不限") || viewer != null && t.sex.equals(viewer.sex);
            d.addProperty("vs_sex", sexFits ? "0" : "1");
            JsonArray users = new JsonArray();
            for (String id : t.signups) {
                users.add(s.userRow(s.user(id), req.get("gpsaddr")));
            }
            d.add("usersJa", users);
            return Http.ok(d);
        });

        r.put("activity/delTreat", req -> {
            Store.User me = s.caller(req);
            Store.Treat t = treat(s, req.get("treatid"));
            if (!t.owner.equals(me.id)) {
                throw new Http.Refused("只能删除自己发布的请客");
            }
            s.treats.remove(t);
            return Http.ok();
        });

        r.put("activity/addTlog", req -> {
            Store.User me = s.caller(req);
            treat(s, req.get("treatid")).signups.add(me.id);
            return Http.ok();
        });

        // The treats published by the user named by userid, newest first.
        r.put("activity/myTreatList", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (int i = s.treats.size() - 1; i >= 0; i--) {
                Store.Treat t = s.treats.get(i);
                if (t.owner.equals(req.get("userid"))) {
                    rows.add(row(s, t, req.get("gpsaddr")));
                }
            }
            return Http.page(req, rows);
        });
    }

    private static boolean fits(String filter, String value) {
        return filter.isEmpty() || filter.equals(value) || value.equals("不限");
    }

    private static Store.Treat treat(Store s, String id) {
        for (Store.Treat t : s.treats) {
            if (t.id.equals(id)) {
                return t;
            }
        }
        throw new Http.Refused("请客不存在");
    }

    /** A treat's list row: its owner's row, the treat's id, theme and date, and the distance to it. */
    private static JsonObject row(Store s, Store.Treat t, String gpsaddr) {
        JsonObject row = s.userRow(s.user(t.owner), gpsaddr);
        row.addProperty("id", t.id);
        row.addProperty("theme", t.theme);
        row.addProperty("a_time", Store.format(t.created, Store.DATE));
        return row;
    }
}
