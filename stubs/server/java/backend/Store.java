package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * In-memory store of the backend stand-in: every record the endpoints keep, filled at start from
 * the seed file /backend/seed.json, plus the JSON shapes several endpoints share (image objects,
 * user rows, distances, ages). Callers hold the store's lock while they use it.
 */
final class Store {

    /** Where uploaded and seeded files are served back. */
    static final String FILE_BASE = "http://api.example/files/";

    static final class User {
        String id, phone, password, nickname = "", sex = "", birthday = "", region = "", placeOrigin = "",
                industry = "", education = "", height = "", figure = "", hobby = "", autograph = "",
                rname = "", referencePhone = "", faceScore = "";
        /** File names of the avatar, ID card, video cover and video; null when not given. */
        String himg, card, blurbImg, blurb;
        /** "0" verified, "1" verification refused, "2" not yet submitted. */
        String status = "2";
        String vipType = "0";
        int luckyStar;
        int balance;
        Double lng, lat;
    }

    static final class Treat {
        String id, owner, theme, sex, age, height, travelType, region, time, type, remarks;
        Date created;
        final Set<String> signups = new LinkedHashSet<>();
    }

    static final class Party {
        String id, name, labels, time, address, manPrice, womanPrice, manLimit, womanLimit, volumePrice,
                programList, pDesc, groupid, mediaUrl, cover;
        Double lng, lat;
        final List<String> imgs = new ArrayList<>();
        /** User id to the date of the paid sign-up. */
        final Map<String, Date> signups = new LinkedHashMap<>();
    }

    static final class Comment {
        String id, aid, author, buser, desc;
        Date time;
        /** The comment a reply sits under; null for a comment. */
        Comment parent;
        final List<Comment> replies = new ArrayList<>();
    }

    static final class Album {
        String id, owner, description;
        Date created;
        final List<String> imgs = new ArrayList<>();
    }

    static final class Voucher {
        String id, owner, desc, createTime, endTime;
        int amount;
        /** "0" unused, "1" used. */
        String status = "0";
    }

    static final class Recharge {
        String owner, createTime;
        int amount;
    }

    static final class Order {
        String orderNo, chargeId, owner, type, aid, volumeids, channel;
        int price;
        boolean paid;
        Date created;
    }

    static final class Care {
        String id, owner, buser, address, begTime, endTime;
        boolean on = true;
    }

    static final class Notice {
        String id, title, prompt, time, content;
    }

    static final class StoredFile {
        byte[] data;
        String type;
    }

    /** A record of something a user sent that the backend keeps (reports, opinions, help calls, stars). */
    static final class Note {
        String from, to, text, ref;
        Date time;
    }

    private long seq = 1000;

    final Map<String, User> users = new LinkedHashMap<>();
    final List<Treat> treats = new ArrayList<>();
    final Map<String, Party> parties = new LinkedHashMap<>();
    final Map<String, Comment> comments = new LinkedHashMap<>();
    final List<Album> albums = new ArrayList<>();
    final List<Voucher> vouchers = new ArrayList<>();
    final List<Recharge> recharges = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Care> cares = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    final List<Note> luckyLogs = new ArrayList<>();
    final List<Note> reports = new ArrayList<>();
    final List<Note> opinions = new ArrayList<>();
    final List<Note> helps = new ArrayList<>();
    /** "owner/buser" to the owner's note name for that user. */
    final Map<String, String> friendNotes = new HashMap<>();
    /** Phone to the last SMS code sent to it. */
    final Map<String, String> codes = new HashMap<>();
    /** Upload id (imgId, mediaid) to its file name. */
    final Map<String, String> uploads = new HashMap<>();
    final Map<String, StoredFile> files = new HashMap<>();

    final List<String> banners = new ArrayList<>();
    final List<String> labels = new ArrayList<>();
    final List<String> hobbies = new ArrayList<>();
    final List<String> figures = new ArrayList<>();
    JsonArray industries = new JsonArray();
    String agreement = "";

    String nextId() {
        return String.valueOf(++seq);
    }

    // ---------------------------------------------------------------- seed

    /** Fills the store from the seed file on the class path. */
    void loadSeed() {
        JsonObject seed;
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("/backend/seed.json not on the class path");
            }
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = s(o, "id");
            u.phone = s(o, "phone");
            u.password = md5(s(o, "password"));
            u.nickname = s(o, "nickname");
            u.sex = s(o, "sex");
            u.birthday = s(o, "birthday");
            u.region = s(o, "region");
            u.placeOrigin = s(o, "place_origin");
            u.industry = s(o, "industry");
            u.education = s(o, "education");
            u.height = s(o, "height");
            u.figure = s(o, "figure");
            u.hobby = s(o, "hobby");
            u.autograph = s(o, "autograph");
            u.rname = s(o, "rname");
            u.faceScore = s(o, "face_score");
            u.status = s(o, "status");
            u.vipType = s(o, "vip_type");
            u.luckyStar = o.get("lucky_star").getAsInt();
            u.balance = o.get("balance").getAsInt();
            u.himg = seedFile(s(o, "avatar"));
            u.lng = o.get("lng").getAsDouble();
            u.lat = o.get("lat").getAsDouble();
            users.put(u.id, u);
        }
        for (JsonElement e : seed.getAsJsonArray("luckyLogs")) {
            Note n = new Note();
            n.from = s(e.getAsJsonObject(), "from");
            n.to = s(e.getAsJsonObject(), "to");
            n.time = new Date();
            luckyLogs.add(n);
        }
        for (JsonElement e : seed.getAsJsonArray("vouchers")) {
            JsonObject o = e.getAsJsonObject();
            Voucher v = new Voucher();
            v.id = s(o, "id");
            v.owner = s(o, "userid");
            v.amount = o.get("amount").getAsInt();
            v.desc = s(o, "desc");
            v.createTime = s(o, "create_time");
            v.endTime = s(o, "end_time");
            v.status = s(o, "status");
            vouchers.add(v);
        }
        for (JsonElement e : seed.getAsJsonArray("recharges")) {
            JsonObject o = e.getAsJsonObject();
            Recharge r = new Recharge();
            r.owner = s(o, "userid");
            r.amount = o.get("amount").getAsInt();
            r.createTime = s(o, "create_time");
            recharges.add(r);
        }
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            banners.add(seedFile(e.getAsString()));
        }
        for (JsonElement e : seed.getAsJsonArray("labels")) {
            labels.add(e.getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("parties")) {
            JsonObject o = e.getAsJsonObject();
            Party p = new Party();
            p.id = s(o, "id");
            p.name = s(o, "party_name");
            p.labels = s(o, "labels");
            p.time = s(o, "party_time");
            p.address = s(o, "party_address");
            p.lng = o.get("lng").getAsDouble();
            p.lat = o.get("lat").getAsDouble();
            p.manPrice = s(o, "man_price");
            p.womanPrice = s(o, "woman_price");
            p.manLimit = s(o, "man_limit");
            p.womanLimit = s(o, "woman_limit");
            p.volumePrice = s(o, "volume_price");
            p.programList = s(o, "program_list");
            p.pDesc = s(o, "p_desc");
            p.groupid = s(o, "groupid");
            p.mediaUrl = s(o, "media_url");
            p.cover = seedFile(s(o, "cover"));
            for (JsonElement img : o.getAsJsonArray("imgs")) {
                p.imgs.add(seedFile(img.getAsString()));
            }
            parties.put(p.id, p);
        }
        industries = seed.getAsJsonArray("industries");
        for (JsonElement e : industries) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("cover")) {
                seedFile(o.get("cover").getAsString());
            }
        }
        for (JsonElement e : seed.getAsJsonArray("hobbies")) {
            hobbies.add(e.getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("figures")) {
            figures.add(e.getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("notices")) {
            JsonObject o = e.getAsJsonObject();
            Notice n = new Notice();
            n.id = s(o, "id");
            n.title = s(o, "title");
            n.prompt = s(o, "prompt");
            n.time = s(o, "time");
            n.content = s(o, "content");
            notices.add(n);
        }
        agreement = seed.get("agreement").getAsString();
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Registers a picture of the seed folder as a served file; returns its name. */
    private String seedFile(String name) {
        if (!files.containsKey(name)) {
            try (InputStream in = Store.class.getResourceAsStream("/backend/" + name)) {
                if (in == null) {
                    throw new IllegalStateException("/backend/" + name + " not on the class path");
                }
                StoredFile f = new StoredFile();
                f.data = Http.readAll(in);
                f.type = typeOf(name);
                files.put(name, f);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return name;
    }

    // ---------------------------------------------------------------- files

    /**
     * Stores uploaded bytes under a new id; the extension follows the bytes for PNG and JPEG
     * pictures, else the file name.
     */
    String storeUpload(byte[] data, String filename) {
        String ext = "bin";
        if (data.length > 3 && data[0] == (byte) 0x89 && data[1] == 'P') {
            ext = "png";
        } else if (data.length > 3 && data[0] == (byte) 0xFF && data[1] == (byte) 0xD8) {
            ext = "jpg";
        } else if (filename != null && filename.lastIndexOf('.') >= 0) {
            ext = filename.substring(filename.lastIndexOf('.') + 1).toLowerCase();
        }
        String id = nextId();
        String name = id + "." + ext;
        StoredFile f = new StoredFile();
        f.data = data;
        f.type = typeOf(name);
        files.put(name, f);
        uploads.put(id, name);
        return id;
    }

    static String typeOf(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) {
            return "image/png";
        }
        if (n.endsWith(".mp4")) {
            return "video/mp4";
        }
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return "application/octet-stream";
    }

    /** {url, thumbnail} of a stored file; null when there is none. */
    static JsonObject img(String file) {
        if (file == null) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("url", FILE_BASE + file);
        o.addProperty("thumbnail", FILE_BASE + file);
        return o;
    }

    /** An image object that is never null: empty when there is no file. */
    static JsonObject imgOrEmpty(String file) {
        JsonObject o = img(file);
        return o == null ? new JsonObject() : o;
    }

    // ---------------------------------------------------------------- users

    /** The logged-in user named by the request's userid; refused when there is none. */
    User caller(Http.Req req) {
        User u = users.get(req.get("userid"));
        if (u == null) {
            throw new Http.Refused("请先登录");
        }
        return u;
    }

    User user(String id) {
        User u = users.get(id);
        if (u == null) {
            throw new Http.Refused("用户不存在");
        }
        return u;
    }

    User byPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    /**
     * A user's row as the people lists show it (avatar as both imgJo and cover), with the distance
     * from the given "lng,lat".
     */
    JsonObject userRow(User u, String gpsaddr) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("nickname", u.nickname);
        JsonObject img = img(u.himg);
        if (img != null) {
            o.add("imgJo", img);
            o.add("cover", img(u.himg));
        }
        o.addProperty("sex", u.sex);
        o.addProperty("age", age(u.birthday));
        o.addProperty("region", u.region);
        o.addProperty("height", u.height);
        o.addProperty("autograph", u.autograph);
        o.addProperty("lucky_star", String.valueOf(u.luckyStar));
        o.addProperty("distance", distance(gpsaddr, u.lng, u.lat));
        return o;
    }

    /** A comment author or target as {userid, username, usersex, userimg}. */
    JsonObject commentUser(String id) {
        User u = users.get(id);
        JsonObject o = new JsonObject();
        o.addProperty("userid", id == null ? "" : id);
        o.addProperty("username", u == null ? "" : u.nickname);
        o.addProperty("usersex", u == null ? "" : u.sex);
        o.addProperty("userimg", u == null || u.himg == null ? "" : FILE_BASE + u.himg);
        return o;
    }

    // ---------------------------------------------------------------- values

    static final String DATE = "yyyy-MM-dd";
    static final String TIME = "yyyy-MM-dd HH:mm";

    static String format(Date d, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(d);
    }

    /** Whole years since a yyyy-MM-dd birthday; "" when there is none. */
    static String age(String birthday) {
        Date b;
        try {
            b = new SimpleDateFormat(DATE, Locale.US).parse(birthday);
        } catch (ParseException e) {
            return "";
        }
        Calendar born = Calendar.getInstance();
        born.setTime(b);
        Calendar now = Calendar.getInstance();
        int years = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH)
                || now.get(Calendar.MONTH) == born.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH)) {
            years--;
        }
        return String.valueOf(years);
    }

    /** Parses "lng,lat"; null when it is not that. */
    static double[] point(String gpsaddr) {
        String[] parts = gpsaddr == null ? new String[0] : gpsaddr.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in km from "lng,lat" to the position, "0" when either is missing. */
    static String distance(String gpsaddr, Double lng, Double lat) {
        double km = km(gpsaddr, lng, lat);
        return km < 0 ? "0" : String.format(Locale.US, "%.3f", km);
    }

    /** The distance in km, -1 when either position is missing. */
    static double km(String gpsaddr, Double lng, Double lat) {
        double[] from = point(gpsaddr);
        if (from == null || lng == null || lat == null) {
            return -1;
        }
        double dLat = Math.toRadians(lat - from[1]);
        double dLng = Math.toRadians(lng - from[0]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(from[1])) * Math.cos(Math.toRadians(lat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) {
                b.append(String.format("%02x", x & 0xff));
            }
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether a "17-19" style range (or a bare lower bound such as "40") holds the number. */
    static boolean inRange(String range, String value) {
        int v;
        try {
            v = Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return false;
        }
        String[] bounds = range.replaceAll("[^0-9-]", "").split("-");
        try {
            int lo = Integer.parseInt(bounds[0]);
            if (bounds.length < 2) {
                return v >= lo;
            }
            return v >= lo && v <= Integer.parseInt(bounds[1]);
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }
}
