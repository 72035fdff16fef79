/*
 * Tests MainActivity and the call screens it leads to, for a user stored the way LoginCodeActivity
 * leaves one: a fresh server user with a phone and an AI nickname. isCreate, isLogin, uid, phone
 * and LOGIN_TYPE are stored for that user. Tests that must not see the call guide store isCall
 * false. The others let MainActivity start CallGuideActivity after 5 s, then drive that screen and
 * CallVideoActivity. Time is advanced with the main looper's idleFor, and started screens are read
 * from the activity's shadow. Screenshots are taken with native graphics at a fixed 360×640 dp
 * xxhdpi configuration.
 */
package com.zenviro.xingqiu.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.blankj.utilcode.util.SPUtils;
import com.iflytek.cloud.SpeechRecognizer;
import com.zenviro.xingqiu.AppTestSupport;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.main.bean.FreedurationBean;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import server.State;
import server.StandInServer;

/** The main screen of a logged-in user: tabs, double-back exit, and the call guide it opens after 5 s. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MainActivityTest {
    /**
     * A new server user is created for each test in loggedIn.
     */
    private State.User user;

    @BeforeClass
    public static void up() throws Exception {
        AppTestSupport.server();
    }

    @Before
    public void loggedIn() {
        AppTestSupport.device();
        // what SplashActivity sets up before any main screen, and a ringtone the stand-in player can play
        AppTestSupport.freshDb();
        // Every media source reports a 3000 ms duration with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        SPUtils.getInstance().clear();
        user = StandInServer.get().state().newUser();
        // The phone is built from the uid padded to eight digits: for example, uid 42 gives
        // "13700000042".
        user.phone = "137" + String.format("%08d", user.uid);
        user.aiNickname = "小星";
        // what LoginCodeActivity stores after a login
        SPUtils.getInstance().put("isCreate", true);
        SPUtils.getInstance().put("isLogin", true);
        SPUtils.getInstance().put("uid", "" + user.uid);
        SPUtils.getInstance().put("phone", user.phone);
        SPUtils.getInstance().put("LOGIN_TYPE", 0);
    }

    @Test
    public void tabsSwitchFromTheBottomBarStartingOnTheStoredIndex() {
        // index_type picks the page MainActivity opens on.
        SPUtils.getInstance().put("index_type", 2);
        SPUtils.getInstance().put("isCall", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(2, pager.getCurrentItem());
        // The tab views are listed in pager order, so the click on the i-th view must land on page
        // i.
        int[] tabs = {R.id.chatLinear, R.id.linearHome, R.id.linearInvitation, R.id.linearMine};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The idle runs the click handler, and the 200 ms wait lets the page change settle
            // before it is checked.
            AppTestSupport.idle(200);
            assertEquals(i, pager.getCurrentItem());
        }
        // Six seconds passes the 5 s mark at which the call guide would start.
        shadowOf(Looper.getMainLooper()).idleFor(6, TimeUnit.SECONDS);
        assertNull("no call guide once isCall is false", shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        SPUtils.getInstance().put("isCall", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // 2100 ms is just past the 2 s window, so the next press counts as a new first press; the
        // press right after it completes the exit.
        AppTestSupport.idle(2100);
        main.onBackPressed();
        assertFalse("a press after 2 s only warns again", main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void callGuideRingsAfterFiveSecondsAndHangingUpPostsFreeTime() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // At 4.5 s nothing has started; nextStarted below picks up the guide once 5 s have passed.
        shadowOf(Looper.getMainLooper()).idleFor(4500, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(main).getNextStartedActivity());
        Intent guide = AppTestSupport.nextStarted(main);
        assertEquals(CallGuideActivity.class.getName(), guide.getComponent().getClassName());

        // Collects FreedurationBean posts while the call guide runs; unregistering in finally
        // keeps it off the default bus for later tests, even when an assert fails.
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            CallGuideActivity call = Robolectric.buildActivity(CallGuideActivity.class, guide).setup().get();
            TextView name = call.findViewById(R.id.nameTv);
            // Waits for the name label to show the user's AI nickname.
            assertNotNull(AppTestSupport.until(() -> name.getText().toString().equals(user.aiNickname) ? true : null));
            call.findViewById(R.id.hangUpLinear).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(call.isFinishing());
            // The default of true makes a missing isCall key fail, so hanging up must store false.
            assertFalse(SPUtils.getInstance().getBoolean("isCall", true));
            assertEquals(1, events.free.size());
            // The posted free duration is the user's callSeconds divided by 60, compared as a
            // string.
            assertEquals(String.valueOf(user.callSeconds / 60), events.free.get(0).getFree_duration());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void noCallGuideOnceTheMainScreenIsLeftWithinFiveSeconds() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        main.finish();
        // The controller is taken all the way to destroy, then 6 more seconds pass, 8 s in all,
        // beyond the 5 s mark.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(6, TimeUnit.SECONDS);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void answeringTheCallGreetsThenAnswersWhatIsHeard() throws Exception {
        // Started directly with only a title extra, not from MainActivity.
        Intent guide = new Intent().putExtra("title", "老用户登录");
        CallGuideActivity call = Robolectric.buildActivity(CallGuideActivity.class, guide).setup().get();
        TextView greeting = call.findViewById(R.id.contentTv);
        // Waits for the greeting to include the user's nickname.
        assertNotNull(AppTestSupport.until(() -> greeting.getText().toString().contains(user.nickname) ? true : null));
        AppTestSupport.screenshot(call, "CallGuideActivity");
        call.findViewById(R.id.connectLinear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent video = shadowOf(call).getNextStartedActivity();
        assertEquals(CallVideoActivity.class.getName(), video.getComponent().getClassName());
        // The text set under this property is what the speech recognizer reports as heard; it is
        // cleared in finally so other tests do not inherit it.
        System.setProperty(SpeechRecognizer.HEARD_PROPERTY, "你会做什么");
        try {
            CallVideoActivity screen = Robolectric.buildActivity(CallVideoActivity.class, video).setup().get();
            // The greeting is captured from the call guide and must come back as the video
            // screen's first tblist entry.
            String said = greeting.getText().toString();
            assertNotNull("greeting shown as the first answer",
                    AppTestSupport.until(() -> !screen.tblist.isEmpty() && said.equals(screen.tblist.get(0).getUserContent()) ? true : null));
            // listening starts once the greeting has been spoken; the heard question is answered over the voice socket
            assertNotNull(AppTestSupport.until(() -> screen.tblist.size() >= 3
                    && screen.tblist.get(screen.tblist.size() - 1).getUserContent().contains("你会做什么") ? true : null));
            // The wait above only checked that the last entry contains the question; this checks
            // that an entry holds exactly the question.
            assertTrue("the heard question shown", screen.tblist.stream().anyMatch(b -> "你会做什么".equals(b.getUserContent())));
            AppTestSupport.screenshot(screen, "CallVideoActivity");
            screen.findViewById(R.id.closeLinear).performClick();
            assertTrue(screen.isFinishing());
        } finally {
            System.clearProperty(SpeechRecognizer.HEARD_PROPERTY);
        }
    }

    public static class Events {
        final List<FreedurationBean> free = new ArrayList<>();

        @Subscribe
        public void on(FreedurationBean bean) {
            free.add(bean);
        }
    }
}
