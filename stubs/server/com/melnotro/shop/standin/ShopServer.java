// Stand-in for the shop's own server (the host behind ApiContants.LYLP_BASEURL), for runs and tests:
// serves the paths of B2BAPI, CartApi and UserApi on 127.0.0.1 in the envelope BaseMyCallBack reads,
// the agreement and H5 pages as plain HTML, and an upload store for the OSS stand-in.
package com.melnotro.shop.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class ShopServer {
    /** A 1x1 grey PNG, answered for every catalogue picture under img/. */
    private static final byte[] PICTURE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM4c+YMAATMAmU5mmUsAAAAAElFTkSuQmCC");

    private final HttpServer http;
    private final ShopState state;

    private ShopServer(HttpServer http) {
        this.http = http;
        this.state = new ShopState(Catalogue.load(), url());
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /** Starts on 127.0.0.1 at the given port; 0 picks a free one. */
    public static ShopServer start(int port) throws IOException {
        return new ShopServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
    }

    /** The base URL, ending in "/", e.g. http://127.0.0.1:PORT/ */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code issued to the phone, or null. */
    public String lastCode(String phone) {
        return state.lastCode(phone);
    }

    /** What the server holds for the account of the phone, or null when there is none. */
    public Map<String, Object> account(String phone) {
        return state.account(phone);
    }

    /** Publishes a version of the app, which checkVersion then offers to older apps. */
    public void release(String version, String notes, String url) {
        state.release(version, notes, url);
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/").replaceFirst("^/", "");
            String method = ex.getRequestMethod();
            if (path.startsWith("oss/")) {
                if ("PUT".equals(method) || "POST".equals(method)) {
                    state.uploads.put(path, readAll(ex.getRequestBody()));
                    send(ex, 200, "text/plain", new byte[0]);
                } else if (state.uploads.containsKey(path)) {
                    send(ex, 200, "application/octet-stream", state.uploads.get(path));
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", PICTURE);
                return;
            }
            if (!path.startsWith("Api/")) {
                send(ex, 200, "text/html; charset=utf-8", page(path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = new Req(path);
            parse(r.p, ex.getRequestURI().getRawQuery());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = readAll(ex.getRequestBody());
            if (type.startsWith("multipart/form-data")) {
                multipart(r, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else {
                parse(r.p, new String(body, StandardCharsets.UTF_8));
            }
            String session = ex.getRequestHeaders().getFirst("sessionid");
            r.session = session != null && !session.isEmpty() ? session : r.p.get("sessionid");
            r.version = ex.getRequestHeaders().getFirst("version");
            Reply reply;
            try {
                reply = state.handle(r);
            } catch (Reply.Refused refused) {
                reply = new Reply(refused.code, refused.getMessage(), null);
            }
            send(ex, 200, "application/json; charset=utf-8", reply.json().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String page(String path) {
        String title;
        if (path.endsWith("License/userPrivate")) title = "隐私政策";
        else if (path.endsWith("License/user")) title = "用户协议";
        else if (path.endsWith("License/qrcode")) title = "下载应用";
        else if (path.endsWith("License/destroy")) title = "注销账号须知";
        else title = path.isEmpty() ? "商城" : path;
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + title + "的内容。</p></body></html>";
    }

    private static void parse(Map<String, String> into, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** Splits a multipart body: form fields go to the parameters, files to r.files by field name. */
    private static void multipart(Req r, byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            String name = field(headers, "name");
            if (name == null) continue;
            if (field(headers, "filename") != null) {
                r.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                r.p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String field(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** One API request: its path, its query and form parameters, uploaded files and session id. */
    static final class Req {
        final String path;
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        String session;
        /** The app's version, as its requests send it. */
        String version;

        Req(String path) {
            this.path = path;
        }

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        int i(String key, int fallback) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** Entries sent as name[key]=value, e.g. goods_sku_id[1011]=2, as key to value. */
        Map<String, String> bracket(String name) {
            Map<String, String> m = new LinkedHashMap<>();
            for (Map.Entry<String, String> e : p.entrySet()) {
                if (e.getKey().startsWith(name + "[") && e.getKey().endsWith("]")) {
                    m.put(e.getKey().substring(name.length() + 1, e.getKey().length() - 1), e.getValue());
                }
            }
            return m;
        }
    }
}
