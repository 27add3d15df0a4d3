/*
 * Part of the stand-in for the app's backend (see BackendServer): the caller's own profile —
 * info and its update, status counters, avatar/background/voice-sign uploads, daily check-in with
 * its reward, identity verification, auth video, and the device location.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static server.Http.obj;

class MyApi implements BackendServer.ApiGroup {

    @Override
    public void register(BackendServer s) {
        Store st = s.store();

        s.get("my/info/detail", r -> myInfo(st, r, r.me()));

        s.post("my/info/update", r -> {
            Store.User me = r.me();
            JsonObject b = r.json();
            String nickname = text(b, "nickname");
            if (nickname != null) {
                nickname = nickname.trim();
                if (nickname.isEmpty() || nickname.length() > 20) {
                    throw new Http.ApiError(400, "昵称长度应为1到20个字");
                }
            }
            Integer height = b.has("bodyHeight") && !b.get("bodyHeight").isJsonNull() ? b.get("bodyHeight").getAsInt() : null;
            if (height != null && (height < 50 || height > 400)) {
                throw new Http.ApiError(400, "身高不正确");
            }
            long birthday = b.has("birthday") ? b.get("birthday").getAsLong() : 0;
            if (birthday > System.currentTimeMillis()) {
                throw new Http.ApiError(400, "生日不正确");
            }
            String gender = text(b, "gender");
            if (nickname != null) {
                me.nickname = nickname;
            }
            if (height != null) {
                me.bodyHeight = height;
            }
            if (birthday > 0) {
                me.birthday = birthday;
            }
            // The gender can be set once, never changed.
            if (("1".equals(gender) || "2".equals(gender)) && !"1".equals(me.gender) && !"2".equals(me.gender)) {
                me.gender = gender;
            }
            for (String f : new String[]{"tags", "signText", "wx", "qq", "location"}) {
                String v = text(b, f);
                if (v == null) {
                    continue;
                }
                switch (f) {
                    case "tags": me.tags = v; break;
                    case "signText": me.signText = v; break;
                    case "wx": me.wx = v; break;
                    case "qq": me.qq = v; break;
                    default: me.location = v;
                }
            }
            return myInfo(st, r, me);
        });

        s.get("my/status", r -> {
            Store.User me = r.me();
            return obj("uid", me.uid, "followingCount", followingCount(st, me.uid), "followerCount", followerCount(st, me.uid),
                    "visitorCount", visitorCount(st, me.uid), "giftCount", giftCount(st, me.uid));
        });

        s.post("my/avatar/file/upload", r -> {
            Store.User me = r.me();
            me.avatar = me.avatarThumb = st.saveImage(r.file("file"));
            return obj("imgUrl", r.url(me.avatar), "thumbUrl", r.url(me.avatarThumb));
        });

        s.post("my/background/file/upload", r -> {
            Store.User me = r.me();
            me.background = st.saveImage(r.file("file"));
            return obj("imgUrl", r.url(me.background));
        });

        s.post("my/sign/update", r -> {
            Store.User me = r.me();
            String signText = r.str("signText");
            Integer del = r.intOrNull("del");
            Integer dur = r.intOrNull("dur");
            Http.Part file = r.file("file");
            if (file != null && (dur == null || dur <= 0)) {
                throw new Http.ApiError(400, "录音时长不正确");
            }
            if (signText != null) {
                me.signText = signText;
            }
            if (del != null && del == 1) {
                me.signAudioUrl = null;
                me.signAudioDur = 0;
            }
            if (file != null) {
                me.signAudioUrl = st.saveMedia(file, "aac", "录音");
                me.signAudioDur = dur;
            }
            return obj("signText", me.signText, "signAudioUrl", r.url(me.signAudioUrl), "signAudioDur", me.signAudioDur);
        });

        s.get("checkIn/info", r -> {
            Store.User me = r.me();
            Store.CheckIn c = st.checkIns.get(me.uid);
            String today = Store.today();
            boolean done = c != null && today.equals(c.lastDate);
            int streak = c != null && (done || yesterday().equals(c.lastDate)) ? c.continuousDays : 0;
            int reward = done ? c.rewardVal : reward(st);
            int ext = done ? c.rewardExtVal : bonus(st, streak + 1);
            return obj("userId", me.uid, "checkInDate", done ? today : null, "continuousDays", streak,
                    "rewardVal", reward, "rewardExtVal", ext, "wealthVal", st.wallet(me.uid).sysVal,
                    "logTime", c == null ? 0 : c.logTime);
        });

        s.post("checkIn/add", r -> {
            Store.User me = r.me();
            String today = Store.today();
            Store.CheckIn c = st.checkIns.computeIfAbsent(me.uid, k -> new Store.CheckIn());
            if (today.equals(c.lastDate)) {
                throw new Http.ApiError(409, "今天已经签到过了");
            }
            c.continuousDays = yesterday().equals(c.lastDate) ? c.continuousDays + 1 : 1;
            c.lastDate = today;
            c.rewardVal = reward(st);
            c.rewardExtVal = bonus(st, c.continuousDays);
            c.logTime = st.now();
            st.credit(me.uid, "sysVal", c.rewardVal + c.rewardExtVal, "签到奖励");
            return obj("checkInDate", today, "continuousDays", c.continuousDays, "rewardVal", c.rewardVal,
                    "logTime", c.logTime, "rewardExtVal", c.rewardExtVal, "wealthVal", st.wallet(me.uid).sysVal,
                    "errorCode", 0);
        });

        s.post("my/verification/file/upload", r -> {
            Store.User me = r.me();
            Http.Part p = r.file("file");
            String ext = Store.imageExt(p);
            if (ext == null) {
                throw new Http.ApiError(400, "请上传图片文件");
            }
            String name = st.savePrivate(p.data, ext);
            me.verificationUploads.add(name);
            return obj("result", true, "filename", name);
        });

        s.post("my/verification/add", r -> {
            Store.User me = r.me();
            String username = r.need("username");
            String cardId = r.need("cardId").toUpperCase();
            if (!validCardId(cardId)) {
                throw new Http.ApiError(400, "身份证号不正确");
            }
            String[] cards = {r.str("card1"), r.str("card2"), r.str("card3")};
            for (String c : cards) {
                if (c == null || !me.verificationUploads.contains(c)) {
                    throw new Http.ApiError(400, "请先上传身份证照片");
                }
            }
            me.verificationName = username;
            me.verificationCardId = cardId;
            me.verificationCards = new java.util.ArrayList<>(java.util.Arrays.asList(cards));
            me.verification = "1";
            return true;
        });

        s.post("my/auth/video/upload", r -> {
            Store.User me = r.me();
            Integer dur = r.intOrNull("videoDur");
            if (dur == null || dur <= 0) {
                throw new Http.ApiError(400, "视频时长不正确");
            }
            String video = st.saveMedia(r.file("videoFile"), "mp4", "视频");
            Http.Part thumb = r.file("videoThumbFile");
            me.authVideoUrl = video;
            me.authVideoThumbUrl = thumb == null ? null : st.saveImage(thumb);
            me.authVideoDur = dur;
            me.authVideoState = "0";
            return obj("videoUrl", r.url(me.authVideoUrl), "videoThumbUrl", r.url(me.authVideoThumbUrl),
                    "videoDur", dur, "approveState", me.authVideoState);
        });

        s.get("my/auth/video/detail", r -> {
            Store.User me = r.me();
            // Slot 1 holds an approved video: none is ever approved in the stand-in.
            return obj("videoDur1", 0, "videoUrl2", r.url(me.authVideoUrl),
                    "videoThumbUrl2", r.url(me.authVideoThumbUrl), "videoDur2", me.authVideoDur,
                    "approveState", me.authVideoState);
        });

        s.post("location/update", r -> {
            Store.User me = r.me();
            JsonObject b = r.json();
            if (!b.has("latitude") || !b.has("longitude") || b.get("latitude").isJsonNull() || b.get("longitude").isJsonNull()) {
                throw new Http.ApiError(400, "位置不正确");
            }
            double lat = b.get("latitude").getAsDouble(), lon = b.get("longitude").getAsDouble();
            if (Math.abs(lat) > 90 || Math.abs(lon) > 180 || (lat == 0 && lon == 0)) {
                throw new Http.ApiError(400, "位置不正确");
            }
            Store.Loc l = new Store.Loc();
            l.lat = lat;
            l.lon = lon;
            l.province = text(b, "province");
            l.city = text(b, "city");
            l.cityCode = text(b, "cityCode");
            l.district = text(b, "district");
            l.time = System.currentTimeMillis();
            me.loc = l;
            return true;
        });
    }

    /** The MyInfo of a user, counters computed live. */
    static Map<String, Object> myInfo(Store st, Http r, Store.User u) {
        return obj("uid", u.uid, "nickname", u.nickname, "mobile", u.mobile, "qq", u.qq, "wx", u.wx,
                "gender", u.gender, "location", u.location, "signText", u.signText, "background", r.url(u.background),
                "avatar", r.url(u.avatar), "avatarThumb", r.url(u.avatarThumb), "vip", st.isVip(u), "vipLevel", 0,
                "roleCode", u.roleCode, "followerCount", followerCount(st, u.uid), "visitorCount", visitorCount(st, u.uid),
                "birthday", u.birthday, "bodyHeight", u.bodyHeight, "signAudioDur", u.signAudioDur,
                "signAudioUrl", r.url(u.signAudioUrl), "approve", u.approve, "authVideoUrl", r.url(u.authVideoUrl),
                "authVideoThumbUrl", r.url(u.authVideoThumbUrl), "authVideoDur", u.authVideoDur,
                "verification", u.verification, "giftCount", giftCount(st, u.uid), "tags", u.tags,
                "followingCount", followingCount(st, u.uid));
    }

    static int followingCount(Store st, String uid) {
        return (int) st.follows.stream().filter(e -> e.from.equals(uid)).count();
    }

    static int followerCount(Store st, String uid) {
        return (int) st.follows.stream().filter(e -> e.to.equals(uid)).count();
    }

    static int visitorCount(Store st, String uid) {
        Set<String> v = new HashSet<>();
        for (Store.Edge e : st.visits) {
            if (e.to.equals(uid)) {
                v.add(e.from);
            }
        }
        return v.size();
    }

    static int giftCount(Store st, String uid) {
        return st.giftTransfers.stream().filter(g -> g.to.equals(uid)).mapToInt(g -> g.count).sum();
    }

    private static int reward(Store st) {
        return st.config("checkInReward", 5);
    }

    /** The extra reward of every 7th day in a row. */
    private static int bonus(Store st, int day) {
        return day % 7 == 0 ? st.config("checkInWeekBonus", 20) : 0;
    }

    private static String yesterday() {
        return LocalDate.now(ZoneId.systemDefault()).minusDays(1).toString();
    }

    private static String text(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** 18-character resident ID with a valid ISO 7064 MOD 11-2 check character. */
    static boolean validCardId(String id) {
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }
}
