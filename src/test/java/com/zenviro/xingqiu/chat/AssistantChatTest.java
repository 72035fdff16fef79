package com.zenviro.xingqiu.chat;

import static com.zenviro.xingqiu.AppTestSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.SPUtils;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.activity.ChatActivity;
import com.zenviro.xingqiu.chat.db.ChatDbManager;
import com.zenviro.xingqiu.chat.db.ChatMessageBean;
import com.zenviro.xingqiu.chat.dialog.ChatNumEndDialog;
import com.zenviro.xingqiu.chat.fragment.AssistantFragment;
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
import org.robolectric.shadows.ShadowDialog;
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
        device();
        user = server().state().newUser();
        user.phone = "139" + (10000000 + user.uid);
        SPUtils.getInstance().put("uid", "" + user.uid);
        SPUtils.getInstance().put("phone", user.phone);
        SPUtils.getInstance().put("LOGIN_TYPE", 0);
        SPUtils.getInstance().put("isLogin", true);
        SPUtils.getInstance().put("isCall", false);
        ChatFragmentTest.freshDb();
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
        Dialog d = until(() -> ShadowDialog.getLatestDialog() instanceof ChatNumEndDialog ? ShadowDialog.getLatestDialog() : null);
        assertNotNull(d);
        assertEquals("question not stored", 2, rows(chatType).size());
    }
}
