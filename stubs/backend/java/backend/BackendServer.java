// Stands in for the app's backend server (BuildConfig.GANHUO_API, which can't be had): a small HTTP
// server on 127.0.0.1 (the JDK's com.sun.net.httpserver + Gson) answering every path the app calls
// from the in-memory Store (see Api). Every path P is served at /api/P and at /P. Also serves
// uploads and plain placeholder images (one solid colour each) for the image URLs it hands out.
//
// For tests: start(0) picks a free port; url(); reset() reloads the seed; store() is the live state;
// smsCode(phone) reads the last code the SMS gateway stand-in "sent"; login(phone) runs the real
// send-code + login flow and returns the token. main(port) is the README's start command.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService pool;
    private final Api api = new Api(this);
    private volatile Store store = Store.load();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public synchronized void reset() { store = Store.load(); }

    public Store store() { return store; }

    public synchronized String smsCode(String phone) { return store.lastSms.get(phone); }

    /** The SMS gateway stand-in: records the code and prints it to the log. */
    void sendSms(String phone, String code) {
        store.lastSms.put(phone, code);
        System.out.println("[backend] SMS to " + phone + ": 验证码 " + code + "，5分钟内有效");
    }

    /** Logs in through the real flow (wechat/app/sendSmsCode, then wechat/app/login); returns the token. */
    public synchronized String login(String phone) {
        Api.Req q = new Api.Req();
        q.add("phone", phone);
        check(api.call("wechat/app/sendSmsCode", q));
        q.add("verifyCode", smsCode(phone));
        return (String) ((Map<?, ?>) check(api.call("wechat/app/login", q)).get("data")).get("token");
    }

    private static Map<String, Object> check(Map<String, Object> res) {
        if (!Integer.valueOf(0).equals(res.get("code"))) throw new IllegalStateException(String.valueOf(res.get("message")));
        return res;
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8086);
        System.out.println("Backend stand-in listening at " + s.url());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("api/")) path = path.substring(4);
            byte[] body = ex.getRequestBody().readAllBytes();
            if ("GET".equals(ex.getRequestMethod()) && path.matches("(static|uploads|packages)/.+")) {
                serveFile(ex, path);
                return;
            }
            Api.Req q = new Api.Req();
            form(q, ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
            if (type != null && type.startsWith("multipart/form-data") && b.find()) multipart(q, body, b.group(1));
            else form(q, new String(body, StandardCharsets.UTF_8));
            q.token = token(ex, q);
            Map<String, Object> res;
            synchronized (this) { res = api.call(path, q); }
            if (res == null) send(ex, 404, Api.env(404, "接口不存在", null));
            else send(ex, 200, res);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, Api.env(500, "服务器内部错误: " + e, null));
        } finally {
            ex.close();
        }
    }

    /** Authorization (with or without "Bearer "), else header token, else form field token. */
    private static String token(HttpExchange ex, Api.Req q) {
        String t = ex.getRequestHeaders().getFirst("Authorization");
        t = t == null ? "" : t.trim().replaceFirst("(?i)^bearer\\s*", "").trim();
        if (t.isEmpty() && ex.getRequestHeaders().getFirst("token") != null) t = ex.getRequestHeaders().getFirst("token").trim();
        return t.isEmpty() ? q.t("token") : t;
    }

    private static void form(Api.Req q, String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            q.add(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private static void multipart(Api.Req q, byte[] b, String boundary) {
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, Arrays.copyOfRange(delim, 2, delim.length), 0);
        while (pos >= 0) {
            int start = pos + delim.length - 2;
            if (start + 1 >= b.length || (b[start] == '-' && b[start + 1] == '-')) break;
            int head = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = head < 0 ? -1 : indexOf(b, delim, head + 4);
            if (next < 0) break;
            String headers = new String(b, start, head - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(b, head + 4, next);
            Matcher n = NAME.matcher(headers), f = FILE.matcher(headers);
            if (n.find()) {
                if (f.find()) {
                    q.files.put(n.group(1), content);
                    q.fileNames.put(n.group(1), f.group(1));
                } else q.add(n.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    private static int indexOf(byte[] b, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (b[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        Store.Upload up = path.startsWith("uploads/") ? store.uploads.get(path.substring(8)) : new Store.Upload("image/png", png(path));
        if (up == null) {
            send(ex, 404, Api.env(404, "文件不存在", null));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", up.type);
        ex.sendResponseHeaders(200, up.bytes.length);
        ex.getResponseBody().write(up.bytes);
    }

    private static final int[] COLOURS = {0x3382FE, 0xF5A623, 0x4CAF50, 0xE91E63, 0x9C27B0, 0x00BCD4, 0xFF5722, 0x607D8B};

    /** A placeholder picture: one solid colour picked from the name, 160x120. */
    static byte[] png(String name) {
        int w = 160, h = 120, c = COLOURS[Math.floorMod(name.hashCode(), COLOURS.length)];
        try {
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
                byte[] row = new byte[1 + 3 * w];
                for (int x = 0; x < w; x++) {
                    row[1 + 3 * x] = (byte) (c >> 16);
                    row[2 + 3 * x] = (byte) (c >> 8);
                    row[3 + 3 * x] = (byte) c;
                }
                for (int y = 0; y < h; y++) d.write(row);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(out);
            o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(o, "IHDR", new byte[]{0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
            chunk(o, "IDAT", z.toByteArray());
            chunk(o, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(DataOutputStream o, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.ISO_8859_1));
        crc.update(data);
        o.writeInt(data.length);
        o.writeBytes(type);
        o.write(data);
        o.writeInt((int) crc.getValue());
    }

    private static void send(HttpExchange ex, int status, Object body) throws IOException {
        byte[] out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
    }
}
