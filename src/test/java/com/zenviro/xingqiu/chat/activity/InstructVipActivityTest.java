/*
 * Checks InstructVipActivity's bottom button against invite counts the server keeps. Each test
 * logs in a new phone account and records other new users as invited by it through
 * StandInServer.setInvitedBy. Resuming the activity reloads the count. Below the target the button
 * reads 立即邀请 and opens InviteActivity. At the target it reads 立即激活, and activating shows
 * VipRewardDialog and gives the account vip_type 2 for more than a year. The other tests cover a
 * page that failed to load and the header height before and after the time-limited offer.
 */
package com.zenviro.xingqiu.chat.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.zenviro.xingqiu.AppTestSupport;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.dialog.VipRewardDialog;
import com.zenviro.xingqiu.mine.activity.InviteActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class InstructVipActivityTest {
    @BeforeClass
    public static void up() throws Exception {
        AppTestSupport.server();
    }

    @Before
    public void setUp() {
        AppTestSupport.device();
    }

    /**
     * The bottom button's text, which these tests read as the page state.
     */
    static String bottom(InstructVipActivity a) {
        return ((TextView) a.findViewById(R.id.bottomTv)).getText().toString();
    }

    @Test
    public void invitesBelowTheTargetLeadToInvitingAndEnoughActivateVip() throws Exception {
        String uid = VipActivityTest.login(VipActivityTest.newPhone()).getString("uid");
        // The uid as an int, the form setInvitedBy takes.
        int inviter = Integer.parseInt(uid);
        // the gift runs three days from login: a second later the countdown reads 2天 23小时 ...
        Thread.sleep(1000);
        ActivityController<InstructVipActivity> c = Robolectric.buildActivity(InstructVipActivity.class).setup();
        InstructVipActivity a = c.get();
        assertNotNull(AppTestSupport.until(() -> "立即邀请".equals(bottom(a)) ? true : null));
        // tv_num shows the target of 3: two invites keep the button on inviting, and the third
        // turns it to activating.
        assertEquals("3", ((TextView) a.findViewById(R.id.tv_num)).getText().toString());
        // a new account's gifted VIP makes it the time-limited offer, counting down to the gift's end
        assertEquals("1年黑金VIP", ((TextView) a.findViewById(R.id.tv3)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.timeTv)).getText().toString().startsWith("有效期剩余：2天 23小时"));
        // Two invites, one short of the target of 3.
        for (int i = 0; i < 2; i++) {
            StandInServer.setInvitedBy(StandInServer.get().state().newUser().uid, inviter);
        }
        a.findViewById(R.id.bottomTv).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(InviteActivity.class.getName(), next.getComponent().getClassName());

        // Resuming reloads the count; the test waits for any text and then idles so the text it
        // asserts is the reloaded one.
        c.pause().resume();
        assertNotNull(AppTestSupport.until(() -> ((TextView) a.findViewById(R.id.bottomTv)).getText().length() > 0 ? true : null));
        AppTestSupport.idle(500);
        assertEquals("立即邀请", bottom(a));
        // The third invite reaches the target, so the next resume shows the activate text.
        StandInServer.setInvitedBy(StandInServer.get().state().newUser().uid, inviter);
        c.pause().resume();
        assertNotNull(AppTestSupport.until(() -> "立即激活".equals(bottom(a)) ? true : null));
        AppTestSupport.screenshot(a, "instruct_vip");
        a.findViewById(R.id.bottomTv).performClick();
        assertNotNull(AppTestSupport.dialog(VipRewardDialog.class));
        JSONObject user = VipActivityTest.post("members/userinfo", "uid", uid).getJSONObject("data");
        assertEquals(2, user.getInt("vip_type"));
        // vip_deadline is in seconds and must be later than now plus 365 days (365 * 86400 s).
        assertTrue(user.getLong("vip_deadline") > System.currentTimeMillis() / 1000 + 365 * 86400L);
        // After activation the button goes back to inviting.
        assertNotNull(AppTestSupport.until(() -> "立即邀请".equals(bottom(a)) ? true : null));
    }

    @Test
    public void bottomButtonLeadsToInvitingWhenThePageDidNotLoad() throws Exception {
        VipActivityTest.login(VipActivityTest.newPhone());
        // Saved so the finally block can put the property back for later tests.
        String domain = System.getProperty("xingqiu.domain");
        // nothing listens there: the page's load fails
        System.setProperty("xingqiu.domain", "http://127.0.0.1:1/");
        try {
            InstructVipActivity a = Robolectric.buildActivity(InstructVipActivity.class).setup().get();
            AppTestSupport.idle(1000);
            // Even with no page loaded, the button still opens InviteActivity.
            a.findViewById(R.id.bottomTv).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(InviteActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            System.setProperty("xingqiu.domain", domain);
        }
    }

    @Test
    public void headerTakesTheNextOffersHeightAfterTheTimeLimitedOne() throws Exception {
        // Three invites meet the target at once, so the page opens already able to activate.
        int inviter = Integer.parseInt(VipActivityTest.login(VipActivityTest.newPhone()).getString("uid"));
        for (int i = 0; i < 3; i++) {
            StandInServer.setInvitedBy(StandInServer.get().state().newUser().uid, inviter);
        }
        InstructVipActivity a = Robolectric.buildActivity(InstructVipActivity.class).setup().get();
        assertNotNull(AppTestSupport.until(() -> "立即激活".equals(bottom(a)) ? true : null));
        View header = a.findViewById(R.id.relateLayout);
        // dp2Px converts dp to pixels for this activity; while the time-limited offer shows, the
        // header is 442 dp tall.
        assertEquals(InstructVipActivity.dp2Px(442, a), header.getLayoutParams().height);
        a.findViewById(R.id.bottomTv).performClick();
        assertNotNull(AppTestSupport.dialog(VipRewardDialog.class));
        TextView offer = a.findViewById(R.id.tv3);
        // After activating, the next offer reads "延长 1个月 " and the header shrinks to 364 dp.
        assertNotNull(AppTestSupport.until(() -> "延长 1个月 ".equals(offer.getText().toString()) ? true : null));
        assertEquals(InstructVipActivity.dp2Px(364, a), header.getLayoutParams().height);
    }
}
