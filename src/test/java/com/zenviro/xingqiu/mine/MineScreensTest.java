/*
 * Robolectric tests that open each screen reachable from the mine tab against the StandInServer
 * and check both what the screen shows and what changed in the server's State.User (coins, AI name
 * and type, M1 points). Each test signs a user in through MineTestLogin, starts activities with
 * open(), and waits with until() for data loaded over HTTP. A tapped button's started intent is
 * fetched with nextStarted and replayed through open, so each hop between screens is checked. The
 * server starts once per class, the device is set before each test, and SPUtils is cleared after
 * each, so stored login keys never carry over.
 */
package com.zenviro.xingqiu.mine;

import static com.zenviro.xingqiu.AppTestSupport.idle;
import static com.zenviro.xingqiu.AppTestSupport.nextStarted;
import static com.zenviro.xingqiu.AppTestSupport.until;
import static com.zenviro.xingqiu.mine.MineFragmentTest.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.SPUtils;
import com.zenviro.xingqiu.AppTestSupport;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.main.ui.activity.AISplashActivity;
import com.zenviro.xingqiu.main.ui.activity.Create_CharacterActivity;
import com.zenviro.xingqiu.mine.activity.CharacterActivity;
import com.zenviro.xingqiu.mine.activity.CodeInviteActivity;
import com.zenviro.xingqiu.mine.activity.GiftActivity;
import com.zenviro.xingqiu.mine.activity.GiftsActivity;
import com.zenviro.xingqiu.mine.activity.GoldActivity;
import com.zenviro.xingqiu.mine.activity.GoldListActivity;
import com.zenviro.xingqiu.mine.activity.InviteActivity;
import com.zenviro.xingqiu.mine.activity.InviteFriendActivity;
import com.zenviro.xingqiu.mine.activity.LevelActivity;
import com.zenviro.xingqiu.mine.activity.M1Activity;
import com.zenviro.xingqiu.mine.activity.MessageInviteOrWakeFriendActivity;
import com.zenviro.xingqiu.mine.activity.SelectMessageModelActivity;
import com.zenviro.xingqiu.mine.activity.SignInActivity;
import com.zenviro.xingqiu.mine.fragment.GiftFragment;
import com.zenviro.xingqiu.mine.fragment.InviteFragment;
import com.zenviro.xingqiu.mine.fragment.Invitem1Fragment;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import server.StandInServer;
import server.State;

/** The screens the mine tab opens, each driven against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MineScreensTest {
    @BeforeClass
    public static void up() throws Exception {
        // Runs once for the class, so users created by earlier tests stay in the server's state;
        // each test makes fresh users through MineTestLogin.tourist() rather than relying on an
        // empty store.
        AppTestSupport.server();
    }

    /** SPUtils keeps its preferences object across tests in one sandbox: leave nothing behind. */
    @After
    public void tearDown() {
        SPUtils.getInstance().clear();
    }

    @Before
    public void setUp() {
        // Runs before every test, after the class-wide server start.
        AppTestSupport.device();
    }

    /**
     * Builds an explicit intent for the class and copies only the extras of a captured intent into
     * it, so an intent caught by nextStarted can be replayed in a real instance; null gives a bare
     * intent. setup() takes the activity through create, start and resume before it is returned.
     */
    private static <T extends Activity> T open(Class<T> c, Intent from) {
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), c);
        if (from != null) i.putExtras(from);
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private static String text(Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if it is
        // absent from the layout.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String textOf(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static RecyclerView rows(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    private static View row(RecyclerView rv, int i) {
        // The list is not laid out at a usable size on its own. Width is exactly 1080 px, which is
        // 360dp at xxhdpi's 3x density, and height is unspecified, so every item is laid out and
        // has a holder. A position with no holder still gives a NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static int count(RecyclerView rv) {
        // Gives 0 while no adapter is set, so a wait on a row count keeps polling instead of
        // throwing.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    @Test
    public void characterRenameIsFreeOnceThenChangingCostsCoins() throws Exception {
        // A fresh tourist; the coin checks below assume it starts at 100.
        State.User u = MineTestLogin.tourist();
        CharacterActivity c = open(CharacterActivity.class, null);
        // until's result must be non-null, so each wait lambda returns "" once its condition holds
        // and null while it does not yet hold.
        assertNotNull(until(() -> text(c, R.id.goldTv_Two).equals("首次免费") ? "" : null));
        assertEquals("消耗" + State.CHANGE_AI_COST, text(c, R.id.goldTv_one));
        AppTestSupport.screenshot(c, "mine_character");

        click(c, R.id.upnameRelate);
        Intent rename = nextStarted(c);
        // The rename button starts the character screen with type 2, and the model change button
        // starts it with type 1.
        assertEquals(2, rename.getIntExtra("type", 0));
        Create_CharacterActivity r = open(Create_CharacterActivity.class, rename);
        ((EditText) r.findViewById(R.id.nameEt)).setText("小星");
        click(r, R.id.btnTv_Two);
        assertNotNull(until(() -> r.isFinishing() ? "" : null));
        // The name is read from the server's user object. The coins still being 100 shows that the
        // first rename cost nothing.
        assertEquals("小星", u.aiNickname);
        assertEquals(100, u.coin);

        click(c, R.id.refreshRelate);
        Intent change = nextStarted(c);
        assertEquals(1, change.getIntExtra("type", 0));
        Create_CharacterActivity m = open(Create_CharacterActivity.class, change);
        click(m, R.id.maleIv);
        assertNotNull(until(() -> m.isFinishing() ? "" : null));
        assertEquals("1", u.aiType);
        // A model change costs State.CHANGE_AI_COST, so the balance becomes 100 minus that cost.
        assertEquals(100 - State.CHANGE_AI_COST, u.coin);
        // not enough coins: the server refuses and the screen stays with its message
        u.coin = State.CHANGE_AI_COST - 1;
        // The same type 1 intent is replayed. The balance was set on the server's own user object,
        // so the screen sees it only through the server.
        Create_CharacterActivity poor = open(Create_CharacterActivity.class, change);
        click(poor, R.id.femaleIv);
        assertNotNull(until(() -> "灵气不足".equals(ShadowToast.getTextOfLatestToast()) ? "" : null));
        assertFalse(poor.isFinishing());
        // The refused change leaves the model chosen earlier in place.
        assertEquals("1", u.aiType);

        click(c, R.id.imgRelate);
        Intent splash = nextStarted(c);
        assertEquals(AISplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals("数字人", splash.getStringExtra("title"));
        // Emptied first, so the wait below passes only after the splash screen stores its own
        // video path.
        SPUtils.getInstance().put("start_video", "");
        open(AISplashActivity.class, splash);
        assertNotNull(until(() -> SPUtils.getInstance().getString("start_video").endsWith("ai_2_start.mp4") ? "" : null));
    }

    @Test
    public void leavingTheGreetingReleasesItsPlayer() throws Exception {
        MineTestLogin.tourist();
        ActivityController<AISplashActivity> c = Robolectric.buildActivity(AISplashActivity.class, new Intent().putExtra("title", "数字人")).setup();
        // Reads the private mediaPlayer field by reflection, polling until the screen has created
        // it.
        MediaPlayer player = until(() -> ReflectionHelpers.getField(c.get(), "mediaPlayer"));
        assertNotNull(player);
        c.pause().stop().destroy();
        // ShadowMediaPlayer moves to END only after release(), so this shows that destroy released
        // the player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void videoTaskRewardsCoinsAndRecordsListThem() throws Exception {
        State.User u = MineTestLogin.tourist();
        GoldListActivity empty = open(GoldListActivity.class, null);
        // Before any task is done, the records list shows its empty view.
        assertNotNull(until(() -> empty.findViewById(R.id.noDataRelate).getVisibility() == View.VISIBLE ? "" : null));
        GoldActivity g = open(GoldActivity.class, null);
        RecyclerView rv = rows(g);
        // The task screen lists four tasks. The row at index 1 is the video task, the one at index
        // 0 is sign-in, and the one at index 2 is invite.
        assertNotNull(until(() -> count(rv) == 4 ? "" : null));
        assertEquals("100", text(g, R.id.goldTv));
        AppTestSupport.screenshot(g, "mine_gold");
        row(rv, 1).performClick();
        // The video reward is 30, so the balance goes from 100 to 130. The reward dialog and the
        // server's coin count must agree.
        assertNotNull(until(() -> text(g, R.id.goldTv).equals("130") ? "" : null));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("灵气+30", ((TextView) d.findViewById(R.id.goldTv)).getText().toString());
        assertEquals(130, u.coin);
        // the sign-in task opens the sign-in screen until today is signed
        idle(50);
        // Lets the main looper run between row taps.
        row(rv, 0).performClick();
        assertEquals(SignInActivity.class.getName(), nextStarted(g).getComponent().getClassName());
        idle(50);
        row(rv, 2).performClick();
        assertEquals(InviteActivity.class.getName(), nextStarted(g).getComponent().getClassName());

        click(g, R.id.rightIv);
        // The top-right icon opens a web page, and its url must end in page/task.html.
        assertTrue(nextStarted(g).getStringExtra("url").endsWith("page/task.html"));
        click(g, R.id.relateBtn);
        // The records button's intent is replayed, and the list now holds the single +30 entry
        // from the video task.
        GoldListActivity list = open(GoldListActivity.class, nextStarted(g));
        assertNotNull(until(() -> count(rows(list)) == 1 ? "" : null));
        assertEquals("+30", textOf(row(rows(list), 0), R.id.goldTv));
    }

    @Test
    public void signInOnceADayAndTheSignTaskSaysSo() throws Exception {
        State.User u = MineTestLogin.tourist();
        SignInActivity s = open(SignInActivity.class, null);
        assertNotNull(until(() -> text(s, R.id.btnTV).equals("立即签到") ? "" : null));
        // Seven day rows are listed before signing.
        assertEquals(7, count(rows(s)));
        click(s, R.id.btnTV);
        assertNotNull(until(() -> text(s, R.id.btnTV).equals("我知道了") ? "" : null));
        assertEquals("灵气+ 5", text(s, R.id.rewardTv));
        assertEquals("1", text(s, R.id.total_daysTv));
        // One sign-in adds 5 coins (100 to 105) and counts one day.
        assertEquals(105, u.coin);
        AppTestSupport.screenshot(s, "mine_sign_in");
        // a second visit the same day shows today's result; the button only closes
        SignInActivity again = open(SignInActivity.class, null);
        assertNotNull(until(() -> text(again, R.id.btnTV).equals("我知道了") ? "" : null));
        assertEquals("灵气+ 5", text(again, R.id.rewardTv));
        idle(1100);
        click(again, R.id.btnTV);
        assertTrue(again.isFinishing());
        // The close tap on a second visit pays nothing more; the balance stays 105.
        assertEquals(105, u.coin);
        GoldActivity g = open(GoldActivity.class, null);
        assertNotNull(until(() -> count(rows(g)) == 4 ? "" : null));
        row(rows(g), 0).performClick();
        // Once today is signed, the sign-in task row shows this toast and does not open the
        // sign-in screen.
        assertEquals("今日已签到，请明日再来", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void levelsAgainstTheStoredCoinLevel() throws Exception {
        MineTestLogin.tourist();
        // The level screen reads the current level from this stored key rather than from the
        // server.
        SPUtils.getInstance().put("coin_level", 2);
        LevelActivity l = open(LevelActivity.class, null);
        RecyclerView rv = rows(l);
        assertNotNull(until(() -> count(rv) == 5 ? "" : null));
        // With level 2 stored, the first row reads as claimed, the second as the current level,
        // and the third still shows its reward of 30.
        assertEquals("已领取", textOf(row(rv, 0), R.id.reward_numTv));
        assertEquals("当前等级", textOf(row(rv, 1), R.id.reward_numTv));
        assertEquals("30", textOf(row(rv, 2), R.id.reward_numTv));
        AppTestSupport.screenshot(l, "mine_level");
    }

    /** n new users (each signed in once) invited by the given one. */
    private static State.User invite(State.User inviter, int n) throws Exception {
        // Each tourist() call creates a new user and also overwrites the uid stored in SPUtils
        // with that invitee's. Callers that need the inviter signed in must store its uid again.
        for (int i = 0; i < n; i++) StandInServer.setInvitedBy(MineTestLogin.tourist().uid, inviter.uid);
        return inviter;
    }

    /** A tourist who invited twelve friends, signed in on this device. */
    private static State.User signedInWithTwelveInvitees() throws Exception {
        State.User u = invite(MineTestLogin.tourist(), 12);
        // Signs the inviter's device in again after the invitees were created.
        MineTestLogin.post("members/loginDevice", "uid=0&androidid=" + u.device);
        // Restores the inviter's uid, which the invitee logins overwrote.
        SPUtils.getInstance().put("uid", String.valueOf(u.uid));
        return u;
    }

    @Test
    public void m1ListPagesFriendsRewards() throws Exception {
        State.User u = signedInWithTwelveInvitees();
        // The server credits State.INVITE_M1 per invitee, so twelve invitees give 12 times that
        // value.
        assertEquals(12 * State.INVITE_M1, u.m1);
        M1Activity m = open(M1Activity.class, null);
        RecyclerView rv = rows(m);
        // The first page holds ten rows, and the remaining two arrive only on the next page.
        assertNotNull(until(() -> count(rv) == 10 ? "" : null));
        assertTrue(text(m, R.id.activity_tileTv).startsWith("邀请好友得M1积分"));
        assertEquals("+" + State.INVITE_M1, textOf(row(rv, 0), R.id.goldTv));
        NestedScrollView sv = m.findViewById(R.id.scrollView);
        // The largest scroll offset is the content height minus the viewport height. Scrolling
        // there reaches the bottom, which loads the second page.
        sv.scrollTo(0, sv.getChildAt(0).getMeasuredHeight() - sv.getMeasuredHeight());
        assertNotNull(until(() -> count(rv) == 12 ? "" : null));
        click(m, R.id.btnTv);
        assertEquals(InviteActivity.class.getName(), nextStarted(m).getComponent().getClassName());
    }

    @Test
    public void m1ListShowsEachRowOnceAfterComingBack() throws Exception {
        State.User u = signedInWithTwelveInvitees();
        org.robolectric.android.controller.ActivityController<M1Activity> mc = Robolectric.buildActivity(M1Activity.class).setup();
        M1Activity m = mc.get();
        RecyclerView rv = rows(m);
        // Same setup as the paging test, up to the full twelve rows.
        assertNotNull(until(() -> count(rv) == 10 ? "" : null));
        NestedScrollView sv = m.findViewById(R.id.scrollView);
        sv.scrollTo(0, sv.getChildAt(0).getMeasuredHeight() - sv.getMeasuredHeight());
        assertNotNull(until(() -> count(rv) == 12 ? "" : null));
        // to the invite screen and back
        mc.pause().stop().restart().start().resume();
        // Gives the reload after resuming time to finish.
        idle(1500);
        // After coming back, the list holds the reloaded first page of ten rows, not those ten
        // added to the twelve already shown.
        assertEquals(10, count(rv));
    }

    @Test
    public void goldRowShownAgainForAnotherTaskTakesThatTasksLook() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        com.zenviro.xingqiu.mine.adapter.GoldAdapter gold = new com.zenviro.xingqiu.mine.adapter.GoldAdapter(a);
        // Gson reads this relaxed JSON, which has unquoted names and single quotes. The three
        // tasks are of type 5 (video), type 0 (sign-in, already signed) and type 1 (invite).
        gold.setData(java.util.Arrays.asList(new com.google.gson.Gson().fromJson(
                "[{type:5,num:1,max_num:5,title:'看视频',content:'看视频',button:'去观看'},"
                        + "{type:0,num:0,max_num:1,title:'签到',content:'每日签到',button:'已签到'},"
                        + "{type:1,num:0,max_num:1,title:'邀请',content:'邀请好友',button:'去邀请'}]",
                com.zenviro.xingqiu.mine.bean.TaskListBean.DataBean.ListBean[].class)));
        // The raw cast lets the test call createViewHolder and bindViewHolder directly on the
        // adapter's own holder type.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter) gold;
        RecyclerView.ViewHolder row = adapter.createViewHolder(new android.widget.FrameLayout(a), 0);
        // One holder is bound to each row in turn, the way a recycled row is reused while
        // scrolling.
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        // After the video row, the sign-in row's binding must hide the video icon.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.videoIv).getVisibility());
        adapter.bindViewHolder(row, 2);
        // The invite row must show the view with id relate again, even after the rows bound before
        // it.
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.relate).getVisibility());
    }

    @Test
    public void inviteLinkIsCopiedAndFriendsListedByTier() throws Exception {
        State.User u = MineTestLogin.tourist();
        // Two direct invitees. The next user is then invited by the first of them, which makes it
        // a second-tier friend of u.
        invite(u, 2);
        State.User second = MineTestLogin.tourist();
        StandInServer.setInvitedBy(second.uid, firstInvitee(u));
        // The invitee logins overwrote the stored uid, so u's uid is stored again and u's device
        // is signed in again.
        SPUtils.getInstance().put("uid", String.valueOf(u.uid));
        MineTestLogin.post("members/loginDevice", "uid=0&androidid=" + u.device);
        InviteActivity a = open(InviteActivity.class, null);
        assertNotNull(until(() -> text(a, R.id.reiki_totalTv).equals("110") ? "" : null));
        click(a, R.id.copyUrlLinear);
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        String link = cm.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied invite link ends with u's uid as its code.
        assertTrue(link.endsWith("code=" + u.uid));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        AppTestSupport.screenshot(a, "mine_invite");
        // The InviteFragment page lists all three friends, counting the second-tier one. The
        // Invitem1Fragment page lists only the two direct invitees.
        RecyclerView all = until(() -> list(a, InviteFragment.class, 3));
        assertNotNull(all);
        assertNotNull(until(() -> list(a, Invitem1Fragment.class, 2)));

        click(a, R.id.reiki_totalRelate);
        assertEquals(1, nextStarted(a).getIntExtra("data_type", 0));
        click(a, R.id.codeLinear);
        Intent code = nextStarted(a);
        assertEquals(CodeInviteActivity.class.getName(), code.getComponent().getClassName());
        // The QR screen gets the same link that was copied, and it must render a code image from
        // it.
        assertEquals(link, code.getStringExtra("invite_link"));
        CodeInviteActivity ci = open(CodeInviteActivity.class, code);
        assertNotNull(((android.widget.ImageView) ci.findViewById(R.id.iv_mycode)).getDrawable());
        click(a, R.id.btnIv);
        assertEquals(InviteFriendActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        click(a, R.id.msgLinear);
        assertEquals(MessageInviteOrWakeFriendActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void invitePosterAndInviteByMessage() throws Exception {
        State.User u = MineTestLogin.tourist();
        InviteFriendActivity poster = open(InviteFriendActivity.class, null);
        assertNotNull(until(() -> text(poster, R.id.nameTv).equals(u.nickname) ? "" : null));
        assertNotNull(until(() -> ((android.widget.ImageView) poster.findViewById(R.id.iv_qr_code_shadow)).getDrawable()));
        MessageInviteOrWakeFriendActivity msg = open(MessageInviteOrWakeFriendActivity.class, null);
        click(msg, R.id.wakeLinear);
        Intent pick = nextStarted(msg);
        // The wake-friend option opens the message template picker with type 1.
        assertEquals(1, pick.getIntExtra("type", 0));
        SelectMessageModelActivity models = open(SelectMessageModelActivity.class, pick);
        RecyclerView rv = rows(models);
        // Two templates are shown, and the first ends with the invite link. Both are checked in
        // one wait because the row text may fill in after the count.
        assertNotNull(until(() -> count(rv) == 2 && textOf(row(rv, 0), R.id.contentTv).endsWith("code=" + u.uid) ? "" : null));
        row(rv, 0).performClick();
        Intent sms = nextStarted(models);
        // Tapping a template starts an SENDTO intent whose sms_body holds the template text.
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertTrue(sms.getStringExtra("sms_body").startsWith("好久不见"));
    }

    private static int firstInvitee(State.User u) {
        // Returns the first match in the order the server map's values are iterated, or 0 if u
        // invited nobody.
        for (State.User i : MineTestLogin.users()) if (i.invitedBy == u.uid) return i.uid;
        return 0;
    }

    private static RecyclerView list(FragmentActivity a, Class<? extends Fragment> page, int rows) {
        // Looks only at the activity's top-level fragments and at the exact class, not subclasses.
        // A view that is still missing, or a row count that does not match yet, gives null so the
        // caller's wait keeps polling.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getClass() == page && f.getView() != null) {
                RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
                if (count(rv) == rows) return rv;
            }
        return null;
    }

    @Test
    public void giftCardPosterOfAPaidVipOrder() throws Exception {
        State.User u = MineTestLogin.tourist();
        // Creates an order for goods 1 and marks it paid, so the user holds one gift card. The
        // device is then signed in again.
        String order = MineTestLogin.post("order/create", "uid=" + u.uid + "&goods_id=1").get("order_id").getAsString();
        StandInServer.markPaid(order);
        MineTestLogin.post("members/loginDevice", "uid=0&androidid=" + u.device);
        GiftActivity g = open(GiftActivity.class, null);
        // The GiftFragment page must show exactly one card.
        RecyclerView cards = until(() -> list(g, GiftFragment.class, 1));
        assertNotNull(cards);
        row(cards, 0).findViewById(R.id.btnLinear).performClick();
        Intent poster = nextStarted(g);
        assertEquals(GiftsActivity.class.getName(), poster.getComponent().getClassName());
        GiftsActivity p = open(GiftsActivity.class, poster);
        // The poster shows the user's nickname and a content line built from it, plus a QR image.
        assertNotNull(until(() -> text(p, R.id.nameTv).equals(u.nickname) ? "" : null));
        assertEquals(u.nickname + "送你一张会员礼品卡", text(p, R.id.contentTv));
        assertNotNull(((android.widget.ImageView) p.findViewById(R.id.iv_qr_code_shadow)).getDrawable());
        AppTestSupport.screenshot(p, "mine_gift_poster");
        click(p, R.id.tv_save);
        assertNotNull(until(() -> "已保存到手机！".equals(ShadowToast.getTextOfLatestToast()) ? "" : null));
    }

    @Test
    public void savingThePosterOnAndroid9AsksForStorageFirst() throws Exception {
        MineTestLogin.tourist();
        savesAfterAskingForStorage(open(GiftsActivity.class, null), R.id.tv_save);
        savesAfterAskingForStorage(open(InviteFriendActivity.class, null), R.id.btn_img_down);
    }

    /** Taps the poster's save button on Android 9, then grants what it asks. */
    private static void savesAfterAskingForStorage(Activity p, int save) throws Exception {
        // Lets earlier toasts and work settle, then clears the toast record, so the checks below
        // see only what this save tap produces.
        idle(300);
        ShadowToast.reset();
        shadowOf(p.getApplication()).denyPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to Android 9 (P) only for the tap. The finally block restores it so
        // later code and tests see the real level again even if the click throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            click(p, save);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        ShadowActivity.PermissionsRequest r = shadowOf(p).getLastRequestedPermission();
        assertNotNull(p + ": storage permission asked", r);
        // The request must be exactly one permission, WRITE_EXTERNAL_STORAGE.
        assertArrayEquals(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, r.requestedPermissions);
        idle(300);
        // While the permission is still pending, the poster must not report that it was saved.
        assertFalse("已保存到手机！".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(p).grantPermissions(r.requestedPermissions);
        // Robolectric does not deliver the permission result itself, so the grant is recorded and
        // the callback is invoked by hand.
        p.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        assertNotNull(until(() -> "已保存到手机！".equals(ShadowToast.getTextOfLatestToast()) ? "" : null));
    }
}
