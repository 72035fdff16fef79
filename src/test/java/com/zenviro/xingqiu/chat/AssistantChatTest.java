package com.zenviro.xingqiu.chat;

import static com.zenviro.xingqiu.AppTestSupport.*;
import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.SPUtils;
import com.iflytek.cloud.SpeechRecognizer;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.activity.ChatActivity;
import com.zenviro.xingqiu.chat.activity.ChatShareActivity;
import com.zenviro.xingqiu.chat.activity.InstructActivity;
import com.zenviro.xingqiu.chat.activity.InstructVipActivity;
import com.zenviro.xingqiu.chat.activity.InstructdetailsActivity;
import com.zenviro.xingqiu.chat.activity.PayVipActivity;
import com.zenviro.xingqiu.chat.activity.VipActivity;
import com.zenviro.xingqiu.chat.db.ChatDbManager;
import com.zenviro.xingqiu.chat.db.ChatMessageBean;
import com.zenviro.xingqiu.chat.dialog.ChatNumEndDialog;
import com.zenviro.xingqiu.chat.fragment.AssistantFragment;
import com.zenviro.xingqiu.chat.fragment.InstructFragment;
import com.zenviro.xingqiu.chat.widget.pulltorefresh.PullToRefreshLayout;
import com.zenviro.xingqiu.create.activity.SetUpActivity;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import server.State;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AssistantChatTest {
    private State.User user;

    @BeforeClass
    public static void up() throws Exception {
        server();
    }

    @Before
    public void login() throws Exception {
        user = loggedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void quiet() {
        System.clearProperty(SpeechRecognizer.HEARD_PROPERTY);
    }

    /** The create tab's "Ai私人助理" page: the first card opens ChatActivity with its extras. */
    private Intent openFirstAssistant() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AssistantFragment af = until(() -> {
            for (Fragment f : main.getCreateFragment().getChildFragmentManager().getFragments())
                if (f instanceof AssistantFragment && f.getView() != null) return (AssistantFragment) f;
            return null;
        });
        RecyclerView grid = af.getView().findViewById(R.id.recyclerView);
        assertNotNull(until(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0 && grid.getChildCount() > 0 ? grid : null));
        grid.getChildAt(0).performClick();
        Intent i = nextStarted(main);
        assertEquals(ChatActivity.class.getName(), i.getComponent().getClassName());
        return i;
    }

    private static List<ChatMessageBean> rows(int chatType) {
        return new ChatDbManager().loadAll(chatType);
    }

    private static ChatMessageBean answered(int chatType, String text) {
        return until(() -> {
            List<ChatMessageBean> r = rows(chatType);
            ChatMessageBean last = r.isEmpty() ? null : r.get(r.size() - 1);
            return last != null && last.getType() == 0 && last.getUserContent().contains(text) ? last : null;
        });
    }

    @Test
    public void aTouchOnTheChatHidesTheKeyboard() throws Exception {
        ChatActivity a = Robolectric.buildActivity(ChatActivity.class, openFirstAssistant()).setup().get();
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) a.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(a.findViewById(R.id.mess_et), 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        long t = android.os.SystemClock.uptimeMillis();
        a.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 300, 0));
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void assistantSeedsThenAnswersOverSocket() throws Exception {
        Intent i = openFirstAssistant();
        int chatType = i.getIntExtra("chatType", -1);
        ChatActivity a = Robolectric.buildActivity(ChatActivity.class, i).setup().get();
        assertEquals(i.getStringExtra("title"), ((TextView) a.findViewById(R.id.titleTv)).getText().toString());
        assertNotNull("seeded answer typed and stored", answered(chatType, i.getStringExtra("answer")));
        assertEquals(i.getStringExtra("problem"), rows(chatType).get(0).getUserContent());
        idle(1000);
        ((EditText) a.findViewById(R.id.mess_et)).setText("写个开头");
        a.findViewById(R.id.sendTv).performClick();
        assertNotNull(answered(chatType, "写个开头"));
        idle(1500);
        screenshot(a, "assistant_chat");
    }

    @Test
    public void assistantGateOpensNumEndDialog() throws Exception {
        user.freeQuestions = 0;
        user.coin = 0;
        Intent i = openFirstAssistant();
        ChatActivity a = Robolectric.buildActivity(ChatActivity.class, i).setup().get();
        int chatType = i.getIntExtra("chatType", -1);
        assertNotNull(answered(chatType, i.getStringExtra("answer")));
        idle(1000);
        ((EditText) a.findViewById(R.id.mess_et)).setText("再问一个");
        a.findViewById(R.id.sendTv).performClick();
        Dialog d = dialog(ChatNumEndDialog.class);
        assertNotNull(d);
        assertEquals("question not stored", 2, rows(chatType).size());
    }

    /** Opens the assistant and waits until its seeded answer is typed out. */
    private ChatActivity openSeeded(Intent i) {
        ChatActivity a = Robolectric.buildActivity(ChatActivity.class, i).setup().get();
        assertNotNull(answered(i.getIntExtra("chatType", -1), i.getStringExtra("answer")));
        idle(1000);
        return a;
    }

    @Test
    public void historyOfItsChatTypePagesInOnPull() throws Exception {
        Intent i = openFirstAssistant();
        int chatType = i.getIntExtra("chatType", -1);
        ChatDbManager db = new ChatDbManager();
        for (int n = 0; n < 53; n++) {
            ChatMessageBean b = new ChatMessageBean();
            b.setType(n % 2);
            b.setUserContent("历史" + n);
            b.setItemId("");
            b.setIs_Gold(1);
            b.setUserId("" + chatType);
            db.insert(b);
        }
        ChatActivity a = Robolectric.buildActivity(ChatActivity.class, i).setup().get();
        PullToRefreshLayout pull = a.findViewById(R.id.content_lv);
        RecyclerView list = (RecyclerView) pull.returnMylist();
        assertNotNull("last page of 50", until(() -> list.getAdapter().getItemCount() == 3 ? list : null));
        list.scrollToPosition(0);
        idle(300);
        ChatTabJobsTest.drag(pull, 20, 600);
        assertNotNull("earlier page, none of the chat tab's rows", until(() -> list.getAdapter().getItemCount() == 53 ? list : null));
        assertEquals("no seeded question over history", 53, rows(chatType).size());
    }

    @Test
    public void heardQuestionIsAskedAndItsAnswerShared() throws Exception {
        Intent i = openFirstAssistant();
        int chatType = i.getIntExtra("chatType", -1);
        ChatActivity a = openSeeded(i);
        System.setProperty(SpeechRecognizer.HEARD_PROPERTY, "帮我写封信");
        a.findViewById(R.id.relateChat).findViewById(R.id.videoIv).performClick();
        View talk = a.findViewById(R.id.videoTv);
        assertNotNull("voice mode", until(() -> {
            ChatFragmentTest.allow(a);
            return talk.getVisibility() == View.VISIBLE ? talk : null;
        }));
        talk.performLongClick();
        TextView heard = a.findViewById(R.id.textTv);
        assertNotNull(until(() -> heard.getText().toString().equals("帮我写封信") ? heard : null));
        a.findViewById(R.id.convert_button).performClick();
        assertNotNull(answered(chatType, "帮我写封信"));
        RecyclerView list = (RecyclerView) ((PullToRefreshLayout) a.findViewById(R.id.content_lv)).returnMylist();
        idle(3000);
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        idle(300);
        list.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.goldLinear).performClick();
        Intent share = nextStarted(a);
        assertEquals(ChatShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("帮我写封信", share.getStringExtra("problem"));
    }

    @Test
    public void cataloguePromptIsAskedInTheAssistant() throws Exception {
        Intent i = openFirstAssistant();
        int chatType = i.getIntExtra("chatType", -1);
        ChatActivity a = openSeeded(i);
        a.findViewById(R.id.instructIv).performClick();
        Intent c = nextStarted(a);
        assertEquals(InstructActivity.class.getName(), c.getComponent().getClassName());
        assertEquals("2", c.getStringExtra("type"));
        InstructActivity ia = Robolectric.buildActivity(InstructActivity.class, c).setup().get();
        InstructFragment tab = ChatTabJobsTest.promptGrid(ia);
        assertNotNull("prompt grid", tab);
        ((RecyclerView) tab.getView().findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Intent d = nextStarted(ia);
        InstructdetailsActivity da = Robolectric.buildActivity(InstructdetailsActivity.class, d).setup().get();
        TextView edit = da.findViewById(R.id.contentTv);
        edit.setText(edit.getText() + "，写给老师");
        da.findViewById(R.id.btnTv).performClick();
        assertNotNull("edited prompt asked in the assistant", answered(chatType, "写给老师"));
        assertTrue(da.isFinishing());
    }

    @Test
    public void settingsAndVipButtonsRouteByStoredFlags() throws Exception {
        ChatActivity a = openSeeded(openFirstAssistant());
        assertEquals(SetUpActivity.class.getName(), opened(a, R.id.setIv));
        SPUtils.getInstance().put("is_bx", 1);
        SPUtils.getInstance().put("vip_page_type", 2);
        assertEquals("is_bx first", InstructVipActivity.class.getName(), opened(a, R.id.vipIv));
        SPUtils.getInstance().put("is_bx", 0);
        assertEquals(PayVipActivity.class.getName(), opened(a, R.id.vipIv));
        SPUtils.getInstance().put("vip_page_type", 1);
        assertEquals(VipActivity.class.getName(), opened(a, R.id.vipIv));
    }

    private static String opened(Activity a, int button) {
        idle(100); // ButterKnife's debouncing listener takes one click per frame
        a.findViewById(button).performClick();
        return nextStarted(a).getComponent().getClassName();
    }
}
