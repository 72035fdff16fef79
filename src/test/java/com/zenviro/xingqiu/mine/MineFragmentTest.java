/*
 * Tests the mine page of MainActivity: the profile it shows for a logged-in user, and the screen
 * or toast each entry leads to. Each test stores isCall false, opens a fresh chat database and
 * logs in through MineTestLogin. mineTab then starts MainActivity, taps the mine tab and idles 1.5
 * s. Taps go through click, which idles 50 ms first because ButterKnife lets one click through per
 * frame. nextStarted then reads the screen each tap opened. SPUtils is cleared after each test.
 */
package com.zenviro.xingqiu.mine;

import static com.zenviro.xingqiu.AppTestSupport.idle;
import static com.zenviro.xingqiu.AppTestSupport.nextStarted;
import static com.zenviro.xingqiu.AppTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.blankj.utilcode.util.SPUtils;
import com.zenviro.xingqiu.AppTestSupport;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.activity.InstructVipActivity;
import com.zenviro.xingqiu.chat.activity.PayVipActivity;
import com.zenviro.xingqiu.chat.activity.VipActivity;
import com.zenviro.xingqiu.common.ui.activity.WebActivity;
import com.zenviro.xingqiu.create.activity.SetUpActivity;
import com.zenviro.xingqiu.create.activity.UserActivity;
import com.zenviro.xingqiu.main.ui.activity.LoginPhoneActivity;
import com.zenviro.xingqiu.main.ui.activity.MainActivity;
import com.zenviro.xingqiu.mine.activity.CharacterActivity;
import com.zenviro.xingqiu.mine.activity.GiftActivity;
import com.zenviro.xingqiu.mine.activity.GoldActivity;
import com.zenviro.xingqiu.mine.activity.LevelActivity;
import com.zenviro.xingqiu.mine.activity.M1Activity;
import com.zenviro.xingqiu.mine.activity.SignInActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import server.State;

/** The mine tab (page 3 of MainActivity) and where its entries lead. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MineFragmentTest {
    @BeforeClass
    public static void up() throws Exception {
        AppTestSupport.server();
    }

    /** SPUtils keeps its preferences object across tests in one sandbox: leave nothing behind. */
    @After
    public void tearDown() {
        SPUtils.getInstance().clear();
    }

    @Before
    public void setUp() {
        AppTestSupport.device();
        // Without this, MainActivity would start the call guide after 5 s, and nextStarted could
        // pick that up in place of the screen a tap opened.
        SPUtils.getInstance().put("isCall", false);
        // SplashActivity opens the chat database before MainActivity ever starts
        AppTestSupport.freshDb();
    }

    private MainActivity mineTab() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(a, R.id.linearMine);
        // Gives the mine page time to load before a test reads its views.
        idle(1500);
        return a;
    }

    /** ButterKnife lets one click through per main-looper turn. */
    static void click(android.app.Activity a, int id) {
        // Searches the whole window's decor view, so ids inside the fragment are found too.
        click(a.getWindow().getDecorView(), id);
    }

    static void click(View root, int id) {
        idle(50); // ButterKnife's debounce takes one click per frame
        root.findViewById(id).performClick();
    }

    private static String text(View mine, int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    @Test
    public void profileLoadsAndEveryEntryOpensItsScreen() throws Exception {
        // tourist() returns the server user it logged in as; the profile checks compare against
        // its fields.
        State.User u = MineTestLogin.tourist();
        MainActivity a = mineTab();
        View m = a.getMineFragment().requireView();
        // A matching nickname is taken as the sign the profile has loaded, before the other labels
        // are read.
        assertNotNull(until(() -> text(m, R.id.nameTv).equals(u.nickname) ? "" : null));
        assertEquals("ID:" + u.uid, text(m, R.id.showIdTv));
        assertEquals(String.valueOf(u.coin), text(m, R.id.coinTv));
        assertEquals(String.valueOf(u.m1), text(m, R.id.m1Tv));
        // A tourist account shows the bind-phone row and the level red dot.
        assertEquals(View.VISIBLE, m.findViewById(R.id.isBindPhoneLinear).getVisibility());
        assertEquals(View.VISIBLE, m.findViewById(R.id.levelIv_Bg).getVisibility());
        AppTestSupport.screenshot(a, "mine_tab");

        // Each row pairs an entry's view id with the activity its tap must start; the turntable
        // entry opens a web page.
        Object[][] routes = {{R.id.headIv, UserActivity.class}, {R.id.settingIv, SetUpActivity.class}, {R.id.numRelate, CharacterActivity.class},
                {R.id.signLinear, SignInActivity.class}, {R.id.inviteLinear, M1Activity.class}, {R.id.goldLinear, GoldActivity.class},
                {R.id.gifLinear, GiftActivity.class}, {R.id.turntableLinear, WebActivity.class}};
        for (Object[] r : routes) {
            click(m, (Integer) r[0]);
            Intent next = nextStarted(a);
            // The null check makes a tap that started nothing fail as expected-versus-null rather
            // than with a NullPointerException.
            assertEquals(((Class<?>) r[1]).getName(), next == null ? null : next.getComponent().getClassName());
        }
        click(m, R.id.bindPhoneTv);
        Intent bind = nextStarted(a);
        assertEquals(LoginPhoneActivity.class.getName(), bind.getComponent().getClassName());
        // Type "2" is the bind path that LoginTest covers.
        assertEquals("2", bind.getStringExtra("type"));
        click(m, R.id.loginTv);
        // The login entry opens the phone login with type "3".
        assertEquals("3", nextStarted(a).getStringExtra("type"));
        click(m, R.id.cultureLinear);
        assertEquals("功能尚未开放，敬请期待", ShadowToast.getTextOfLatestToast());
        // the level entry clears its red dot for good
        click(m, R.id.levelIv);
        assertEquals(LevelActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        // The default of true makes a missing key fail, so the tap must store isLevel false.
        assertFalse(SPUtils.getInstance().getBoolean("isLevel", true));
        assertEquals(View.INVISIBLE, m.findViewById(R.id.levelIv_Bg).getVisibility());
    }

    @Test
    public void phoneUserHasNoBindRowAndTheBannersRoute() throws Exception {
        MineTestLogin.phoneUser("13800138001");
        MainActivity a = mineTab();
        View m = a.getMineFragment().requireView();
        // A user logged in by phone has no bind row.
        assertNotNull(until(() -> m.findViewById(R.id.isBindPhoneLinear).getVisibility() == View.GONE ? "" : null));
        // The banner's first child is its pager, and the pager's children are the pages.
        ViewGroup vipPager = (ViewGroup) ((ViewGroup) m.findViewById(R.id.xbander)).getChildAt(0);
        assertNotNull(until(() -> vipPager.getChildCount() > 0 ? "" : null));
        Class<?>[] expected = {VipActivity.class, PayVipActivity.class, InstructVipActivity.class};
        // vip_page_type 0 opens VipActivity and 2 opens PayVipActivity.
        SPUtils.getInstance().put("vip_page_type", 0);
        vipPager.getChildAt(0).performClick();
        assertEquals(expected[0].getName(), nextStarted(a).getComponent().getClassName());
        SPUtils.getInstance().put("vip_page_type", 2);
        vipPager.getChildAt(0).performClick();
        assertEquals(expected[1].getName(), nextStarted(a).getComponent().getClassName());
        // is_bx 1 is set while vip_page_type is still 2, and the same tap then opens
        // InstructVipActivity.
        SPUtils.getInstance().put("is_bx", 1);
        vipPager.getChildAt(0).performClick();
        assertEquals(expected[2].getName(), nextStarted(a).getComponent().getClassName());
        // the ad banner opens its item's web page
        ViewGroup adPager = (ViewGroup) ((ViewGroup) m.findViewById(R.id.xbanner)).getChildAt(0);
        // The first ad item opens its web page.
        adPager.getChildAt(0).performClick();
        assertEquals(WebActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        // an item of type 0 names the activity to open
        adPager.getChildAt(1).performClick();
        assertEquals(GoldActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }
}
