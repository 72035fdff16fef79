/*
 * Tests phone login under Robolectric: the phone screen's input checks and agreement links, the
 * sms request, the code screen's entry and countdown, and the paths chosen by the type extra. Most
 * tests go the same way. request fills the phone and taps through, and sentCode reads back the
 * code the server returned. The code screen is then built from the intent the phone screen
 * started, and the code is typed into the first child of codeView. Phone numbers come from the
 * PHONES counter, and SPUtils is cleared before each test. Outcomes are read from toasts, started
 * intents, stored keys and the server's User records.
 */
package com.zenviro.xingqiu.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonParser;
import com.zenviro.xingqiu.AppTestSupport;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.dialog.ActivationVipDialog;
import com.zenviro.xingqiu.common.ui.activity.WebActivity;
import com.zenviro.xingqiu.main.model.MainViewModel;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import server.State;
import server.StandInServer;

/** Phone login: the phone screen's checks, sms/index, the code screen and members/login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The seed is the clock's nanoseconds modulo 1,000,000, so it lies between 0 and 999,999; each
     * newPhone call increments it, so numbers do not repeat within a run.
     */
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1_000_000));

    @BeforeClass
    public static void up() throws Exception {
        AppTestSupport.server();
    }

    @Before
    public void fresh() {
        AppTestSupport.device();
        SPUtils.getInstance().clear();
    }

    @Test
    public void phoneScreenChecksPhoneAndAgreementFirst() {
        LoginPhoneActivity a = phoneScreen();
        click(a, R.id.loginTv);
        // The empty-phone check runs before any other.
        assertEquals("手机号不能为空，请输入手机号后重试", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.phoneEt)).setText("1380013");
        click(a, R.id.loginTv);
        assertEquals("手机号格式有误，请重试", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.phoneEt)).setText(newPhone());
        // A valid number with the agreement box left unticked is refused by the last check.
        click(a, R.id.loginTv);
        assertEquals("请勾选同意后重试", ShadowToast.getTextOfLatestToast());
        // After 300 ms none of the three refused taps has started a screen.
        AppTestSupport.idle(300);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void agreementLinksOpenTheWebPages() {
        // The agreement link takes its url from the "xieyi" preference, so storing a server page
        // here lets the test follow it.
        SPUtils.getInstance().put("xieyi", StandInServer.get().baseUrl() + "page/agreement.html");
        LoginPhoneActivity a = phoneScreen();
        click(a, R.id.xieyiIv);
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The url is looked for in the extras' string form rather than under a named key.
        assertTrue(web.getExtras().toString().contains("page/agreement.html"));
        // Building WebActivity from the intent shows that the page screen accepts these extras and
        // does not finish at once.
        assertFalse(Robolectric.buildActivity(WebActivity.class, web).setup().get().isFinishing());
        click(a, R.id.privacyIv);
        assertTrue(shadowOf(a).getNextStartedActivity().getExtras().toString().contains("privary"));
    }

    @Test
    public void unknownPhoneIsSentToCreateItsDigitalHuman() {
        LoginPhoneActivity a = phoneScreen();
        // A fresh number has no server user, so the phone screen routes to character creation and
        // shows the not-registered toast.
        request(a, newPhone());
        Intent next = AppTestSupport.nextStarted(a);
        assertEquals(Create_CharacterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("该手机号未注册，请先创建数字人", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongCodeIsRefusedAndTheRightOneLogsIn() {
        // newUser adds a server-side user, and setting its phone makes this number a registered
        // one.
        State.User user = StandInServer.get().state().newUser();
        user.phone = newPhone();
        LoginPhoneActivity a = phoneScreen();
        request(a, user.phone);
        Intent next = AppTestSupport.nextStarted(a);
        assertEquals(LoginCodeActivity.class.getName(), next.getComponent().getClassName());
        String sms = sentCode(a);

        LoginCodeActivity code = Robolectric.buildActivity(LoginCodeActivity.class, next).setup().get();
        // The countdown starts with the screen and already reads 59 seconds left.
        assertEquals("59秒", ((TextView) code.findViewById(R.id.sendCode)).getText().toString());
        EditText input = (EditText) ((ViewGroup) code.findViewById(R.id.codeView)).getChildAt(0);
        // Wrong code is the sent code plus one, wrapped to four digits; for example, 9999 gives
        // (9999 + 1) % 10000 = 0, shown as "0000", so it never equals the sent code.
        input.setText(String.format("%04d", (Integer.parseInt(sms) + 1) % 10000));
        // Filling the field submits the code, so the test waits for the error toast.
        AppTestSupport.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(code).getNextStartedActivity());
        // A refused code leaves isLogin unset, which getBoolean reads as false.
        assertFalse(SPUtils.getInstance().getBoolean("isLogin"));

        // Retyping in the same field submits again, this time with the right code.
        input.setText(sms);
        next = AppTestSupport.nextStarted(code);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SPUtils.getInstance().getBoolean("isLogin"));
        assertEquals(String.valueOf(user.uid), SPUtils.getInstance().getString("uid"));
        assertEquals(user.phone, SPUtils.getInstance().getString("phone"));
    }

    @Test
    public void anInvitedTouristsNewAccountIsShownItsInvitersGift() {
        State.User inviter = StandInServer.get().state().newUser();
        inviter.nickname = "邀请人小周";
        State.User tourist = StandInServer.get().state().newUser();
        // Records on the server that the inviter invited this tourist account.
        StandInServer.setInvitedBy(tourist.uid, inviter.uid);
        SPUtils.getInstance().put("uid", "" + tourist.uid); // as the tourist device login stores it
        // the character creation's way to the phone login
        LoginPhoneActivity a = Robolectric.buildActivity(LoginPhoneActivity.class,
                new Intent().putExtra("ai_pid", 1).putExtra("ai_nickname", "小星").putExtra("type", "1")).setup().get();
        String phone = newPhone();
        request(a, phone);
        Intent next = AppTestSupport.nextStarted(a);
        String sms = sentCode(a);
        LoginCodeActivity code = Robolectric.buildActivity(LoginCodeActivity.class, next).setup().get();
        ((EditText) ((ViewGroup) code.findViewById(R.id.codeView)).getChildAt(0)).setText(sms);
        next = AppTestSupport.nextStarted(code);
        // Type "1" leads to AISplashActivity after login.
        assertEquals(AISplashActivity.class.getName(), next.getComponent().getClassName());
        // The new phone is written onto the tourist's own server record.
        assertEquals(phone, tourist.phone);

        Robolectric.buildActivity(AISplashActivity.class, next).setup();
        // The gift dialog is the one AISplashActivity shows for the invited account.
        ActivationVipDialog gift = AppTestSupport.dialog(ActivationVipDialog.class);
        assertNotNull(gift);
        // vipDeadline is in seconds; multiplying by 1000 gives Date milliseconds, formatted in the
        // default time zone.
        String until = new java.text.SimpleDateFormat("yyyy年MM月dd日").format(new java.util.Date(tourist.vipDeadline * 1000));
        assertEquals("有效期：" + until, ((TextView) gift.findViewById(R.id.timeTv)).getText().toString());
        // The content joins the inviter's nickname and the gift line with a newline.
        assertEquals("邀请人小周\n送给您一张会员卡", ((TextView) gift.findViewById(R.id.contentTv)).getText().toString());
    }

    @Test
    public void resendCountdownRunsSixtySeconds() {
        // Built straight from extras, without going through the phone screen.
        Activity code = Robolectric.buildActivity(LoginCodeActivity.class,
                new Intent().putExtra("phone", newPhone()).putExtra("type", "0")).setup().get();
        TextView sendCode = code.findViewById(R.id.sendCode);
        // The label drops one per second from 59, so after 30.5 s it reads 59 − 30 = 29.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(30500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("29秒", sendCode.getText().toString());
        // Another 30 s, 60.5 s in all, runs the countdown out and shows the resend label.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(30, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("重新发送", sendCode.getText().toString());
    }

    @Test
    public void aWrongCodeWhenBindingAPhoneKeepsTheCodeScreenForAnotherTry() {
        State.User tourist = StandInServer.get().state().newUser();
        SPUtils.getInstance().put("uid", "" + tourist.uid); // as the tourist device login stores it
        // the VIP screens' way to bind a phone
        LoginPhoneActivity a = Robolectric.buildActivity(LoginPhoneActivity.class, new Intent().putExtra("type", "2")).setup().get();
        String phone = newPhone();
        request(a, phone);
        Intent next = AppTestSupport.nextStarted(a);
        String sms = sentCode(a);
        LoginCodeActivity code = Robolectric.buildActivity(LoginCodeActivity.class, next).setup().get();
        EditText input = (EditText) ((ViewGroup) code.findViewById(R.id.codeView)).getChildAt(0);
        input.setText(String.format("%04d", (Integer.parseInt(sms) + 1) % 10000));
        AppTestSupport.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // After a wrong code on the bind path, the code screen stays open.
        assertFalse(code.isFinishing());

        input.setText(sms);
        // A successful bind finishes the code screen; the wait is for that.
        AppTestSupport.until(() -> code.isFinishing() ? true : null);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The bound phone is written onto the tourist's server record.
        assertEquals(phone, tourist.phone);
    }

    @Test
    public void resendIsRefusedWhileTheCountdownRuns() throws Exception {
        Activity code = Robolectric.buildActivity(LoginCodeActivity.class,
                new Intent().putExtra("phone", newPhone()).putExtra("type", "0")).setup().get();
        TextView sendCode = code.findViewById(R.id.sendCode);
        // After 10.5 s the label reads 59 − 10 = 49.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(10500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("49秒", sendCode.getText().toString());
        Thread.sleep(600); // ClickUtil drops a tap within 500 ms of the last one
        // A tap while the countdown runs is refused; 10 s later the label reads 39, so the
        // countdown was neither restarted at 59 nor stopped.
        click(code, R.id.sendCode);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(10, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("39秒", sendCode.getText().toString());
    }

    private static LoginPhoneActivity phoneScreen() {
        // Type "0" is the plain login path used by most tests here.
        return Robolectric.buildActivity(LoginPhoneActivity.class, new Intent().putExtra("type", "0")).setup().get();
    }

    private static void request(LoginPhoneActivity a, String phone) {
        ((EditText) a.findViewById(R.id.phoneEt)).setText(phone);
        // The agreement box has to be ticked first, or the login tap stops at the agreement check.
        click(a, R.id.checkIv);
        click(a, R.id.loginTv);
    }

    /** The code the stand-in server handed out for the phone screen's last request. */
    private static String sentCode(LoginPhoneActivity a) {
        // ViewModelProvider(a) returns the activity's own MainViewModel, so the JSON from the last
        // sms/index reply can be read here; the code is taken from data.sms_code.
        return JsonParser.parseString(new ViewModelProvider(a).get(MainViewModel.class).getIndexBeanDataSource().getValue())
                .getAsJsonObject().getAsJsonObject("data").get("sms_code").getAsString();
    }

    /** A click, then the main looper runs (ButterKnife drops a second click until it does). */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String newPhone() {
        // "139" plus the counter modulo 100,000,000, padded to eight digits: for example, 1234
        // gives "13900001234", which has eleven digits.
        return "139" + String.format("%08d", PHONES.incrementAndGet() % 100_000_000);
    }
}
