/*
 * Part of the stand-in for the app's backend (see BackendServer): the album — the caller's photo
 * and video uploads (stored and served back by URL), list and delete (owner only), comments on
 * them (deleted by the photo's owner or the commenter), and other users' albums with likes, play
 * counts and comments. Viewing someone's album records an album visit (type 1). The photos and
 * comments are the shared Store collections that the user lists and detail also read.
 */
package server;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Http.obj;

class PhotoApi implements BackendServer.ApiGroup {

    private static final int MAX_COMMENT = 200;

    @Override
    public void register(BackendServer s) {
        Store st = s.store();

        s.post("myPhoto/images/upload", r -> {
            Store.User me = r.me();
            List<Http.Part> files = r.files("file");
            if (files.isEmpty()) {
                throw new Http.ApiError(400, "请选择图片");
            }
            if (files.stream().anyMatch(p -> Store.imageExt(p) == null)) {
                throw new Http.ApiError(400, "请上传图片文件");
            }
            List<Object> out = new ArrayList<>();
            for (Http.Part p : files) {
                Store.Photo photo = add(st, me, "image", st.saveImage(p), null, p.data.length);
                photo.displayName = p.filename;
                out.add(item(r, photo));
            }
            return out;
        });

        s.post("myPhoto/video/upload", r -> {
            Store.User me = r.me();
            Integer dur = r.intOrNull("videoDur");
            if (dur == null || dur < 0) {
                throw new Http.ApiError(400, "视频时长不正确");
            }
            Http.Part video = r.file("videoFile"), thumb = r.file("videoThumbFile");
            if (thumb == null) {
                throw new Http.ApiError(400, "请上传视频缩略图");
            }
            if (Store.imageExt(thumb) == null) {
                throw new Http.ApiError(400, "请上传图片文件");
            }
            String url = st.saveMedia(video, "mp4", "视频");
            Store.Photo photo = add(st, me, "video", url, st.saveImage(thumb), video.data.length);
            photo.displayName = video.filename;
            photo.duration = dur;
            return item(r, photo);
        });

        s.get("myPhoto/list", r -> {
            List<Object> out = new ArrayList<>();
            for (Store.Photo p : UserApi.photosOf(st, r.me().uid)) {
                out.add(item(r, p));
            }
            return out;
        });

        s.post("myPhoto/delete", r -> {
            Store.Photo p = photo(st, r.need("fileId"));
            if (!p.uid.equals(r.me().uid)) {
                throw new Http.ApiError(403, "只能删除自己的照片");
            }
            st.photos.remove(p.fileId);
            st.photoComments.removeIf(c -> c.targetId.equals(p.fileId));
            discard(st, p.url, p.thumbUrl);
            return true;
        });

        // The app sends its "photoType" argument as fileId: one of my photos, or a file type, or anything (all).
        s.get("myPhoto/comment/list", r -> {
            Store.User me = r.me();
            String key = r.str("fileId");
            Store.Photo one = key == null ? null : st.photos.get(key);
            List<Object> out = new ArrayList<>();
            for (int i = st.photoComments.size() - 1; i >= 0; i--) {
                Store.Comment c = st.photoComments.get(i);
                Store.Photo p = st.photos.get(c.targetId);
                if (p == null || !p.uid.equals(me.uid) || st.user(c.userId) == null) {
                    continue;
                }
                boolean match = one != null && one.uid.equals(me.uid) ? p == one
                        : !"image".equals(key) && !"video".equals(key) || key.equals(p.fileType);
                if (match) {
                    Store.User u = st.user(c.userId);
                    out.add(obj("commentId", c.commentId, "photoId", p.fileId, "userId", u.uid, "nickname", u.nickname,
                            "portrait", r.url(u.avatarThumb), "imgUrl", r.url(p.thumbUrl), "comment", c.text,
                            "logTime", c.logTime));
                }
            }
            return out;
        });

        s.post("myPhoto/comment/delete", r -> {
            String id = r.need("commentId");
            Store.Comment c = st.photoComments.stream().filter(x -> x.commentId.equals(id)).findFirst()
                    .orElseThrow(() -> new Http.ApiError(404, "评论不存在"));
            Store.Photo p = st.photos.get(c.targetId);
            String me = r.me().uid;
            if (!c.userId.equals(me) && (p == null || !p.uid.equals(me))) {
                throw new Http.ApiError(403, "不能删除别人的评论");
            }
            st.photoComments.remove(c);
            return true;
        });

        s.get("userPhoto/list", r -> {
            Store.User me = r.me();
            Store.User u = ActiveApi.visible(st, me, r.need("userId"));
            st.recordVisit(u.uid, me.uid, 1);
            List<Object> out = new ArrayList<>();
            for (Store.Photo p : UserApi.photosOf(st, u.uid)) {
                out.add(item(r, p));
            }
            return out;
        });

        s.get("userPhoto/detail", r -> item(r, visiblePhoto(st, r)));

        s.post("userPhoto/like/add", r -> visiblePhoto(st, r).likes.add(r.me().uid));

        s.post("userPhoto/like/cancel", r -> photo(st, r.need("fileId")).likes.remove(r.me().uid));

        s.post("userPhoto/play/count/add", r -> {
            visiblePhoto(st, r).playCount++;
            return true;
        });

        s.post("userPhoto/comment/add", r -> {
            Store.Photo p = visiblePhoto(st, r);
            String text = r.need("comment");
            if (text.length() > MAX_COMMENT) {
                throw new Http.ApiError(400, "评论最多" + MAX_COMMENT + "个字");
            }
            Store.Comment c = new Store.Comment();
            c.commentId = st.newId("C");
            c.targetId = p.fileId;
            c.userId = r.me().uid;
            c.text = text;
            c.logTime = st.now();
            st.photoComments.add(c);
            return true;
        });
    }

    private static Store.Photo add(Store st, Store.User me, String type, String url, String thumb, long length) {
        Store.Photo p = new Store.Photo();
        p.fileId = st.newId("P");
        p.uid = me.uid;
        p.fileType = type;
        p.url = url;
        p.thumbUrl = thumb != null ? thumb : url;
        p.fileLength = length;
        p.logTime = st.now();
        st.photos.put(p.fileId, p);
        return p;
    }

    private static Store.Photo photo(Store st, String fileId) {
        Store.Photo p = st.photos.get(fileId);
        if (p == null || st.user(p.uid) == null) {
            throw new Http.ApiError(404, "照片不存在");
        }
        return p;
    }

    /** The photo of the fileId parameter, when its owner and I haven't blocked each other. */
    private static Store.Photo visiblePhoto(Store st, Http r) {
        Store.Photo p = photo(st, r.need("fileId"));
        ActiveApi.visible(st, r.me(), p.uid);
        return p;
    }

    /** The fields of MyPhotoItem and UserPhoto. */
    private static Map<String, Object> item(Http r, Store.Photo p) {
        return obj("fileId", p.fileId, "uid", p.uid, "userId", p.uid, "fileType", p.fileType, "displayName", p.displayName,
                "description", p.description, "url", r.url(p.url), "thumbUrl", r.url(p.thumbUrl), "duration", p.duration,
                "playCount", p.playCount, "likeCount", p.likes.size(), "liked", p.likes.contains(r.me().uid),
                "fileLength", p.fileLength, "logTime", p.logTime);
    }

    /** Deletes uploaded files that nothing shows any more (seed placeholders stay). */
    static void discard(Store st, String... paths) {
        for (String rel : paths) {
            if (rel != null && rel.startsWith("files/") && !rel.startsWith("files/seed-") && !rel.contains("..")) {
                new File(st.dataDir, rel).delete();
            }
        }
    }
}
