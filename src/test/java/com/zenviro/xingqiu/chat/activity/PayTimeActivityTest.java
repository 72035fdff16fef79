/*
 * Checks that PayTimeActivity adds call minutes only for a paid order, reading the user's
 * video.upper from members/userinfo before and after. A buy with no scripted pay result shows a
 * toast and leaves the minutes as they were. A buy through payNextOrder, which marks the order
 * paid, must add 120 minutes and show InsufficientTimeDialog titled 购买成功, whose button closes the
 * activity. WXPay's test result is reset before and after each test.
 */
package com.zenviro.xingqiu.chat.activity;

import static org.junit.Assert.*;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.tsy.sdk.pay.weixin.WXPay;
import com.zenviro.xingqiu.AppTestSupport;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.dialog.InsufficientTimeDialog;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PayTimeActivityTest {
    @BeforeClass
    public static void up() throws Exception {
        AppTestSupport.server();
    }

    @Before
    public void setUp() {
        AppTestSupport.device();
        // null leaves no scripted pay result, so the first buy ends with the toast instead of a
        // payment.
        WXPay.setTestResult(null);
    }

    @After
    public void tearDown() {
        WXPay.setTestResult(null);
    }

    static int minutes(String uid) throws Exception {
        // The minute count sits at data.data.video.upper in the userinfo response.
        return VipActivityTest.post("members/userinfo", "uid", uid).getJSONObject("data").getJSONObject("data").getJSONObject("video").getInt("upper");
    }

    @Test
    public void callTimeIsBoughtOnlyWhenPaid() throws Exception {
        String uid = VipActivityTest.login(VipActivityTest.newPhone()).getString("uid");
        int before = minutes(uid);
        PayTimeActivity a = Robolectric.buildActivity(PayTimeActivity.class).setup().get();
        RecyclerView packs = a.findViewById(R.id.bottomRecycler);
        // Waits for the two time packs to load before buying.
        assertNotNull(AppTestSupport.until(() -> packs.getAdapter().getItemCount() == 2 ? true : null));
        a.findViewById(R.id.bottomTv).performClick();
        assertEquals("未安装微信或微信版本过低", AppTestSupport.until(() -> ShadowToast.getTextOfLatestToast()));
        assertEquals(before, minutes(uid));

        // Lets the toast and the first click settle before picking the pack at position 1.
        AppTestSupport.idle(600);
        packs.findViewHolderForAdapterPosition(1).itemView.performClick();
        VipActivityTest.payNextOrder(uid, () -> a.findViewById(R.id.bottomTv).performClick());
        InsufficientTimeDialog done = AppTestSupport.dialog(InsufficientTimeDialog.class);
        assertNotNull(done);
        assertEquals("购买成功", ((TextView) done.findViewById(R.id.titleTv)).getText().toString());
        // The pack at position 1 adds 120 minutes.
        assertEquals(before + 120, minutes(uid));
        AppTestSupport.idle(600);
        done.findViewById(R.id.buttonIv).performClick();
        assertTrue(a.isFinishing());
    }
}
