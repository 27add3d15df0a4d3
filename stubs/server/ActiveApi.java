/*
 * Part of the stand-in for the app's backend (see BackendServer): posts ("actives") with text,
 * images or a short video (uploaded files stored and served back by URL), the caller's own posts,
 * everyone's / followed users' / one user's posts, likes, and comments. Only the owner deletes a
 * post; a comment's author or the post's owner deletes a comment. Blocked users are left out.
 * The posts and comments are the shared Store collections that the user detail also reads.
 */
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static server.Http.obj;

class ActiveApi implements BackendServer.ApiGroup {

    private static final int MAX_IMAGES = 9;
    private static final int MAX_COMMENT = 200;
    private static final int CAP = 100;

    @Override
    public void register(BackendServer s) {
        Store st = s.store();

        s.post("myActive/add", r -> {
            Store.User me = r.me();
            String text = r.str("text");
            List<Http.Part> images = r.files("imgFile");
            Http.Part video = r.file("videoFile"), thumb = r.file("videoThumbFile");
            if (Http.blank(text) && images.isEmpty() && video == null) {
                throw new Http.ApiError(400, "内容不能为空");
            }
            if (images.size() > MAX_IMAGES) {
                throw new Http.ApiError(400, "最多上传" + MAX_IMAGES + "张图片");
            }
            if (!images.isEmpty() && video != null) {
                throw new Http.ApiError(400, "图片和视频不能同时发布");
            }
            if (thumb != null && video == null) {
                throw new Http.ApiError(400, "请上传视频文件");
            }
            Integer dur = r.intOrNull("videoDur");
            if (dur != null && dur < 0) {
                throw new Http.ApiError(400, "视频时长不正确");
            }
            List<Http.Part> pictures = new ArrayList<>(images);
            if (thumb != null) {
                pictures.add(thumb);
            }
            if (pictures.stream().anyMatch(p -> Store.imageExt(p) == null)) {
                throw new Http.ApiError(400, "请上传图片文件");
            }
            Store.Active a = new Store.Active();
            a.activeId = st.newId("A");
            a.userId = me.uid;
            a.text = text == null ? null : text.trim();
            a.location = Http.blank(r.str("location")) ? null : r.str("location").trim();
            for (Http.Part p : images) {
                String url = st.saveImage(p);
                a.imgUrls.add(url);
                a.imgThumbUrls.add(url);
            }
            if (video != null) {
                a.videoUrl = st.saveMedia(video, "mp4", "视频");
                a.videoThumbUrl = thumb == null ? null : st.saveImage(thumb);
                a.videoDuration = dur == null ? 0 : dur;
            }
            a.type = video != null ? "shortVideo" : images.isEmpty() ? "text" : "images";
            a.logTime = a.updateTime = st.now();
            st.actives.put(a.activeId, a);
            return item(st, r, a, false);
        });

        s.get("myActive/list", r -> list(st, r, a -> a.userId.equals(r.me().uid), false));

        s.post("myActive/delete", r -> {
            Store.Active a = active(st, r.need("activeId"));
            if (!a.userId.equals(r.me().uid)) {
                throw new Http.ApiError(403, "只能删除自己的动态");
            }
            st.actives.remove(a.activeId);
            st.activeComments.removeIf(c -> c.targetId.equals(a.activeId));
            PhotoApi.discard(st, a.videoUrl, a.videoThumbUrl, a.audioUrl);
            a.imgUrls.forEach(u -> PhotoApi.discard(st, u));
            return true;
        });

        s.get("userActive/all", r -> list(st, r, a -> true, true));

        s.get("userActive/following/active/list", r -> list(st, r, a -> st.follows(r.me().uid, a.userId), false));

        s.get("userActive/list", r -> {
            Store.User u = visible(st, r.me(), r.need("userId"));
            return list(st, r, a -> a.userId.equals(u.uid), false);
        });

        s.get("userActive/detail", r -> {
            Store.Active a = active(st, r.need("activeId"));
            visible(st, r.me(), a.userId);
            if (!a.userId.equals(r.me().uid)) {
                a.scanCount++;
            }
            return item(st, r, a, true);
        });

        s.get("userActive/last", r -> {
            Store.User u = visible(st, r.me(), r.need("userId"));
            List<Store.Active> list = UserApi.activesOf(st, u.uid);
            if (list.isEmpty()) {
                throw new Http.ApiError(404, "暂无动态");
            }
            return item(st, r, list.get(0), true);
        });

        s.post("userActive/like/add", r -> {
            Store.Active a = active(st, r.need("activeId"));
            visible(st, r.me(), a.userId);
            return a.likes.add(r.me().uid);
        });

        s.post("userActive/like/cancel", r -> active(st, r.need("activeId")).likes.remove(r.me().uid));

        s.get("activeComment/list", r -> {
            Store.Active a = active(st, r.need("activeId"));
            String after = r.str("commentId");
            boolean take = Http.blank(after);
            List<Object> out = new ArrayList<>();
            for (Store.Comment c : st.activeComments) {
                if (c.targetId.equals(a.activeId) && st.user(c.userId) != null) {
                    if (take) {
                        out.add(comment(st, r, c));
                    }
                    take = take || c.commentId.equals(after);
                }
            }
            return out;
        });

        s.post("activeComment/add", r -> {
            Store.User me = r.me();
            Store.Active a = active(st, r.need("activeId"));
            visible(st, me, a.userId);
            String text = r.need("text");
            if (text.length() > MAX_COMMENT) {
                throw new Http.ApiError(400, "评论最多" + MAX_COMMENT + "个字");
            }
            String at = r.str("atUserId");
            if (!Http.blank(at)) {
                st.needUser(at.trim());
            }
            Store.Comment c = new Store.Comment();
            c.commentId = st.newId("C");
            c.targetId = a.activeId;
            c.userId = me.uid;
            c.text = text;
            c.atUserId = Http.blank(at) ? null : at.trim();
            c.logTime = st.now();
            st.activeComments.add(c);
            a.updateTime = c.logTime;
            return comment(st, r, c);
        });

        s.post("activeComment/delete", r -> {
            String id = r.need("commentId");
            Store.Comment c = st.activeComments.stream().filter(x -> x.commentId.equals(id)).findFirst()
                    .orElseThrow(() -> new Http.ApiError(404, "评论不存在"));
            Store.Active a = st.actives.get(c.targetId);
            String me = r.me().uid;
            if (!c.userId.equals(me) && (a == null || !a.userId.equals(me))) {
                throw new Http.ApiError(403, "不能删除别人的评论");
            }
            st.activeComments.remove(c);
            return true;
        });
    }

    private static Store.Active active(Store st, String activeId) {
        Store.Active a = st.actives.get(activeId);
        if (a == null || st.user(a.userId) == null) {
            throw new Http.ApiError(404, "动态不存在");
        }
        return a;
    }

    /** The user uid, when neither of us blocked the other (404 unknown, 403 blocked). */
    static Store.User visible(Store st, Store.User me, String uid) {
        Store.User u = st.needUser(uid);
        if (u != me && st.blockedEitherWay(me.uid, u.uid)) {
            throw new Http.ApiError(403, "对方已将你拉黑或被你拉黑");
        }
        return u;
    }

    /** Posts passing the filter whose authors I may see, newest first, capped. */
    private static List<Object> list(Store st, Http r, Predicate<Store.Active> filter, boolean jsonLists) {
        Store.User me = r.me();
        List<Store.Active> list = new ArrayList<>();
        for (Store.Active a : st.actives.values()) {
            if (st.user(a.userId) != null && filter.test(a) && !st.blockedEitherWay(me.uid, a.userId)) {
                list.add(a);
            }
        }
        list.sort(Comparator.comparingLong((Store.Active a) -> a.logTime).reversed());
        List<Object> out = new ArrayList<>();
        for (Store.Active a : list.subList(0, Math.min(CAP, list.size()))) {
            out.add(item(st, r, a, jsonLists));
        }
        return out;
    }

    /**
     * One post with every field of MyActiveItem, UserActive, TaActiveItem and FollowingActiveItem.
     * imgUrls/imgThumbUrls are JSON array text for UserActive (jsonLists), else comma lists; urls /
     * thumbUrls hold the image lists, or the video and its preview.
     */
    static Map<String, Object> item(Store st, Http r, Store.Active a, boolean jsonLists) {
        Store.User u = st.user(a.userId);
        Store.User me = r.me();
        List<String> imgs = new ArrayList<>(), thumbs = new ArrayList<>();
        a.imgUrls.forEach(x -> imgs.add(r.url(x)));
        a.imgThumbUrls.forEach(x -> thumbs.add(r.url(x)));
        boolean video = a.videoUrl != null;
        String imgList = imgs.isEmpty() ? null : jsonLists ? st.gson.toJson(imgs) : String.join(",", imgs);
        String thumbList = thumbs.isEmpty() ? null : jsonLists ? st.gson.toJson(thumbs) : String.join(",", thumbs);
        long comments = st.activeComments.stream().filter(c -> c.targetId.equals(a.activeId)).count();
        return obj("activeId", a.activeId, "userId", u.uid, "nickname", u.nickname, "avatar", r.url(u.avatarThumb),
                "gender", u.gender, "birthday", u.birthday, "bodyHeight", UserApi.height(u), "type", a.type,
                "text", a.text, "location", a.location,
                "urls", video ? r.url(a.videoUrl) : imgs.isEmpty() ? null : String.join(",", imgs),
                "thumbUrls", video ? r.url(a.videoThumbUrl) : thumbs.isEmpty() ? null : String.join(",", thumbs),
                "imgUrls", imgList, "imgThumbUrls", thumbList, "videoUrl", r.url(a.videoUrl),
                "videoThumbUrl", r.url(a.videoThumbUrl), "videoDuration", a.videoDuration,
                "audioUrl", r.url(a.audioUrl), "audioDuration", a.audioDuration, "likeCount", a.likes.size(),
                "commentCount", (int) comments, "scanCount", a.scanCount, "liked", a.likes.contains(me.uid) ? 1 : 0,
                "updateTime", a.updateTime, "logTime", a.logTime);
    }

    private static Map<String, Object> comment(Store st, Http r, Store.Comment c) {
        Store.User u = st.user(c.userId);
        return obj("commentId", c.commentId, "activeId", c.targetId, "userId", c.userId,
                "nickname", u == null ? null : u.nickname, "imgUrl", u == null ? null : r.url(u.avatarThumb),
                "content", c.text, "logTime", c.logTime);
    }
}
