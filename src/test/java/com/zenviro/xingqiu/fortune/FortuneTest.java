/*
 * Robolectric tests of the fortune report flow against the test server: the entry form, the
 * loading screen, the report with its tabs, the M1 unlock, the share card and the history list.
 * Before each test a new server-side user is made, and its uid, show id and invite link are
 * written to SPUtils. The Media provider is also emptied and registered under the media authority,
 * so saved images can be counted. report() creates reports directly through astro/index, and
 * click() runs the main looper after each tap. Tests set the M1 balance by writing to the user
 * record on the server state.
 */
package com.zenviro.xingqiu.fortune;

import static com.zenviro.xingqiu.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.blankj.utilcode.util.SPUtils;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.fortune.acticity.FortuneActivity;
import com.zenviro.xingqiu.fortune.acticity.FortuneListActivity;
import com.zenviro.xingqiu.fortune.acticity.FortuneMainActivity;
import com.zenviro.xingqiu.fortune.acticity.FortuneNetActivity;
import com.zenviro.xingqiu.fortune.acticity.FortuneShareActivity;
import com.zenviro.xingqiu.fortune.acticity.PayActivity;
import com.zenviro.xingqiu.fortune.fragment.FortuneDataFragment;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.State;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class FortuneTest {
    /**
     * The server-side record for this test's user. Its m1 field is set directly to give the user
     * points and read back to check the charge.
     */
    private State.User user;

    /** The device's media store, for the share sheet and the gallery. */
    public static class Media extends ContentProvider {
        /**
         * Static so tests can inspect it, and cleared in login() before each test. Each insert
         * appends a Uri ending in the list size before the add, so the first saved image gets
         * suffix 0 and the second gets 1.
         */
        static final List<Uri> saved = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) { Uri u = Uri.withAppendedPath(uri, "" + saved.size()); saved.add(u); return u; }
        /**
         * Each open gets a new empty temp file opened read-write, so writes succeed but nothing is
         * kept for reading back. An IOException is rethrown as FileNotFoundException, the checked
         * exception openFile declares.
         */
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            try {
                return ParcelFileDescriptor.open(File.createTempFile("media", ".img"), ParcelFileDescriptor.MODE_READ_WRITE);
            } catch (IOException e) {
                throw new java.io.FileNotFoundException(e.getMessage());
            }
        }
        /**
         * The remaining operations do nothing: query returns null, every Uri reports image/png,
         * and delete and update change no rows.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @BeforeClass
    public static void up() throws Exception {
        server();
    }

    @Before
    public void login() throws Exception {
        device();
        // A fresh user for each test, so M1 balances and report lists start empty.
        user = server().state().newUser();
        // The phone is 137 followed by 10000000 + uid; for example, uid 42 gives 13710000042. The
        // numbers stay distinct while the sum keeps eight digits.
        user.phone = "137" + (10000000 + user.uid);
        SPUtils.getInstance().put("uid", "" + user.uid);
        SPUtils.getInstance().put("show_id", "" + user.uid);
        SPUtils.getInstance().put("copy_url", server().baseUrl() + "page/invite.html?code=" + user.uid);
        Media.saved.clear();
        // Registers Media under the media authority, so image inserts and file opens from the
        // activities reach it.
        Robolectric.setupContentProvider(Media.class, "media");
    }

    /** A report asked of the server for this user (as FortuneMainActivity's submit does). */
    private String report(String name, String birthday) throws Exception {
        // Posts a form body with the uid, the URL-encoded name, gander=1 and the birthday as
        // given. It reads the whole response as one token through the \A delimiter and returns
        // data.id as a string.
        HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + "astro/index").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("uid=" + user.uid + "&name=" + java.net.URLEncoder.encode(name, "UTF-8") + "&gander=1&birthday=" + birthday).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return "" + new JSONObject(new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONObject("data").getInt("id");
        }
    }

    /** A tap; then the main looper runs, as on a device, so ButterKnife takes the next tap too. */
    private static void click(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T start(Class<T> type, String id) {
        // Every report screen here takes the report id as the id string extra.
        return Robolectric.buildActivity(type, new Intent().putExtra("id", id)).setup().get();
    }

    /**
     * Tab titles in page order; tab(a, i) looks for the fragment whose title is TABS[i].
     */
    private static final String[] TABS = {"今日运势", "一周运势", "本月运势", "今年运势"};

    /**
     * Fragments without a view yet are passed over, and the wait continues while no
     * FortuneDataFragment with that title argument is found.
     */
    private static FortuneDataFragment tab(FortuneActivity a, int i) {
        return until(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments())
                if (f instanceof FortuneDataFragment && f.getView() != null && TABS[i].equals(f.getArguments().getString("title"))) return (FortuneDataFragment) f;
            return null;
        });
    }

    /**
     * The name label gains a middle dot once the report data has loaded, and shown() waits for
     * that before returning.
     */
    private static FortuneActivity shown(String id) {
        FortuneActivity a = start(FortuneActivity.class, id);
        assertNotNull(until(() -> text(a, R.id.nameTv).contains("·") ? a : null));
        return a;
    }

    @Test
    public void submitIsRefusedWithoutNameOrDate() {
        FortuneMainActivity a = Robolectric.buildActivity(FortuneMainActivity.class).setup().get();
        // With an empty form, the name check comes first; the date check follows once a name is
        // set.
        click(a.findViewById(R.id.fortune_btnIv));
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.nameEt)).setText("小星");
        click(a.findViewById(R.id.fortune_btnIv));
        assertEquals("出生日期不能为空", ShadowToast.getTextOfLatestToast());
        // Runs queued work so that a late start would show up before asserting that nothing
        // started.
        idle(300);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void reportIsMadeAndShownLocked() throws Exception {
        FortuneMainActivity a = Robolectric.buildActivity(FortuneMainActivity.class).setup().get();
        // Waits until the show id label contains the uid saved in login().
        assertNotNull(until(() -> text(a, R.id.show_Id).contains("" + user.uid) ? a : null));
        screenshot(a, "fortune_main");
        ((EditText) a.findViewById(R.id.nameEt)).setText("小星");
        click(a.findViewById(R.id.femaleRelate));
        click(a.findViewById(R.id.timeRelate));
        // The time picker is the latest dialog. Its view tree is walked breadth-first, with the
        // list growing as children are appended, until the Button whose text is the confirm label
        // is found and tapped.
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> all = new ArrayList<>();
        all.add(picker.getWindow().getDecorView());
        for (int i = 0; i < all.size(); i++) {
            View v = all.get(i);
            if (v instanceof Button && "确定".contentEquals(((Button) v).getText())) { click(v); break; }
            if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) all.add(((ViewGroup) v).getChildAt(k));
        }
        // The confirmed time must fill the label as yyyy-MM-dd HH:mm, and the label text serves as
        // the failure message.
        assertTrue(text(a, R.id.timeTv), text(a, R.id.timeTv).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        click(a.findViewById(R.id.fortune_btnIv));
        Intent net = nextStarted(a);
        assertEquals(FortuneNetActivity.class.getName(), net.getComponent().getClassName());
        String id = net.getStringExtra("id");

        // The loading screen is built from the same intent the form started, so it keeps that id
        // extra.
        org.robolectric.android.controller.ActivityController<FortuneNetActivity> nc = Robolectric.buildActivity(FortuneNetActivity.class, net).setup();
        FortuneNetActivity n = nc.get();
        idle(1000);
        screenshot(n, "fortune_net");
        // After one second the report has not opened yet; running the looper five more seconds
        // lets the delayed start happen.
        assertNull(shadowOf(n).getNextStartedActivity());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(5, java.util.concurrent.TimeUnit.SECONDS);
        Intent report = shadowOf(n).getNextStartedActivity();
        assertEquals(FortuneActivity.class.getName(), report.getComponent().getClassName());
        assertTrue(n.isFinishing());
        // Tears the finished loading screen down before the report checks begin.
        nc.pause().stop().destroy();

        FortuneActivity f = shown(report.getStringExtra("id"));
        assertTrue(text(f, R.id.nameTv).startsWith("小星·"));
        // The share row stays hidden while the report is locked.
        assertEquals(View.GONE, f.findViewById(R.id.shareRelate).getVisibility());
        FortuneDataFragment today = tab(f, 0);
        // On a locked report, the first tab shows the lock row and hides the text.
        assertNotNull(until(() -> today.getView().findViewById(R.id.riseRelate).getVisibility() == View.VISIBLE ? today : null));
        assertEquals(View.GONE, today.getView().findViewById(R.id.comprehensiveTv).getVisibility());
        idle(500);
        screenshot(f, "fortune_report_locked");
        // tapping a lock or moving past the first tab asks for the unlock
        click(today.getView().findViewById(R.id.riseRelate));
        // The unlock screen must receive the same report id that the loading screen was given.
        Intent pay = shadowOf(f).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(id, pay.getStringExtra("id"));
        ((ViewPager) f.findViewById(com.bytedance.pangrowthsdk.R.id.view_pager)).setCurrentItem(2);
        assertEquals(PayActivity.class.getName(), shadowOf(f).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadingScreenTurnedOpensTheReportOnce() throws Exception {
        // The report is made directly on the server, skipping the form.
        String id = report("小风", "1992-05-06 09:00");
        org.robolectric.android.controller.ActivityController<FortuneNetActivity> nc =
                Robolectric.buildActivity(FortuneNetActivity.class, new Intent().putExtra("id", id)).setup();
        idle(1000);
        // The screen is recreated partway through the loading wait. Five seconds later one report
        // start must be queued, with no second one behind it.
        nc.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(5, java.util.concurrent.TimeUnit.SECONDS);
        Intent report = shadowOf(nc.get()).getNextStartedActivity();
        assertEquals(FortuneActivity.class.getName(), report.getComponent().getClassName());
        assertNull(shadowOf(nc.get()).getNextStartedActivity());
        assertTrue(nc.get().isFinishing());
    }

    @Test
    public void unlockTakesM1PointsOnlyWhenTheUserHasThem() throws Exception {
        String id = report("小月", "1995-08-01 10:30");
        PayActivity p = start(PayActivity.class, id);
        // A new user has 0 M1 points, and the price label reads 10.
        assertNotNull(until(() -> text(p, R.id.m1Tv).equals("0") ? p : null));
        assertEquals("10", text(p, R.id.sale_priceTv));
        screenshot(p, "fortune_pay");
        click(p.findViewById(R.id.btnTv));
        // Polled because the refusal depends on the balance check made through the server.
        assertNotNull(until(() -> "M1积分不足".equals(ShadowToast.getTextOfLatestToast()) ? p : null));
        // After the refused unlock, the report is still locked.
        FortuneActivity locked = shown(id);
        assertEquals(View.GONE, locked.findViewById(R.id.shareRelate).getVisibility());

        // 15 points are set on the server state, so unlocking the 10-point report must leave 15 -
        // 10 = 5.
        user.m1 = 15;
        PayActivity p2 = start(PayActivity.class, id);
        assertNotNull(until(() -> text(p2, R.id.m1Tv).equals("15") ? p2 : null));
        click(p2.findViewById(R.id.btnTv));
        assertNotNull(until(() -> "解锁成功".equals(ShadowToast.getTextOfLatestToast()) ? p2 : null));
        // The pay screen closes itself once the unlock succeeds.
        assertTrue(p2.isFinishing());
        assertEquals(5, user.m1);
        FortuneActivity open = shown(id);
        assertEquals(View.VISIBLE, open.findViewById(R.id.shareRelate).getVisibility());
        FortuneDataFragment today = tab(open, 0);
        assertNotNull(until(() -> today.getView().findViewById(R.id.comprehensiveTv).getVisibility() == View.VISIBLE ? today : null));
        assertEquals(View.GONE, today.getView().findViewById(R.id.riseRelate).getVisibility());
        assertFalse(((TextView) today.getView().findViewById(R.id.comprehensiveTv)).getText().toString().isEmpty());
        idle(500);
        screenshot(open, "fortune_report_open");
        // Tapping the balance on the finished pay screen still starts M1Activity, which is named
        // here by string.
        click(p2.findViewById(R.id.m1Tv));
        assertEquals("com.zenviro.xingqiu.mine.activity.M1Activity", shadowOf(p2).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unlockedReportIsSharedAsACard() throws Exception {
        String id = report("小云", "2001-03-21 08:00");
        // Sets exactly the price shown as 10 in the unlock test, so the unlock can go through.
        user.m1 = 10;
        PayActivity p = start(PayActivity.class, id);
        // The result is not asserted; this only waits for the balance to load before tapping.
        until(() -> text(p, R.id.m1Tv).equals("10") ? p : null);
        click(p.findViewById(R.id.btnTv));
        assertNotNull(until(() -> p.isFinishing() ? p : null));
        FortuneActivity f = shown(id);
        // Waits for the first tab's view before tapping share.
        tab(f, 0);
        idle(500);
        click(f.findViewById(R.id.shareRelate));
        Intent share = shadowOf(f).getNextStartedActivity();
        assertEquals(FortuneShareActivity.class.getName(), share.getComponent().getClassName());
        FortuneShareActivity s = Robolectric.buildActivity(FortuneShareActivity.class, share).setup().get();
        idle(800);
        // The QR image must be set once the card has had 800 ms to draw.
        assertNotNull(((android.widget.ImageView) s.findViewById(R.id.iv_share_qr)).getDrawable());
        assertFalse(text(s, R.id.comprehensiveTv).isEmpty());
        screenshot(s, "fortune_share");
        click(s.findViewById(R.id.share_wechat));
        click(s.findViewById(R.id.btn_img_down));
        // Saving the card must show the saved toast and insert at least one image into Media.
        assertNotNull(until(() -> "已保存到手机！".equals(ShadowToast.getTextOfLatestToast()) ? s : null));
        assertFalse(Media.saved.isEmpty());
    }

    @Test
    public void savingOnAndroid9AsksForStorageFirst() throws Exception {
        // Built with no intent extras, since only the save button matters here.
        FortuneShareActivity s = Robolectric.buildActivity(FortuneShareActivity.class).setup().get();
        idle(300);
        int sdk = android.os.Build.VERSION.SDK_INT;
        // SDK_INT is forced to P only around the tap and restored in finally, so later code sees
        // the real level.
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", android.os.Build.VERSION_CODES.P);
        try {
            click(s.findViewById(R.id.btn_img_down));
        } finally {
            org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", sdk);
        }
        // The save must stop at a request for write storage alone, with nothing inserted into
        // Media yet.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest r = shadowOf(s).getLastRequestedPermission();
        assertNotNull("storage permission asked", r);
        assertArrayEquals(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, r.requestedPermissions);
        assertTrue(Media.saved.isEmpty());
        shadowOf(s).grantPermissions(r.requestedPermissions);
        // Grants the permission and delivers the result by hand; this must resume the save and
        // insert exactly one image.
        s.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        assertNotNull(until(() -> "已保存到手机！".equals(ShadowToast.getTextOfLatestToast()) ? s : null));
        assertEquals(1, Media.saved.size());
    }

    @Test
    public void historyPagesAndReopensAReport() throws Exception {
        // With no reports yet, the empty view must show.
        FortuneListActivity empty = Robolectric.buildActivity(FortuneListActivity.class).setup().get();
        assertNotNull(until(() -> empty.findViewById(R.id.noDataRelate).getVisibility() == View.VISIBLE ? empty : null));
        // Makes 24 reports whose birthday day is i % 28 + 1, without zero padding. For example, i
        // = 1 gives 1990-01-2 and i = 27 gives 1990-01-28.
        for (int i = 1; i <= 24; i++) report("名" + i, "1990-01-" + (i % 28 + 1));
        FortuneListActivity a = Robolectric.buildActivity(FortuneListActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // The first page holds 20 of the 24 reports.
        assertNotNull(until(() -> rv.getAdapter().getItemCount() == 20 ? rv : null));
        assertEquals("ID:" + user.uid, text(a, R.id.showIdTv));
        idle(300);
        screenshot(a, "fortune_list");
        androidx.core.widget.NestedScrollView sv = a.findViewById(R.id.scrollView);
        // Scrolls to the bottom, which is the content height minus the viewport height. This must
        // load the remaining 4, for 24 in all.
        sv.scrollTo(0, sv.getChildAt(0).getMeasuredHeight() - sv.getMeasuredHeight());
        assertNotNull(until(() -> rv.getAdapter().getItemCount() == 24 ? rv : null));
        View first = rv.getLayoutManager().findViewByPosition(0);
        // Position 0 holds the most recently made report, 名24.
        assertTrue(((TextView) first.findViewById(R.id.contentTv)).getText().toString().startsWith("名24"));
        click(first);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(FortuneActivity.class.getName(), open.getComponent().getClassName());
        // The id taken from the list must reopen a report whose name label loads.
        assertTrue(shown(open.getStringExtra("id")) != null);
    }
}
