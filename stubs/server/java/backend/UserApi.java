/*
 * Registers request handlers into the given route map, keyed by path, and every handler reads and
 * changes the one shared Store, so state written by one route, such as SMS codes, users,
 * lucky-star logs, friend notes and albums, is what later routes read. Each handler reads request
 * parameters and answers with JSON built by Http.ok or Http.page, or refuses by throwing
 * Http.Refused with a message. Only routes added by a call to register exist in the map.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Accounts and people of the backend stand-in: SMS codes, sign-up, login, passwords, profiles,
 * albums, nearby people and the nickname search, lucky stars and their ranking, friend notes and
 * cards.
 */
final class UserApi {

    private static final Random RANDOM = new Random();

    private UserApi() {
    }

    static void register(Map<String, Http.Route> r, final Store s) {

        // A new six-digit code per request, kept as the phone's last code.
        r.put("qt/sendMsg", req -> {
            String phone = req.get("phone");
            if (phone.isEmpty()) {
                throw new Http.Refused("请输入手机号码");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            s.codes.put(phone, code);
            JsonObject o = Http.ok();
            o.addProperty("code", code);
            return o;
        });

        r.put("user/register4", req -> {
            String phone = req.get("phone");
            if (s.byPhone(phone) != null) {
                throw new Http.Refused("该手机号已注册");
            }
            Store.User u = new Store.User();
            u.id = s.nextId();
            u.phone = phone;
            u.password = req.get("password").toLowerCase();
            u.nickname = req.get("nickname");
            u.referencePhone = req.get("reference_phone");
            u.himg = s.uploads.get(req.get("himg_id"));
            u.sex = req.get("sex");
            u.birthday = req.get("birthday");
            u.placeOrigin = req.get("place_origin");
            u.education = req.get("education");
            u.industry = req.get("industry");
            u.region = req.get("region");
            u.height = req.get("height");
            u.figure = req.get("figure");
            u.hobby = req.get("hobby");
            u.autograph = req.get("autograph");
            double[] at = Store.point(req.get("gpsaddr"));
            if (at != null) {
                u.lng = at[0];
                u.lat = at[1];
            }
            s.users.put(u.id, u);
            return signedIn(u);
        });

        r.put("user/login", req -> {
            Store.User u = s.byPhone(req.get("phone"));
            if (u == null) {
                throw new Http.Refused("该手机号未注册");
            }
            if (!u.password.equalsIgnoreCase(req.get("password"))) {
                throw new Http.Refused("密码错误");
            }
            return signedIn(u);
        });

        r.put("user/resetpwd", req -> {
            Store.User u = s.byPhone(req.get("phone"));
            if (u == null) {
                throw new Http.Refused("该手机号未注册");
            }
            String code = s.codes.get(req.get("phone"));
            if (code == null || !code.equals(req.get("code"))) {
                throw new Http.Refused("验证码不正确");
            }
            u.password = req.get("password").toLowerCase();
            s.codes.remove(req.get("phone"));
            return Http.ok();
        });

        r.put("user/updatepwd", req -> {
            Store.User u = s.caller(req);
            if (!u.password.equalsIgnoreCase(req.get("oldpwd"))) {
                throw new Http.Refused("原密码错误");
            }
            u.password = req.get("password").toLowerCase();
            return Http.ok();
        });

        r.put("user/getUser", req -> {
            Store.User u = s.user(req.get("userid"));
            JsonObject d = new JsonObject();
            d.addProperty("id", u.id);
            d.addProperty("nickname", u.nickname);
            d.addProperty("autograph", u.autograph);
            JsonObject himg = Store.img(u.himg);
            if (himg != null) {
                d.add("himgJo", himg);
            }
            d.addProperty("age", Store.age(u.birthday));
            d.addProperty("birthday", u.birthday);
            d.addProperty("sex", u.sex);
            d.addProperty("hobby", u.hobby);
            d.addProperty("region", u.region);
            d.addProperty("place_origin", u.placeOrigin);
            d.addProperty("industry", u.industry);
            d.addProperty("height", u.height);
            d.addProperty("figure", u.figure);
            d.addProperty("education", u.education);
            d.addProperty("status", u.status);
            d.addProperty("vip_type", u.vipType);
            d.addProperty("lucky_star", String.valueOf(u.luckyStar));
            d.addProperty("balance", String.valueOf(u.balance));
            // The card and cover are handed to the image loader as they are (a missing url is
            // allowed there); the video url is compared with "", so it is "" when there is none.
            d.add("cardJo", Store.imgOrEmpty(u.card));
            d.add("blurbImgJo", Store.imgOrEmpty(u.blurbImg));
            JsonObject blurb = Store.img(u.blurb);
            if (blurb == null) {
                blurb = new JsonObject();
                blurb.addProperty("url", "");
            }
            d.add("blurbJo", blurb);
            return Http.ok(d);
        });

        r.put("user/updateUser", req -> {
            Store.User u = s.caller(req);
            if (req.p.containsKey("nickname")) {
                u.nickname = req.get("nickname");
            }
            if (req.p.containsKey("autograph")) {
                u.autograph = req.get("autograph");
            }
            if (req.p.containsKey("hobby")) {
                u.hobby = req.get("hobby");
            }
            if (req.p.containsKey("figure")) {
                u.figure = req.get("figure");
            }
            if (req.p.containsKey("region")) {
                u.region = req.get("region");
            }
            if (req.p.containsKey("industry")) {
                u.industry = req.get("industry");
            }
            if (req.p.containsKey("education")) {
                u.education = req.get("education");
            }
            if (req.p.containsKey("place_origin")) {
                u.placeOrigin = req.get("place_origin");
            }
            if (req.p.containsKey("birthday")) {
                u.birthday = req.get("birthday");
            }
            if (req.p.containsKey("sex")) {
                u.sex = req.get("sex");
            }
            if (req.p.containsKey("height")) {
                u.height = req.get("height");
            }
            if (req.p.containsKey("himg_id")) {
                String file = s.uploads.get(req.get("himg_id"));
                if (file == null) {
                    throw new Http.Refused("图片不存在");
                }
                u.himg = file;
            }
            // Verification: the ID card picture, the video cover and the video. It passes ("0")
            // when all three are stored uploads and is refused ("1") otherwise.
            if (req.p.containsKey("card_id") || req.p.containsKey("blurb_img_id") || req.p.containsKey("blurb_id")) {
                u.card = s.uploads.get(req.get("card_id"));
                u.blurbImg = s.uploads.get(req.get("blurb_img_id"));
                u.blurb = s.uploads.get(req.get("blurb_id"));
                u.status = u.card != null && u.blurbImg != null && u.blurb != null ? "0" : "1";
            }
            return Http.ok();
        });

        // Other users, nearest first, filtered by whatever the caller chose ("" = any).
        r.put("user/peopleNearby", req -> {
            final String gps = req.get("gpsaddr");
            List<Store.User> found = new ArrayList<>();
            for (Store.User u : s.users.values()) {
                if (u.id.equals(req.get("userid"))) {
                    continue;
                }
                if (matches(req.get("sex"), u.sex)
                        && (req.get("age").isEmpty() || Store.inRange(req.get("age"), Store.age(u.birthday)))
                        && (req.get("height").isEmpty() || Store.inRange(req.get("height"), u.height))
                        && (req.get("face_score").isEmpty() || Store.inRange(req.get("face_score"), u.faceScore))
                        && u.region.startsWith(req.get("region"))
                        && u.placeOrigin.startsWith(req.get("place_origin"))
                        && (req.get("figure").isEmpty() || listHas(u.figure, req.get("figure")))
                        && matches(req.get("vip_type"), u.vipType)
                        && matches(req.get("education"), u.education)
                        && matches(req.get("industry"), u.industry)) {
                    found.add(u);
                }
            }
            found.sort(Comparator.comparingDouble(u -> {
                double km = Store.km(gps, u.lng, u.lat);
                return km < 0 ? Double.MAX_VALUE : km;
            }));
            List<JsonObject> rows = new ArrayList<>();
            for (Store.User u : found) {
                rows.add(s.userRow(u, gps));
            }
            return Http.page(req, rows);
        });

        // The nickname search ("" lists everyone).
        r.put("user/addFriends", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (Store.User u : s.users.values()) {
                if (u.nickname.contains(req.get("nickname"))) {
                    rows.add(s.userRow(u, req.get("gpsaddr")));
                }
            }
            return Http.page(req, rows);
        });

        // The ranking by lucky stars among users of the chosen sex and region; a nickname search
        // shows the matching users with their place in the whole ranking.
        r.put("user/lucky", req -> {
            List<Store.User> board = board(s, req.get("sex"), req.get("region"), null);
            List<JsonObject> rows = new ArrayList<>();
            for (int i = 0; i < board.size(); i++) {
                Store.User u = board.get(i);
                if (u.nickname.contains(req.get("nickname"))) {
                    JsonObject row = s.userRow(u, req.get("gpsaddr"));
                    row.addProperty("rowno", String.valueOf(i));
                    rows.add(row);
                }
            }
            return Http.page(req, rows);
        });

        // The caller's place in the ranking of the given region.
        r.put("user/myLucky", req -> {
            Store.User me = s.caller(req);
            List<Store.User> board = board(s, "", req.get("region"), me);
            JsonObject row = s.userRow(me, "");
            row.addProperty("rowno", String.valueOf(board.indexOf(me)));
            return Http.ok(row);
        });

        r.put("user/addLuckyLog", req -> {
            Store.User me = s.caller(req);
            Store.User to = s.user(req.get("buserid"));
            to.luckyStar++;
            Store.Note n = new Store.Note();
            n.from = me.id;
            n.to = to.id;
            n.time = new Date();
            s.luckyLogs.add(n);
            return Http.ok();
        });

        // Two users have exchanged cards once each has lit the other's star.
        r.put("user/findPostcardLog", req -> {
            String a = req.get("a_user_id");
            String b = req.get("b_user_id");
            JsonObject o = Http.ok();
            o.addProperty("vs_bool", lit(s, a, b) && lit(s, b, a) ? "0" : "1");
            return o;
        });

        r.put("user/getPostcard", req -> {
            Store.User u = s.user(req.get("buserid"));
            JsonObject d = new JsonObject();
            JsonObject himg = Store.img(u.himg);
            if (himg != null) {
                d.add("himgJo", himg);
            }
            d.addProperty("rname", u.rname);
            d.addProperty("nickname", u.nickname);
            d.addProperty("age", Store.age(u.birthday));
            d.addProperty("place_origin", u.placeOrigin);
            d.addProperty("phone", u.phone);
            d.addProperty("sex", u.sex);
            return Http.ok(d);
        });

        r.put("user/getFriendsNote", req -> {
            Store.User me = s.caller(req);
            String name = s.friendNotes.get(me.id + "/" + req.get("buser_id"));
            JsonObject o = Http.ok();
            o.addProperty("buser_name", name == null ? "" : name);
            return o;
        });

        r.put("user/addFriendsNote", req -> {
            Store.User me = s.caller(req);
            s.user(req.get("buser_id"));
            s.friendNotes.put(me.id + "/" + req.get("buser_id"), req.get("buser_name"));
            return Http.ok();
        });

        // The albums of the user named by userid, newest first.
        r.put("user/albumList", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (int i = s.albums.size() - 1; i >= 0; i--) {
                Store.Album a = s.albums.get(i);
                if (a.owner.equals(req.get("userid"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", a.id);
                    row.addProperty("description", a.description);
                    row.addProperty("create_time", Store.format(a.created, Store.TIME));
                    JsonArray imgs = new JsonArray();
                    for (String f : a.imgs) {
                        imgs.add(Store.img(f));
                    }
                    row.add("imgJa", imgs);
                    rows.add(row);
                }
            }
            return Http.page(req, rows);
        });

        r.put("user/addAlbum", req -> {
            Store.User me = s.caller(req);
            Store.Album a = new Store.Album();
            for (String id : req.get("imgs").split(",")) {
                String file = s.uploads.get(id.trim());
                if (file == null) {
                    throw new Http.Refused("图片不存在");
                }
                a.imgs.add(file);
            }
            a.id = s.nextId();
            a.owner = me.id;
            a.description = req.get("description");
            a.created = new Date();
            s.albums.add(a);
            return Http.ok();
        });

        r.put("user/delAlbum", req -> {
            Store.User me = s.caller(req);
            for (Store.Album a : s.albums) {
                if (a.id.equals(req.get("albumid"))) {
                    if (!a.owner.equals(me.id)) {
                        throw new Http.Refused("只能删除自己的相册");
                    }
                    s.albums.remove(a);
                    return Http.ok();
                }
            }
            throw new Http.Refused("相册不存在");
        });
    }

    /** The reply to registration and login: the account's id, VIP type and status. */
    private static JsonObject signedIn(Store.User u) {
        JsonObject o = Http.ok();
        o.addProperty("userid", u.id);
        o.addProperty("vip_type", u.vipType);
        o.addProperty("status", u.status);
        return o;
    }

    /** "" matches anything, otherwise the values are equal. */
    static boolean matches(String filter, String value) {
        return filter.isEmpty() || filter.equals(value);
    }

    /** Whether a comma-joined list holds the item. */
    private static boolean listHas(String list, String item) {
        for (String x : list.split(",")) {
            if (x.trim().equals(item)) {
                return true;
            }
        }
        return false;
    }

    /** Whether from has lit to's star. */
    private static boolean lit(Store s, String from, String to) {
        for (Store.Note n : s.luckyLogs) {
            if (n.from.equals(from) && n.to.equals(to)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Users of the sex and region ("" = any), plus the one given, by lucky stars, most first
     * (earlier users first on a tie).
     */
    private static List<Store.User> board(Store s, String sex, String region, Store.User also) {
        List<Store.User> board = new ArrayList<>();
        for (Store.User u : s.users.values()) {
            if (u == also || matches(sex, u.sex) && u.region.startsWith(region)) {
                board.add(u);
            }
        }
        board.sort((a, b) -> a.luckyStar != b.luckyStar ? b.luckyStar - a.luckyStar
                : Long.compare(Long.parseLong(a.id), Long.parseLong(b.id)));
        return board;
    }
}
