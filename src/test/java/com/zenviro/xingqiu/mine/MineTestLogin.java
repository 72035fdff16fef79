/*
 * Signs test users in by posting forms to the StandInServer's HTTP endpoints, the way the app's
 * login screens do, then writes the SPUtils keys the app reads after login. The helpers return the
 * server's own State.User objects, found through reflection on State's private users map. Tests
 * can therefore read and change server-side fields such as coins directly.
 */
package com.zenviro.xingqiu.mine;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import server.StandInServer;
import server.State;

/** Signs a user in at the stand-in server (as the app's login screens do) and stores what the app stores after login. */
final class MineTestLogin {
    private MineTestLogin() {
    }

    /** A fresh device user (no phone); returns the server's user. */
    static State.User tourist() throws Exception {
        // nanoTime makes each androidid unique, so every call creates a new user.
        JsonObject d = post("members/loginDevice", "uid=0&androidid=mine" + System.nanoTime());
        return store(d);
    }

    /** A fresh user with a phone, through sms/index and members/login. */
    static State.User phoneUser(String phone) throws Exception {
        // The code returned by sms/index is sent straight to members/login.
        String code = post("sms/index", "type=1&phone=" + phone).get("sms_code").getAsString();
        return store(post("members/login", "uid=0&phone=" + phone + "&code=" + code + "&ai_pid=1"));
    }

    private static State.User store(JsonObject d) {
        SPUtils.getInstance().put("isLogin", true);
        SPUtils.getInstance().put("uid", d.get("uid").getAsString());
        SPUtils.getInstance().put("phone", d.get("phone").getAsString());
        SPUtils.getInstance().put("is_bx", 0);
        // Matches the server user by comparing uids as strings. If the login returned an unknown
        // uid, it fails.
        for (State.User u : users()) if (String.valueOf(u.uid).equals(d.get("uid").getAsString())) return u;
        throw new IllegalStateException("no user");
    }

    static Iterable<State.User> users() {
        try {
            java.lang.reflect.Field f = State.class.getDeclaredField("users");
            f.setAccessible(true);
            // The unchecked cast assumes users maps uid to State.User. The values view is the
            // server's live collection.
            return ((java.util.Map<Integer, State.User>) f.get(StandInServer.get().state())).values();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StandInServer.get().baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream os = c.getOutputStream()) {
            os.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // The \A delimiter makes Scanner return the whole body as one token. Only the response's
        // data object is returned, and a missing data field gives null.
        try (InputStream in = c.getInputStream(); Scanner sc = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(sc.next()).getAsJsonObject().getAsJsonObject("data");
        }
    }
}
