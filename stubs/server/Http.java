/*
 * Part of the stand-in for the app's backend (see BackendServer): one parsed request (headers,
 * query, form, multipart parts, JSON body, the authenticated caller) and the small helpers the
 * route groups share. The real backend can't be had; this code is written from the app's calls.
 */
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** One API request as the handlers see it. */
public final class Http {

    /** A failure sent to the app as a short text/plain body with a non-2xx code. */
    public static final class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One multipart part: a text field or an uploaded file. */
    public static final class Part {
        public String name;
        public String filename;
        public byte[] data;

        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** A route body; the result is written as `true`/`false` (Boolean) or JSON (anything else). */
    public interface Handler {
        Object handle(Http r) throws Exception;
    }

    public final Headers headers;
    public final byte[] body;
    /** The public base of this server as the caller reached it, e.g. https://localhost:20443/ */
    public final String base;
    final Map<String, List<String>> params = new LinkedHashMap<>();
    final Map<String, List<Part>> parts = new LinkedHashMap<>();
    /** The authenticated caller, or null (pre-login routes). */
    public Store.User me;

    Http(String rawQuery, Headers headers, byte[] body, String base) {
        this.headers = headers;
        this.body = body;
        this.base = base;
        parseUrlEncoded(rawQuery);
        String type = headers.getFirst("Content-Type");
        String lower = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
        } else if (lower.startsWith("multipart/")) {
            parseMultipart(type);
        }
    }

    // ---- parameters ----

    /** First value of a query, form or multipart text field; null when absent. */
    public String str(String name) {
        List<String> v = params.get(name);
        if (v != null && !v.isEmpty()) {
            return v.get(0);
        }
        List<Part> p = parts.get(name);
        if (p != null && !p.isEmpty() && p.get(0).filename == null) {
            return p.get(0).text();
        }
        return null;
    }

    /** All values of a repeated form/query field. */
    public List<String> all(String name) {
        List<String> v = params.get(name);
        return v == null ? new ArrayList<>() : v;
    }

    /** A field that must be present and non-blank. */
    public String need(String name) {
        String v = str(name);
        if (v == null || v.trim().isEmpty()) {
            throw new ApiError(400, "缺少参数 " + name);
        }
        return v.trim();
    }

    public Integer intOrNull(String name) {
        String v = str(name);
        if (v == null || v.trim().isEmpty()) {
            return null;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "参数格式不正确 " + name);
        }
    }

    public long longOr(String name, long dflt) {
        String v = str(name);
        if (v == null || v.trim().isEmpty()) {
            return dflt;
        }
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "参数格式不正确 " + name);
        }
    }

    public double dbl(String name) {
        try {
            return Double.parseDouble(need(name));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "参数格式不正确 " + name);
        }
    }

    /** The first uploaded file under the part name, or null. */
    public Part file(String name) {
        List<Part> p = files(name);
        return p.isEmpty() ? null : p.get(0);
    }

    /** All uploaded, non-empty files under the part name. */
    public List<Part> files(String name) {
        List<Part> out = new ArrayList<>();
        for (Part p : parts.getOrDefault(name, new ArrayList<>())) {
            if (p.filename != null && p.data.length > 0) {
                out.add(p);
            }
        }
        return out;
    }

    /** The request body as a JSON object (400 when it is not one). */
    public JsonObject json() {
        try {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(400, "请求内容不是JSON对象");
        }
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    /** The caller, for routes that require a login. */
    public Store.User me() {
        if (me == null) {
            throw new ApiError(401, "登录已失效，请重新登录");
        }
        return me;
    }

    /** A stored server path ("files/…") as an absolute URL of this server; URLs pass through. */
    public String url(String stored) {
        if (stored == null || stored.isEmpty() || stored.startsWith("http://") || stored.startsWith("https://")) {
            return stored;
        }
        return base + stored;
    }

    // ---- helpers shared by the route groups ----

    /** An ordered JSON object from key/value pairs; null values are left out by Gson. */
    public static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    public static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    // ---- parsing ----

    private void parseUrlEncoded(String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.computeIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), x -> new ArrayList<>())
                    .add(URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(String contentType) {
        String boundary = null;
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = unquote(piece.substring(9));
            }
        }
        if (boundary == null) {
            throw new ApiError(400, "multipart 缺少 boundary");
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start = skipCrlf(start);
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) {
                break;
            }
            int next = indexOf(body, delim, headerEnd + 4);
            if (next < 0) {
                break;
            }
            int dataEnd = next;
            if (dataEnd >= 2 && body[dataEnd - 2] == '\r' && body[dataEnd - 1] == '\n') {
                dataEnd -= 2;
            }
            Part part = new Part();
            String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            for (String line : head.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String hn = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
                String hv = line.substring(colon + 1).trim();
                if (hn.equals("content-disposition")) {
                    for (String attr : hv.split(";")) {
                        attr = attr.trim();
                        if (attr.startsWith("name=")) {
                            part.name = unquote(attr.substring(5));
                        } else if (attr.startsWith("filename=")) {
                            part.filename = unquote(attr.substring(9));
                        }
                    }
                }
            }
            part.data = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, dataEnd));
            if (part.name != null) {
                parts.computeIfAbsent(part.name, x -> new ArrayList<>()).add(part);
            }
            pos = next;
        }
    }

    private int skipCrlf(int i) {
        if (i + 1 < body.length && body[i] == '\r' && body[i + 1] == '\n') {
            return i + 2;
        }
        return i;
    }

    private static String unquote(String s) {
        s = s.trim();
        if (s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"")) {
            return s.substring(1, s.length() - 1);
        }
        return s;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
