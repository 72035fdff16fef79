/*
 * Robolectric tests drive the settings screen against the test server, which is started once per
 * class, and device state is reset before each test. Each test logs a user in through
 * VipActivityTest and opens SetUpActivity through open(). It then taps a row and checks the toast,
 * the SPUtils preferences, the started activity or the chat store. The events list is filled only
 * while the test instance is registered on the default EventBus, which happens in the chat-history
 * test alone.
 */
package com.zenviro.xingqiu.create.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.blankj.utilcode.util.SPUtils;
import com.zenviro.xingqiu.AppTestSupport;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.activity.VipActivityTest;
import com.zenviro.xingqiu.chat.db.ChatDbManager;
import com.zenviro.xingqiu.chat.db.ChatMessageBean;
import com.zenviro.xingqiu.common.ui.activity.WebActivity;
import com.zenviro.xingqiu.main.ui.activity.LoginPhoneActivity;
import com.zenviro.xingqiu.main.ui.dialog.LoginOutDialog;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SetUpActivityTest {
    /**
     * Holds the String events posted on the default EventBus while this instance is registered.
     * JUnit makes a new instance for each test, so the list starts empty every time.
     */
    private final List<String> events = new ArrayList<>();

    @BeforeClass
    public static void up() throws Exception {
        // Runs once for the whole class, before any login or server-backed call below.
        AppTestSupport.server();
    }

    @Before
    public void setUp() {
        AppTestSupport.device();
    }

    /**
     * Receives nothing until register(this) is called, and then keeps String events in the order
     * they arrive.
     */
    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    /**
     * Builds and sets up the screen, then waits for the agreement link to be stored under xieyi.
     * The lookup returns null until the key exists, which keeps the wait going, so later reads of
     * the stored links do not race the setup request.
     */
    static SetUpActivity open() {
        SetUpActivity a = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        AppTestSupport.until(() -> SPUtils.getInstance().getString("xieyi", null));
        return a;
    }

    static String text(SetUpActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void agreementLinksComeFromSetupAndCacheIsCleared() throws Exception {
        // Logs in with a newly made phone number before the screen is opened.
        VipActivityTest.login(VipActivityTest.newPhone());
        // Writes exactly 20 * 1024 = 20480 bytes into the app cache dir, so the cache label is
        // expected to read 20.00KB.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream os = new FileOutputStream(junk)) {
            os.write(new byte[20 * 1024]);
        }
        SetUpActivity a = open();
        // Only the path endings are checked, because the host part comes from the test server's
        // setup data.
        assertTrue(SPUtils.getInstance().getString("xieyi").endsWith("page/agreement.html"));
        assertTrue(SPUtils.getInstance().getString("privary").endsWith("page/privacy.html"));
        assertEquals("20.00KB", text(a, R.id.cacheTv));
        AppTestSupport.screenshot(a, "set_up");
        a.findViewById(R.id.relateCache).performClick();
        // Waits for the clear to finish before checking the toast, the label and the file. After
        // clearing, the label reads 0K, not 0.00KB.
        AppTestSupport.idle(1200);
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0K", text(a, R.id.cacheTv));
        assertFalse(junk.exists());
        a.findViewById(R.id.relateXy).performClick();
        AppTestSupport.idle(100);
        // Only the target class is compared here; the link handed to WebActivity is not checked.
        assertEquals(WebActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        AppTestSupport.idle(100);
        a.findViewById(R.id.aboutRelate).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clearingChatHistoryEmptiesTheStoreAndTellsTheChat() throws Exception {
        VipActivityTest.login(VipActivityTest.newPhone());
        // Starts from an empty chat store, so the single inserted row makes the count of 1 below
        // exact.
        AppTestSupport.freshDb();
        ChatDbManager db = new ChatDbManager();
        ChatMessageBean row = new ChatMessageBean();
        row.setUserId("1");
        row.setType(1);
        row.setUserContent("你好");
        db.insert(row);
        assertEquals(1, db.loadAll(1).size());
        // Registered only around the click and unregistered in finally, so a failed assertion
        // cannot leave this instance subscribed during later tests.
        EventBus.getDefault().register(this);
        try {
            open().findViewById(R.id.relateClean).performClick();
            assertTrue(db.loadAll(1).isEmpty());
            // The activity is expected to post the success text as a plain String event, which
            // onEvent records.
            assertTrue(events.contains("清理成功"));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void pushSwitchFlipsAndIsKept() throws Exception {
        VipActivityTest.login(VipActivityTest.newPhone());
        SetUpActivity a = open();
        // The key ADDSWITH is read with the opposite default each time. Each assertion therefore
        // fails if the key was never written: the first tap must store false and the second must
        // store true.
        a.findViewById(R.id.pushRelate).performClick();
        AppTestSupport.idle(200);
        assertFalse(SPUtils.getInstance().getBoolean("ADDSWITH", true));
        assertEquals("定向推送已关闭", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.pushRelate).performClick();
        AppTestSupport.idle(200);
        assertTrue(SPUtils.getInstance().getBoolean("ADDSWITH", false));
        assertEquals("定向推送已开启", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutIsOfferedOnlyWithAPhoneAndReturnsToPhoneLogin() throws Exception {
        // Logging in with an empty phone gives a user without a number, and for that user the
        // logout row must stay hidden.
        VipActivityTest.login("");
        assertEquals(View.GONE, open().findViewById(R.id.loginOutRelate).getVisibility());

        VipActivityTest.login(VipActivityTest.newPhone());
        // isCreate is set to false first, so the true read later proves that logout wrote it.
        SPUtils.getInstance().put("isCreate", false);
        SetUpActivity a = open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.loginOutRelate).getVisibility());
        a.findViewById(R.id.loginOutRelate).performClick();
        LoginOutDialog dialog = AppTestSupport.dialog(LoginOutDialog.class);
        dialog.findViewById(R.id.tv_ok_login_out_dialog).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginPhoneActivity.class.getName(), next.getComponent().getClassName());
        // Logout must start phone login with type 0; the bind-phone row in UserActivityTest passes
        // 2 instead.
        assertEquals("0", next.getStringExtra("type"));
        assertTrue(a.isFinishing());
        // The empty defaults mean these checks pass whether logout removed uid and phone or
        // blanked them.
        assertEquals("", SPUtils.getInstance().getString("uid", ""));
        assertEquals("", SPUtils.getInstance().getString("phone", ""));
        assertTrue(SPUtils.getInstance().getBoolean("isCreate"));
        assertFalse(SPUtils.getInstance().getBoolean("isLogin", true));
    }

    @Test
    public void aboutShowsTheVersionAndCopiesTheSupportEmail() throws Exception {
        // Fetches the support email from the index/setup endpoint and stores it under
        // official_email, where AboutActivity is expected to find it.
        String uid = VipActivityTest.login(VipActivityTest.newPhone()).getString("uid");
        // the chat tab stores the setup's email like this
        SPUtils.getInstance().put("official_email", VipActivityTest.post("index/setup", "uid", uid).getJSONObject("data").getString("official_email"));
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("2.5.0", ((TextView) a.findViewById(R.id.versionCodeTv)).getText().toString());
        assertEquals("service@localhost", ((TextView) a.findViewById(R.id.official_emailTv)).getText().toString());
        a.findViewById(R.id.official_emailTv).performClick();
        // Reads the clipboard back through the same system service the activity uses, to confirm
        // the tap copied the email.
        android.content.ClipboardManager cm = (android.content.ClipboardManager) a.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("service@localhost", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
