package com.torsania.stub;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stand-in for the app's backend, for runs and tests: the server behind base.net.HttpProxy, HttpCRMProxy,
 * HttpGetTokenUtils, base.http.BaseSendRequest and the wxy Retrofit AppApi. An HTTPS server (JDK HttpsServer) on
 * 127.0.0.1 with an ephemeral port and a self-signed certificate made at the first start by keytool, which this JVM
 * is made to trust. It serves the paths after the app's base URL ".../v2.0/": "User/userlogin", "Open/gettoken",
 * "wxy/search/" ..., "files/NAME" for the pictures and documents its data points at, and "wxy/figure/ID" (patent
 * figures, with an access_token); "InterPrice/readme/" is its page "readme.html".
 * Data: the file named by the system property stub.data, else stubs/server/data.json; "${base}" in it becomes
 * https://127.0.0.1:PORT/v2.0/. Everything the app sends is kept in that data for the run (store()).
 * HttpProxy's calls succeed with code 1, gettoken and the Open/Crm calls with code 0; the wxy calls answer BaseResponse.
 * To add an endpoint: in an area class (UserApi, HomeApi, OrderApi, DocApi, ExpertApi, MeetingApi, ToolApi) add
 * s.on("Controller/method", r -> answer) to its register method; a new area class is registered in start().
 */
public class StubServer {

    public interface Endpoint {
        Object handle(Req r) throws Exception;
    }

    /** Thrown by a handler to answer at once (for example "not logged in"). */
    static final class Fail extends RuntimeException {
        final JSONObject answer;

        Fail(JSONObject answer) {
            super(answer.getString("msg"));
            this.answer = answer;
        }
    }

    private static SSLContext tls;

    private final HttpsServer server;
    private final JSONObject data;
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger open = new AtomicInteger();
    private final AtomicLong ids = new AtomicLong(90000);
    final SecureRandom random = new SecureRandom();
    /** phone -> SMS code, phone -> SMS purpose (cate), phone -> picture code */
    final Map<String, String> sms = new ConcurrentHashMap<>(), smsCate = new ConcurrentHashMap<>(), captchas = new ConcurrentHashMap<>();
    volatile String lastSent;
    /** user token -> user id; tokens of gettoken; wxy access tokens */
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    final Map<String, Long> appTokens = new ConcurrentHashMap<>(), wxyTokens = new ConcurrentHashMap<>();
    final String base;

    private StubServer() throws Exception {
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(trust()));
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::serve);
        base = "https://127.0.0.1:" + port() + "/v2.0/";
        String file = System.getProperty("stub.data", "stubs/server/data.json");
        String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8).replace("${base}", base);
        data = JSON.parseObject(text, Feature.OrderedField);
    }

    public static StubServer start() {
        try {
            StubServer s = new StubServer();
            UserApi.register(s);
            HomeApi.register(s);
            OrderApi.register(s);
            DocApi.register(s);
            ExpertApi.register(s);
            MeetingApi.register(s);
            ToolApi.register(s);
            s.server.start();
            s.log("listening on " + s.base);
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Points the app's server setting (preferences net.torsania.crm.ip) at this server. */
    public void pointApp(Context ctx) {
        ctx.getSharedPreferences("net.torsania.crm.ip", Context.MODE_PRIVATE).edit()
                .putString("PRE_BASE_IP", "127.0.0.1").putString("PRE_BASE_IP_PORT", String.valueOf(port())).commit();
    }

    /** Paths called, in order, e.g. "User/userlogin". */
    public List<String> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    /** The data of the run, top-level keys per area ("users", "orders", "feedback" ...). */
    public Map<String, Object> store() {
        return data;
    }

    /** The last code sent (SMS or picture), or null. */
    public String lastCode() {
        return lastSent;
    }

    void on(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    void log(String line) {
        System.out.println("[stub] " + line);
    }

    // ------------------------------------------------------------------ TLS

    /** One certificate per JVM, made by keytool; the JVM's defaults are set to trust it. */
    private static synchronized SSLContext trust() throws Exception {
        if (tls != null) {
            return tls;
        }
        char[] pass = "changeit".toCharArray();
        File dir = Files.createTempDirectory("stubtls").toFile();
        File keys = new File(dir, "server.p12"), trusted = new File(dir, "trust.p12");
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=localhost", "-ext", "san=ip:127.0.0.1,dns:localhost",
                "-storetype", "PKCS12", "-keystore", keys.getPath(), "-storepass", "changeit", "-keypass", "changeit")
                .redirectErrorStream(true).start();
        String out = read(p.getInputStream());
        if (p.waitFor() != 0) {
            throw new IOException("keytool: " + out);
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            ks.load(in, pass);
        }
        KeyStore ts = KeyStore.getInstance("PKCS12");
        ts.load(null, pass);
        ts.setCertificateEntry("stub", ks.getCertificate("stub"));
        try (OutputStream o = new FileOutputStream(trusted)) {
            ts.store(o, pass);
        }
        System.setProperty("javax.net.ssl.trustStore", trusted.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ts);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        SSLContext.setDefault(ctx);
        HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
        tls = ctx;
        return ctx;
    }

    // ------------------------------------------------------------------ requests

    /** One request: the form (and query) fields, and "param" parsed as JSON. */
    public static final class Req {
        public final String path;
        public final Map<String, String> form;
        public final JSONObject p;
        final StubServer s;

        Req(StubServer s, String path, Map<String, String> form) {
            this.s = s;
            this.path = path;
            this.form = form;
            JSONObject parsed = form.containsKey("param") ? JSON.parseObject(form.get("param"), Feature.OrderedField) : null;
            this.p = parsed == null ? new JSONObject() : parsed;
        }

        /** A parameter (from "param", else the form), trimmed; "" when absent. */
        public String str(String key) {
            String v = p.containsKey(key) ? p.getString(key) : form.get(key);
            return v == null ? "" : v.trim();
        }

        public int num(String key, int def) {
            try {
                return Integer.parseInt(str(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public String token() {
            String t = form.get("token");
            return t == null ? "" : t;
        }

        public JSONObject userOrNull() {
            String id = s.sessions.get(token());
            return id == null ? null : s.find("users", "id", id);
        }

        /** The logged-in user; answers code 103 when the token is not a session. */
        public JSONObject user() {
            JSONObject u = userOrNull();
            if (u == null) {
                throw new Fail(fail(103, "登录已失效，请重新登录"));
            }
            return u;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        open.incrementAndGet();
        try {
            answer(ex);
        } finally {
            open.decrementAndGet();
        }
    }

    /** Calls received and not yet answered in full. */
    public int open() {
        return open.get();
    }

    private void answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        path = path.startsWith("/v2.0/") ? path.substring(6) : path.substring(1);
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            Map<String, String> form = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), form);
            parseForm(read(ex.getRequestBody()), form);
            if (path.startsWith("files/") || path.equals("InterPrice/readme/")) {
                String name = path.startsWith("files/") ? path.substring(6) : "readme.html";
                type = name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".html") ? "text/html; charset=utf-8" : "image/png";
                body = file(name);
            } else if (path.startsWith("wxy/figure/")) {
                calls.add(path);
                Long expires = wxyTokens.get(form.get("access_token"));
                if (expires == null || expires < System.currentTimeMillis() / 1000) {
                    status = 401;
                    body = "access_token失效".getBytes(StandardCharsets.UTF_8);
                } else {
                    type = "image/png";
                    body = png(path.substring(11), 240, 240);
                }
            } else {
                calls.add(path);
                Endpoint e = routes.get(path);
                if (e == null) {
                    status = 404;
                    body = ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8);
                    log("404 " + path);
                } else {
                    Object answer;
                    synchronized (this) {
                        try {
                            answer = checkSigned(path, form) ? e.handle(new Req(this, path, form)) : fail(101, "签名验证失败");
                        } catch (Fail f) {
                            answer = f.answer;
                        }
                    }
                    String text = answer instanceof String ? (String) answer
                            : JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect);
                    log(path + " " + form.get("param") + " -> " + (text.length() > 300 ? text.substring(0, 300) + "..." : text));
                    body = text.getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    /**
     * The app signs each call (but gettoken and the wxy calls) with md5(salt + timestamp + token), see
     * SignatureUtils.getClientSignature; the Open/Crm calls must also carry a token from gettoken.
     */
    private boolean checkSigned(String path, Map<String, String> form) throws Exception {
        if (path.startsWith("wxy/") || path.endsWith("/gettoken")) {
            return true;
        }
        String token = form.containsKey("token") ? form.get("token") : "";
        String want = md5(app().getString("salt") + form.get("timestamp") + token);
        if (!want.equalsIgnoreCase(String.valueOf(form.get("signature")))) {
            return false;
        }
        Long expires = appTokens.get(token);
        if ((path.startsWith("Open/") || path.startsWith("Crm/")) && (expires == null || expires < System.currentTimeMillis() / 1000)) {
            throw new Fail(fail(103, "token失效"));
        }
        return true;
    }

    private static void parseForm(String text, Map<String, String> form) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    // ------------------------------------------------------------------ answers

    static JSONObject answer(int code, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        o.put("data", data == null ? "" : data);
        return o;
    }

    /** Success of an HttpProxy call (code 1). */
    static JSONObject ok(Object data) {
        return answer(1, "成功", data);
    }

    static JSONObject ok(Object data, String msg) {
        return answer(1, msg, data);
    }

    static JSONObject fail(String msg) {
        return answer(0, msg, "");
    }

    static JSONObject fail(int code, String msg) {
        return answer(code, msg, "");
    }

    /** Success of a gettoken, Open or Crm call (code 0). */
    static JSONObject open(Object data) {
        return answer(0, "成功", data);
    }

    static JSONObject openFail(String msg) {
        return answer(1, msg, "");
    }

    // ------------------------------------------------------------------ data helpers

    JSONObject data() {
        return data;
    }

    JSONObject app() {
        return data.getJSONObject("app");
    }

    /** The list under key, made empty when absent. */
    JSONArray list(String key) {
        JSONArray a = data.getJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            data.put(key, a);
        }
        return a;
    }

    JSONObject find(String key, String field, String value) {
        for (Object o : list(key)) {
            JSONObject j = (JSONObject) o;
            if (value != null && value.equals(j.getString(field))) {
                return j;
            }
        }
        return null;
    }

    List<JSONObject> filter(String key, Predicate<JSONObject> test) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : list(key)) {
            if (test.test((JSONObject) o)) {
                out.add((JSONObject) o);
            }
        }
        return out;
    }

    /** The user's own record of a list, or a Fail "not found". */
    JSONObject own(String key, String field, String value, JSONObject user) {
        JSONObject o = find(key, field, value);
        if (o == null || !user.getString("id").equals(o.getString("userId"))) {
            throw new Fail(fail("记录不存在"));
        }
        return o;
    }

    /** A page of items as {"total":n,"rows":[...]}; page from 1, rows per page from "rows" or def. */
    static JSONObject page(List<?> items, Req r, int def) {
        int rows = Math.max(1, r.num("rows", def)), page = Math.max(1, r.num("page", 1));
        int from = Math.min(items.size(), (page - 1) * rows), to = Math.min(items.size(), from + rows);
        JSONObject o = new JSONObject(true);
        o.put("total", items.size());
        o.put("rows", new JSONArray(new ArrayList<Object>(items.subList(from, to))));
        return o;
    }

    /** Items of one page as a plain list. */
    static JSONArray pageList(List<?> items, Req r, int def) {
        return page(items, r, def).getJSONArray("rows");
    }

    static JSONObject obj(Object... nameValues) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            o.put((String) nameValues[i], nameValues[i + 1]);
        }
        return o;
    }

    /** A copy of o with only the given keys (those present). */
    static JSONObject pick(JSONObject o, String... keys) {
        JSONObject c = new JSONObject(true);
        for (String k : keys) {
            if (o.containsKey(k)) {
                c.put(k, o.get(k));
            }
        }
        return c;
    }

    /** A copy of o without the given keys. */
    static JSONObject without(JSONObject o, String... keys) {
        JSONObject c = new JSONObject(true);
        c.putAll(o);
        for (String k : keys) {
            c.remove(k);
        }
        return c;
    }

    static boolean empty(String text) {
        return text == null || text.isEmpty();
    }

    static boolean has(String text, String keyword) {
        return keyword.isEmpty() || (text != null && text.contains(keyword));
    }

    String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    static String format(String seconds, String pattern) {
        try {
            long s = Long.parseLong(seconds);
            return s == 0 ? "" : new SimpleDateFormat(pattern).format(new Date(s * 1000));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    String randomText(String chars, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    static String md5(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    // ------------------------------------------------------------------ files

    /** files/NAME: a page kept in "pages", a PDF, or a picture showing NAME. */
    private byte[] file(String name) throws IOException {
        JSONObject pages = data.getJSONObject("pages");
        if (pages != null && pages.containsKey(name)) {
            return pages.getString(name).getBytes(StandardCharsets.UTF_8);
        }
        if (name.endsWith(".pdf")) {
            return pdf(name.substring(0, name.length() - 4));
        }
        return png(name, 240, 240);
    }

    static byte[] png(String text, int w, int h) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x3F51B5 ^ (text.hashCode() & 0x7F7F7F)));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(12, h / 3)));
        g.drawString(text, 6, h * 2 / 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A one-page PDF showing the (ASCII) title. */
    static byte[] pdf(String title) {
        String text = title.replaceAll("[^ -~]", "?").replace("\\", "").replace("(", "").replace(")", "");
        String stream = "BT /F1 18 Tf 60 760 Td (" + text + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            sb.append(String.format("%010d 00000 n \n", offset));
        }
        sb.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    static String base64(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    // ------------------------------------------------------------------ users and tokens

    /** The user as the app caches it (User bean), with the token of a session. */
    JSONObject userJson(JSONObject u, String token) {
        JSONObject o = pick(u, "id", "username", "nickname", "mobile", "telephone", "email", "qq", "photo", "userType", "imAccid", "imToken");
        if (token != null) {
            o.put("token", token);
        }
        return o;
    }

    /** The user's session token, made when the user has none. */
    String session(JSONObject u) {
        for (Map.Entry<String, String> e : sessions.entrySet()) {
            if (e.getValue().equals(u.getString("id"))) {
                return e.getKey();
            }
        }
        String token = "u" + randomText("0123456789abcdef", 31);
        sessions.put(token, u.getString("id"));
        return token;
    }

    /** A successful login: the user with a session token. */
    JSONObject login(JSONObject u) {
        String token = session(u);
        JSONObject a = ok(userJson(u, token), "登录成功");
        a.put("token", token);
        return a;
    }

    /** True when code is the SMS code last sent to phone for that purpose (compared as numbers). */
    boolean smsMatches(String phone, String code, String cate) {
        String want = sms.get(phone);
        try {
            return want != null && cate.equals(smsCate.get(phone)) && Long.parseLong(want) == Long.parseLong(code.trim());
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** gettoken: appid plus md5(appid + secret + seconds + salt) of a recent second. */
    JSONObject gettoken(Req r) throws Exception {
        JSONObject app = app();
        if (!app.getString("appid").equals(r.str("appid"))) {
            return openFail("appid错误");
        }
        long now = System.currentTimeMillis() / 1000;
        for (long t = now + 5; t > now - 300; t--) {
            if (md5(app.getString("appid") + app.getString("secret") + t + app.getString("salt")).equalsIgnoreCase(r.str("signature"))) {
                String token = "t" + randomText("0123456789abcdef", 31);
                appTokens.put(token, now + 7200);
                JSONObject a = open(obj("token", token, "expires_in", 7200));
                a.put("token", token);
                return a;
            }
        }
        return openFail("签名验证失败");
    }
}
