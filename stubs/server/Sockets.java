// Stand-in for the app's backend: the chat, creation (AI writing) and voice sockets. One JSON request per
// line in; answers are CreateBean-shaped JSON lines out, built from the Base64 prompt of the request.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

/**
 * Serves one socket kind on loopback. Each accepted connection gets its own daemon thread, which
 * reads one JSON request per line and writes the resulting frames back one line each, 20 ms apart.
 * The shared State lock is held only while the frames are built.
 */
class Sockets {
    static final int CHAT = 0, CREATION = 1, VOICE = 2;
    private final StandInServer server;
    private final int kind;
    private final ServerSocket socket;
    private final List<Socket> open = new ArrayList<>();

    Sockets(StandInServer server, int kind, int port) throws IOException {
        this.server = server;
        this.kind = kind;
        socket = new ServerSocket(port, 50, InetAddress.getByName(StandInServer.HOST));
        Thread t = new Thread(this::accept, "stand-in-socket-" + kind);
        t.setDaemon(true);
        t.start();
    }

    int port() { return socket.getLocalPort(); }

    void close() {
        try { socket.close(); } catch (IOException ignored) { }
        synchronized (open) {
            for (Socket s : open) try { s.close(); } catch (IOException ignored) { }
        }
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket s = socket.accept();
                synchronized (open) { open.add(s); }
                Thread t = new Thread(() -> serve(s), "stand-in-conn-" + kind);
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        try (Socket c = s; BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))) {
            OutputStream out = c.getOutputStream();
            String line;
            while ((line = in.readLine()) != null) {
                if (line.trim().isEmpty()) continue;
                List<JsonObject> frames;
                try {
                    JsonObject req = JsonParser.parseString(line).getAsJsonObject();
                    synchronized (server.state) { frames = kind == VOICE ? voice(req) : kind == CHAT ? chat(req) : create(req); }
                } catch (RuntimeException e) {
                    frames = failed(400, "bad request");
                }
                for (JsonObject f : frames) {
                    out.write((server.gson.toJson(f) + "\n").getBytes(StandardCharsets.UTF_8));
                    out.flush();
                    Thread.sleep(20);
                }
            }
        } catch (IOException | InterruptedException ignored) {
        } finally {
            synchronized (open) { open.remove(s); }
        }
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static String prompt(JsonObject req) {
        try {
            return new String(Base64.getMimeDecoder().decode(str(req, "prompt")), StandardCharsets.UTF_8).trim();
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    private List<JsonObject> chat(JsonObject req) {
        State.User u = server.state.user(str(req, "uid"));
        if (u == null) return failed(401, "请先登录");
        String q = prompt(req);
        if (q.isEmpty()) return failed(400, "请输入问题");
        boolean advert = "1".equals(str(req, "is_advert"));
        if (!u.isVip() && !advert) {
            if (u.isTourist()) {
                if (u.touristQuestions <= 0) return failed(2001, "您的新人智能提问次数已用完，开通会员继续提问");
                u.touristQuestions--;
            } else if (u.freeQuestions > 0) {
                u.freeQuestions--;
            } else if (u.coin >= State.QUESTION_COST) {
                server.state.addCoin(u, -State.QUESTION_COST, "智能提问");
            } else {
                return failed(2002, "灵气不足，请观看视频获取灵气");
            }
        }
        if (u.rewardTimes > 0) {
            u.rewardTimes--;
            server.state.addCoin(u, State.QUESTION_REWARD, "提问奖励");
        }
        State.Session session = server.state.session(str(req, "session_id"));
        session.uid = u.uid;
        // The answer only echoes the question, the session's previous question and the question's
        // character count, so a test can predict it exactly. For "ab" asked first, it ends
        // "你问的是「ab」。你的问题共2个字，本地助手按原话作答。"
        String answer = "你问的是「" + q + "」。" + (session.turns.isEmpty() ? "" : "这是本次对话的第" + (session.turns.size() + 1) + "个问题，上一个问题是「" + session.turns.get(session.turns.size() - 1)[0] + "」。")
                + "你的问题共" + q.codePointCount(0, q.length()) + "个字，本地助手按原话作答。";
        session.turns.add(new String[]{q, answer});
        boolean useUp = !u.canAsk();
        return stream(answer, info -> {
            info.addProperty("coin", u.coin);
            info.addProperty("question_reward", State.QUESTION_REWARD);
            info.addProperty("share_reward", State.SHARE_REWARD);
            info.addProperty("lave_reward_times", u.rewardTimes);
            info.addProperty("is_use_up", useUp ? 1 : 0);
            info.addProperty("session_id", session.id);
        });
    }

    private List<JsonObject> create(JsonObject req) {
        State.User u = server.state.user(str(req, "uid"));
        if (u == null) return failed(401, "请先登录");
        String topic = prompt(req);
        if (topic.isEmpty()) return failed(400, "请输入创作内容");
        if (!u.isVip() && !"1".equals(str(req, "is_advert"))) {
            if (u.freeCreations > 0) u.freeCreations--;
            else if (u.isTourist()) return failed(2001, "免费创作次数已用完，开通会员继续创作");
            else if (u.coin >= State.CREATION_COST) server.state.addCoin(u, -State.CREATION_COST, "AI创作");
            else return failed(2002, "灵气不足，请观看视频获取灵气");
        }
        State.Creation c = server.state.creation(str(req, "creation_id"), u.uid);
        c.type = str(req, "type");
        c.created = State.today();
        c.prompt = topic;
        int words = Math.max(20, Math.min(2000, StandInServer.parseInt(str(req, "words"), 200)));
        StringBuilder text = new StringBuilder("《" + topic + "》\n");
        // No text is generated. Numbered lines repeating the topic are added until the length
        // reaches the word count, clamped to 20..2000 (default 200), so the text can overshoot by
        // up to one line.
        for (int n = 1; text.length() < words; n++) text.append(n).append(". 围绕「").append(topic).append("」写下的第").append(n).append("段。\n");
        c.text = text.toString();
        return stream(c.text, info -> {
            info.addProperty("coin", u.coin);
            info.addProperty("creation_id", c.id);
        });
    }

    private List<JsonObject> voice(JsonObject req) {
        State.User u = server.state.user(str(req, "uid"));
        if (u == null) return failed(2005, "请先登录后再通话");
        String q = prompt(req);
        if (q.isEmpty()) return failed(2006, "没有听清，请再说一遍");
        if (u.callSeconds <= 0) return failed(2007, "通话时长不足");
        // Each voice turn costs a flat 30 seconds, whatever was said. With 10 seconds left the
        // turn is still answered and reports duration 0.
        u.callSeconds -= 30;
        JsonObject info = new JsonObject();
        info.addProperty("text", "我听到你说「" + q + "」。");
        info.addProperty("finish_reason", "over");
        info.addProperty("duration", Math.max(0, u.callSeconds));
        return Collections.singletonList(frame(info));
    }

    /** Chunks with finish_reason "stop", then one "over" frame holding the whole text. */
    private static List<JsonObject> stream(String text, java.util.function.Consumer<JsonObject> extra) {
        List<JsonObject> frames = new ArrayList<>();
        // Chunks are 8 chars. A 20-char text gives chunks at 0, 8 and 16, then the over frame at
        // i=24, for four frames. An empty text gives only the over frame.
        for (int i = 0; ; i += 8) {
            boolean last = i >= text.length();
            JsonObject info = new JsonObject();
            info.addProperty("text", last ? text : text.substring(i, Math.min(text.length(), i + 8)));
            info.addProperty("finish_reason", last ? "over" : "stop");
            extra.accept(info);
            frames.add(frame(info));
            if (last) break;
        }
        return frames;
    }

    /** An ok frame holding the info. */
    private static JsonObject frame(JsonObject info) {
        JsonObject f = StandInServer.ok("ok");
        f.add("info", info);
        return f;
    }

    /** The one frame of a failed request. */
    private static List<JsonObject> failed(int code, String msg) {
        return Collections.singletonList(StandInServer.fail(code, msg));
    }
}
