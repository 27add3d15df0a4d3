/*
 * Part of the stand-in for the app's backend (see BackendServer): other users — detail and simple
 * info, the customer-service account, and the user lists (recommended, new, same city, featured,
 * photo users, nearby, shake, charm/rich ranks, search, tags), computed from the stored profiles,
 * locations, photos and gifts, with blocked users left out.
 */
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static server.Http.obj;

/**
 * Registers GET handlers on the server, each answering from the shared Store passed to register.
 * Most lists draw on candidates (other complete "user"-role profiles with no block either way),
 * sort by their own key (score, then online time, join time, distance, newest photo, or rank
 * value) and keep the first 50 through cap. The detail handler refuses with 403 when the target
 * has blocked the caller, records a visit before reading, totals gift transfers into one entry per
 * giftId, and counts likes across both posts and photos. Shake leaves out the user it returned
 * last time to this caller, using lastShake. Search matches nicknames and then appends whatever
 * each function in st.searchSources returns.
 */
class UserApi implements BackendServer.ApiGroup {

    private static final int CAP = 50;
    private final Random random = new Random();

    @Override
    public void register(BackendServer s) {
        Store st = s.store();

        s.get("user/info/detail", r -> {
            Store.User me = r.me();
            Store.User u = st.needUser(r.need("userId"));
            if (Store.find(st.blocks, u.uid, me.uid) != null) {
                throw new Http.ApiError(403, "对方已将你拉黑");
            }
            st.recordVisit(u.uid, me.uid, 0);
            List<Store.Photo> photos = photosOf(st, u.uid);
            List<Object> photoList = new ArrayList<>();
            for (Store.Photo p : photos.subList(0, Math.min(8, photos.size()))) {
                photoList.add(obj("fileId", p.fileId, "fileType", p.fileType, "displayName", p.displayName,
                        "description", p.description, "url", r.url(p.url), "thumbUrl", r.url(p.thumbUrl),
                        "duration", p.duration, "playCount", p.playCount, "likeCount", p.likes.size(),
                        "fileLength", p.fileLength, "uid", p.uid, "logTime", p.logTime));
            }
            Map<String, Map<String, Object>> gifts = new LinkedHashMap<>();
            for (Store.GiftTransfer t : st.giftTransfers) {
                Store.Gift g = st.gift(t.giftId);
                if (t.to.equals(u.uid) && g != null) {
                    Map<String, Object> m = gifts.computeIfAbsent(g.giftId, k -> obj("giftId", g.giftId, "name", g.name,
                            "imgUrl", r.url(g.imgUrl), "count", 0));
                    m.put("count", (Integer) m.get("count") + t.count);
                }
            }
            List<Store.Active> actives = activesOf(st, u.uid);
            int liked = actives.stream().mapToInt(a -> a.likes.size()).sum() + photos.stream().mapToInt(p -> p.likes.size()).sum();
            return obj("userId", u.uid, "gender", u.gender, "nickname", u.nickname, "signText", u.signText,
                    "age", Store.age(u.birthday), "dist", me.loc != null && u.loc != null ? Store.distance(me.loc, u.loc) : 0.0,
                    "role", u.roleCode, "bodyHeight", height(u), "location", location(u), "avatar", r.url(u.avatar),
                    "avatarThumb", r.url(u.avatarThumb), "isVip", st.isVip(u), "isFollowing", st.follows(me.uid, u.uid),
                    "tags", u.tags, "wx", u.wx, "qq", u.qq, "followerCount", MyApi.followerCount(st, u.uid),
                    "hiCount", (int) st.greetings.stream().filter(e -> e.to.equals(u.uid)).count(),
                    "likedCount", liked, "photoCount", photos.size(), "activeCount", actives.size(),
                    "giftListJson", st.gson.toJson(new ArrayList<>(gifts.values())), "photoListJson", st.gson.toJson(photoList),
                    "lastActiveJson", actives.isEmpty() ? null : st.gson.toJson(ActiveApi.item(st, r, actives.get(0), false)),
                    "signAudioUrl", r.url(u.signAudioUrl), "signAudioDur", u.signAudioDur, "lastLoginTime", u.lastLoginTime);
        });

        s.get("user/info/simple", r -> {
            Store.User u = st.needUser(r.need("userId"));
            return obj("userId", u.uid, "nickname", u.nickname, "gender", u.gender, "portrait", r.url(u.avatarThumb));
        });

        s.route("GET", "kf/first/kf", BackendServer.Auth.NONE, r -> {
            for (Store.User u : st.users.values()) {
                if ("kf".equals(u.roleCode)) {
                    return obj("userId", u.uid, "nickname", u.nickname, "gender", u.gender,
                            "imgUrl", r.url(u.avatarThumb), "logTime", u.createdAt);
                }
            }
            throw new Http.ApiError(404, "暂无客服");
        });

        s.get("recommendUsers/list", r -> {
            List<Store.User> list = candidates(st, r.me());
            list.sort(Comparator.comparingInt((Store.User u) -> score(st, u)).reversed()
                    .thenComparing(Comparator.comparingLong((Store.User u) -> u.onlineTime).reversed()));
            List<Object> out = new ArrayList<>();
            for (Store.User u : cap(list)) {
                Map<String, Object> m = item(st, r, u);
                // The app lists rows by "value" ascending: the 1-based position in this ranking.
                m.put("value", out.size() + 1);
                out.add(m);
            }
            return out;
        });

        s.get("newUsers/list", r -> {
            List<Store.User> list = candidates(st, r.me());
            list.sort(Comparator.comparingLong((Store.User u) -> u.createdAt).reversed());
            List<Object> out = new ArrayList<>();
            for (Store.User u : cap(list)) {
                Map<String, Object> m = item(st, r, u);
                m.put("sortValue", u.createdAt);
                out.add(m);
            }
            return out;
        });

        s.get("sameCityUsers/list", r -> {
            Store.User me = r.me();
            if (me.loc == null) {
                throw new Http.ApiError(400, "请先定位");
            }
            List<Store.User> list = new ArrayList<>();
            for (Store.User u : candidates(st, me)) {
                if (u.loc != null && sameCity(me.loc, u.loc)) {
                    list.add(u);
                }
            }
            list.sort(Comparator.comparingDouble(u -> Store.distance(me.loc, u.loc)));
            List<Object> out = new ArrayList<>();
            for (Store.User u : cap(list)) {
                Map<String, Object> m = item(st, r, u);
                m.put("province", u.loc.province);
                m.put("cityCode", u.loc.cityCode);
                m.put("cityName", u.loc.city);
                m.put("dist", Store.distance(me.loc, u.loc));
                out.add(m);
            }
            return out;
        });

        s.get("featuredUsers/list", r -> {
            List<Store.User> list = new ArrayList<>();
            for (Store.User u : candidates(st, r.me())) {
                if (u.featured || "2".equals(u.verification)) {
                    list.add(u);
                }
            }
            list.sort(Comparator.comparingInt((Store.User u) -> score(st, u)).reversed());
            List<Object> out = new ArrayList<>();
            for (Store.User u : cap(list)) {
                out.add(obj("userId", u.uid, "nickname", u.nickname, "gender", u.gender, "birthday", u.birthday,
                        "height", u.bodyHeight, "signText", u.signText, "tags", u.tags, "location", location(u),
                        "headImg", r.url(u.avatar), "headThumbImg", r.url(u.avatarThumb), "vip", st.isVip(u),
                        // No auth video is ever approved in the stand-in.
                        "videoAuth", false, "verified", "2".equals(u.verification),
                        "value", out.size() + 1, "onlineTime", u.onlineTime, "logTime", u.createdAt));
            }
            return out;
        });

        s.get("photoUsers/list", r -> {
            Map<Store.User, List<Store.Photo>> withPhotos = new LinkedHashMap<>();
            for (Store.User u : candidates(st, r.me())) {
                List<Store.Photo> ps = photosOf(st, u.uid);
                if (!ps.isEmpty()) {
                    withPhotos.put(u, ps);
                }
            }
            List<Store.User> users = new ArrayList<>(withPhotos.keySet());
            users.sort(Comparator.comparingLong((Store.User u) -> withPhotos.get(u).get(0).logTime).reversed());
            List<Object> out = new ArrayList<>();
            for (Store.User u : cap(users)) {
                List<Store.Photo> ps = withPhotos.get(u);
                long access = st.visits.stream().filter(e -> e.to.equals(u.uid) && e.type == 1).count();
                out.add(obj("userId", u.uid, "nickname", u.nickname, "gender", u.gender, "headImgThumb", r.url(u.avatarThumb),
                        "photoCount", ps.size(), "photoUrl", r.url(ps.get(0).url), "photoThumbUrl", r.url(ps.get(0).thumbUrl),
                        "vip", st.isVip(u), "accessCount", (int) access, "logTime", ps.get(0).logTime));
            }
            return out;
        });

        s.get("nearby/list", r -> {
            Store.User me = r.me();
            Store.Loc origin = me.loc;
            if (origin == null) {
                origin = new Store.Loc();
                origin.lat = r.dbl("latitude");
                origin.lon = r.dbl("longitude");
            }
            Store.Loc o = origin;
            List<Store.User> list = new ArrayList<>();
            for (Store.User u : candidates(st, me)) {
                if (u.loc != null) {
                    list.add(u);
                }
            }
            list.sort(Comparator.comparingDouble(u -> Store.distance(o, u.loc)));
            List<Object> out = new ArrayList<>();
            for (Store.User u : cap(list)) {
                out.add(obj("userId", u.uid, "nickname", u.nickname, "gender", u.gender, "signText", u.signText,
                        "tags", u.tags, "headImg", r.url(u.avatar), "dist", Store.distance(o, u.loc)));
            }
            return out;
        });

        s.get("shake/user", r -> {
            Store.User me = r.me();
            List<Store.User> list = candidates(st, me);
            list.removeIf(u -> u.uid.equals(st.lastShake.get(me.uid)));
            if (list.isEmpty()) {
                throw new Http.ApiError(404, "没有摇到人");
            }
            Store.User u = list.get(random.nextInt(list.size()));
            st.lastShake.put(me.uid, u.uid);
            return obj("userId", u.uid, "uid", me.uid, "nickname", u.nickname, "gender", u.gender, "tags", u.tags,
                    "portraitThumb", r.url(u.avatarThumb));
        });

        s.get("rank/charm/items", r -> rank(st, r, true));
        s.get("rank/rich/items", r -> rank(st, r, false));

        s.get("search/items", r -> {
            Store.User me = r.me();
            String kw = r.str("kw");
            List<Object> out = new ArrayList<>();
            if (Http.blank(kw)) {
                return out;
            }
            String k = kw.trim();
            for (Store.User u : candidates(st, me)) {
                if (u.nickname.contains(k)) {
                    out.add(obj("type", "user", "contentId", u.uid, "userId", u.uid, "nickname", u.nickname,
                            "gender", u.gender, "headImg", r.url(u.avatar), "tags", u.tags, "signText", u.signText));
                }
            }
            for (java.util.function.BiFunction<Http, String, List<Map<String, Object>>> src : st.searchSources) {
                out.addAll(src.apply(r, k));
            }
            return out;
        });

        s.get("tag/list", r -> {
            List<Object> out = new ArrayList<>();
            for (String t : st.tags) {
                out.add(obj("tag", t));
            }
            return out;
        });
    }

    private List<Object> rank(Store st, Http r, boolean charm) {
        Store.User me = r.me();
        List<Object[]> rows = new ArrayList<>();
        for (Store.User u : st.users.values()) {
            int v = charm ? st.giftValueReceived(u.uid) : st.valueSpent(u.uid);
            if (v > 0 && "user".equals(u.roleCode) && !st.blockedEitherWay(me.uid, u.uid)) {
                rows.add(new Object[]{u, v});
            }
        }
        rows.sort(Comparator.comparingInt((Object[] x) -> (Integer) x[1]).reversed());
        List<Object> out = new ArrayList<>();
        long now = System.currentTimeMillis();
        int i = 1;
        for (Object[] x : cap(rows)) {
            Store.User u = (Store.User) x[0];
            out.add(obj("userId", u.uid, "nickname", u.nickname, "avatar", r.url(u.avatarThumb), "gender", u.gender,
                    "bodyHeight", height(u), "birthday", u.birthday, "upOrDown", "", "rankIndex", i++,
                    "vip", st.isVip(u), "logTime", now));
        }
        return out;
    }

    /** Users a list may show to me: others with a complete profile, no kf, no block either way. */
    static List<Store.User> candidates(Store st, Store.User me) {
        List<Store.User> out = new ArrayList<>();
        for (Store.User u : st.users.values()) {
            if (!u.uid.equals(me.uid) && "user".equals(u.roleCode) && Store.complete(u)
                    && !st.blockedEitherWay(me.uid, u.uid)) {
                out.add(u);
            }
        }
        return out;
    }

    /** The fields common to RecommendUserItem, NewUserItem and SameCityUserItem. */
    static Map<String, Object> item(Store st, Http r, Store.User u) {
        return obj("userId", u.uid, "nickname", u.nickname, "gender", u.gender, "birthday", u.birthday,
                "bodyHeight", height(u), "signText", u.signText, "audioSign", u.signAudioUrl != null, "tags", u.tags,
                "location", location(u), "verification", u.verification, "headImg", r.url(u.avatar), "vip", st.isVip(u),
                "vipLevel", 0, "onlineTime", u.onlineTime, "logTime", u.createdAt);
    }

    /** A profile score: completeness, photos, verification, featured flag and recent activity. */
    static int score(Store st, Store.User u) {
        int v = 0;
        v += Http.blank(u.signText) ? 0 : 10;
        v += Http.blank(u.tags) ? 0 : 10;
        v += u.signAudioUrl == null ? 0 : 10;
        v += 10 * Math.min(3, photosOf(st, u.uid).size());
        v += "2".equals(u.verification) ? 20 : 0;
        v += u.featured ? 30 : 0;
        long idle = System.currentTimeMillis() - u.onlineTime;
        v += idle < 86_400_000L ? 20 : idle < 7 * 86_400_000L ? 10 : 0;
        return v;
    }

    static int height(Store.User u) {
        return u.bodyHeight == null ? 0 : u.bodyHeight;
    }

    static String location(Store.User u) {
        return !Http.blank(u.location) ? u.location : u.loc != null ? u.loc.city : null;
    }

    static boolean sameCity(Store.Loc a, Store.Loc b) {
        if (!Http.blank(a.city) && !Http.blank(b.city)) {
            return a.city.equals(b.city);
        }
        return !Http.blank(a.cityCode) && a.cityCode.equals(b.cityCode);
    }

    /** A user's photos, newest first. */
    static List<Store.Photo> photosOf(Store st, String uid) {
        List<Store.Photo> out = new ArrayList<>();
        for (Store.Photo p : st.photos.values()) {
            if (p.uid.equals(uid)) {
                out.add(p);
            }
        }
        out.sort(Comparator.comparingLong((Store.Photo p) -> p.logTime).reversed());
        return out;
    }

    /** A user's posts, newest first. */
    static List<Store.Active> activesOf(Store st, String uid) {
        List<Store.Active> out = new ArrayList<>();
        for (Store.Active a : st.actives.values()) {
            if (a.userId.equals(uid)) {
                out.add(a);
            }
        }
        out.sort(Comparator.comparingLong((Store.Active a) -> a.logTime).reversed());
        return out;
    }

    private static <T> List<T> cap(List<T> l) {
        return l.size() > CAP ? new ArrayList<>(l.subList(0, CAP)) : l;
    }
}
