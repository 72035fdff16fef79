/*
 * Drives SplashActivity under Robolectric: the consent dialog before agreement, and where the
 * start goes after it. Each test starts from a known state. SPUtils preferences are cleared,
 * privacy consent is reset to false and tourist mode is off. The latest version is set to 2.5.0
 * with update type 1 and no download. The agreed helper builds a splash and taps the consent
 * dialog's agree button whenever the dialog is present. The text and button helpers search the
 * dialog's decor view for widgets by their exact text. Results are read from the next started
 * intent, stored preference keys and dialog fragments found by tag.
 */
package com.zenviro.xingqiu.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.fragment.app.DialogFragment;
import com.blankj.utilcode.util.SPUtils;
import com.common.core.cache.sp.SimpleLocalCache;
import com.zenviro.xingqiu.AppTestSupport;
import com.zenviro.xingqiu.common.ui.activity.WebActivity;
import com.zenviro.xingqiu.common.utils.UserProtocolDialog;
import com.zenviro.xingqiu.main.ui.activity.LoginPhoneActivity;
import com.zenviro.xingqiu.main.ui.activity.MainActivity;
import com.zenviro.xingqiu.main.ui.activity.Splash_Hi_Activity;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.StandInServer;

/** The consent dialog's links; the start after consent: version check and update dialog, splash ad gate, tourist login and routing. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Runs once for the whole class, before the per-test setup in fresh.
     */
    @BeforeClass
    public static void up() throws Exception {
        AppTestSupport.server();
    }

    @Before
    public void fresh() {
        AppTestSupport.device();
        // Removes the routing keys that earlier tests wrote, such as isLogin, isCreate, uid and
        // is_payment, because they decide where the start goes.
        SPUtils.getInstance().clear();
        // With the flag false, each new SplashActivity shows the consent dialog until a test
        // agrees through it.
        SimpleLocalCache.instance().getDefaultCache().putBoolean(UserProtocolDialog.KEY_PRIVACY, false);
        StandInServer.setTouristMode(false);
        // Baseline version with an empty download url and empty notes; the two update tests
        // override it to raise an update dialog.
        StandInServer.setLatestVersion("2.5.0", 1, "", "");
    }

    @Test
    public void protocolLinksOpenTheAppsPagesWhileConsentWaits() {
        // setup() runs the activity through create, start and resume, so the consent fragment can
        // already be found by its tag.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        DialogFragment consent = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("UserProtocolDialog");
        View root = consent.getDialog().getWindow().getDecorView();
        text(root, "《用户协议》").performClick();
        // getNextStartedActivity removes the intent it returns, so the check after the second
        // click sees only the privacy page.
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("/xieyi.htm"));
        text(root, "《隐私政策》").performClick();
        page = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("/privary.htm"));
        assertTrue(consent.getDialog().isShowing());
        // is_phone_login is only awaited after consent elsewhere, so its absence shows the start
        // has not begun while the dialog waits.
        assertFalse(SPUtils.getInstance().contains("is_phone_login"));
    }

    @Test
    public void consentAfterRotationStartsTheAppAndLeavesNoDialog() {
        org.robolectric.android.controller.ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        // recreate() rebuilds the activity as a configuration change would; c.get() then returns
        // the new instance, whose fragment manager holds the restored dialog.
        c.recreate();
        SplashActivity splash = c.get();
        DialogFragment consent = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("UserProtocolDialog");
        button(consent.getDialog().getWindow().getDecorView(), "同意").performClick();
        assertEquals(Splash_Hi_Activity.class.getName(), AppTestSupport.nextStarted(splash).getComponent().getClassName());
        // Agreeing must also remove the restored dialog fragment, not only start the next screen.
        assertNull(splash.getSupportFragmentManager().findFragmentByTag("UserProtocolDialog"));
    }

    @Test
    public void optionalUpdateCanBeSkippedAndTheStartGoesOn() {
        // A higher version with update type 1, a download url and notes containing a line break
        // tag; type 1 is the kind this test expects the user can skip.
        StandInServer.setLatestVersion("2.6.1", 1, "http://127.0.0.1/app.apk", "修复问题<br>提升速度");
        SplashActivity splash = agreed();
        // Waits for a fragment tagged AppUpdater, because the dialog shows up only after the
        // version check.
        DialogFragment update = AppTestSupport.until(() -> (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("AppUpdater"));
        assertNotNull("update dialog", update);
        View root = update.getDialog().getWindow().getDecorView();
        assertNotNull(text(root, "2.6.1版本更新"));
        // While the update dialog is open, nothing has been started yet.
        assertNull(shadowOf(splash).getNextStartedActivity());
        button(root, "以后再说").performClick();
        assertEquals(Splash_Hi_Activity.class.getName(), AppTestSupport.nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void forcedUpdateCannotBeSkipped() {
        // Update type 2 is the forced case, checked below as a dialog that cannot be cancelled and
        // has no later button.
        StandInServer.setLatestVersion("3.0", 2, "http://127.0.0.1/app.apk", "必须更新");
        SplashActivity splash = agreed();
        DialogFragment update = AppTestSupport.until(() -> (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("AppUpdater"));
        assertNotNull("update dialog", update);
        assertFalse(update.isCancelable());
        View root = update.getDialog().getWindow().getDecorView();
        // button() returns null both when the label is missing and when it is on a view that is
        // not a Button.
        assertNull(button(root, "以后再说"));
        // After 1.5 s of idle time nothing has been started, so the start stays held behind the
        // forced update.
        AppTestSupport.idle(1500);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void touristModeLogsTheDeviceInAndOpensTheMainScreen() {
        StandInServer.setTouristMode(true);
        SplashActivity splash = agreed();
        Intent next = AppTestSupport.nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SPUtils.getInstance().getBoolean("isLogin"));
        String uid = SPUtils.getInstance().getString("uid");
        // The uid string is passed as the failure message so a bad value shows up; parseInt also
        // fails on a non-numeric uid.
        assertTrue(uid, Integer.parseInt(uid) > 0);
        // the same device gets the same account again
        SPUtils.getInstance().put("isLogin", false);
        assertEquals(MainActivity.class.getName(), AppTestSupport.nextStarted(agreed()).getComponent().getClassName());
        assertEquals(uid, SPUtils.getInstance().getString("uid"));
    }

    @Test
    public void routesByWhatTheUserHasDone() {
        // isCreate without isLogin sends the start to the phone login with type "0".
        SPUtils.getInstance().put("isCreate", true);
        Intent next = AppTestSupport.nextStarted(agreed());
        assertEquals(LoginPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("type"));

        // With isLogin added on top of isCreate, the start goes to MainActivity instead.
        SPUtils.getInstance().put("isLogin", true);
        assertEquals(MainActivity.class.getName(), AppTestSupport.nextStarted(agreed()).getComponent().getClassName());
    }

    @Test
    public void splashAdOnlyWhenStoredIsPaymentIsZero() {
        // With is_payment unset, the start goes on and no splash ad object is created.
        SplashActivity paid = agreed();
        assertNotNull(AppTestSupport.nextStarted(paid));
        assertNull(paid.getMSplashAd());

        SPUtils.getInstance().put("is_payment", 0);
        SplashActivity free = agreed();
        // Waits until is_phone_login is stored, which marks that the start after consent has run.
        AppTestSupport.until(() -> SPUtils.getInstance().contains("is_phone_login") ? true : null);
        // 1.5 s of main-looper time is still short of the 2 s the ad waits, so nothing may have
        // started yet.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNull("the ad waits 2 s", shadowOf(free).getNextStartedActivity());
        // nextStarted then picks up the intent once the rest of the wait has passed, and the ad
        // object exists.
        assertNotNull(AppTestSupport.nextStarted(free));
        assertNotNull(free.getMSplashAd());
    }

    /** Starts the splash; agrees through the dialog the first time, later starts skip it. */
    private static SplashActivity agreed() {
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        DialogFragment consent = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("UserProtocolDialog");
        if (consent != null) button(consent.getDialog().getWindow().getDecorView(), "同意").performClick();
        return a;
    }

    private static View text(View root, String text) {
        // contentEquals compares characters, so a styled CharSequence still matches; Buttons match
        // too, since Button extends TextView.
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            // Depth-first over the children; the first match in tree order wins, and null comes
            // back when nothing matches.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = text(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static Button button(View root, String label) {
        View v = text(root, label);
        // A TextView carrying the same label yields null, which the forced-update test uses to
        // show the later button is absent.
        return v instanceof Button ? (Button) v : null;
    }
}
