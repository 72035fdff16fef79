package com.zenviro.xingqiu.create;

import static com.zenviro.xingqiu.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.dialog.ChatNumEndDialog;
import com.zenviro.xingqiu.chat.dialog.EndVipDialog;
import com.zenviro.xingqiu.create.activity.CreateEditActivity;
import com.zenviro.xingqiu.create.activity.CreateListActivity;
import com.zenviro.xingqiu.create.activity.CreateMainActivity;
import com.zenviro.xingqiu.create.activity.CreateResultActivity;
import com.zenviro.xingqiu.fortune.acticity.FortuneMainActivity;
import com.zenviro.xingqiu.main.ui.CreateMainFragment;
import com.zenviro.xingqiu.main.ui.activity.MainActivity;
import com.zenviro.xingqiu.chat.activity.VipActivity;
import com.zenviro.xingqiu.mine.activity.GoldActivity;
import com.zenviro.xingqiu.mine.activity.M1Activity;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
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
import server.State;

/**
 * The 360dp-wide screen at xxhdpi is 1080 pixels wide, which is the width the tap helper measures
 * lists with.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class CreateTabTest {
    /**
     * The logged-in user's record on the server; tests change its coin, m1, phone and free-writing
     * counts directly to control what the server answers.
     */
    private State.User user;
    /**
     * Set by open, and used as the starting activity when the grid is tapped.
     */
    private MainActivity main;
    /**
     * JUnit makes a new instance for each test, so this list only holds the result screens built
     * during the current test.
     */
    private final java.util.List<CreateResultActivity> results = new java.util.ArrayList<>();

    @BeforeClass
    public static void up() throws Exception {
        server();
    }

    @Before
    public void login() throws Exception {
        // A fresh logged-in user for each test, so counters changed by one test don't carry into
        // the next.
        user = loggedIn();
        // This is stored before any activity is built, so every screen the test builds later reads
        // the value.
        SPUtils.getInstance().put("index_type", 1);
        user.lastSignDay = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()); // no sign-in page over the tab
    }

    /** A result screen closes its socket only when destroyed: close those left open, so no frame reaches the next test. */
    @org.junit.After
    public void closeSockets() throws Exception {
        // mNettyClient is a private field, so it is read by reflection with access forced open.
        java.lang.reflect.Field f = CreateResultActivity.class.getDeclaredField("mNettyClient");
        f.setAccessible(true);
        // The connection is shut even for screens that were never paused or destroyed, which is
        // the case in most tests.
        for (CreateResultActivity r : results) ((com.mustbenjoy.guagua.common.module.netty.NettyClient) f.get(r)).shutdownConnection();
    }

    private CreateResultActivity result(Intent i) {
        // setup drives the new screen through create, start and resume, so its socket is already
        // opening when it is registered here.
        CreateResultActivity r = Robolectric.buildActivity(CreateResultActivity.class, i).setup().get();
        results.add(r);
        return r;
    }

    /** MainActivity on the create tab, once the header and the template grid have loaded. */
    private CreateMainFragment open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CreateMainFragment f = main.getCreateFragment();
        // All four conditions must hold in the same poll: the view exists, the gold counter equals
        // the user's coin, the grid has items, and creation_port is stored. Returning f instead of
        // true lets the assertion and the return share one value.
        assertNotNull("create tab loaded", until(() -> f.getView() != null && text(f.getView(), R.id.goldTv).equals("" + user.coin) && grid(f).getAdapter().getItemCount() > 0
                && SPUtils.getInstance().getAll().containsKey("creation_port") ? f : null));
        return f;
    }

    private static RecyclerView grid(CreateMainFragment f) {
        return f.getView().findViewById(R.id.recyclerView);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private Intent tap(RecyclerView list, int position, Activity from) {
        // The RecyclerView only creates view holders after a measure and layout pass. Without one,
        // findViewHolderForAdapterPosition gives null. The width is exactly 1080 px, and the
        // height is capped at 4000 px so that the whole grid is laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return click(list.findViewHolderForAdapterPosition(position).itemView, from);
    }

    /** Clicks the view and gives the activity it starts (screens started earlier are skipped). */
    private static Intent click(View v, Activity from) {
        while (shadowOf(from).getNextStartedActivity() != null) ;
        // The loop above empties the started-activity queue first, so nextStarted returns only
        // what this click starts.
        v.performClick();
        // Click handlers may post their work, so the main looper runs for a while before the queue
        // is read.
        idle(100);
        return nextStarted(from);
    }

    /** Opens the first writing template from the grid, fills it and starts writing. */
    private CreateResultActivity write(String topic, String words, Runnable then) {
        return result(writing(topic, words, then));
    }

    private Intent writing(String topic, String words, Runnable then) {
        // open waits for the header with the user's old values. The hook runs after that, so
        // changes it makes to the user reach the server's later answers but not the header.
        CreateMainFragment f = open();
        then.run();
        // Grid position 0 is the writing template whose form has the word-count and topic fields.
        CreateEditActivity edit = Robolectric.buildActivity(CreateEditActivity.class, tap(grid(f), 0, main)).setup().get();
        ((EditText) edit.findViewById(R.id.editNumberTv)).setText(words);
        ((EditText) edit.findViewById(R.id.editTv)).setText(topic);
        // Only the intent for the result screen is checked here; its activity is not built, so
        // callers decide when to build it, as the synchronized test does.
        edit.findViewById(R.id.startLinear).performClick();
        Intent next = shadowOf(edit).getNextStartedActivity();
        assertEquals(CreateResultActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String untilText(Activity a, String startsWith, int minLength) {
        // Each poll reads the text, idles 1200 ms and reads it again. Text that is still being
        // typed grows between the two reads, so equals fails and polling continues. The text must
        // also start with the given prefix, be at least minLength long and end with "。\n".
        return until(() -> { // typed out to the end and no longer changing
            String t = text(a.getWindow().getDecorView(), R.id.contentTv);
            idle(1200);
            return t.equals(text(a.getWindow().getDecorView(), R.id.contentTv)) && t.startsWith(startsWith) && t.length() >= minLength && t.endsWith("。\n") ? t : null;
        });
    }

    @Test
    public void headerPagesAndGridOpenEachKindOfTemplate() throws Exception {
        CreateMainFragment f = open();
        View root = f.getView();
        // The header shows both counters from the user record; open has already matched the gold
        // counter.
        assertEquals("" + user.m1, text(root, R.id.m1Tv));
        idle(500);
        screenshot(main, "create_tab");
        RecyclerView list = grid(f);
        // Six templates: position 0 opens the writing form with title "文章" and type "1", position
        // 4 opens the painting home and position 5 opens the fortune screen.
        assertEquals(6, list.getAdapter().getItemCount());
        Intent edit = tap(list, 0, main);
        assertEquals(CreateEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("文章", edit.getStringExtra("title"));
        assertEquals("1", edit.getStringExtra("type"));
        assertEquals(CreateMainActivity.class.getName(), tap(list, 4, main).getComponent().getClassName());
        assertEquals(FortuneMainActivity.class.getName(), tap(list, 5, main).getComponent().getClassName());
        assertEquals(GoldActivity.class.getName(), click(root.findViewById(R.id.goldTv), main).getComponent().getClassName());
        idle(600);
        assertEquals(M1Activity.class.getName(), click(root.findViewById(R.id.m1Tv), main).getComponent().getClassName());
        idle(600);
        assertEquals(VipActivity.class.getName(), click(root.findViewById(R.id.vipIv), main).getComponent().getClassName());
        // the page's bottom button goes to the assistants, where the history button hides
        ViewPager pager = root.findViewById(com.bytedance.pangrowthsdk.R.id.view_pager);
        root.findViewById(R.id.bottomIv).performClick();
        idle(200);
        // Page 1 is the second page of the pager.
        assertEquals(1, pager.getCurrentItem());
        // The button is made INVISIBLE rather than GONE, so it still takes up its space in the
        // layout.
        assertEquals(View.INVISIBLE, root.findViewById(R.id.createBtn).getVisibility());
    }

    @Test
    public void editNeedsBothFields() throws Exception {
        CreateMainFragment f = open();
        // Position 1 is the poem template.
        CreateEditActivity edit = Robolectric.buildActivity(CreateEditActivity.class, tap(grid(f), 1, main)).setup().get();
        View form = edit.getWindow().getDecorView();
        assertEquals("诗歌", text(form, R.id.titleTv));
        // each label sits over its field: the word count, then the poem's theme
        assertEquals("字数", text(form, R.id.title1));
        assertEquals("200", ((EditText) edit.findViewById(R.id.editNumberTv)).getHint().toString());
        assertEquals("诗歌主题", text(form, R.id.title2));
        assertEquals("请输入诗歌主题", ((EditText) edit.findViewById(R.id.editTv)).getHint().toString());
        idle(300);
        screenshot(edit, "create_edit");
        ((EditText) edit.findViewById(R.id.editTv)).setText("月亮");
        edit.findViewById(R.id.startLinear).performClick();
        assertEquals("请输入小说字数", ShadowToast.getTextOfLatestToast());
        idle(100);
        ((EditText) edit.findViewById(R.id.editNumberTv)).setText("100");
        ((EditText) edit.findViewById(R.id.editTv)).setText(" ");
        edit.findViewById(R.id.startLinear).performClick();
        assertEquals("请输入小说开头内容", ShadowToast.getTextOfLatestToast());
        // Neither refused click queued a result screen.
        assertNull(shadowOf(edit).getNextStartedActivity());
    }

    @Test
    public void writingStreamsThenRegeneratesAndCopies() throws Exception {
        Intent start = writing("春天", "60", () -> { });
        CreateResultActivity r;
        // While this lock is held, the first writing request is still waiting, so a second click
        // on createLinear must be refused with the in-progress toast.
        synchronized (server().state()) { // the writing socket waits for the state: nothing is written yet
            r = result(start);
            clicksEnabled(); // the last click's re-enabling message has not run yet
            r.findViewById(R.id.createLinear).performClick();
            assertEquals("创作中", ShadowToast.getTextOfLatestToast());
        }
        // The title in 《》 begins the text, and with 60 words requested the full text is at least
        // 60 characters long.
        String done = untilText(r, "《春天》", 60);
        assertNotNull(done);
        assertTrue(done.contains("1. 围绕「春天」写下的第1段。"));
        screenshot(r, "writing_result");
        // creation_id is filled in once the server has answered; it is read by reflection because
        // it is a private field.
        String id = field(r, "creation_id");
        assertFalse(id == null || id.isEmpty());
        r.findViewById(R.id.createLinear).performClick();
        // Regenerating clears the text straight away, before any new text arrives.
        assertEquals("", text(r.getWindow().getDecorView(), R.id.contentTv));
        // Regenerating the same topic gives the same text and keeps the same creation_id.
        assertEquals(done, untilText(r, "《春天》", 60));
        assertEquals(id, field(r, "creation_id"));
        r.findViewById(R.id.copyLinear).performClick();
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets the text trimmed, so the closing "\n" is left out.
        assertEquals(done.trim(), cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void leavingTheResultDropsTheTextStillToShow() throws Exception {
        org.robolectric.android.controller.ActivityController<CreateResultActivity> c = Robolectric.buildActivity(CreateResultActivity.class, writing("冬天", "60", () -> { })).setup();
        // The loop polls at most 100 times with 100 ms sleeps, about 10 s in all. Sleeping lets
        // the socket thread deliver the answer, and idling runs whatever it posted to the main
        // looper.
        for (int i = 0; i < 100 && field(c.get(), "creation_id") == null; i++) { // the whole answer in, none of it shown yet
            Thread.sleep(100);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertNotNull(field(c.get(), "creation_id"));
        // The screen is destroyed once the answer has arrived but before any of it has been typed
        // out; 3 s of idling afterwards must not put text on it.
        c.pause().stop().destroy();
        idle(3000);
        assertEquals("", text(c.get().getWindow().getDecorView(), R.id.contentTv));
    }

    @Test
    public void touristWithoutFreeWritingsGetsTheVipGate() {
        CreateResultActivity r = write("夏天", "60", () -> {
            // With an empty phone and no free writings, the server's answer opens the VIP dialog
            // and no text is ever typed out.
            user.phone = "";
            user.freeCreations = 0;
        });
        assertNotNull(dialog(EndVipDialog.class));
        assertEquals("", text(r.getWindow().getDecorView(), R.id.contentTv));
    }

    @Test
    public void noCoinsGetsTheAdGateAndWritesAfterTheAd() {
        CreateResultActivity r = write("秋天", "60", () -> {
            // With no free writings and no coins, the ad dialog opens. Clicking relate stands for
            // watching the ad, after which the writing goes ahead and the coin count stays 0.
            user.freeCreations = 0;
            user.coin = 0;
        });
        Dialog d = dialog(ChatNumEndDialog.class);
        assertNotNull(d);
        d.findViewById(R.id.relate).performClick();
        assertNotNull(untilText(r, "《秋天》", 60));
        assertFalse(r.isFinishing());
        assertEquals(0, user.coin);
    }

    @Test
    public void historyOpensAWorkAndRegeneratesIt() throws Exception {
        // This one work is made before the tab opens, so the history shows exactly one group.
        int id = writeOnSocket("冬天", "40");
        CreateMainFragment f = open();
        Intent i = click(f.getView().findViewById(R.id.createBtn), main);
        assertEquals(CreateListActivity.class.getName(), i.getComponent().getClassName());
        CreateListActivity list = Robolectric.buildActivity(CreateListActivity.class, i).setup().get();
        RecyclerView groups = list.findViewById(R.id.recyclerView);
        assertNotNull(until(() -> groups.getAdapter().getItemCount() == 1 ? groups : null));
        idle(300);
        screenshot(list, "writing_history");
        // Each group row holds its own nested RecyclerView of works.
        RecyclerView works = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView);
        Intent open = tap(works, 0, list);
        // Opening a stored work passes state "2" together with its creation_id.
        assertEquals("2", open.getStringExtra("state"));
        assertEquals("" + id, open.getStringExtra("creation_id"));
        CreateResultActivity r = result(open);
        assertTrue(text(r.getWindow().getDecorView(), R.id.contentTv).startsWith("《冬天》"));
        // One free writing is granted; regenerating uses it up (1 becomes 0) and keeps the same
        // creation_id.
        user.freeCreations = 1;
        r.findViewById(R.id.createLinear).performClick();
        assertNotNull(untilText(r, "《冬天》", 40));
        assertEquals("" + id, field(r, "creation_id"));
        assertEquals(0, user.freeCreations);
    }

    /** One writing request straight to the writing socket, as another device would send it; returns its creation_id. */
    private int writeOnSocket(String topic, String words) throws Exception {
        // The request is one JSON line on a plain TCP socket, and the answers come back one JSON
        // line each.
        try (Socket s = new Socket(server.StandInServer.HOST, server().creationPort())) {
            JsonObject req = new JsonObject();
            req.addProperty("uid", "" + user.uid);
            req.addProperty("type", "1");
            req.addProperty("words", words);
            // The topic goes as Base64 of its UTF-8 bytes, so the Chinese text survives the
            // line-based protocol.
            req.addProperty("prompt", Base64.getEncoder().encodeToString(topic.getBytes(StandardCharsets.UTF_8)));
            OutputStream out = s.getOutputStream();
            out.write((req + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            // Answer lines are read until info.finish_reason is "over", and that line carries the
            // creation_id. If the stream ends first, the loop exits and the AssertionError below
            // is thrown.
            for (String line; (line = in.readLine()) != null; ) {
                JsonObject info = JsonParser.parseString(line).getAsJsonObject().getAsJsonObject("info");
                if ("over".equals(info.get("finish_reason").getAsString())) return info.get("creation_id").getAsInt();
            }
        }
        throw new AssertionError("no answer");
    }

    /**
     * getDeclaredField only finds fields declared on the object's own class, not on its
     * superclasses, and the value is cast to String.
     */
    private static String field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (String) f.get(o);
    }
}
