// Stand-in for the app's backend: a small loopback server (HTTP form POSTs at normalDomain + "module/action",
// and the chat, creation and voice sockets that NettyClient talks to, one JSON object per line).
// Every answer is computed from the request and the in-memory State.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;
import javax.imageio.ImageIO;

/**
 * A loopback-only imitation of the backend. The HTTP routes and the three sockets all read and
 * change one in-memory State under its lock. start() always builds a new server with a fresh
 * State, so nothing survives a restart.
 */
public class StandInServer {
    public static final String HOST = "127.0.0.1";
    private static StandInServer running;

    final State state = new State();
    final Gson gson = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();
    final Map<String, BiFunction<Map<String, String>, State.User, JsonObject>> routes = new HashMap<>();
    private HttpServer http;
    private Sockets chat, creation, voice;
    private volatile State.User lastSignedIn;

    /** Starts the server on 127.0.0.1: HTTP on port (0 = any free), sockets on port+1..3 (any free when 0). */
    public static synchronized StandInServer start(int port) throws IOException {
        stop();
        StandInServer s = new StandInServer();
        InetAddress lo = InetAddress.getByName(HOST);
        s.http = HttpServer.create(new InetSocketAddress(lo, port), 0);
        s.http.createContext("/", s::handle);
        s.http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stand-in-http"); t.setDaemon(true); return t; }));
        s.http.start();
        s.chat = new Sockets(s, Sockets.CHAT, port == 0 ? 0 : port + 1);
        s.creation = new Sockets(s, Sockets.CREATION, port == 0 ? 0 : port + 2);
        s.voice = new Sockets(s, Sockets.VOICE, port == 0 ? 0 : port + 3);
        s.routes();
        running = s;
        return s;
    }

    public static synchronized void stop() {
        if (running == null) return;
        running.http.stop(0);
        running.chat.close();
        running.creation.close();
        running.voice.close();
        running = null;
    }

    public static StandInServer get() { return running; }

    /** The value for AppConfig.normalDomain. */
    public String baseUrl() { return "http://" + HOST + ":" + http.getAddress().getPort() + "/"; }
    public int chatPort() { return chat.port(); }
    public int creationPort() { return creation.port(); }
    public int voicePort() { return voice.port(); }
    public State state() { return state; }

    // ---- test-only controls ----
    /** Publishes a newer version for members/version (force 1 optional, 2 forced). */
    public static void setLatestVersion(String version, int force, String url, String content) {
        synchronized (running.state) {
            running.state.version = version;
            running.state.versionForce = force;
            running.state.versionUrl = url;
            running.state.versionContent = content;
        }
    }

    /** Records that the invitee signed up through the inviter's link (invite progress). */
    public static void setInvitedBy(int inviteeUid, int inviterUid) {
        synchronized (running.state) {
            running.state.users.get(inviteeUid).invitedBy = inviterUid;
            running.state.users.get(inviterUid).m1 += State.INVITE_M1;
        }
    }

    public static void setTouristMode(boolean on) { running.state.touristMode = on ? 1 : 0; }

    /** The id of the user's latest order (what WeChat would report to the server), or null. */
    public static String lastOrderId(int uid) {
        synchronized (running.state) {
            String id = null;
            for (State.Order o : running.state.orders.values()) if (o.uid == uid) id = o.id;
            return id;
        }
    }

    /** Marks an order paid; nothing else ever pays an order. */
    public static boolean markPaid(String orderId) {
        synchronized (running.state) {
            State.Order o = running.state.orders.get(orderId);
            if (o == null) return false;
            running.state.pay(o);
            return true;
        }
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("normalDomain=" + s.baseUrl() + " server_ip=" + HOST + " port=" + s.chatPort()
                + " creation_port=" + s.creationPort() + " voice_port=" + s.voicePort());
        Thread.currentThread().join();
    }

    // ---- HTTP ----
    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/media/")) {
            media(ex, path.substring(7));
            return;
        }
        if (path.startsWith("/page/")) {
            send(ex, "text/html; charset=utf-8", ("<html><body><h3>" + path.substring(6).replace("<", "") + "</h3></body></html>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        parse(read(ex.getRequestBody()), p);
        String[] seg = path.replaceAll("^/+|/+$", "").split("/");
        String key = seg.length >= 2 ? seg[seg.length - 2] + "/" + seg[seg.length - 1] : path;
        BiFunction<Map<String, String>, State.User, JsonObject> route = routes.get(key);
        JsonObject answer;
        if (route == null) {
            answer = fail(404, "unknown path " + key);
        } else {
            String uid = p.containsKey("uid") ? p.get("uid") : ex.getRequestHeaders().getFirst("uid");
            State.User u = uid != null ? state.user(uid) : state.byToken(ex.getRequestHeaders().getFirst("token"));
            // requests without fields carry no uid: they act for the client that signed in last
            if (u == null && uid == null) u = lastSignedIn;
            synchronized (state) { answer = route.apply(p, u); }
        }
        send(ex, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    private static String read(java.io.InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void parse(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** Serves media/NAME.png: the upload of that name, else a generated PNG; anything else is 404. */
    private void media(HttpExchange ex, String name) throws IOException {
        if (!name.endsWith(".png")) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] upload;
        synchronized (state) { upload = name.startsWith("upload_") ? state.uploads.get(name.substring(0, name.length() - 4)) : null; }
        send(ex, "image/png", upload != null ? upload : png(name));
    }

    /** A plain generated PNG: one solid colour taken from the name. */
    static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, 256, 256);
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bytes);
        return bytes.toByteArray();
    }

    public String imageUrl(String name) { return baseUrl() + "media/" + name + ".png"; }

    static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", msg);
        o.addProperty("message", msg);
        return o;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject o = ok(msg);
        o.addProperty("code", code);
        return o;
    }

    static boolean isPhone(String phone) { return phone != null && phone.matches("1\\d{10}"); }

    private void routes() {
        routes.put("sms/index", (p, u) -> {
            String phone = p.get("phone");
            if (!isPhone(phone)) return fail(400, "请输入正确的手机号");
            // type "0" signs in an existing account only; a new phone must first create its digital human
            if ("0".equals(p.get("type")) && state.byPhone(phone) == null) return fail(210, "该手机号未注册，请先创建数字人");
            if ("2".equals(p.get("type")) && state.byPhone(phone) != null) return fail(400, "该手机号已绑定其他账号");
            boolean[] resent = new boolean[1];
            String code = state.issueSms(phone, resent);
            JsonObject d = new JsonObject();
            d.addProperty("phone", phone);
            d.addProperty("sms_code", code);
            // The code is returned in the response data so a test can read it. When issueSms marks
            // it resent, the answer carries code 2002 but still includes the code.
            return answer(resent[0] ? fail(2002, "验证码已发送，请查收") : ok("验证码已发送"), d);
        });
        routes.put("members/login", (p, u) -> {
            String phone = p.get("phone");
            if (!state.checkSms(phone, p.get("code"))) return fail(400, "验证码错误");
            State.User found = state.byPhone(phone);
            int loginType = 0;
            if (found == null) {
                found = u != null && u.isTourist() ? u : state.newUser();
                found.phone = phone;
                found.aiPid = parseInt(p.get("ai_pid"), found.aiPid);
                found.aiType = found.aiPid == 2 ? "1" : "0";
                if (p.get("ai_nickname") != null && !p.get("ai_nickname").isEmpty()) found.aiNickname = p.get("ai_nickname");
                // a new account gets the VIP gift: from its inviter when the server holds one (2), else the official one (1)
                found.vipType = 1;
                // The gift lasts a fixed three days (3 × 86400 = 259200 seconds) from sign-in.
                // Having an inviter changes only login_type, not the gift.
                found.vipDeadline = System.currentTimeMillis() / 1000 + 3 * 86400;
                loginType = found.invitedBy > 0 ? 2 : 1;
            }
            return login(found, loginType);
        });
        routes.put("members/phoneBindOrLogin", (p, u) -> {
            String phone = p.get("phone");
            if (!state.checkSms(phone, p.get("code"))) return fail(400, "验证码错误");
            State.User found = state.byPhone(phone);
            if (found == null) {
                if (u == null) u = state.newUser();
                u.phone = phone;
                found = u;
            }
            return login(found, 0);
        });
        routes.put("members/bindPhone", (p, u) -> {
            String phone = p.get("phone");
            if (u == null) return fail(401, "请先登录");
            if (!state.checkSms(phone, p.get("code"))) return fail(400, "验证码错误");
            State.User other = state.byPhone(phone);
            if (other != null && other != u) return fail(400, "该手机号已绑定其他账号");
            u.phone = phone;
            return answer("绑定成功", userData(u));
        });
        routes.put("members/loginDevice", (p, u) -> {
            String device = first(p, "androidid", "oaid", "imei");
            State.User found = state.byDevice(device);
            if (found == null) {
                found = state.newUser();
                found.device = device == null ? "" : device;
            }
            return login(found, 0);
        });
        routes.put("members/version", (p, u) -> {
            JsonObject d = new JsonObject();
            // A request without a version counts as 2.5.0, so state.version must be higher than
            // that for update 2 to appear.
            boolean newer = compareVersion(state.version, p.getOrDefault("version", "2.5.0")) > 0;
            d.addProperty("update", newer ? 2 : 1);
            d.addProperty("version", state.version);
            d.addProperty("force", String.valueOf(state.versionForce));
            d.addProperty("url", state.versionUrl);
            d.addProperty("content", state.versionContent);
            d.addProperty("is_phone_login", 1);
            d.addProperty("index_type", 0);
            d.addProperty("has_tourist_mode", state.touristMode);
            return answer(newer ? "有新版本" : "已是最新版本", d);
        });
        routes.put("index/guide", (p, u) -> {
            JsonArray list = new JsonArray();
            for (int id = 1; id <= 2; id++) {
                JsonObject t = new JsonObject();
                t.addProperty("id", id);
                t.addProperty("create_video", baseUrl() + "media/ai_" + id + "_create.mp4");
                t.addProperty("start_video", baseUrl() + "media/ai_" + id + "_start.mp4");
                list.add(t);
            }
            return answer("ok", list);
        });
        Routes.add(this, routes);
        routes.put("user/nickname", (p, u) -> {
            if (u == null) return fail(401, "请先登录");
            String name = p.getOrDefault("nickname", "").trim();
            if (name.isEmpty()) return fail(400, "昵称不能为空");
            u.nickname = name;
            return answer("修改成功", userData(u));
        });
    }

    private JsonObject login(State.User u, int loginType) {
        lastSignedIn = u;
        JsonObject d = userData(u);
        d.addProperty("login_type", loginType);
        d.addProperty("is_bx", 0);
        // describe: the gift's validity, shown after "有效期："; nickname and avatar: the inviter's (login_type 2)
        State.User inviter = loginType == 2 ? state.users.get(u.invitedBy) : null;
        JsonObject invite = new JsonObject();
        invite.addProperty("describe", loginType == 0 ? "" : new java.text.SimpleDateFormat("yyyy年MM月dd日").format(new java.util.Date(u.vipDeadline * 1000)));
        invite.addProperty("nickname", inviter == null ? "" : inviter.nickname);
        invite.addProperty("avatar", inviter == null ? "" : Routes.avatar(this, inviter));
        d.add("invite_info", invite);
        return answer("登录成功", d);
    }

    JsonObject userData(State.User u) {
        JsonObject d = new JsonObject();
        d.addProperty("uid", String.valueOf(u.uid));
        d.addProperty("phone", u.phone);
        d.addProperty("token", u.token);
        d.addProperty("nickname", u.nickname);
        d.addProperty("ai_nickname", u.aiNickname);
        d.addProperty("avatar", Routes.avatar(this, u));
        d.addProperty("coin", u.coin);
        d.addProperty("m1_integral", u.m1);
        d.addProperty("vip_type", u.isVip() ? u.vipType : 0);
        d.addProperty("vip_deadline", u.vipDeadline);
        return d;
    }


    // ---- JSON helpers ----
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof com.google.gson.JsonElement) j.add((String) kv[i], (com.google.gson.JsonElement) v);
            else if (v instanceof Number) j.addProperty((String) kv[i], (Number) v);
            else j.addProperty((String) kv[i], v == null ? "" : String.valueOf(v));
        }
        return j;
    }

    static JsonArray a(java.util.Collection<? extends com.google.gson.JsonElement> items) {
        JsonArray arr = new JsonArray();
        for (com.google.gson.JsonElement e : items) arr.add(e);
        return arr;
    }

    static JsonObject answer(String msg, com.google.gson.JsonElement data) { return answer(ok(msg), data); }

    /** The answer (ok or fail) with its data. */
    static JsonObject answer(JsonObject j, com.google.gson.JsonElement data) {
        j.add("data", data);
        return j;
    }

    /** One page (1-based, "page"/"size" params) of a list. */
    static <T> java.util.List<T> page(java.util.List<T> all, Map<String, String> p) {
        int size = Math.max(1, parseInt(p.get("size"), 10)), from = (Math.max(1, parseInt(p.get("page"), 1)) - 1) * size;
        return from >= all.size() ? new java.util.ArrayList<T>() : all.subList(from, Math.min(all.size(), from + size));
    }

    static String mask(String phone) { return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone; }

    static String astro(String birthday) {
        String[] names = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};
        int[] starts = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        String[] ymd = birthday.split("\\D+");
        int m = ymd.length > 1 ? parseInt(ymd[1], 1) : 1, d = ymd.length > 2 ? parseInt(ymd[2], 1) : 1;
        m = Math.max(1, Math.min(12, m));
        return names[d >= starts[m - 1] ? m % 12 : m - 1];
    }

    static String first(Map<String, String> p, String... keys) {
        for (String k : keys) if (p.get(k) != null && !p.get(k).isEmpty()) return p.get(k);
        return null;
    }

    static int parseInt(String s, int dflt) {
        try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return dflt; }
    }

    static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? parseInt(x[i], 0) : 0, i < y.length ? parseInt(y[i], 0) : 0);
            if (c != 0) return c;
        }
        return 0;
    }
}
