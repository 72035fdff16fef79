/*
 * Drives the chat tab of MainActivity under Robolectric against the server that server() starts
 * once per class, with a newly logged-in user before each test. Each test opens the activity and
 * waits for the header to show the user's uid and for the chat store to hold its first-run rows.
 * It then types into the input and clicks send, and checks the local database, toasts and dialogs.
 * Tests steer the server by changing fields of the shared State.User, so when a field changes
 * matters: fields set before ready() shape the loaded state, and fields set after it shape the
 * next question. ask and allow are static so ChatTabJobsTest can reuse them.
 */
package com.zenviro.xingqiu.chat;

import static com.zenviro.xingqiu.AppTestSupport.*;
import static org.junit.Assert.*;

import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.db.ChatDbManager;
import com.zenviro.xingqiu.chat.db.ChatMessageBean;
import com.zenviro.xingqiu.chat.fragment.ChatFragment;
import com.zenviro.xingqiu.main.ui.activity.MainActivity;
import java.util.List;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import server.State;
import com.zenviro.xingqiu.chat.dialog.ChatNumEndDialog;
import com.zenviro.xingqiu.chat.dialog.EndVipDialog;
import com.zenviro.xingqiu.chat.dialog.GoldDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ChatFragmentTest {
    /**
     * Server-side record of the logged-in user; tests change its fields to alter what the server
     * answers next.
     */
    private State.User user;

    @BeforeClass
    public static void up() throws Exception {
        server();
    }

    @Before
    public void login() throws Exception {
        user = loggedIn();
    }

    /**
     * Kept so screenshots and dialog lookups use the activity that open() built.
     */
    private MainActivity main;

    /**
     * Builds MainActivity through setup() and returns once the uid label contains the user's uid,
     * showing the header was filled from the server; the until result is ignored, so f is returned
     * even if the wait gives up.
     */
    private ChatFragment open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChatFragment f = main.getChatFragment();
        // "" + user.uid turns the numeric uid into text for contains; the lambda yields f when
        // ready and null to keep waiting.
        until(() -> f.getView() != null && ((TextView) f.getView().findViewById(R.id.show_Id)).getText().toString().contains("" + user.uid) ? f : null);
        return f;
    }

    private static String text(ChatFragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /**
     * A new manager per call reloads the store, so a polled lambda sees rows written since the
     * last poll.
     */
    private static List<ChatMessageBean> rows() {
        return new ChatDbManager().loadAll(0);
    }

    @Test
    public void headerAndFirstRunRows() throws Exception {
        ChatFragment f = open();
        assertTrue(text(f, R.id.show_Id), text(f, R.id.show_Id).contains("" + user.uid));
        assertEquals("" + user.coin, text(f, R.id.goldTv));
        // A first-run chat stores at least three rows, and the list adapter is then expected to
        // hold exactly three.
        assertNotNull(until(() -> rows().size() >= 3 ? rows() : null));
        // Lets queued UI work bind the rows before the screenshot and the adapter count.
        idle(1500);
        screenshot(main, "chat_tab");
        RecyclerView list = (RecyclerView) ((com.zenviro.xingqiu.chat.widget.pulltorefresh.ChatPullToRefreshLayout) f.getView().findViewById(R.id.content_lv)).returnMylist();
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void askStreamsAndStoresAnswer() throws Exception {
        ChatFragment f = open();
        until(() -> rows().size() >= 3 ? rows() : null);
        idle(1500);
        EditText et = f.getView().findViewById(R.id.mess_et);
        et.setText("今天天气");
        f.getView().findViewById(R.id.sendTv).performClick();
        idle(300);
        // Sending disables the input while the answer streams in; the later wait checks it comes
        // back.
        assertFalse("input locked while streaming", et.isEnabled());
        // The answer is the last row with type 0 whose content contains the question; the question
        // itself is expected just before it.
        ChatMessageBean answer = until(() -> {
            List<ChatMessageBean> r = rows();
            ChatMessageBean last = r.get(r.size() - 1);
            return last.getType() == 0 && last.getUserContent().contains("今天天气") ? last : null;
        });
        assertNotNull("answer stored", answer);
        List<ChatMessageBean> r = rows();
        assertEquals("今天天气", r.get(r.size() - 2).getUserContent());
        assertNotNull("input back", until(() -> et.isEnabled() ? et : null));
        screenshot(main, "chat_answer");
    }

    /**
     * Same waits as the first two tests, for tests that only need the tab loaded.
     */
    private ChatFragment ready() {
        ChatFragment f = open();
        until(() -> rows().size() >= 3 ? rows() : null);
        idle(1500);
        return f;
    }

    static void ask(ChatFragment f, String q) {
        ((EditText) f.getView().findViewById(R.id.mess_et)).setText(q);
        f.getView().findViewById(R.id.sendTv).performClick();
    }

    @Test
    public void localGatesStopTheQuestion() throws Exception {
        ChatFragment f = ready();
        // Row count before asking; a blocked question must leave it unchanged.
        int before = rows().size();
        ask(f, "哪里有赌博网站");
        idle(500);
        assertEquals("输入内容包含敏感词，请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals("nothing stored", before, rows().size());
        // out of free questions and coins: indexHome says ask_question_status 0
        user.freeQuestions = 0;
        user.coin = 0;
        // Hiding then showing the fragment is what the test uses to make the tab pick up the
        // zeroed counters before the next ask.
        main.getChatFragment().setUserVisibleHint(false);
        main.getChatFragment().setUserVisibleHint(true);
        idle(1500);
        ask(f, "你好");
        // With no free questions and no coins the send opens ChatNumEndDialog and stores no row.
        assertNotNull(dialog(ChatNumEndDialog.class));
        assertEquals(before, rows().size());
    }

    @Test
    public void code2001OpensEndVipDialog() throws Exception {
        // An empty phone with one tourist question lets the tab load with a question left;
        // dropping the count to 0 after ready() makes the next ask refused, which opens
        // EndVipDialog and re-enables the input.
        user.phone = "";
        user.touristQuestions = 1;
        ChatFragment f = ready();
        user.touristQuestions = 0;
        ask(f, "第一个问题");
        assertNotNull(dialog(EndVipDialog.class));
        assertNotNull("input back", until(() -> f.getView().findViewById(R.id.mess_et).isEnabled() ? f : null));
    }

    @Test
    public void code2002WatchesAdThenResendsWithReward() throws Exception {
        // One free question at load, then zero free questions, no reward times and 5 coins, so the
        // ask is refused and ChatNumEndDialog opens.
        user.freeQuestions = 1;
        ChatFragment f = ready();
        user.freeQuestions = 0;
        user.rewardTimes = 0;
        user.coin = 5;
        ask(f, "灵气问题");
        ChatNumEndDialog end = dialog(ChatNumEndDialog.class);
        assertNotNull(end);
        // relate in the end dialog leads to the reward; the claimed reward shows GoldDialog with
        // +30, so 5 + 30 = 35 coins.
        end.findViewById(R.id.relate).performClick();
        GoldDialog gold = dialog(GoldDialog.class);
        assertNotNull("reward ad claimed through coinChange(5)", gold);
        assertEquals("灵气+30", ((TextView) gold.findViewById(R.id.goldTv)).getText().toString());
        assertEquals(35, user.coin);
        ChatMessageBean answer = until(() -> {
            List<ChatMessageBean> r = rows();
            ChatMessageBean last = r.get(r.size() - 1);
            return last.getType() == 0 && last.getUserContent().contains("灵气问题") ? last : null;
        });
        assertNotNull("question sent again with is_advert and answered", answer);
        // The resent question is answered without a charge, leaving the coins at 35.
        assertEquals("ad resend is free", 35, user.coin);
    }

    /** The user allows whatever the activity asks for (PermissionX's request), if it asked. */
    static void allow(android.app.Activity a) {
        // Robolectric records the last permission request; null means the activity never asked, so
        // there is nothing to grant.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest r = org.robolectric.Shadows.shadowOf(a).getLastRequestedPermission();
        if (r == null) return;
        org.robolectric.Shadows.shadowOf(a).grantPermissions(r.requestedPermissions);
        // Java zero-fills the array and 0 is PackageManager.PERMISSION_GRANTED, so every requested
        // permission is reported granted.
        int[] ok = new int[r.requestedPermissions.length];
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, ok);
    }
}
