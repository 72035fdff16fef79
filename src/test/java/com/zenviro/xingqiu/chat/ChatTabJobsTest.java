/*
 * Covers the chat tab's longer flows: history paging and the row popup, hold-to-talk voice input,
 * the prompt catalogue, other users' questions, level-up dialogs and sharing. Each test starts
 * from a freshly built MainActivity. Before each test the user logs in, lastSignDay is set to
 * today, MediaPlayer reports a one-second clip, and audio and storage permissions are granted.
 * After each test the SpeechRecognizer.HEARD_PROPERTY system property is cleared and the activity
 * is torn down. Voice tests set that property to the text they expect the tab to show as heard.
 * open waits for the header and a minimum row count, and answered waits for a stored answer
 * containing given text.
 */
package com.zenviro.xingqiu.chat;

import static com.zenviro.xingqiu.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.iflytek.cloud.SpeechRecognizer;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.activity.InstructActivity;
import com.zenviro.xingqiu.chat.activity.InstructdetailsActivity;
import com.zenviro.xingqiu.chat.db.ChatDbManager;
import com.zenviro.xingqiu.chat.db.ChatMessageBean;
import com.zenviro.xingqiu.chat.dialog.MoveUpDialog;
import com.zenviro.xingqiu.chat.fragment.ChatFragment;
import com.zenviro.xingqiu.chat.fragment.InstructFragment;
import com.zenviro.xingqiu.chat.widget.pulltorefresh.ChatPullToRefreshLayout;
import com.zenviro.xingqiu.main.ui.activity.MainActivity;
import java.util.List;
import org.junit.After;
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
import server.State;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ChatTabJobsTest {
    private State.User user;
    private MainActivity main;
    /**
     * Kept so quiet() can pause, stop and destroy the activity; null until open runs.
     */
    private ActivityController<MainActivity> controller;

    @BeforeClass
    public static void up() throws Exception {
        server();
    }

    @Before
    public void login() throws Exception {
        user = loggedIn();
        // Today's date as yyyy-MM-dd on the server-side user.
        user.lastSignDay = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // Every data source reports a 1000 ms duration and no preparation delay, so playback can
        // start without real media.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void quiet() {
        // Cleared so heard text set by one test does not carry into the next one in the same JVM.
        System.clearProperty(SpeechRecognizer.HEARD_PROPERTY);
        if (controller != null) controller.pause().stop().destroy();
    }

    /**
     * rows is the minimum number of stored chat rows to wait for before returning.
     */
    private ChatFragment open(int rows) {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        ChatFragment f = main.getChatFragment();
        until(() -> f.getView() != null && ((TextView) f.getView().findViewById(R.id.show_Id)).getText().length() > 0 ? f : null);
        // Inside the lambda rows() calls the method and rows is the int parameter.
        until(() -> rows() .size() >= rows ? f : null);
        idle(1500);
        return f;
    }

    private static List<ChatMessageBean> rows() {
        return new ChatDbManager().loadAll(0);
    }

    private static ChatMessageBean answered(String text) {
        return until(() -> {
            List<ChatMessageBean> r = rows();
            // Guarded for an empty store so the poll returns null instead of throwing on index -1.
            ChatMessageBean last = r.isEmpty() ? null : r.get(r.size() - 1);
            return last != null && last.getType() == 0 && last.getUserContent().contains(text) ? last : null;
        });
    }

    /**
     * Sends down, five evenly spaced moves 10 ms apart, then up; from 20 to 600 the moves land at
     * 136, 252, 368, 484 and 600.
     */
    static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int i = 1; i <= 5; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, fromY + (toY - fromY) * i / 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly; returns null if
     * none matches.
     */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /** The prompt catalogue's tab once its grid has rows (null after 10 s). */
    static InstructFragment promptGrid(InstructActivity ia) {
        // Looks through the activity's fragments for an InstructFragment whose grid has laid out
        // at least one child.
        return until(() -> {
            for (Fragment fr : ia.getSupportFragmentManager().getFragments())
                if (fr instanceof InstructFragment && fr.getView() != null
                        && ((RecyclerView) fr.getView().findViewById(R.id.recyclerView)).getChildCount() > 0) return (InstructFragment) fr;
            return null;
        });
    }

    @Test
    public void historyPagesInOnPullAndRowsCopyOrDelete() throws Exception {
        ChatDbManager db = new ChatDbManager();
        // 53 rows alternating type 0 and 1, labelled 历史0 to 历史52; open(53) waits until all are
        // stored.
        for (int i = 0; i < 53; i++) {
            ChatMessageBean b = new ChatMessageBean();
            b.setType(i % 2 == 0 ? 0 : 1);
            b.setUserContent("历史" + i);
            b.setItemId("");
            b.setIs_Gold(1);
            db.insert(b);
        }
        ChatFragment f = open(53);
        ChatPullToRefreshLayout pull = f.getView().findViewById(R.id.content_lv);
        RecyclerView list = (RecyclerView) pull.returnMylist();
        // Only 3 of the 53 rows are in the adapter at first.
        assertNotNull("last page shown", until(() -> list.getAdapter().getItemCount() == 3 ? list : null));
        list.scrollToPosition(0);
        idle(300);
        // A downward drag from near the top of the scrolled-up list pulls in the earlier rows,
        // bringing the adapter to all 53.
        drag(pull, 20, 600);
        assertNotNull("earlier page loaded", until(() -> list.getAdapter().getItemCount() == 53 ? list : null));
        // long-press the newest row: copy, then delete
        list.scrollToPosition(52);
        idle(500);
        // Position 52 is the newest row, 历史52.
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(52);
        TextView content = h.itemView.findViewById(R.id.content);
        assertEquals("历史52", content.getText().toString());
        content.performLongClick();
        // The long press opens a PopupWindow, which Robolectric's application shadow records as
        // the latest one.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        withText(pop.getContentView(), "复制").performClick();
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("历史52", cm.getPrimaryClip().getItemAt(0).getText().toString());
        // A second long press opens a new popup, so it is looked up again before clicking delete.
        content.performLongClick();
        withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "删除").performClick();
        idle(300);
        // Deleting removes the row from the store: 53 - 1 = 52, and the new last row, at index 51,
        // is 历史51.
        assertEquals(52, rows().size());
        assertEquals("历史51", rows().get(51).getUserContent());
    }

    @Test
    public void holdToTalkThenConvertSendsHeardText() throws Exception {
        ChatFragment f = open(3);
        System.setProperty(SpeechRecognizer.HEARD_PROPERTY, "明天会下雨吗");
        // the input bar's mic (the answer rows have a videoIv of their own)
        f.getView().findViewById(R.id.relateChat).findViewById(R.id.videoIv).performClick();
        View talk = f.getView().findViewById(R.id.videoTv);
        assertNotNull("voice mode", until(() -> {
            // allow runs on every poll because the permission request may come after the click; it
            // does nothing when none was made.
            ChatFragmentTest.allow(main);
            return talk.getVisibility() == View.VISIBLE ? talk : null;
        }));
        // A long click starts recording; the heard text comes from the system property set above.
        talk.performLongClick();
        TextView heard = f.getView().findViewById(R.id.textTv);
        assertNotNull(until(() -> heard.getText().toString().equals("明天会下雨吗") ? heard : null));
        f.getView().findViewById(R.id.convert_button).performClick();
        // The convert button hides the recording overlay and sends the heard text as a question,
        // which must then be answered.
        assertEquals(View.GONE, f.getView().findViewById(R.id.videoRelate_layout).getVisibility());
        assertNotNull(answered("明天会下雨吗"));
    }

    /**
     * Switches the input bar to voice mode, granting any permission request while waiting, and
     * returns the talk button or null.
     */
    private View talkButton(ChatFragment f) {
        f.getView().findViewById(R.id.relateChat).findViewById(R.id.videoIv).performClick();
        View talk = f.getView().findViewById(R.id.videoTv);
        return until(() -> {
            ChatFragmentTest.allow(main);
            return talk.getVisibility() == View.VISIBLE ? talk : null;
        });
    }

    @Test
    public void shortTapOnTalkStartsNoRecording() throws Exception {
        ChatFragment f = open(3);
        View talk = talkButton(f);
        long t = SystemClock.uptimeMillis();
        // Down and up only 50 ms apart; the test expects no recording overlay to remain
        // afterwards.
        talk.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        idle(50);
        talk.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        idle(1500);
        assertEquals(View.GONE, f.getView().findViewById(R.id.videoRelate_layout).getVisibility());
    }

    @Test
    public void holdToTalkKeepsWhatIsHeardAfterRelease() throws Exception {
        ChatFragment f = open(3);
        System.setProperty(SpeechRecognizer.HEARD_PROPERTY, "明天会下雨吗");
        View talk = talkButton(f);
        View overlay = f.getView().findViewById(R.id.videoRelate_layout);
        long t = SystemClock.uptimeMillis();
        talk.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        // The overlay turning visible while the finger is still down shows recording started.
        assertNotNull("held: recording", until(() -> overlay.getVisibility() == View.VISIBLE ? overlay : null));
        // The up event uses the current uptime, so the press lasts as long as the wait took.
        talk.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 20, 20, 0));
        TextView heard = f.getView().findViewById(R.id.textTv);
        assertNotNull(until(() -> heard.getText().toString().equals("明天会下雨吗") ? heard : null));
    }

    @Test
    public void promptCatalogueEditedPromptIsAskedOnceAfterMainReopened() throws Exception {
        open(3);
        // Main is opened and destroyed once so the prompt flow runs in a reopened main screen,
        // where the edited prompt must still be asked just once.
        controller.pause().stop().destroy();
        ChatFragment f = open(3);
        // Baselines taken before the prompt is asked: stored rows and free questions.
        int stored = rows().size(), free = user.freeQuestions;
        f.getView().findViewById(R.id.instructIv).performClick();
        RecyclerView more = f.getView().findViewById(R.id.chatMoreView).findViewById(R.id.recyclerView);
        // The click goes to the label's parent, the clickable cell of the more-actions grid.
        assertNotNull(until(() -> withText(more, "提示词大全") != null ? more : null));
        ((View) withText(more, "提示词大全").getParent()).performClick();
        // nextStarted returns the Intent the activity asked to start; Robolectric does not start
        // it, so the test builds InstructActivity from it.
        Intent i = nextStarted(main);
        assertEquals(InstructActivity.class.getName(), i.getComponent().getClassName());
        InstructActivity ia = Robolectric.buildActivity(InstructActivity.class, i).setup().get();
        InstructFragment tab = promptGrid(ia);
        assertNotNull("prompt grid", tab);
        screenshot(ia, "instruct");
        ((RecyclerView) tab.getView().findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // Clicking the grid's first cell opens InstructdetailsActivity for that prompt.
        Intent d = nextStarted(ia);
        assertEquals(InstructdetailsActivity.class.getName(), d.getComponent().getClassName());
        InstructdetailsActivity da = Robolectric.buildActivity(InstructdetailsActivity.class, d).setup().get();
        TextView edit = da.findViewById(R.id.contentTv);
        // Appends text to the prompt so the asked question can be told apart from the original.
        edit.setText(edit.getText() + "，主题是春天");
        da.findViewById(R.id.btnTv).performClick();
        assertNotNull("edited prompt asked in the chat tab", answered("主题是春天"));
        idle(2000);
        // One question and one answer, so stored + 2 rows, and exactly one free question charged.
        assertEquals("asked and stored once", stored + 2, rows().size());
        assertEquals("charged once", free - 1, user.freeQuestions);
        // The prompt id carried in the details Intent's id extra is what the server records for
        // the user.
        assertEquals(d.getStringExtra("id"), user.instructId);
        assertTrue(da.isFinishing());
    }

    @Test
    public void othersQuestionsAreListedAndAPickedOneIsAsked() throws Exception {
        ChatFragment f = open(3);
        ChatFragmentTest.ask(f, "星星为什么会眨眼");
        assertNotNull(answered("星星为什么会眨眼"));
        idle(3000);
        // A new login makes the question above another user's, so it shows in the list.
        user = loggedIn(); // another user: the question above is someone else's now
        ChatListActivity list = Robolectric.buildActivity(ChatListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        assertNotNull("others' questions", until(() -> rv.getAdapter().getItemCount() > 0 ? rv : null));
        // Measures and lays out the list at 1080 px wide and at most 4000 px tall so its rows
        // exist as child views that withText can search.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        // Rows show the question prefixed with "# "; findContainingItemView maps the label to its
        // row.
        View row = rv.findContainingItemView(withText(rv, "# 星星为什么会眨眼"));
        idle(300);
        screenshot(list, "chat_list");
        row.performClick();
        // Picking a row closes the list and asks that question in the chat tab.
        assertTrue(list.isFinishing());
        assertNotNull("asked in the chat tab", answered("星星为什么会眨眼"));
    }

    @Test
    public void levelUpDialogsChain() throws Exception {
        // 1200 coins makes opening the tab show a MoveUpDialog for Lv3; dismissing it shows
        // another for Lv2.
        user.coin = 1200;
        open(3);
        MoveUpDialog first = dialog(MoveUpDialog.class);
        assertNotNull(first);
        assertTrue(((TextView) first.findViewById(R.id.levelTv)).getText().toString().contains("Lv3"));
        first.findViewById(R.id.buttonIv).performClick();
        // Waits until the latest dialog is a MoveUpDialog other than the first.
        Dialog next = until(() -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog() instanceof MoveUpDialog ? ShadowDialog.getLatestDialog() : null);
        assertNotNull("next level shown on dismiss", next);
        assertTrue(((TextView) next.findViewById(R.id.levelTv)).getText().toString().contains("Lv2"));
    }

    @Test
    public void shareAnswerCardThenRewardOnReturn() throws Exception {
        ChatFragment f = open(3);
        ChatFragmentTest.ask(f, "分享这个");
        assertNotNull(answered("分享这个"));
        RecyclerView list = (RecyclerView) ((ChatPullToRefreshLayout) f.getView().findViewById(R.id.content_lv)).returnMylist();
        idle(3000);
        // The last adapter position holds the new answer.
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        idle(300);
        View row = list.findViewHolderForAdapterPosition(last).itemView;
        assertTrue(((TextView) row.findViewById(R.id.content)).getText().toString().contains("分享这个"));
        // goldLinear on the answer row starts the share page, carrying the question in the problem
        // extra.
        row.findViewById(R.id.goldLinear).performClick();
        Intent i = nextStarted(main);
        assertEquals("分享这个", i.getStringExtra("problem"));
        org.robolectric.android.controller.ActivityController<com.zenviro.xingqiu.chat.activity.ChatShareActivity> c =
                Robolectric.buildActivity(com.zenviro.xingqiu.chat.activity.ChatShareActivity.class, i).setup();
        idle(500);
        screenshot(c.get(), "chat_share");
        int coin = user.coin;
        // the system share sheet needs the device's media store; the reward comes on return either way
        c.get().findViewById(R.id.share_wechat).performClick();
        // Pausing and resuming the share page acts as the return from sharing; a GoldDialog
        // appears and coins rise by State.SHARE_REWARD.
        c.pause().resume();
        Dialog gold = dialog(com.zenviro.xingqiu.chat.dialog.GoldDialog.class);
        assertNotNull("share reward", gold);
        assertEquals(coin + State.SHARE_REWARD, user.coin);
    }
}
