/*
 * Exercises StandInServer end to end over HTTP form posts and, for chat, a raw TCP socket,
 * checking the JSON it answers. Each test gets a fresh server on a free port and stops it
 * afterwards. Every HTTP call goes through post, which sends one url-encoded body and parses the
 * first response line as a JSON object. Apart from requests, tests change server state only
 * through the static hooks setLatestVersion and markPaid.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class StandInServerTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; baseUrl and chatPort report it.
        server = StandInServer.start(0);
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    private JsonObject post(String path, String form) throws Exception {
        // baseUrl must end with a slash, as paths like "sms/index" are appended to it directly.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setConnectTimeout(3000);
        c.setReadTimeout(3000);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) { out.write(form.getBytes(StandardCharsets.UTF_8)); }
        // getInputStream throws on an HTTP status of 400 or above, so refusals must come with a
        // success status and carry 400 only in the JSON code field; the body must also fit on one
        // line.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))) {
            return JsonParser.parseString(in.readLine()).getAsJsonObject();
        }
    }

    @Test(timeout = 10000)
    public void loginAcceptsOnlyTheIssuedSmsCode() throws Exception {
        JsonObject sent = post("sms/index", "phone=13800138000&type=1");
        assertEquals(200, sent.get("code").getAsInt());
        String code = sent.getAsJsonObject("data").get("sms_code").getAsString();
        // Surely differs from the issued code: an issued "0000" gives "1111", anything else gives
        // "0000".
        String wrong = code.equals("0000") ? "1111" : "0000";

        JsonObject refused = post("members/login", "phone=13800138000&code=" + wrong + "&ai_pid=1&ai_nickname=A");
        assertEquals(400, refused.get("code").getAsInt());
        assertEquals("验证码错误", refused.get("msg").getAsString());

        JsonObject ok = post("members/login", "phone=13800138000&code=" + code + "&ai_pid=1&ai_nickname=A");
        assertEquals(200, ok.get("code").getAsInt());
        assertEquals("13800138000", ok.getAsJsonObject("data").get("phone").getAsString());
        assertEquals(1, ok.getAsJsonObject("data").get("login_type").getAsInt());
        // the code is spent
        assertEquals(400, post("members/login", "phone=13800138000&code=" + code).get("code").getAsInt());
    }

    @Test(timeout = 10000)
    public void deviceLoginKeepsOneUserPerDevice() throws Exception {
        String a = post("members/loginDevice", "androidid=dev-a").getAsJsonObject("data").get("uid").getAsString();
        String again = post("members/loginDevice", "androidid=dev-a").getAsJsonObject("data").get("uid").getAsString();
        String b = post("members/loginDevice", "androidid=dev-b").getAsJsonObject("data").get("uid").getAsString();
        // Repeat logins from one androidid keep its uid; another androidid gets another uid.
        assertEquals(a, again);
        assertNotEquals(a, b);
    }

    @Test(timeout = 10000)
    public void versionCheckOffersOnlyANewerVersion() throws Exception {
        // Until setLatestVersion is called, a 2.5.0 client must not be offered update 2; once
        // 2.6.0 is set, the same client gets update 2 with that version and force.
        assertNotEquals(2, post("members/version", "version=2.5.0").getAsJsonObject("data").get("update").getAsInt());
        StandInServer.setLatestVersion("2.6.0", 2, server.baseUrl() + "app.apk", "修复问题");
        JsonObject data = post("members/version", "version=2.5.0").getAsJsonObject("data");
        assertEquals(2, data.get("update").getAsInt());
        assertEquals("2.6.0", data.get("version").getAsString());
        assertEquals("2", data.get("force").getAsString());
    }

    @Test(timeout = 10000)
    public void touristChatQuotaEndsWith2001() throws Exception {
        String uid = post("members/loginDevice", "androidid=dev-q").getAsJsonObject("data").get("uid").getAsString();
        // Chat runs on its own TCP port: one JSON request per line, answered by a stream of JSON
        // frames, one per line.
        try (Socket s = new Socket("127.0.0.1", server.chatPort())) {
            s.setSoTimeout(5000);
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            String prompt = Base64.getEncoder().encodeToString("你好".getBytes(StandardCharsets.UTF_8));
            int last = 0;
            // Runs TOURIST_QUESTIONS + 1 rounds: with a quota of 3, rounds 0 to 2 must end with
            // code 200 and round 3 with 2001.
            for (int i = 0; i <= State.TOURIST_QUESTIONS; i++) {
                s.getOutputStream().write(("{\"uid\":\"" + uid + "\",\"prompt\":\"" + prompt + "\"}\n").getBytes(StandardCharsets.UTF_8));
                JsonObject frame;
                do {
                    frame = JsonParser.parseString(in.readLine()).getAsJsonObject();
                    last = frame.get("code").getAsInt();
                } while (last == 200 && !"over".equals(frame.getAsJsonObject("info").get("finish_reason").getAsString()));
                assertTrue(i < State.TOURIST_QUESTIONS ? last == 200 : last == 2001);
            }
        }
    }

    @Test(timeout = 10000)
    public void orderStaysUnpaidUntilTheTestPaysIt() throws Exception {
        String uid = post("members/loginDevice", "androidid=dev-p").getAsJsonObject("data").get("uid").getAsString();
        String order = post("order/create", "uid=" + uid + "&goods_id=1").getAsJsonObject("data").get("order_id").getAsString();
        assertEquals("订单未支付", post("order/giveGiftCard", "uid=" + uid + "&order_id=" + order).get("msg").getAsString());
        // While the order is unpaid, the gift card is refused and the vip list entry "1" stays
        // locked with is_unlock 0.
        assertEquals(0, post("vip/center", "uid=" + uid).getAsJsonObject("data").getAsJsonObject("list").getAsJsonObject("1").get("is_unlock").getAsInt());

        assertTrue(StandInServer.markPaid(order));
        assertEquals(200, post("order/giveGiftCard", "uid=" + uid + "&order_id=" + order).get("code").getAsInt());
        assertEquals(1, post("vip/center", "uid=" + uid).getAsJsonObject("data").getAsJsonObject("list").getAsJsonObject("1").get("is_unlock").getAsInt());
    }
}
