/*
 * Drives the first-run path through real activities under Robolectric: launch from the manifest's
 * launcher, consent, version check, greeting, character creation, phone login with a server-issued
 * code, two gift dialogs and the four main tabs. At each step follow checks that the previous
 * screen started the expected activity, builds it from that intent, idles and screenshots it.
 * AppTestSupport supplies the server, device setup, waiting and screenshots. fresh resets stored
 * preferences and server settings so every test begins as a new install.
 */
package com.zenviro.xingqiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;
import com.blankj.utilcode.util.SPUtils;
import com.common.core.cache.sp.SimpleLocalCache;
import com.google.gson.JsonParser;
import com.zenviro.xingqiu.common.utils.UserProtocolDialog;
import com.zenviro.xingqiu.main.SplashActivity;
import com.zenviro.xingqiu.main.model.MainViewModel;
import com.zenviro.xingqiu.main.ui.activity.AISplashActivity;
import com.zenviro.xingqiu.main.ui.activity.Create_CharacterActivity;
import com.zenviro.xingqiu.main.ui.activity.LoginCodeActivity;
import com.zenviro.xingqiu.main.ui.activity.LoginPhoneActivity;
import com.zenviro.xingqiu.main.ui.activity.MainActivity;
import com.zenviro.xingqiu.main.ui.activity.Splash_Hi_Activity;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import server.StandInServer;

/**
 * The start command: runs the app as Android does (App, then the manifest's launcher) against the stand-in
 * server and follows the start as far as the app goes, printing each screen and drawing it to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppStartTest {
    @BeforeClass
    public static void up() throws Exception {
        // The server starts once for the class and serves every test, which is why fresh resets
        // its settings per test.
        AppTestSupport.server();
    }

    @Before
    public void fresh() throws Exception {
        // Device setup is repeated before each test.
        AppTestSupport.device();
        // animations off, as on a test device: the 5 s creation progress ends at once
        android.animation.ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 0f);
        // SPUtils and SimpleLocalCache keep their preferences across tests in one JVM: start as a fresh install
        SPUtils.getInstance().clear();
        // a player that can open the server's videos (Robolectric's knows no media by itself)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Privacy not yet agreed, so SplashActivity must show the consent dialog first.
        SimpleLocalCache.instance().getDefaultCache().putBoolean(UserProtocolDialog.KEY_PRIVACY, false);
        // Server settings outlive a single test, so tourist mode and the reported latest version
        // are set again each time.
        StandInServer.setTouristMode(false);
        StandInServer.setLatestVersion("2.5.0", 1, "", "");
    }

    @Test
    public void startFromLauncherToMainTabs() throws Exception {
        // Builds SplashActivity from the manifest's launcher intent and screenshots it.
        Activity splash = launch();
        // consent first: nothing else happens until the user agrees
        DialogFragment consent = (DialogFragment) ((FragmentActivity) splash).getSupportFragmentManager()
                .findFragmentByTag("UserProtocolDialog");
        // The dialog is looked up by its fragment tag on the splash's fragment manager.
        assertNotNull("consent dialog", consent);
        AppTestSupport.idle(500);
        // Half a second after launch, before agreeing, no activity may have started and no version
        // reply may be stored.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(!SPUtils.getInstance().contains("is_phone_login"));
        // The agree button is found by its text in the dialog window's view tree.
        click(button(consent.getDialog().getWindow().getDecorView(), "同意"));

        // version check answered by the server, then the first run greeting
        Activity hi = follow(splash, Splash_Hi_Activity.class);
        // The is_phone_login key appears only once the version reply has been stored.
        assertTrue("version reply stored", SPUtils.getInstance().contains("is_phone_login"));
        // SplashActivity must be finishing once it hands over.
        assertTrue(splash.isFinishing());
        click(hi.findViewById(R.id.btnTv));

        // character creation, type 0: sex, name, progress, greeting video, then login
        Activity create = follow(hi, Create_CharacterActivity.class);
        // Choosing the male icon first; the login intent checked below must then carry ai_pid 2.
        click(create.findViewById(R.id.maleIv));
        AppTestSupport.idle(500);
        ((EditText) create.findViewById(R.id.nameEt)).setText("小星");
        click(create.findViewById(R.id.btnTv_Two));
        View bind = create.findViewById(R.id.btnTv_bind);
        // until returns the value once it is non-null, here the bind button after the creation
        // progress makes it visible.
        AppTestSupport.until(() -> bind.getVisibility() == View.VISIBLE ? bind : null);
        show(create, "Create_CharacterActivity_ready");
        click(bind);
        Activity phone = follow(create, LoginPhoneActivity.class);
        // The entered name must travel to the login screen as the ai_nickname extra.
        assertEquals("小星", phone.getIntent().getStringExtra("ai_nickname"));
        assertEquals(2, phone.getIntent().getIntExtra("ai_pid", 0));

        // phone login with the code the server hands out
        ((EditText) phone.findViewById(R.id.phoneEt)).setText("13800138000");
        click(phone.findViewById(R.id.checkIv));
        click(phone.findViewById(R.id.loginTv));
        Activity code = follow(phone, LoginCodeActivity.class);
        // The view model is scoped to the phone activity, so this is the same instance that made
        // the code request; data.sms_code is read from its stored reply instead of from an SMS.
        MainViewModel vm = new ViewModelProvider((FragmentActivity) phone).get(MainViewModel.class);
        String sms = JsonParser.parseString(vm.getIndexBeanDataSource().getValue()).getAsJsonObject()
                .getAsJsonObject("data").get("sms_code").getAsString();
        // Filling the first child of codeView is expected to submit on its own, since
        // AISplashActivity must start next without any tap.
        codeInput(code).setText(sms);

        // a new account: the VIP gift (AISplash) then the main screen
        Activity ai = follow(code, AISplashActivity.class);
        // A new account must have both isLogin and isCreate stored as true.
        assertTrue(SPUtils.getInstance().getBoolean("isLogin"));
        assertTrue(SPUtils.getInstance().getBoolean("isCreate"));
        // Waits for the first dialog to appear on the gift screen.
        Dialog gift = AppTestSupport.until(ShadowDialog::getLatestDialog);
        click(gift.findViewById(R.id.btnTv));
        // Waits until the latest dialog is a different one, opened by tapping the first dialog's
        // button.
        Dialog become = AppTestSupport.until(() -> ShadowDialog.getLatestDialog() != gift ? ShadowDialog.getLatestDialog() : null);
        assertNotSame(gift, become);
        AppTestSupport.idle(600); // ClickUtil drops a second tap within 500 ms
        click(become.findViewById(R.id.btnTv));
        // Gives the screen time to play before it is captured.
        AppTestSupport.idle(1000);
        show(ai, "AISplashActivity_video");
        // The screen may already have moved on after its video; if not, tapping skip must start
        // MainActivity.
        Intent next = shadowOf(ai).getNextStartedActivity();
        if (next == null) click(ai.findViewById(R.id.skipIv));
        // The intent already taken is passed on, because getNextStartedActivity removes what it
        // returns and a second call would find nothing.
        Activity main = follow(ai, next, MainActivity.class);

        // the four tabs, through the bottom bar
        ViewPager pager = main.findViewById(R.id.view_pager);
        // The bottom bar items in order, each expected to select the pager page at the same index.
        int[] tabs = {R.id.chatLinear, R.id.linearHome, R.id.linearInvitation, R.id.linearMine};
        String[] names = {"chat", "create", "subject", "mine"};
        // Tapping each item must select pages 0 to 3 in order, each then captured under its own
        // name.
        for (int i = 0; i < tabs.length; i++) {
            click(main.findViewById(tabs[i]));
            AppTestSupport.idle(400);
            assertEquals(i, pager.getCurrentItem());
            show(main, "MainActivity_" + names[i]);
        }
    }

    @Test
    public void mainViewModelComesFromHiltsDefaultFactory() {
        FragmentActivity splash = (FragmentActivity) launch();
        // The activity's default factory, which Hilt's base class overrides.
        ViewModelProvider.Factory factory = splash.getDefaultViewModelProviderFactory();
        // A plain SavedStateViewModelFactory means Hilt's factory was not used; the factory's
        // class name is the failure message.
        assertTrue(factory.getClass().getName(), !(factory instanceof SavedStateViewModelFactory));
        MainViewModel vm = new ViewModelProvider(splash).get(MainViewModel.class);
        // built with its injected remote api: a request reaches the server
        vm.guide();
        // A reply stored in the guide data source shows the injected API really reached the
        // server.
        assertNotNull(AppTestSupport.until(() -> vm.getGuideDataSource().getValue()));
    }

    @Test
    public void theCharacterVideoMutesMusicOnlyWhileItsScreenIsShown() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Music is set to 8 first, so muting to 0 and restoring to 8 can be told apart.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 8, 0);
        // Built directly rather than through the launch flow, so the lifecycle can be driven by
        // hand below.
        ActivityController<Create_CharacterActivity> controller = Robolectric.buildActivity(Create_CharacterActivity.class).setup();
        Activity create = controller.get();
        AppTestSupport.idle(500);
        click(create.findViewById(R.id.maleIv));
        AppTestSupport.idle(500);
        ((EditText) create.findViewById(R.id.nameEt)).setText("小星");
        click(create.findViewById(R.id.btnTv_Two));
        View bind = create.findViewById(R.id.btnTv_bind);
        assertNotNull(AppTestSupport.until(() -> bind.getVisibility() == View.VISIBLE ? bind : null));
        // While the creation screen plays its video, music must be muted to 0.
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // on to the phone login, and back
        click(bind);
        // Pausing and stopping the screen, as when the login screen covers it, must restore the
        // earlier volume of 8.
        controller.pause().stop();
        assertEquals(8, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        controller.restart().resume();
        // Coming back to the screen must mute again.
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /** App is already created by the runner; the launcher comes from the manifest. */
    private Activity launch() {
        // The runner has already created the application from the manifest, and it must be the
        // app's App class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The manifest's launcher must be SplashActivity.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        // setup takes the activity through create, start, resume and visible before it is
        // returned.
        Activity a = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        show(a, "SplashActivity");
        return a;
    }

    private Activity follow(Activity from, Class<? extends Activity> expected) {
        // Takes the next started intent from the source activity.
        return follow(from, AppTestSupport.nextStarted(from), expected);
    }

    private Activity follow(Activity from, Intent next, Class<? extends Activity> expected) {
        // A null intent means read the next started one now, so a caller that already took the
        // intent passes it in instead.
        if (next == null) next = AppTestSupport.nextStarted(from);
        assertNotNull(from.getClass().getSimpleName() + " went nowhere", next);
        // The intent must target exactly the expected class.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // The new activity is built from the intent it was started with, so its extras arrive as
        // in the app.
        Activity a = Robolectric.buildActivity(expected, next).setup().get();
        // Half a second for the new screen's posted work to run before it is captured.
        AppTestSupport.idle(500);
        show(a, expected.getSimpleName());
        return a;
    }

    private static void show(Activity a, String name) {
        // Prints the class name, adding the label only when it differs from the simple class name,
        // as in MainActivity (MainActivity_chat).
        System.out.println("SCREEN: " + a.getClass().getName() + (name.equals(a.getClass().getSimpleName()) ? "" : " (" + name + ")"));
        try {
            AppTestSupport.screenshot(a, name);
        } catch (java.io.IOException e) {
            // A failed screenshot write fails the test instead of needing a checked exception on
            // every helper.
            throw new AssertionError(e);
        }
    }

    private static void click(View v) {
        assertNotNull(v);
        // Fails on a missing view first, then clicks it and idles 300 ms so posted work can run.
        v.performClick();
        AppTestSupport.idle(300);
    }

    private static Button button(View root, String text) {
        // Depth-first search by exact text, returning the first match or null.
        if (root instanceof Button && text.contentEquals(((Button) root).getText())) return (Button) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button b = button(((ViewGroup) root).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }

    private static EditText codeInput(Activity code) {
        ViewGroup box = code.findViewById(R.id.codeView);
        // The code box's first child must be the EditText, or the cast fails.
        return (EditText) box.getChildAt(0);
    }
}
