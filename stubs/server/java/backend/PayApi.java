package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Money in the backend stand-in: vouchers, recharge records, payment from the balance, and payment
 * orders for the billing service (a charge object recorded as an unpaid order; the payment itself
 * is the billing service's). Prices are whole yuan.
 */
final class PayApi {

    /** Order types: top-up, party sign-up, VIP. */
    private static final String TOP_UP = "0", PARTY = "3", VIP = "11";

    private PayApi() {
    }

    static void register(Map<String, Http.Route> r, final Store s) {

        // The caller's vouchers of the status ("0" unused, "1" used), newest first.
        r.put("user/getVolume", req -> {
            Store.User me = s.caller(req);
            List<JsonObject> rows = new ArrayList<>();
            for (int i = s.vouchers.size() - 1; i >= 0; i--) {
                Store.Voucher v = s.vouchers.get(i);
                if (v.owner.equals(me.id) && UserApi.matches(req.get("status"), v.status)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", v.id);
                    row.addProperty("amount", String.valueOf(v.amount));
                    row.addProperty("desc", v.desc);
                    row.addProperty("create_time", v.createTime);
                    row.addProperty("end_time", v.endTime);
                    row.addProperty("status", v.status);
                    rows.add(row);
                }
            }
            return Http.page(req, rows);
        });

        // The caller's paid recharges, newest first.
        r.put("user/getRecharge", req -> {
            Store.User me = s.caller(req);
            List<JsonObject> rows = new ArrayList<>();
            for (int i = s.recharges.size() - 1; i >= 0; i--) {
                Store.Recharge c = s.recharges.get(i);
                if (c.owner.equals(me.id)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("create_time", c.createTime);
                    row.addProperty("amount", String.valueOf(c.amount));
                    rows.add(row);
                }
            }
            return Http.page(req, rows);
        });

        // Pays price less the chosen vouchers from the balance, or refuses when it falls short;
        // then the vouchers are used and the purchase takes effect.
        r.put("pingxx/balancePayment", req -> {
            Store.User me = s.caller(req);
            int price = price(req);
            String type = req.get("type");
            Store.Party party = type.equals(PARTY) ? PartyApi.party(s, req.get("aid")) : null;
            if (party == null && !type.equals(VIP)) {
                throw new Http.Refused("不支持的支付类型");
            }
            List<Store.Voucher> chosen = vouchers(s, me, req.get("volumeids"));
            int due = price;
            for (Store.Voucher v : chosen) {
                due -= v.amount;
            }
            due = Math.max(0, due);
            if (me.balance < due) {
                throw new Http.Refused("余额不足");
            }
            me.balance -= due;
            for (Store.Voucher v : chosen) {
                v.status = "1";
            }
            if (party != null) {
                party.signups.put(me.id, new Date());
            } else {
                me.vipType = "1";
            }
            return Http.ok();
        });

        // An order for the billing service: the charge (amount in fen) is recorded unpaid.
        r.put("pingxx/payment", req -> {
            Store.User me = s.caller(req);
            int price = price(req);
            String type = req.get("type");
            if (type.equals(PARTY)) {
                PartyApi.party(s, req.get("aid"));
            } else if (!type.equals(VIP) && !type.equals(TOP_UP)) {
                throw new Http.Refused("不支持的支付类型");
            }
            vouchers(s, me, req.get("volumeids"));
            String channel = req.get("channel");
            if (!channel.equals("alipay") && !channel.equals("wx")) {
                throw new Http.Refused("不支持的支付渠道");
            }
            Store.Order order = new Store.Order();
            String seq = s.nextId();
            order.orderNo = "VV" + Store.format(new Date(), "yyyyMMddHHmmss") + seq;
            order.chargeId = "ch_" + seq;
            order.owner = me.id;
            order.type = type;
            order.aid = req.get("aid");
            order.volumeids = req.get("volumeids");
            order.channel = channel;
            order.price = price;
            order.created = new Date();
            s.orders.add(order);
            JsonObject charge = new JsonObject();
            charge.addProperty("id", order.chargeId);
            charge.addProperty("object", "charge");
            charge.addProperty("created", order.created.getTime() / 1000);
            charge.addProperty("livemode", false);
            charge.addProperty("paid", false);
            charge.addProperty("app", "app_vv");
            charge.addProperty("channel", channel);
            charge.addProperty("order_no", order.orderNo);
            charge.addProperty("amount", price * 100);
            charge.addProperty("currency", "cny");
            charge.addProperty("subject", subject(type));
            charge.addProperty("body", subject(type));
            JsonObject o = Http.ok();
            o.add("charge", charge);
            return o;
        });
    }

    private static String subject(String type) {
        return type.equals(TOP_UP) ? "余额充值" : type.equals(VIP) ? "开通VIP" : "派对报名";
    }

    private static int price(Http.Req req) {
        int price = req.getInt("price", -1);
        if (price <= 0) {
            throw new Http.Refused("支付金额错误");
        }
        return price;
    }

    /** The caller's unused vouchers named in the comma-joined ids; refused when one is not. */
    private static List<Store.Voucher> vouchers(Store s, Store.User me, String ids) {
        List<Store.Voucher> chosen = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            Store.Voucher found = null;
            for (Store.Voucher v : s.vouchers) {
                if (v.id.equals(id.trim()) && v.owner.equals(me.id) && v.status.equals("0")) {
                    found = v;
                }
            }
            if (found == null) {
                throw new Http.Refused("抵价券不可用");
            }
            chosen.add(found);
        }
        return chosen;
    }
}
