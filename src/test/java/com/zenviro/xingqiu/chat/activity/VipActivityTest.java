/*
 * Tests the VIP purchase pages and holds helpers other tests reuse. login signs in over HTTP and
 * stores uid and phone in SPUtils as the app does. post sends a form-encoded request and parses
 * the JSON reply. newPhone makes a fresh number, and payNextOrder scripts a paid order. Tests set
 * vip_page_type in SPUtils before building an activity to choose the page variant it shows.
 * WXPay's scripted result is cleared before and after each test, so a buy without payNextOrder
 * gets no result.
 */
package com.zenviro.xingqiu.chat.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.SPUtils;
import com.tsy.sdk.pay.weixin.WXPay;
import com.zenviro.xingqiu.AppTestSupport;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.dialog.StartDialog;
import com.zenviro.xingqiu.chat.dialog.VipBindPhoneDialog;
import com.zenviro.xingqiu.main.ui.activity.LoginPhoneActivity;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class VipActivityTest {
    @BeforeClass
    public static void up() throws Exception {
        AppTestSupport.server();
    }

    @Before
    public void setUp() {
        AppTestSupport.device();
        WXPay.setTestResult(null);
    }

    @After
    public void tearDown() {
        WXPay.setTestResult(null);
    }

    /** Signs in through the server as the app does (phone "" = a device account) and stores what the app stores. */
    public static JSONObject login(String phone) throws Exception {
        JSONObject d;
        // An empty phone logs in by device id instead of by SMS code.
        if (phone.isEmpty()) {
            // System.nanoTime() gives each device login a new id.
            d = post("members/loginDevice", "androidid", "dev" + System.nanoTime()).getJSONObject("data");
        } else {
            // Requests an SMS code (type 1), reads it from the server's reply and logs in with it.
            String code = post("sms/index", "phone", phone, "type", "1").getJSONObject("data").getString("sms_code");
            d = post("members/login", "phone", phone, "code", code).getJSONObject("data");
        }
        // Stored the way the app stores them, so activities built afterwards act as this account.
        SPUtils.getInstance().put("uid", d.getString("uid"));
        SPUtils.getInstance().put("phone", d.getString("phone"));
        return d;
    }

    public static JSONObject post(String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        // kv must hold name, value pairs; values are URL-encoded and names are not, so ("uid",
        // "12", "type", "1") becomes uid=12&type=1.
        for (int i = 0; i < kv.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(StandInServer.get().baseUrl() + path).openConnection();
        // setDoOutput(true) makes HttpURLConnection send the body as a POST.
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The \A delimiter makes next() return the whole reply; an empty reply makes next() throw
        // NoSuchElementException.
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(s.next());
        }
    }

    public static String newPhone() {
        // 139 plus eight zero-padded digits from microsecond time modulo 100,000,000; a value of
        // 4213 gives 13900004213.
        return "139" + String.format("%08d", (System.nanoTime() / 1000) % 100_000_000L);
    }

    static long vipDeadline(String uid) throws Exception {
        // vip_deadline is in seconds, which is why tests compare it with currentTimeMillis() /
        // 1000.
        return post("members/userinfo", "uid", uid).getJSONObject("data").getLong("vip_deadline");
    }


    /** Plays WeChat's part of a paid order: the pay client answers paid and the server hears of the payment. */
    static void payNextOrder(String uid, Runnable buy) {
        // Result 0 scripts the pay client to report success; unpaidBuyGrantsNothing uses -2 for a
        // cancel.
        WXPay.setTestResult(0);
        // The last order id before buying, so the loop can spot the one the buy creates.
        String before = StandInServer.lastOrderId(Integer.parseInt(uid));
        buy.run();
        String order = before;
        // Polls every 20 ms for up to 10 s until the user's last order id changes; if it never
        // changes, order stays the earlier id.
        for (long end = System.currentTimeMillis() + 10_000; java.util.Objects.equals(order, before) && System.currentTimeMillis() < end; ) {
            order = StandInServer.lastOrderId(Integer.parseInt(uid));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Tells the server the order was paid, which is what grants the purchase.
        assertTrue(StandInServer.markPaid(order));
    }

    static RecyclerView grid(VipActivity a) {
        return a.findViewById(R.id.bottomRecycler);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachPageLoadsItsPlans() throws Exception {
        login(newPhone());
        // Page types 0, 1 and 2 must each list three plans with 月度会员 first and show linearTwo.
        for (int type = 0; type <= 2; type++) {
            SPUtils.getInstance().put("vip_page_type", type);
            VipActivity a = Robolectric.buildActivity(VipActivity.class).setup().get();
            assertNotNull(AppTestSupport.until(() -> grid(a).getAdapter().getItemCount() == 3 ? true : null));
            assertEquals(View.VISIBLE, a.findViewById(R.id.linearTwo).getVisibility());
            assertEquals("月度会员", ((TextView) grid(a).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.titleTv)).getText().toString());
            if (type == 0) {
                AppTestSupport.idle(300);
                AppTestSupport.screenshot(a, "vip_0");
            }
        }
        // PayVipActivity must also list three goods and at least one review with non-empty text.
        PayVipActivity pay = Robolectric.buildActivity(PayVipActivity.class).setup().get();
        RecyclerView goods = pay.findViewById(R.id.payRecycler);
        assertNotNull(AppTestSupport.until(() -> goods.getAdapter().getItemCount() == 3 ? true : null));
        RecyclerView reviews = pay.findViewById(R.id.vipRecyclerView);
        assertTrue(reviews.getAdapter().getItemCount() > 0);
        AppTestSupport.idle(300);
        assertFalse(((TextView) reviews.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.contentTv)).getText().toString().isEmpty());
        AppTestSupport.screenshot(pay, "vip_pay");
    }

    @Test
    public void mutedVideoLeavesTheDeviceVolume() throws Exception {
        login(newPhone());
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Volume is set to 5 before opening page type 1, and it must still be 5 once the plans
        // load.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        SPUtils.getInstance().put("vip_page_type", 1);
        VipActivity a = Robolectric.buildActivity(VipActivity.class).setup().get();
        assertNotNull(AppTestSupport.until(() -> grid(a).getAdapter().getItemCount() == 3 ? true : null));
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void paidOrderGrantsVipAndGiftCardThenAsksToBindPhone() throws Exception {
        // An empty phone logs in a device account, which is why the bind-phone dialog follows the
        // gift card.
        String uid = login("").getString("uid");
        SPUtils.getInstance().put("vip_page_type", 0);
        VipActivity a = Robolectric.buildActivity(VipActivity.class).setup().get();
        AppTestSupport.until(() -> grid(a).getAdapter().getItemCount() > 0 ? true : null);
        // Position 2 is the yearly plan: the card mentions 年度会员 and the deadline ends up more than
        // 300 days out.
        grid(a).findViewHolderForAdapterPosition(2).itemView.performClick();
        payNextOrder(uid, () -> a.findViewById(R.id.bottomTv).performClick());
        StartDialog card = AppTestSupport.dialog(StartDialog.class);
        assertNotNull(card);
        assertTrue(((TextView) card.findViewById(R.id.contentTv)).getText().toString().contains("年度会员"));
        assertTrue(vipDeadline(uid) > System.currentTimeMillis() / 1000 + 300 * 86400L);
        card.findViewById(R.id.closeIv).performClick();
        VipBindPhoneDialog bind = AppTestSupport.dialog(VipBindPhoneDialog.class);
        assertNotNull(bind);
        AppTestSupport.idle(600);
        bind.findViewById(R.id.btnTv).performClick();
        // The bind dialog's button opens LoginPhoneActivity with type extra "2".
        Intent next = AppTestSupport.nextStarted(a);
        assertEquals(LoginPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("type"));
    }

    @Test
    public void unpaidBuyGrantsNothing() throws Exception {
        String uid = login(newPhone()).getString("uid");
        long deadline = vipDeadline(uid);
        SPUtils.getInstance().put("vip_page_type", 1);
        VipActivity a = Robolectric.buildActivity(VipActivity.class).setup().get();
        AppTestSupport.until(() -> grid(a).getAdapter().getItemCount() > 0 ? true : null);
        // With no scripted pay result the buy shows the not-installed toast.
        a.findViewById(R.id.bottomTv).performClick();
        assertEquals("未安装微信或微信版本过低", AppTestSupport.until(() -> ShadowToast.getTextOfLatestToast()));
        PayVipActivity pay = Robolectric.buildActivity(PayVipActivity.class).setup().get();
        RecyclerView goods = pay.findViewById(R.id.payRecycler);
        AppTestSupport.until(() -> goods.getAdapter().getItemCount() > 0 ? true : null);
        // -2 scripts a cancel: the page stays open, no StartDialog shows and the deadline is
        // unchanged.
        WXPay.setTestResult(-2);
        pay.findViewById(R.id.buttonTv).performClick();
        assertEquals("支付取消", AppTestSupport.until(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()) ? "支付取消" : null));
        assertEquals(deadline, vipDeadline(uid));
        assertFalse(ShadowDialog.getLatestDialog() instanceof StartDialog);
        assertFalse(pay.isFinishing());
        String order = StandInServer.lastOrderId(Integer.parseInt(uid));
        // The order the cancelled buy created is still unpaid, so the server refuses the gift card
        // for it.
        assertEquals("订单未支付", post("order/giveGiftCard", "uid", uid, "order_id", order).getString("msg"));
    }

    @Test
    public void expiredVipDialogRoutesByPageType() throws Exception {
        login(newPhone());
        androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // Each row holds the page type, an id name in EndVipDialog and the activity class that
        // click must start.
        String[][] routes = {{"0", "startVipIv", VipActivity.class.getName()}, {"0", "relate", InstructVipActivity.class.getName()},
                {"2", "startVipIv", PayVipActivity.class.getName()}, {"2", "relate", PayVipActivity.class.getName()}};
        for (String[] r : routes) {
            SPUtils.getInstance().put("vip_page_type", Integer.parseInt(r[0]));
            com.zenviro.xingqiu.chat.dialog.EndVipDialog d = new com.zenviro.xingqiu.chat.dialog.EndVipDialog(host);
            d.show();
            AppTestSupport.idle(600);
            // getIdentifier turns the id name into its resource id at run time.
            d.findViewById(host.getResources().getIdentifier(r[1], "id", host.getPackageName())).performClick();
            Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(r[0] + " " + r[1], r[2], next.getComponent().getClassName());
            // Each click must also dismiss the dialog.
            assertFalse(d.isShowing());
        }
    }
}
