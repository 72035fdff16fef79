package com.zenviro.xingqiu.chat;

import static com.zenviro.xingqiu.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SynthesizerListener;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.activity.PayTimeActivity;
import com.zenviro.xingqiu.chat.activity.VideoActivity;
import com.zenviro.xingqiu.chat.activity.VoiceActivity;
import com.zenviro.xingqiu.chat.db.ChatMessageBean;
import com.zenviro.xingqiu.chat.dialog.InsufficientTimeDialog;
import com.zenviro.xingqiu.chat.dialog.TimeDialog;
import com.zenviro.xingqiu.chat.dialog.VideoShowDialog;
import com.zenviro.xingqiu.chat.fragment.ChatFragment;
import com.zenviro.xingqiu.main.ui.activity.MainActivity;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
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
import server.State;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class CallTest {
    private State.User user;
    private MainActivity main;

    @BeforeClass
    public static void up() throws Exception {
        server();
    }

    @Before
    public void login() throws Exception {
        user = loggedIn();
        user.lastSignDay = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // the device's media player: every clip plays 3 s
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(ds -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.MODIFY_AUDIO_SETTINGS);
    }

    @After
    public void quiet() {
        System.clearProperty(SpeechRecognizer.HEARD_PROPERTY);
    }

    /** The chat tab's call dialog: tap voice or video; returns what the app started, or null. */
    private Intent call(int which) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChatFragment f = main.getChatFragment();
        until(() -> f.getView() != null && ((TextView) f.getView().findViewById(R.id.show_Id)).getText().length() > 0 ? f : null);
        idle(1000);
        f.getView().findViewById(R.id.videoImg).performClick();
        Dialog d = dialog(VideoShowDialog.class);
        assertNotNull(d);
        idle(600); // ButterKnife's and the dialogs' double-tap guards
        d.findViewById(which).performClick();
        Object[] got = new Object[1];
        until(() -> {
            ChatFragmentTest.allow(main);
            Intent n = shadowOf(main).getNextStartedActivity();
            Dialog last = ShadowDialog.getLatestDialog();
            if (n != null && n.getComponent().getClassName().endsWith("SignInActivity")) n = null;
            if (n != null) got[0] = n;
            return n != null || last instanceof TimeDialog || last instanceof InsufficientTimeDialog ? main : null;
        });
        return (Intent) got[0];
    }

    private static String lastAi(List<ChatMessageBean> rows) {
        for (int i = rows.size() - 1; i >= 0; i--) if (rows.get(i).getType() == 0) return rows.get(i).getUserContent();
        return "";
    }

    private static final List<Class<? extends Activity>> CALLS = Arrays.asList(VoiceActivity.class, VideoActivity.class);
    /** The open call screen's rows; offMain tells whether any was added off the main thread. */
    private final List<ChatMessageBean> rows = new ArrayList<ChatMessageBean>() {
        @Override
        public boolean add(ChatMessageBean row) {
            offMain |= Looper.myLooper() != Looper.getMainLooper();
            return super.add(row);
        }
    };
    private boolean offMain;

    /** A call screen opened as the chat tab opens it, with this greeting; its rows are kept in rows. */
    private ActivityController<? extends Activity> open(Class<? extends Activity> type, String greeting) throws Exception {
        ActivityController<? extends Activity> c = Robolectric.buildActivity(type,
                new Intent(RuntimeEnvironment.getApplication(), type).putExtra("content", greeting));
        rows.clear();
        type.getField("tblist").set(c.get(), rows);
        return c.setup();
    }

    /** Runs the main looper for ms of its own time. */
    private static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void heardSpeechIsSentWholeFromTheMainThread() throws Exception {
        for (Class<? extends Activity> type : CALLS) {
            System.setProperty(SpeechRecognizer.HEARD_PROPERTY, "|"); // an utterance of empty results
            Activity a = open(type, "").get();
            run(6000); // ringing, then turns of listening that hear nothing
            System.setProperty(SpeechRecognizer.HEARD_PROPERTY, "讲个|笑话|。"); // one utterance in three results
            assertNotNull(type + ": listening again after an empty result", until(() -> rows.size() > 1 ? a : null));
            assertEquals(type + ": one utterance", "讲个笑话。", rows.get(0).getUserContent());
            assertFalse(type + ": rows added off the main thread", offMain);
        }
    }

    @Test
    public void greetingIsSpokenOnceWithoutFreezingTheScreen() throws Exception {
        for (Class<? extends Activity> type : CALLS) {
            Activity a = open(type, "你好，我是星球").get();
            Field f = type.getDeclaredField("mTtsListener");
            f.setAccessible(true);
            SynthesizerListener real = (SynthesizerListener) f.get(a);
            int[] begun = {0};
            f.set(a, Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{SynthesizerListener.class}, (p, m, args) -> {
                if (m.getName().equals("onSpeakBegin")) begun[0]++;
                return m.invoke(real, args);
            }));
            run(3000);
            long worst = 0;
            for (int i = 0; i < 20; i++) { // spoken in 0.7 s, then a second's pause before listening again
                long t = System.nanoTime();
                run(100);
                worst = Math.max(worst, System.nanoTime() - t);
            }
            assertTrue(type + ": the screen froze", worst < 1_000_000_000L);
            assertEquals(type + ": speech starts", 1, begun[0]);
        }
    }

    @Test
    public void videoIdleClipPlays() throws Exception {
        Activity a = open(VideoActivity.class, "").get();
        assertTrue(((StyledPlayerView) a.findViewById(R.id.styled_player_view)).getPlayer().getPlayWhenReady());
    }

    @Test
    public void endedCallStopsItsTimer() throws Exception {
        for (Class<? extends Activity> type : CALLS) {
            ActivityController<? extends Activity> c = open(type, "");
            run(4000);
            c.get().findViewById(R.id.closeLinear).performClick();
            c.pause().stop().destroy();
            TextView time = c.get().findViewById(R.id.timeTv);
            String shown = time.getText().toString();
            run(3000);
            assertEquals(type + ": timer after the call", shown, time.getText().toString());
        }
    }

    @Test
    public void voiceCallTurn() throws Exception {
        Intent i = call(R.id.voiceLinear);
        assertEquals(VoiceActivity.class.getName(), i.getComponent().getClassName());
        System.setProperty(SpeechRecognizer.HEARD_PROPERTY, "讲个笑话");
        VoiceActivity a = Robolectric.buildActivity(VoiceActivity.class, i).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.haveRelate).getVisibility());
        run(3300);
        assertEquals("ringing over", View.GONE, a.findViewById(R.id.haveRelate).getVisibility());
        assertNotNull("heard text answered", until(() -> lastAi(a.tblist).contains("讲个笑话") ? a : null));
        assertEquals(270, user.callSeconds);
        assertTrue(((TextView) a.findViewById(R.id.timeTv)).getText().toString().matches("\\d+:\\d\\d"));
        screenshot(a, "voice_call");
        a.findViewById(R.id.closeLinear).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void videoCallTurnWithCameraToggle() throws Exception {
        Intent i = call(R.id.videoLinear);
        assertEquals(VideoActivity.class.getName(), i.getComponent().getClassName());
        System.setProperty(SpeechRecognizer.HEARD_PROPERTY, "你是谁");
        VideoActivity a = Robolectric.buildActivity(VideoActivity.class, i).setup().get();
        idle(3300);
        assertNotNull(until(() -> lastAi(a.tblist).contains("你是谁") ? a : null));
        TextView cameraTv = a.findViewById(R.id.cameraTv);
        String before = cameraTv.getText().toString();
        a.findViewById(R.id.cameraLinearl).performClick();
        idle(300);
        assertNotEquals(before, cameraTv.getText().toString());
        screenshot(a, "video_call");
    }

    @Test
    public void noTimeGates() throws Exception {
        user.callSeconds = 0;
        user.coin = 2500;
        assertNull(call(R.id.voiceLinear));
        TimeDialog t = dialog(TimeDialog.class);
        assertNotNull("status 0", t);
        user.coin = 10;
        t.dismiss();
        idle(600);
        assertNull(call(R.id.videoLinear));
        InsufficientTimeDialog d = dialog(InsufficientTimeDialog.class);
        assertNotNull("status 2", d);
        idle(600);
        d.findViewById(R.id.bottomTv).performClick();
        assertEquals(PayTimeActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void timeUpInCallOffersTimeThenEnds() throws Exception {
        Intent i = call(R.id.voiceLinear);
        user.callSeconds = 0;
        System.setProperty(SpeechRecognizer.HEARD_PROPERTY, "还在吗");
        VoiceActivity a = Robolectric.buildActivity(VoiceActivity.class, i).setup().get();
        InsufficientTimeDialog d = dialog(InsufficientTimeDialog.class);
        assertNotNull("2007 time up", d);
        idle(600);
        d.findViewById(R.id.bottomTv).performClick();
        assertEquals(PayTimeActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertTrue("dismiss ends the call", a.isFinishing());
    }
}
