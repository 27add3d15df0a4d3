/*
 * Part of the stand-in for the app's backend (see BackendServer): follows and followers,
 * visitors, the blacklist, and greetings (hi to one user, hi to a group of suggested users), which
 * are delivered to the receiver as text chat messages.
 */
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.Http.obj;

class SocialApi implements BackendServer.ApiGroup {

    @Override
    public void register(BackendServer s) {
        Store st = s.store();

        s.post("following/add", r -> {
            Store.User me = r.me();
            Store.User u = other(st, me, r.need("userId"));
            st.addEdge(st.follows, me.uid, u.uid);
            return true;
        });

        s.post("following/delete", r -> {
            Store.User me = r.me();
            String uid = r.need("userId");
            st.follows.removeIf(e -> e.from.equals(me.uid) && e.to.equals(uid));
            return true;
        });

        s.get("following/list", r -> followList(st, r, true));
        s.get("follower/list", r -> followList(st, r, false));

        s.get("visitor/recent/list", r -> {
            Store.User me = r.me();
            Map<String, Store.Edge> latest = new LinkedHashMap<>();
            for (Store.Edge e : st.visits) {
                if (e.to.equals(me.uid) && st.user(e.from) != null) {
                    latest.merge(e.from, e, (a, b) -> b.time >= a.time ? b : a);
                }
            }
            List<Store.Edge> list = new ArrayList<>(latest.values());
            list.sort(Comparator.comparingLong((Store.Edge e) -> e.time).reversed());
            List<Object> out = new ArrayList<>();
            for (Store.Edge e : list.subList(0, Math.min(50, list.size()))) {
                Store.User u = st.user(e.from);
                out.add(obj("userId", u.uid, "uid", me.uid, "type", e.type, "nickname", u.nickname,
                        "avatar", r.url(u.avatarThumb), "logTime", e.time));
            }
            return out;
        });

        s.get("blackList/items", r -> {
            Store.User me = r.me();
            List<Object> out = new ArrayList<>();
            for (Store.Edge e : newestFirst(st.blocks)) {
                Store.User u = st.user(e.to);
                if (e.from.equals(me.uid) && u != null) {
                    out.add(obj("uid", me.uid, "userId", u.uid, "nickname", u.nickname, "avatar", r.url(u.avatarThumb),
                            "logTime", e.time));
                }
            }
            return out;
        });

        s.post("blackList/add/item", r -> {
            Store.User me = r.me();
            Store.User u = st.needUser(r.need("userId"));
            if (u == me) {
                throw new Http.ApiError(400, "不能拉黑自己");
            }
            st.addEdge(st.blocks, me.uid, u.uid);
            st.follows.removeIf(e -> e.from.equals(me.uid) && e.to.equals(u.uid));
            return true;
        });

        s.post("blackList/delete/item", r -> {
            Store.User me = r.me();
            String uid = r.need("userId");
            st.blocks.removeIf(e -> e.from.equals(me.uid) && e.to.equals(uid));
            return true;
        });

        s.get("hi/group/items", r -> {
            Store.User me = r.me();
            List<Object> out = new ArrayList<>();
            String today = Store.today();
            if (today.equals(st.hiOffered.get(me.uid))) {
                return out;
            }
            List<Store.User> list = UserApi.candidates(st, me);
            list.removeIf(u -> st.follows(me.uid, u.uid) || Store.find(st.greetings, me.uid, u.uid) != null);
            list.sort(Comparator.comparingInt((Store.User u) -> UserApi.score(st, u)).reversed());
            for (Store.User u : list.subList(0, Math.min(6, list.size()))) {
                out.add(obj("type", "0", "sort", out.size(), "userId", u.uid, "nickname", u.nickname, "gender", u.gender,
                        "avatar", r.url(u.avatarThumb), "birthday", u.birthday, "bodyHeight", UserApi.height(u)));
            }
            if (!out.isEmpty()) {
                st.hiOffered.put(me.uid, today);
            }
            return out;
        });

        s.post("hi/group/submit", r -> {
            Store.User me = r.me();
            String ids = r.str("userIds");
            if (Http.blank(ids)) {
                throw new Http.ApiError(400, "请选择打招呼的对象");
            }
            String text = st.config("hiGroupText", "你好，很高兴认识你！");
            for (String id : ids.split(",")) {
                Store.User u = st.user(id.trim());
                if (u != null && u != me && !st.blockedEitherWay(me.uid, u.uid)) {
                    greet(st, me, u, text);
                }
            }
            return true;
        });

        s.post("hi/single/add", r -> {
            Store.User me = r.me();
            Store.User u = st.user(r.str("userId"));
            String text = r.str("text");
            if (u == null) {
                return obj("result", false, "msg", "用户不存在");
            }
            if (u == me) {
                return obj("result", false, "msg", "不能和自己打招呼");
            }
            if (st.blockedEitherWay(me.uid, u.uid)) {
                return obj("result", false, "msg", "对方已将你拉黑");
            }
            if (Http.blank(text) || text.length() > 100) {
                return obj("result", false, "msg", "招呼内容应为1到100个字");
            }
            greet(st, me, u, text.trim());
            return obj("result", true);
        });
    }

    /** Records a greeting and delivers it as a text chat message. */
    private static void greet(Store st, Store.User me, Store.User u, String text) {
        Store.Edge g = new Store.Edge();
        g.from = me.uid;
        g.to = u.uid;
        g.text = text;
        g.time = st.now();
        st.greetings.add(g);
        ChatApi.deliver(st, me.uid, u.uid, "text", st.gson.toJson(obj("msgtype", "text", "text", text)), null);
    }

    /** Another existing user I may act on (400 self, 404 unknown, 403 blocked). */
    static Store.User other(Store st, Store.User me, String uid) {
        Store.User u = st.needUser(uid);
        if (u == me) {
            throw new Http.ApiError(400, "不能对自己操作");
        }
        if (Store.find(st.blocks, u.uid, me.uid) != null) {
            throw new Http.ApiError(403, "对方已将你拉黑");
        }
        if (Store.find(st.blocks, me.uid, u.uid) != null) {
            throw new Http.ApiError(403, "你已将对方拉黑");
        }
        return u;
    }

    private static List<Object> followList(Store st, Http r, boolean following) {
        Store.User me = r.me();
        List<Object> out = new ArrayList<>();
        for (Store.Edge e : newestFirst(st.follows)) {
            String mine = following ? e.from : e.to;
            Store.User u = st.user(following ? e.to : e.from);
            if (mine.equals(me.uid) && u != null) {
                out.add(obj("userId", u.uid, "nickname", u.nickname, "gender", u.gender, "signText", u.signText,
                        "tags", u.tags, "bodyHeight", u.bodyHeight, "birthday", u.birthday, "headImg", r.url(u.avatar),
                        "location", UserApi.location(u), "logTime", e.time));
            }
        }
        return out;
    }

    private static List<Store.Edge> newestFirst(List<Store.Edge> edges) {
        List<Store.Edge> l = new ArrayList<>(edges);
        l.sort(Comparator.comparingLong((Store.Edge e) -> e.time).reversed());
        return l;
    }
}
