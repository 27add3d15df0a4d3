/*
 * Part of the stand-in for the app's backend (see BackendServer): red packets (sent from the
 * sender's wallet, credited to the receiver when opened) and gifts (seeded catalogue; the price is
 * debited from the sender's wallet and credited to the receiver's withdrawable balance).
 */
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.Http.obj;

class GiftApi implements BackendServer.ApiGroup {

    @Override
    public void register(BackendServer s) {
        Store st = s.store();

        s.post("redpacket/sent", r -> {
            Store.User me = r.me();
            Store.User to = SocialApi.other(st, me, r.need("userId"));
            Integer val = r.intOrNull("val");
            int max = st.config("redPacketMax", 200);
            if (val == null || val < 1 || val > max) {
                throw new Http.ApiError(400, "红包金额应为1到" + max);
            }
            st.spend(me.uid, val, "发红包");
            Store.RedPacket p = new Store.RedPacket();
            p.packetId = st.newId("R");
            p.from = me.uid;
            p.to = to.uid;
            p.val = val;
            p.logTime = st.now();
            st.redPackets.put(p.packetId, p);
            return info(p);
        });

        s.get("redpacket/info", r -> info(packet(st, r, false)));

        s.post("redpacket/recv", r -> {
            Store.RedPacket p = packet(st, r, true);
            if (p.state == 0) {
                st.credit(p.to, "val", p.val, "收红包");
                p.state = 1;
                p.recvTime = System.currentTimeMillis();
            }
            return info(p);
        });

        s.get("redpacket/list", r -> {
            Store.User me = r.me();
            List<Store.RedPacket> list = new ArrayList<>();
            for (Store.RedPacket p : st.redPackets.values()) {
                if (p.from.equals(me.uid) || p.to.equals(me.uid)) {
                    list.add(p);
                }
            }
            list.sort(Comparator.comparingLong((Store.RedPacket p) -> p.logTime).reversed());
            List<Object> out = new ArrayList<>();
            for (Store.RedPacket p : list) {
                Map<String, Object> m = info(p);
                m.put("type", p.from.equals(me.uid) ? "sent" : "recv");
                out.add(m);
            }
            return out;
        });

        s.get("gift/list", r -> {
            List<Object> out = new ArrayList<>();
            for (Store.Gift g : st.gifts) {
                out.add(obj("giftId", g.giftId, "name", g.name, "price", g.price, "discount", g.discount,
                        "imgUrl", r.url(g.imgUrl), "logTime", g.logTime));
            }
            return out;
        });

        s.post("gift/sent/gift", r -> {
            Store.User me = r.me();
            Store.User to = SocialApi.other(st, me, r.need("userId"));
            Store.Gift g = st.gift(r.need("giftId"));
            if (g == null) {
                throw new Http.ApiError(404, "礼物不存在");
            }
            Integer count = r.intOrNull("count");
            int n = count == null ? 1 : count;
            if (n < 1) {
                throw new Http.ApiError(400, "礼物数量不正确");
            }
            int cost = g.price * n;
            st.spend(me.uid, cost, "送礼物");
            st.credit(to.uid, "withdrawVal", cost, "收到礼物");
            Store.GiftTransfer t = new Store.GiftTransfer();
            t.itemId = st.newId("G");
            t.from = me.uid;
            t.to = to.uid;
            t.giftId = g.giftId;
            t.count = n;
            t.price = g.price;
            t.time = st.now();
            st.giftTransfers.add(t);
            return true;
        });

        s.get("gift/my/list", r -> {
            Store.User me = r.me();
            List<Object> out = new ArrayList<>();
            for (int i = st.giftTransfers.size() - 1; i >= 0; i--) {
                Store.GiftTransfer t = st.giftTransfers.get(i);
                Store.Gift g = st.gift(t.giftId);
                Store.User from = st.user(t.from);
                if (t.to.equals(me.uid) && g != null && from != null) {
                    out.add(obj("itemId", t.itemId, "uid", me.uid, "userId", from.uid, "avatar", r.url(from.avatarThumb),
                            "nickname", from.nickname, "giftId", g.giftId, "name", g.name, "price", t.price,
                            "discount", g.discount, "imgUrl", r.url(g.imgUrl), "count", t.count, "logTime", t.time));
                }
            }
            return out;
        });
    }

    /** The packet of the packetId parameter: 404 unknown; 403 when the caller isn't its receiver (recv) or party. */
    private static Store.RedPacket packet(Store st, Http r, boolean receiverOnly) {
        Store.User me = r.me();
        Store.RedPacket p = st.redPackets.get(r.need("packetId"));
        if (p == null) {
            throw new Http.ApiError(404, "红包不存在");
        }
        if (!p.to.equals(me.uid) && (receiverOnly || !p.from.equals(me.uid))) {
            throw new Http.ApiError(403, "不是你的红包");
        }
        return p;
    }

    private static Map<String, Object> info(Store.RedPacket p) {
        return obj("packetId", p.packetId, "userId", p.to, "uid", p.from, "val", p.val, "state", p.state,
                "recvTime", p.recvTime, "logTime", p.logTime);
    }
}
