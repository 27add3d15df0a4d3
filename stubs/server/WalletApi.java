/*
 * Part of the stand-in for the app's backend (see BackendServer): wallet, VIP, orders and payment.
 * Billing is not rebuilt: orders (VIP months from the VIP price list, shells from the shell shelf
 * or the shell price list) are created and stay unpaid, the WeChat pay parameters call refuses,
 * and nobody becomes a member by paying. Only a test's own call BackendServer.markOrderPaid
 * settles an order, which then credits what the order says. Wallet balances and the wallet log
 * are those the other groups keep (gifts, red packets, check-in rewards, share rewards).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Http.obj;

class WalletApi implements BackendServer.ApiGroup {

    /** One order; state UNPAID until a test marks it PAID. */
    static class Order {
        String orderId, uid, kind, state = "UNPAID";
        int months, shells;
        double price;
        long logTime, paidTime;
    }

    /** This group's saved state (Store.section "wallet"). */
    static class State {
        List<Order> orders = new ArrayList<>();
    }

    @Override
    public void register(BackendServer s) {
        Store st = s.store();

        s.get("wallet/info", r -> {
            Store.Wallet w = st.wallet(r.me().uid);
            return obj("userId", w.userId, "val", w.val, "sysVal", w.sysVal, "withdrawVal", w.withdrawVal,
                    "updateTime", w.updateTime, "logTime", w.logTime);
        });

        s.get("wallet/log/list", r -> {
            String uid = r.me().uid;
            List<Object> out = new ArrayList<>();
            for (int i = st.walletLog.size() - 1; i >= 0; i--) {
                Store.WalletLog l = st.walletLog.get(i);
                if (l.userId.equals(uid)) {
                    out.add(obj("userId", uid, "logTime", l.logTime, "val", l.val, "remark", l.remark));
                }
            }
            return out;
        });

        s.get("wallet/shell/shelf", r -> {
            List<Object> out = new ArrayList<>();
            int sort = 1;
            for (JsonElement e : seedList(st, "shellShelf")) {
                JsonObject o = e.getAsJsonObject();
                out.add(obj("id", o.get("id").getAsString(), "state", "Y", "shellCount", o.get("shellCount").getAsInt(),
                        "sellingPrice", o.get("sellingPrice").getAsString(), "discountPrice", o.get("discountPrice").getAsString(),
                        "sort", sort++, "logTime", System.currentTimeMillis()));
            }
            return out;
        });

        s.get("wallet/qb/price", r -> priceList(st, "qbPrices", "count", 4));
        s.get("vip/price/list", r -> priceList(st, "vipPrices", "months", 3));

        s.get("vip/my/vip", r -> {
            Store.User me = r.me();
            long now = System.currentTimeMillis();
            return obj("userId", me.uid, "vip", st.isVip(me), "startTime", me.vipStart, "endTime", me.vipEnd,
                    "updateTime", now, "logTime", now);
        });

        s.post("order/add/vip", r -> {
            JsonObject p = tier(st, "vipPrices", r.intOrNull("index"));
            Order o = order(st, r.me(), "vip", p.get("price").getAsInt());
            o.months = p.get("months").getAsInt();
            return obj("orderId", o.orderId, "val", (int) o.price, "vipMonths", o.months);
        });

        s.post("order/add/qb", r -> {
            JsonObject p = tier(st, "qbPrices", r.intOrNull("index"));
            Order o = order(st, r.me(), "qb", p.get("price").getAsInt());
            o.shells = p.get("count").getAsInt();
            return obj("orderId", o.orderId, "val", (int) o.price, "qbCount", o.shells);
        });

        s.post("order/add/shell", r -> {
            String id = r.need("id");
            for (JsonElement e : seedList(st, "shellShelf")) {
                JsonObject item = e.getAsJsonObject();
                if (item.get("id").getAsString().equals(id)) {
                    Order o = order(st, r.me(), "shell", Double.parseDouble(item.get("discountPrice").getAsString()));
                    o.shells = item.get("shellCount").getAsInt();
                    return obj("orderId", o.orderId, "price", o.price, "ShellCount", o.shells);
                }
            }
            throw new Http.ApiError(404, "商品不存在");
        });

        s.post("pay/wx/params", r -> {
            Order o = find(st, r.need("orderId"));
            if (o == null || !o.uid.equals(r.me().uid)) {
                throw new Http.ApiError(404, "订单不存在");
            }
            if (o.state.equals("PAID")) {
                throw new Http.ApiError(409, "订单已支付");
            }
            throw new Http.ApiError(503, "支付服务不可用");
        });
    }

    static State state(Store st) {
        return st.section("wallet", State.class, State::new);
    }

    static Order find(Store st, String orderId) {
        for (Order o : state(st).orders) {
            if (o.orderId.equals(orderId)) {
                return o;
            }
        }
        return null;
    }

    /** Settles an unpaid order and credits it (VIP months, or shells to val); false when already paid. */
    static boolean markPaid(Store st, String orderId) {
        Order o = find(st, orderId);
        if (o == null) {
            throw new IllegalArgumentException("no order " + orderId);
        }
        if (o.state.equals("PAID")) {
            return false;
        }
        o.state = "PAID";
        o.paidTime = System.currentTimeMillis();
        if (o.kind.equals("vip")) {
            Store.User u = st.needUser(o.uid);
            long from = st.isVip(u) ? u.vipEnd : o.paidTime;
            if (!st.isVip(u)) {
                u.vipStart = o.paidTime;
            }
            u.vipEnd = Instant.ofEpochMilli(from).atZone(ZoneId.systemDefault()).plusMonths(o.months).toInstant().toEpochMilli();
        } else {
            st.credit(o.uid, "val", o.shells, "购买贝壳");
        }
        return true;
    }

    private static Order order(Store st, Store.User me, String kind, double price) {
        Order o = new Order();
        o.orderId = st.newId("O");
        o.uid = me.uid;
        o.kind = kind;
        o.price = price;
        o.logTime = st.now();
        state(st).orders.add(o);
        return o;
    }

    /** Tier index (1-based) of a seeded price list; 400 参数错误 when out of range. */
    private static JsonObject tier(Store st, String list, Integer index) {
        JsonArray a = seedList(st, list);
        if (index == null || index < 1 || index > a.size()) {
            throw new Http.ApiError(400, "参数错误");
        }
        return a.get(index - 1).getAsJsonObject();
    }

    /** {val1, price1, …} of a seeded price list; val = the list's amount field. */
    private static Map<String, Object> priceList(Store st, String list, String amount, int tiers) {
        Map<String, Object> m = obj();
        JsonArray a = seedList(st, list);
        for (int i = 0; i < Math.min(tiers, a.size()); i++) {
            JsonObject o = a.get(i).getAsJsonObject();
            m.put("val" + (i + 1), o.get(amount).getAsInt());
            m.put("price" + (i + 1), o.get("price").getAsInt());
        }
        return m;
    }

    private static JsonArray seedList(Store st, String name) {
        return st.seed.has(name) ? st.seed.getAsJsonArray(name) : new JsonArray();
    }
}
