/*
 * A stand-in for the app's backend server, which can't be had. It serves the paths of the app's
 * ServiceApi (com.evtemex.jy.api) under /app-api/ over HTTPS on localhost with the self-signed
 * certificate whose public part the app ships as assets/crt/server.crt (key store:
 * stubs/server/server.p12). It keeps its state in memory (Store), saved to a data directory so that
 * accounts and login tokens survive a restart, and does the real work of each call; no canned
 * answers. Seed data (customer-service and demo accounts, gift catalogue, tags, price lists,
 * shell shelf, broadcasts, web pages) comes from stubs/server/seed.json, articles from
 * stubs/server/articles.json. Billing never completes (orders stay unpaid; markOrderPaid is a test's).
 *
 * Start:  java -cp <class path> server.BackendServer [--port N] [--data DIR]
 * Tests:  BackendServer s = BackendServer.start(0, dir); s.baseUrl(); …; s.stop();
 *
 * Transport: bare JSON bodies (no envelope), `true`/`false` text for Boolean calls, short
 * text/plain error bodies with a non-2xx code. Headers Uid + LoginToken authenticate a call.
 * Route groups (ApiGroup) register their paths; a new group is one more entry in groups().
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer {

    /** Who may call a route: anyone (the caller is still resolved when logged in), or a logged-in user. */
    public enum Auth { NONE, REQUIRED }

    /** A group of routes (accounts, users, chat, …) that registers its paths. */
    public interface ApiGroup {
        void register(BackendServer server);
    }

    /** The route groups served. */
    static ApiGroup[] groups() {
        return new ApiGroup[]{new AccountApi(), new MyApi(), new UserApi(), new SocialApi(), new ChatApi(), new GiftApi(),
                new WalletApi(), new ActiveApi(), new PhotoApi(), new ArticleApi(), new AppApi()};
    }

    public static final String API_PREFIX = "/app-api/";
    private static final int DEFAULT_PORT = 20443;
    private static final String DEFAULT_DATA = "target/stub-server";
    /** Paths relative to the working directory (the project root). */
    private static final String SEED = "stubs/server/seed.json";
    private static final String KEYSTORE = "stubs/server/server.p12";
    private static final char[] KEYSTORE_PASSWORD = "jystubserver".toCharArray();

    private static final class Route {
        final Auth auth;
        final Http.Handler handler;

        Route(Auth auth, Http.Handler handler) {
            this.auth = auth;
            this.handler = handler;
        }
    }

    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, HttpHandler> rawRoutes = new LinkedHashMap<>();
    private final Store store;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpsServer http;
    private ExecutorService executor;

    private BackendServer(Store store) {
        this.store = store;
        for (ApiGroup g : groups()) {
            g.register(this);
        }
    }

    // ---- start / stop ----

    public static void main(String[] args) throws Exception {
        int port = DEFAULT_PORT;
        String data = DEFAULT_DATA;
        String user = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) {
                port = Integer.parseInt(args[i + 1]);
            } else if (args[i].equals("--data")) {
                data = args[i + 1];
            } else if (args[i].equals("--user")) {
                user = args[i + 1];
            } else {
                throw new IllegalArgumentException("usage: server.BackendServer [--port N] [--data DIR] [--user mobile:password]");
            }
        }
        BackendServer s = start(port, new File(data));
        if (user != null && s.store.byMobile(user.split(":")[0]) == null) {
            // An account for a run to log in with: mobile:password, with a complete profile.
            String[] mp = user.split(":", 2);
            System.out.println("[server] created user " + s.createUser(mp[0], mp[1], "用户" + mp[0].substring(mp[0].length() - 4), "1"));
        }
        System.out.println("[server] stand-in backend at " + s.baseUrl() + " (data: " + new File(data).getAbsolutePath() + ")");
    }

    /**
     * Starts the server on 127.0.0.1:port (0 = a free port) with its state in dataDir, the key store
     * KEYSTORE and the seed SEED (articles.json beside it).
     */
    public static BackendServer start(int port, File dataDir) throws Exception {
        Files.createDirectories(dataDir.toPath());
        BackendServer s = new BackendServer(Store.open(dataDir, new File(SEED)));
        s.listen(port);
        return s;
    }

    private static KeyStore keyStore() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            ks.load(in, KEYSTORE_PASSWORD);
        }
        return ks;
    }

    /** The certificate this server presents (the host's device trusts it as a public one). */
    public static java.security.cert.Certificate certificate() throws Exception {
        KeyStore ks = keyStore();
        return ks.getCertificate(ks.aliases().nextElement());
    }

    private void listen(int port) throws Exception {
        KeyStore ks = keyStore();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, KEYSTORE_PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        http = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setHttpsConfigurator(new HttpsConfigurator(ssl));
        http.createContext("/", this::dispatch);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.start();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The API base the app's Retrofit uses, e.g. https://localhost:20443/app-api/ */
    public String baseUrl() {
        return "https://localhost:" + port() + API_PREFIX;
    }

    /** The shared state (for route groups and tests). */
    public Store store() {
        return store;
    }

    // ---- route registry ----

    /** Registers method + path (relative to /app-api/, e.g. "chat/msg/send"). */
    public void route(String method, String path, Auth auth, Http.Handler handler) {
        routes.put(method + " " + path, new Route(auth, handler));
    }

    public void get(String path, Http.Handler handler) {
        route("GET", path, Auth.REQUIRED, handler);
    }

    public void post(String path, Http.Handler handler) {
        route("POST", path, Auth.REQUIRED, handler);
    }

    /** Serves every path under prefix (outside the API, e.g. "/jyapp/") with a plain handler. */
    public void rawRoute(String prefix, HttpHandler handler) {
        rawRoutes.put(prefix, handler);
    }

    // ---- test hooks ----

    /** The newest SMS code the server made for the mobile (any purpose), or null. */
    public String lastSmsCode(String mobile) {
        synchronized (store) {
            String code = null;
            for (Store.SmsCode c : store.sms) {
                if (c.mobile.equals(mobile)) {
                    code = c.code;
                }
            }
            return code;
        }
    }

    /** Makes login/via/wx accept this code once, logging in as the user uid. */
    public void acceptWxCode(String code, String uid) {
        synchronized (store) {
            store.needUser(uid);
            store.wxCodes.put(code, uid);
            store.save();
        }
    }

    /** Chat paywall switch: when on, chat/attributes answers buyReminder=true to callers without VIP. */
    public void setChatBuyReminder(boolean on) {
        synchronized (store) {
            store.chatBuyReminder = on;
            store.save();
        }
    }

    /** Sets a user's VIP membership to end at endTime (ms; 0 = none). Billing never does. */
    public void setVip(String uid, long endTime) {
        synchronized (store) {
            Store.User u = store.needUser(uid);
            u.vipStart = endTime > 0 ? System.currentTimeMillis() : 0;
            u.vipEnd = endTime;
            store.save();
        }
    }

    /** Credits a user's sysVal (system coins) so gifts and red packets can be tried. */
    public void addSysVal(String uid, int amount) {
        synchronized (store) {
            store.needUser(uid);
            store.credit(uid, "sysVal", amount, "系统赠送");
            store.save();
        }
    }

    /** A new login token for uid, as login/via/mobile would give. */
    public String issueToken(String uid) {
        synchronized (store) {
            store.needUser(uid);
            String t = store.issueToken(uid);
            store.save();
            return t;
        }
    }

    /** Creates a user with a complete profile (avatar placeholder, birthday, height); returns the uid. */
    public String createUser(String mobile, String password, String nickname, String gender) throws IOException {
        synchronized (store) {
            if (store.byMobile(mobile) != null) {
                throw new IllegalArgumentException("mobile exists: " + mobile);
            }
            Store.User u = store.newUser(mobile, password);
            u.nickname = nickname;
            u.gender = gender;
            u.birthday = java.time.LocalDate.of(1996, 6, 1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            u.bodyHeight = "2".equals(gender) ? 165 : 175;
            u.avatar = u.avatarThumb = store.placeholder("avatar-" + u.uid, "2".equals(gender) ? "#E57373" : "#64B5F6");
            store.save();
            return u.uid;
        }
    }

    /**
     * Settles an order as if billing had (billing never does): VIP months or shells are credited
     * as the order says. False when it was already paid; IllegalArgumentException when unknown.
     */
    public boolean markOrderPaid(String orderId) {
        synchronized (store) {
            boolean paid = WalletApi.markPaid(store, orderId);
            store.save();
            return paid;
        }
    }

    /** The id of the newest order (VIP, shell or QB) of the user uid, or null. */
    public String lastOrderId(String uid) {
        synchronized (store) {
            String id = null;
            for (WalletApi.Order o : WalletApi.state(store).orders) {
                id = o.uid.equals(uid) ? o.orderId : id;
            }
            return id;
        }
    }

    /**
     * Publishes a release: app/upgrade/info answers it to every client from now on (apkUrl: a URL,
     * or a stored path "files/…" served by this server; force = forceUpdate "1").
     */
    public void setUpgrade(int versionCode, String versionName, String desc, String apkUrl, boolean force) {
        synchronized (store) {
            AppApi.Release rel = new AppApi.Release();
            rel.versionCode = versionCode;
            rel.versionName = versionName;
            rel.desc = desc;
            rel.apkUrl = apkUrl;
            rel.force = force;
            rel.logTime = System.currentTimeMillis();
            AppApi.state(store).release = rel;
            store.save();
        }
    }

    /** The feedbacks received, oldest first, as {uid, content, logTime}. */
    public java.util.List<Map<String, Object>> feedbacks() {
        synchronized (store) {
            java.util.List<Map<String, Object>> out = new java.util.ArrayList<>();
            for (AppApi.Entry e : AppApi.state(store).feedbacks) {
                out.add(Http.obj("uid", e.uid, "content", e.text, "logTime", e.logTime));
            }
            return out;
        }
    }

    /** The splash-ad setting answered by app/ad/control (default off, or the seed's config splashAd). */
    public void setSplashAd(boolean on) {
        synchronized (store) {
            AppApi.state(store).splashAd = on;
            store.save();
        }
    }

    // ---- dispatch ----

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            java.net.URI uri = ex.getRequestURI();
            // A path starting with "//" parses as an authority: put it back before collapsing.
            String raw = uri.getScheme() == null && uri.getRawAuthority() != null
                    ? "//" + uri.getRawAuthority() + uri.getRawPath() : uri.getRawPath();
            String path = raw.replaceAll("/{2,}", "/");
            if (path.startsWith(API_PREFIX)) {
                api(ex, java.net.URLDecoder.decode(path.substring(API_PREFIX.length()), StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/") && ex.getRequestMethod().equals("GET")) {
                file(ex, path.substring(1));
            } else {
                for (Map.Entry<String, HttpHandler> e : rawRoutes.entrySet()) {
                    if (path.startsWith(e.getKey())) {
                        e.getValue().handle(ex);
                        return;
                    }
                }
                text(ex, 404, "Not Found");
            }
        } catch (Throwable t) {
            t.printStackTrace();
            text(ex, 500, "服务器错误");
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        Route route = routes.get(method + " " + path);
        if (route == null) {
            boolean other = routes.containsKey("GET " + path) || routes.containsKey("POST " + path);
            text(ex, other ? 405 : 404, other ? "Method Not Allowed" : "Not Found");
            return;
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "https://" + (host != null ? host : "localhost:" + port()) + "/";
        Object result;
        int code = 200;
        synchronized (store) {
            try {
                Http r = new Http(ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), body, base);
                r.me = caller(r);
                if (route.auth == Auth.REQUIRED && r.me == null) {
                    throw new Http.ApiError(401, "登录已失效，请重新登录");
                }
                if (r.me != null) {
                    r.me.onlineTime = System.currentTimeMillis();
                }
                result = route.handler.handle(r);
                if (result == null) {
                    throw new IllegalStateException("handler of " + path + " returned null");
                }
            } catch (Http.ApiError e) {
                code = e.code;
                result = e.getMessage();
            } catch (Exception e) {
                e.printStackTrace();
                code = 500;
                result = "服务器错误";
            }
            store.save();
        }
        if (code != 200) {
            text(ex, code, (String) result);
        } else if (result instanceof Boolean) {
            text(ex, 200, result.toString());
        } else {
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(result).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The user whose token is in LoginToken, when it matches the Uid header; else null. */
    private Store.User caller(Http r) {
        String uid = r.header("Uid");
        String token = r.header("LoginToken");
        if (Http.blank(uid) || Http.blank(token)) {
            return null;
        }
        return uid.equals(store.tokens.get(token)) ? store.user(uid) : null;
    }

    private void file(HttpExchange ex, String rel) throws IOException {
        File f;
        synchronized (store) {
            f = new File(store.dataDir, rel);
        }
        if (rel.contains("..") || !f.isFile()) {
            text(ex, 404, "Not Found");
            return;
        }
        String name = f.getName().toLowerCase(Locale.ROOT);
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg"
                : name.endsWith(".gif") ? "image/gif" : name.endsWith(".webp") ? "image/webp"
                : name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".amr") ? "audio/amr"
                : name.endsWith(".aac") ? "audio/aac" : name.endsWith(".mp3") ? "audio/mpeg"
                : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(f.toPath()));
    }

    private static void text(HttpExchange ex, int code, String msg) throws IOException {
        send(ex, code, "text/plain; charset=utf-8", msg.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
