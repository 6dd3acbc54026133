// Stand-in for the app's backend server (the /pms, /shop, /user, /file and /admin endpoints): an in-memory
// HTTP server on loopback, seeded from server/seed.json. This file: start/stop, HTTP plumbing, envelope.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Server {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** The last code sent to each phone number; read by tests through {@link #lastCode}. */
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();

    private final HttpServer http;
    private final Api api;

    private Server(HttpServer http, Store store) {
        this.http = http;
        this.api = new Api(store, this);
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static Server start(int port) throws IOException {
        JsonObject seed;
        try (InputStream in = Server.class.getClassLoader().getResourceAsStream("server/seed.json")) {
            if (in == null) throw new IOException("resource server/seed.json not found");
            seed = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Server server = new Server(http, new Store(seed, "http://127.0.0.1:" + http.getAddress().getPort() + "/"));
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** e.g. "http://127.0.0.1:8080/" (with the trailing slash Retrofit wants). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code the server generated for this phone number (null if none). */
    public static String lastCode(String phone) {
        return CODES.get(phone);
    }

    static String newCode(String phone) {
        String code = String.valueOf(100000 + new java.util.Random().nextInt(900000));
        CODES.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code); // the stand-in's "SMS"
        return code;
    }

    /** True when code is the last code sent to phone; a matching code is used up. */
    static boolean takeCode(String phone, String code) {
        return phone != null && code != null && CODES.remove(phone, code);
    }

    public static void main(String[] args) throws IOException {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in backend listening on " + s.baseUrl());
    }

    /** A refused call: answered with success false and the given code and msg. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final JsonElement data;

        Fail(int code, String msg) {
            this(code, msg, JsonNull.INSTANCE);
        }

        Fail(int code, String msg, JsonElement data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** One parsed request. */
    static final class Req {
        String method, path;
        String[] seg;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> vars = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        JsonElement body = JsonNull.INSTANCE;
        /** Body object fields, form fields and multipart text fields. */
        final JsonObject fields = new JsonObject();
        final List<String[]> files = new ArrayList<>(); // {name, filename, content type, bytes as ISO-8859-1}
        JsonObject user;
        String token;

        String q(String k) {
            String v = vars.containsKey(k) ? vars.get(k) : query.get(k);
            if (v == null && fields.has(k) && fields.get(k).isJsonPrimitive()) v = fields.get(k).getAsString();
            return v == null || v.isEmpty() ? null : v;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json; charset=UTF-8";
        int status = 200;
        try {
            Req r = parse(ex);
            Object data = api.dispatch(r);
            if (data instanceof byte[][]) { // a served file: {bytes, content type}
                out = ((byte[][]) data)[0];
                type = new String(((byte[][]) data)[1], StandardCharsets.UTF_8);
            } else {
                out = envelope(true, 200, "操作成功", Api.json(data)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            if (f.code == 404) status = 404;
            out = envelope(false, f.code, f.getMessage(), f.data).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = envelope(false, 500, "服务器错误：" + e, JsonNull.INSTANCE).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static String envelope(boolean success, int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return GSON.toJson(o);
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase();
        r.path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
        List<String> seg = new ArrayList<>();
        for (String s : r.path.split("/")) if (!s.isEmpty()) seg.add(decode(s));
        r.seg = seg.toArray(new String[0]);
        form(ex.getRequestURI().getRawQuery(), r.query);
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.get(0)));
        byte[] raw;
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            in.transferTo(b);
            raw = b.toByteArray();
        }
        String ct = r.headers.getOrDefault("content-type", "");
        if (raw.length == 0) return r;
        if (ct.startsWith("multipart/")) {
            multipart(raw, ct, r);
        } else if (ct.startsWith("application/x-www-form-urlencoded")) {
            Map<String, String> f = new LinkedHashMap<>();
            form(new String(raw, StandardCharsets.UTF_8), f);
            f.forEach(r.fields::addProperty);
            r.body = r.fields;
        } else {
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            try {
                r.body = GSON.fromJson(text, JsonElement.class);
            } catch (RuntimeException e) {
                r.body = new JsonPrimitive(text);
            }
            if (r.body != null && r.body.isJsonObject()) {
                r.body.getAsJsonObject().entrySet().forEach(e -> r.fields.add(e.getKey(), e.getValue()));
            }
            if (r.body == null) r.body = JsonNull.INSTANCE;
        }
        return r;
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String p : s.split("&")) {
            int i = p.indexOf('=');
            if (i < 0) into.put(decode(p), "");
            else into.put(decode(p.substring(0, i)), decode(p.substring(i + 1)));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static void multipart(byte[] raw, String ct, Req r) {
        String boundary = ct.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h);
            String content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = head.replaceAll("(?is).*\\bname=\"([^\"]*)\".*", "$1");
            String type = head.matches("(?is).*content-type:.*")
                    ? head.replaceAll("(?is).*content-type:\\s*([^\r\n]+).*", "$1").trim() : "application/octet-stream";
            if (head.matches("(?is).*filename=.*")) {
                String fn = head.replaceAll("(?is).*filename=\"([^\"]*)\".*", "$1");
                r.files.add(new String[]{name, fn, type, content});
            } else {
                r.fields.addProperty(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        r.body = r.fields;
    }

    static JsonArray array(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }
}
