/*
 * Part of the stand-in for the app's backend (see BackendServer): chat — uploads of message media
 * (stored and served back by URL), sending (stored for the receiver; refused when the receiver
 * blocked the sender), the incoming list newer than a time (newest first), read / audio-played /
 * red-packet-opened state, deleting messages and conversations, and chat attributes (background,
 * buyReminder).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static server.Http.obj;

class ChatApi implements BackendServer.ApiGroup {

    private static final List<String> TYPES = Arrays.asList("text", "image", "audio", "short_video", "red_packet");
    private static final int LIST_CAP = 200;
    private static final long SHOW_TIME_GAP = 10 * 60_000L;

    @Override
    public void register(BackendServer s) {
        Store st = s.store();

        s.post("chat/image/upload", r -> {
            Http.Part file = r.file("file"), thumb = r.file("thumbFile");
            if (file == null || thumb == null) {
                throw new Http.ApiError(400, "请上传图片和缩略图");
            }
            String img = st.saveImage(file);
            return obj("imgUrl", r.url(img), "thumbUrl", r.url(st.saveImage(thumb)));
        });

        s.post("chat/short/video/upload", r -> {
            Http.Part thumb = r.file("thumbFile");
            if (thumb == null) {
                throw new Http.ApiError(400, "请上传视频缩略图");
            }
            String video = st.saveMedia(r.file("file"), "mp4", "视频");
            return obj("shortVideoUrl", r.url(video), "shortVideoThumbUrl", r.url(st.saveImage(thumb)));
        });

        s.post("chat/audio/upload", r -> obj("audioUrl", r.url(st.saveMedia(r.file("file"), "aac", "语音"))));

        s.post("chat/msg/send", r -> {
            Store.User me = r.me();
            String type = r.need("msgType");
            if (!TYPES.contains(type)) {
                throw new Http.ApiError(400, "不支持的消息类型");
            }
            Store.User to = st.needUser(r.need("userId"));
            if (to == me) {
                throw new Http.ApiError(400, "不能给自己发消息");
            }
            String msgId = r.need("msgId");
            for (Store.Message m : st.messages) {
                if (m.msgId.equals(msgId) && m.from.equals(me.uid)) {
                    return obj("result", true, "msgId", msgId, "logTime", m.logTime);
                }
            }
            String content = r.need("msgContent");
            JsonObject json;
            try {
                JsonElement e = JsonParser.parseString(content);
                json = e.getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Http.ApiError(400, "消息内容格式不正确");
            }
            if (json.has("msgtype") && !json.get("msgtype").isJsonNull() && !type.equals(json.get("msgtype").getAsString())) {
                throw new Http.ApiError(400, "消息类型不一致");
            }
            if (type.equals("red_packet")) {
                String packetId = json.has("redPacketId") && !json.get("redPacketId").isJsonNull() ? json.get("redPacketId").getAsString() : null;
                Store.RedPacket p = packetId == null ? null : st.redPackets.get(packetId);
                if (p == null || !p.from.equals(me.uid) || !p.to.equals(to.uid)) {
                    throw new Http.ApiError(400, "红包不存在");
                }
            }
            if (Store.find(st.blocks, to.uid, me.uid) != null) {
                return obj("result", false, "msgId", msgId, "logTime", 0);
            }
            Store.Message m = deliver(st, me.uid, to.uid, type, content, msgId);
            return obj("result", true, "msgId", msgId, "logTime", m.logTime);
        });

        s.get("chat/msg/list", r -> {
            Store.User me = r.me();
            long lt = r.longOr("lt", 0);
            List<Store.Message> in = new ArrayList<>();
            for (Store.Message m : st.messages) {
                if (m.to.equals(me.uid) && m.logTime > lt && !m.hiddenFor.contains(me.uid)) {
                    in.add(m);
                }
            }
            in.sort(Comparator.comparingLong(m -> m.logTime));
            // The oldest ones first when capped, so that the cursor (newest returned) skips nothing.
            List<Store.Message> page = in.subList(0, Math.min(LIST_CAP, in.size()));
            List<Object> out = new ArrayList<>();
            for (Store.Message m : page) {
                out.add(0, obj("msgId", m.msgId, "direction", "In", "userId", m.from, "uid", me.uid,
                        "msgContent", m.msgContent, "audioState", m.audioState, "showTime", showTime(st, m),
                        "readState", m.readState, "logTime", m.logTime));
            }
            return out;
        });

        s.post("chat/read/state/update", r -> {
            Store.User me = r.me();
            List<String> ids = r.all("msgIds");
            for (Store.Message m : st.messages) {
                if (m.to.equals(me.uid) && ids.contains(m.msgId)) {
                    m.readState = 1;
                }
            }
            return true;
        });

        s.post("chat/audio/state/update", r -> {
            Store.Message m = incoming(st, r);
            m.audioState = 1;
            return true;
        });

        s.post("chat/redpacket/state/update", r -> {
            Store.Message m = incoming(st, r);
            m.redPacketOpened = true;
            return true;
        });

        s.post("chat/msg/delete", r -> {
            Store.User me = r.me();
            String msgId = r.need("msgId");
            for (Store.Message m : st.messages) {
                if (m.msgId.equals(msgId) && (m.from.equals(me.uid) || m.to.equals(me.uid))) {
                    m.hiddenFor.add(me.uid);
                }
            }
            return true;
        });

        s.post("chat/delete", r -> {
            Store.User me = r.me();
            String peer = r.need("userId");
            for (Store.Message m : st.messages) {
                if ((m.from.equals(me.uid) && m.to.equals(peer)) || (m.to.equals(me.uid) && m.from.equals(peer))) {
                    m.hiddenFor.add(me.uid);
                }
            }
            return true;
        });

        s.get("chat/attributes", r -> attributes(st, r, r.me(), st.needUser(r.need("userId"))));

        s.post("chat/background/file/upload", r -> {
            Store.User me = r.me();
            Store.User peer = st.needUser(r.need("userId"));
            Store.ChatAttr a = attr(st, me.uid, peer.uid);
            a.background = st.saveImage(r.file("file"));
            a.logTime = st.now();
            return attributes(st, r, me, peer);
        });

        s.post("chat/background/delete", r -> {
            Store.User me = r.me();
            Store.ChatAttr a = st.chatAttrs.get(me.uid + "|" + r.need("userId"));
            if (a != null) {
                a.background = null;
                a.logTime = st.now();
            }
            return true;
        });
    }

    /**
     * Stores a message for the receiver with a strictly increasing logTime. A null msgId gets a
     * server-made one (server-sent messages such as greetings).
     */
    static Store.Message deliver(Store st, String from, String to, String type, String content, String msgId) {
        Store.Message m = new Store.Message();
        m.msgId = msgId != null ? msgId : from + "-" + UUID.randomUUID().toString().replace("-", "");
        m.from = from;
        m.to = to;
        m.msgType = type;
        m.msgContent = content;
        m.logTime = st.now();
        m.audioState = type.equals("audio") ? 0 : 1;
        st.messages.add(m);
        return m;
    }

    /** 1 when the message comes more than 10 minutes after the previous one of its conversation, or first. */
    private static int showTime(Store st, Store.Message m) {
        long prev = -1;
        for (Store.Message o : st.messages) {
            boolean same = (o.from.equals(m.from) && o.to.equals(m.to)) || (o.from.equals(m.to) && o.to.equals(m.from));
            if (same && o.logTime < m.logTime && o.logTime > prev) {
                prev = o.logTime;
            }
        }
        return prev < 0 || m.logTime - prev > SHOW_TIME_GAP ? 1 : 0;
    }

    /** The message msgId addressed to the caller (404 unknown, 403 someone else's). */
    private static Store.Message incoming(Store st, Http r) {
        Store.User me = r.me();
        String msgId = r.need("msgId");
        Store.Message found = null;
        for (Store.Message m : st.messages) {
            if (m.msgId.equals(msgId)) {
                if (m.to.equals(me.uid)) {
                    return m;
                }
                found = m;
            }
        }
        throw found == null ? new Http.ApiError(404, "消息不存在") : new Http.ApiError(403, "不是发给你的消息");
    }

    private static Store.ChatAttr attr(Store st, String uid, String peer) {
        return st.chatAttrs.computeIfAbsent(uid + "|" + peer, k -> {
            Store.ChatAttr a = new Store.ChatAttr();
            a.uid = uid;
            a.userId = peer;
            return a;
        });
    }

    private static Map<String, Object> attributes(Store st, Http r, Store.User me, Store.User peer) {
        Store.ChatAttr a = st.chatAttrs.get(me.uid + "|" + peer.uid);
        boolean buyReminder = st.chatBuyReminder && !st.isVip(me) && "user".equals(peer.roleCode);
        return obj("uid", me.uid, "userId", peer.uid, "background", a == null ? null : r.url(a.background),
                "buyReminder", buyReminder, "logTime", a == null ? System.currentTimeMillis() : a.logTime);
    }
}
