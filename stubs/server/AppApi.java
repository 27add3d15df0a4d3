/*
 * Part of the stand-in for the app's backend (see BackendServer): app configuration and
 * housekeeping — client parameters, upgrade info (never newer than the calling client unless a
 * test publishes a release), the splash-ad switch (off unless a setting turns it on), broadcasts,
 * device and push registration, feedback, reports, sharing (share URL under this server, share
 * log with a once-a-day reward per channel), and the few web pages those URLs open (/jyapp/…).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.Http.obj;

class AppApi implements BackendServer.ApiGroup {

    static final String PACKAGE = "com.evtemex.jy";
    private static final int MAX_FEEDBACK = 250;
    private static final int MAX_REASON = 200;

    /** A release published by a test (setUpgrade). */
    static class Release {
        int versionCode;
        String versionName, desc, apkUrl;
        boolean force;
        long logTime;
    }

    static class Broadcast {
        int id;
        String text;
        long updateTime, validateTime, logTime;
    }

    /** A feedback, report, share log or push registration of a user. */
    static class Entry {
        String uid, kind, target, text;
        int version;
        long logTime;
    }

    /** This group's saved state (Store.section "app"). */
    static class State {
        long logTime;
        Release release;
        Boolean splashAd;
        List<Broadcast> broadcasts = new ArrayList<>();
        Map<String, JsonObject> devices = new LinkedHashMap<>();
        Map<String, Entry> pushes = new LinkedHashMap<>();
        List<Entry> feedbacks = new ArrayList<>();
        List<Entry> reports = new ArrayList<>();
        List<Entry> shares = new ArrayList<>();
    }

    @Override
    public void register(BackendServer s) {
        Store st = s.store();
        BackendServer.Auth none = BackendServer.Auth.NONE;

        s.route("GET", "app/client/params", none, r -> {
            List<Object> out = new ArrayList<>();
            out.add(obj("varName", "ACTIVITY_PAGE_URL", "varValue", r.base + "jyapp/activity/"));
            out.add(obj("varName", "PRIVACY_AGREEMENT_URL", "varValue", r.base + "jyapp/privacy-agreement/index.htm"));
            out.add(obj("varName", "USER_AUDIO_SIGN_MAX_DUR", "varValue", String.valueOf(st.config("audioSignMaxDur", 30))));
            out.add(obj("varName", "SPLASH_SCREEN_AD_SHOW", "varValue", splashAd(st) ? "1" : "0"));
            return out;
        });

        s.route("GET", "app/upgrade/info", none, r -> {
            State a = state(st);
            Release rel = a.release;
            if (rel == null) {
                rel = new Release();
                rel.versionCode = st.config("appVersionCode", 100);
                rel.versionName = st.config("appVersionName", "1.0.0");
                rel.logTime = a.logTime;
                int client = clientVersion(r);
                if (client > 0 && rel.versionCode > client) {
                    rel.versionCode = client;
                    rel.versionName = null;
                }
            }
            File apk = rel.apkUrl != null && rel.apkUrl.startsWith("files/") ? new File(st.dataDir, rel.apkUrl) : null;
            return obj("packageName", PACKAGE, "versionCode", rel.versionCode, "versionName", rel.versionName,
                    "versionDesc", rel.desc, "apkUrl", r.url(rel.apkUrl), "downloadUrl", r.base + "jyapp/dl/",
                    "forceUpdate", rel.force ? "1" : "0", "minVersionCode", rel.force ? rel.versionCode : 0,
                    "fileLength", apk != null && apk.isFile() ? String.format(Locale.ROOT, "%.1fMB", apk.length() / 1048576.0) : null,
                    "logTime", rel.logTime);
        });

        s.route("GET", "app/ad/control", none, r -> obj("showSplashAd", splashAd(st)));

        s.route("GET", "broadcast/items", none, r -> {
            long now = System.currentTimeMillis();
            List<Object> out = new ArrayList<>();
            for (Broadcast b : state(st).broadcasts) {
                if (b.validateTime > now) {
                    out.add(obj("id", b.id, "text", b.text, "updateTime", b.updateTime, "validateTime", b.validateTime,
                            "logTime", b.logTime));
                }
            }
            return out;
        });

        s.post("device/info/update", r -> {
            JsonObject info = r.json();
            info.addProperty("updateTime", System.currentTimeMillis());
            state(st).devices.put(r.me().uid, info);
            return true;
        });

        s.post("push/device/update", r -> {
            Entry e = entry(st, r.me(), "push", r.need("channel"), r.need("channelId"));
            Integer version = r.intOrNull("clientVersion");
            e.version = version == null ? 0 : version;
            state(st).pushes.put(e.uid, e);
            return true;
        });

        s.post("feedback/add", r -> {
            String text = r.need("feedbackContent");
            if (text.length() > MAX_FEEDBACK) {
                throw new Http.ApiError(400, "反馈内容最多" + MAX_FEEDBACK + "个字");
            }
            state(st).feedbacks.add(entry(st, r.me(), "feedback", null, text));
            return true;
        });

        s.post("report/add", r -> {
            Store.User me = r.me();
            Store.User u = st.needUser(r.need("userId"));
            if (u == me) {
                throw new Http.ApiError(400, "不能举报自己");
            }
            String reason = r.str("reason");
            if (reason != null && reason.length() > MAX_REASON) {
                throw new Http.ApiError(400, "举报原因最多" + MAX_REASON + "个字");
            }
            state(st).reports.add(entry(st, me, "report", u.uid, reason));
            return true;
        });

        s.get("share/reward", r -> obj("wxSessionReward", st.config("shareSessionReward", 0),
                "wxTimelineReward", st.config("shareTimelineReward", 0)));

        s.get("share/info", r -> {
            String type = r.str("shareType");
            if (!"wx_session".equals(type) && !"wx_timeline".equals(type)) {
                throw new Http.ApiError(400, "分享类型不正确");
            }
            return obj("shareType", type, "shareUrl", r.base + "jyapp/dl/?u=" + r.me().uid);
        });

        s.post("share/add/log", r -> {
            Store.User me = r.me();
            String channel = r.str("shareChannel");
            int reward = "WX_SESSION".equals(channel) ? st.config("shareSessionReward", 0)
                    : "WX_TIMELINE".equals(channel) ? st.config("shareTimelineReward", 0) : -1;
            if (reward < 0) {
                throw new Http.ApiError(400, "分享渠道不正确");
            }
            List<Entry> shares = state(st).shares;
            boolean rewardedToday = shares.stream().anyMatch(e -> e.uid.equals(me.uid) && e.target.equals(channel)
                    && e.version > 0 && Store.today().equals(day(e.logTime)));
            Entry e = entry(st, me, "share", channel, null);
            if (reward > 0 && !rewardedToday) {
                st.credit(me.uid, "sysVal", reward, "分享奖励");
                e.version = reward;
            }
            shares.add(e);
            return true;
        });

        s.rawRoute("/jyapp/", ex -> {
            String uri = ex.getRequestURI().toString();
            String rest = uri.substring(uri.indexOf("jyapp/") + 6);
            String name = rest.split("[/?]", 2)[0];
            String host = ex.getRequestHeaders().getFirst("Host");
            StringBuilder html = new StringBuilder();
            synchronized (st) {
                JsonObject pages = st.seed.has("pages") ? st.seed.getAsJsonObject("pages") : new JsonObject();
                if (pages.has(name)) {
                    JsonObject p = pages.getAsJsonObject(name);
                    html.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" ")
                            .append("content=\"width=device-width\"><title>").append(p.get("title").getAsString())
                            .append("</title></head><body><h3>").append(p.get("title").getAsString()).append("</h3>");
                    for (JsonElement t : p.getAsJsonArray("text")) {
                        html.append("<p>").append(t.getAsString()).append("</p>");
                    }
                    Release rel = state(st).release;
                    if (name.equals("dl") && rel != null && rel.apkUrl != null) {
                        String apk = rel.apkUrl.startsWith("files/") ? "https://" + host + "/" + rel.apkUrl : rel.apkUrl;
                        html.append("<p><a href=\"").append(apk).append("\">下载 ").append(rel.versionName).append("</a></p>");
                    }
                    html.append("</body></html>");
                }
            }
            byte[] body = (html.length() > 0 ? html.toString() : "Not Found").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", (html.length() > 0 ? "text/html" : "text/plain") + "; charset=utf-8");
            ex.sendResponseHeaders(html.length() > 0 ? 200 : 404, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
    }

    static State state(Store st) {
        return st.section("app", State.class, () -> {
            State a = new State();
            a.logTime = System.currentTimeMillis();
            int id = 1;
            if (st.seed.has("broadcasts")) {
                for (JsonElement e : st.seed.getAsJsonArray("broadcasts")) {
                    JsonObject o = e.getAsJsonObject();
                    Broadcast b = new Broadcast();
                    b.id = id++;
                    b.text = o.get("text").getAsString();
                    b.logTime = b.updateTime = a.logTime;
                    b.validateTime = a.logTime + o.get("days").getAsLong() * 86_400_000L;
                    a.broadcasts.add(b);
                }
            }
            return a;
        });
    }

    static boolean splashAd(Store st) {
        Boolean on = state(st).splashAd;
        return on != null ? on : st.config("splashAd", 0) == 1;
    }

    /** The ClientVersion header the app sends (its version code), or 0. */
    private static int clientVersion(Http r) {
        try {
            return Integer.parseInt(r.header("ClientVersion").trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static Entry entry(Store st, Store.User me, String kind, String target, String text) {
        Entry e = new Entry();
        e.uid = me.uid;
        e.kind = kind;
        e.target = target;
        e.text = text;
        e.logTime = st.now();
        return e;
    }

    private static String day(long time) {
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate().toString();
    }
}
