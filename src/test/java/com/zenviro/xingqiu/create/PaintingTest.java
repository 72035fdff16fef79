package com.zenviro.xingqiu.create;

import static com.zenviro.xingqiu.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.SPUtils;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.activity.VipActivity;
import com.zenviro.xingqiu.create.activity.CreateHeadActivity;
import com.zenviro.xingqiu.create.activity.CreateImageActivity;
import com.zenviro.xingqiu.create.activity.CreateImgListActivity;
import com.zenviro.xingqiu.create.activity.CreateMainActivity;
import com.zenviro.xingqiu.create.activity.CreateSexActivity;
import com.zenviro.xingqiu.create.dialog.DeleteDialog;
import com.zenviro.xingqiu.home.activity.CreateImgActivity;
import com.zenviro.xingqiu.home.activity.ImgDetailsActivity;
import com.zenviro.xingqiu.home.activity.SavePictureActivity;
import com.zenviro.xingqiu.home.activity.ShareImgActivity;
import com.zenviro.xingqiu.home.activity.ShowCreateImgActivity;
import com.zenviro.xingqiu.home.dialog.DownloadDialog;
import com.zenviro.xingqiu.mine.dialog.CreateNoNumberDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.State;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PaintingTest {
    /**
     * The server-side record for this test's user; tests set its freePaintings and m1 directly.
     */
    private State.User user;

    @BeforeClass
    public static void up() throws Exception {
        server();
    }

    @Before
    public void login() throws Exception {
        device();
        // The user is created on the server's current state, so after a server restart this method
        // must run again.
        user = server().state().newUser();
        // For example, uid 5 gives 10000005 and the phone "13710000005": 11 digits for any uid
        // below 90000000.
        user.phone = "137" + (10000000 + user.uid);
        // Ten free paintings: the first test makes four paintings and expects 6 left.
        user.freePaintings = 10;
        // These four keys are what the app reads as a logged-in session, so no login screen is
        // gone through.
        SPUtils.getInstance().put("uid", "" + user.uid);
        SPUtils.getInstance().put("phone", user.phone);
        SPUtils.getInstance().put("nickname", user.nickname);
        SPUtils.getInstance().put("isLogin", true);
        SPUtils.getInstance().put("copy_url", server().baseUrl() + "page/invite.html?code=" + user.uid); // as the chat tab stores it from setup
        // Granting the storage permissions up front means saving a picture shows no permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static <T extends Activity> T start(Class<T> type, Intent i) {
        // setup runs create, start and resume.
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** Clicks the view and gives the activity it starts. */
    private static Intent click(View v, Activity from) {
        while (shadowOf(from).getNextStartedActivity() != null) ;
        idle(600); // the app's dialogs take one click per 500 ms
        // The loop above empties the started-activity queue, so nextStarted returns only what this
        // click starts.
        v.performClick();
        return nextStarted(from);
    }

    private static RecyclerView loaded(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        assertNotNull(until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? list : null));
        // Without a measure and layout pass the list has no view holders to click. The width is
        // exactly 1080 px and the height is capped at 4000 px.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** An entry of the painting home: the picture picker, a picked gallery image, its upload; gives the screen it opens. */
    private Intent pickAndUpload(CreateMainActivity main, int entry) throws Exception {
        main.findViewById(entry).performClick();
        // The picker is a DialogFragment that is added asynchronously, so it is polled for by its
        // tag.
        DialogFragment picker = until(() -> (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("PictureSelectorDialog"));
        assertNotNull(picker);
        idle(200);
        ((ViewGroup) picker.getView()).getChildAt(0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The pick request is taken off the plain started-activity queue as well, so the
        // nextStarted below returns the screen opened after the upload.
        shadowOf(main).getNextStartedActivity();
        File png = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 16×16 blank PNG on disk stands in for the picked gallery image.
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Handing back a file URI makes the app upload that file and then start the entry's
        // screen.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        return nextStarted(main);
    }

    private CreateMainActivity paintingHome() {
        CreateMainActivity main = start(CreateMainActivity.class, new Intent());
        // The home is treated as ready once vip_type is in SPUtils, a key that later HD-save
        // checks read.
        assertNotNull(until(() -> SPUtils.getInstance().getAll().containsKey("vip_type") ? main : null));
        return main;
    }

    @Test
    public void uploadThenEachPaintingReachesSavePicture() throws Exception {
        CreateMainActivity main = paintingHome();
        idle(300);
        screenshot(main, "painting_home");
        Intent transfer = pickAndUpload(main, R.id.createImgIv);
        assertEquals(CreateImageActivity.class.getName(), transfer.getComponent().getClassName());
        String upload = transfer.getStringExtra("s2");
        // The upload's name starts with "upload_", and the s extra is a path ending in that name
        // plus ".png".
        assertTrue(upload, upload.startsWith("upload_"));
        assertTrue(transfer.getStringExtra("s").endsWith(upload + ".png"));
        CreateImageActivity image = start(CreateImageActivity.class, transfer);
        loaded(image, R.id.recyclerView);
        ((EditText) image.findViewById(R.id.editTv)).setText("一只猫");
        // The counter shows typed characters out of 100: "一只猫" is 3 characters, so "3/100".
        assertEquals("3/100", ((TextView) image.findViewById(R.id.numberTv)).getText().toString());
        Intent saved = click(image.findViewById(R.id.startLinear), image);
        assertEquals(SavePictureActivity.class.getName(), saved.getComponent().getClassName());
        assertEquals("1", saved.getStringExtra("type"));
        assertEquals("一只猫", saved.getStringExtra("content"));
        // A finished painting leaves its picture address in create_url.
        assertFalse(SPUtils.getInstance().getString("create_url").isEmpty());

        Intent head = pickAndUpload(main, R.id.createHeadIv);
        CreateHeadActivity h = start(CreateHeadActivity.class, head);
        loaded(h, R.id.recyclerView);
        saved = click(h.findViewById(R.id.startLinear), h);
        assertEquals("2", saved.getStringExtra("type"));
        // The head screen's default style, which is sent when no style is picked.
        assertEquals("国风", saved.getStringExtra("content"));

        CreateSexActivity sex = start(CreateSexActivity.class, pickAndUpload(main, R.id.createSexIv));
        loaded(sex, R.id.recyclerView);
        saved = click(sex.findViewById(R.id.startLinear), sex);
        assertEquals("3", saved.getStringExtra("type"));
        // The sex screen's default effect, which is sent when none is picked.
        assertEquals("变老", saved.getStringExtra("content"));

        Intent text = click(main.findViewById(R.id.createAiIv), main);
        CreateImgActivity t = start(CreateImgActivity.class, text);
        loaded(t, R.id.recyclerView);
        ((EditText) t.findViewById(R.id.editTv)).setText("雪山日出");
        saved = click(t.findViewById(R.id.startLinear), t);
        assertEquals("0", saved.getStringExtra("type"));
        assertEquals("雪山日出", saved.getStringExtra("content"));
        // The four paintings made above (image, head, sex, text) took 10 down to 6.
        assertEquals(6, user.freePaintings);
    }

    @Test
    public void onAFreshServerTextToImageHintsAPromptAndPaintsItForAnEmptyBox() throws Exception {
        // After the restart the server has no stored painting, so login runs again to make the
        // user on the new state.
        server.StandInServer.start(0); // no painting stored yet
        login();
        CreateMainActivity main = paintingHome();
        CreateImgActivity t = start(CreateImgActivity.class, click(main.findViewById(R.id.createAiIv), main));
        // On this fresh server the screen is ready once titleRcy is filled, rather than
        // recyclerView.
        loaded(t, R.id.titleRcy);
        String hint = ((EditText) t.findViewById(R.id.editTv)).getHint().toString();
        assertFalse(hint.isEmpty());
        idle(300);
        screenshot(t, "create_img");
        Intent saved = click(t.findViewById(R.id.startLinear), t);
        assertEquals(SavePictureActivity.class.getName(), saved.getComponent().getClassName());
        // With the box left empty, the hint itself is painted and sent as the content.
        assertEquals(hint, saved.getStringExtra("content"));
    }

    @Test
    public void aLockedStyleOpensTheVipPage() throws Exception {
        CreateMainActivity main = paintingHome();
        CreateHeadActivity h = start(CreateHeadActivity.class, pickAndUpload(main, R.id.createHeadIv));
        RecyclerView styles = loaded(h, R.id.recyclerView);
        // The style at position 3 is locked, so clicking it opens the VIP page instead of
        // selecting it.
        assertEquals(VipActivity.class.getName(), click(styles.findViewHolderForAdapterPosition(3).itemView, h).getComponent().getClassName());
    }

    @Test
    public void outOfPaintingsExchangesM1PointsForMore() throws Exception {
        // With no free paintings, the dialog offers to exchange m1 points.
        user.freePaintings = 0;
        user.m1 = 15;
        CreateImgActivity t = start(CreateImgActivity.class, new Intent());
        loaded(t, R.id.recyclerView);
        ((EditText) t.findViewById(R.id.editTv)).setText("海边");
        idle(600);
        t.findViewById(R.id.startLinear).performClick();
        Dialog d = dialog(CreateNoNumberDialog.class);
        assertNotNull(d);
        idle(600);
        d.findViewById(R.id.buttonTv).performClick();
        assertNotNull(until(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()) ? "" : null));
        // One exchange took 15 points down to 5 and gave 1 painting, so it costs 10 points.
        assertEquals(1, user.freePaintings);
        assertEquals(5, user.m1);
        // the second exchange is refused: 5 points are not enough
        user.freePaintings = 0;
        idle(600);
        t.findViewById(R.id.startLinear).performClick();
        // The dialog must be a new CreateNoNumberDialog, not the first one d, before it is
        // clicked.
        Dialog again = until(() -> ShadowDialog.getLatestDialog() != d && ShadowDialog.getLatestDialog() instanceof CreateNoNumberDialog ? ShadowDialog.getLatestDialog() : null);
        idle(600);
        again.findViewById(R.id.buttonTv).performClick();
        // With 5 of the 10 points needed, the exchange fails and freePaintings stays 0.
        assertEquals(0, user.freePaintings);
    }

    /** The id of the user's newest work, as art/artList answers it. */
    private String firstArtId() throws Exception {
        // A form POST of uid and page 1; setDoOutput makes the connection send a body.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server().baseUrl() + "art/artList").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("uid=" + user.uid + "&page=1").getBytes());
        // The \A delimiter makes Scanner return the whole response body as a single token.
        String json = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        // The first entry of data is taken as the newest work, so this needs at least one stored
        // work.
        return com.google.gson.JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("art_id").getAsString();
    }

    /** A painting made on the text-to-image screen, then its result screen. */
    private SavePictureActivity painted(String prompt) {
        CreateImgActivity t = start(CreateImgActivity.class, new Intent());
        loaded(t, R.id.recyclerView);
        ((EditText) t.findViewById(R.id.editTv)).setText(prompt);
        // The painting is started from the text-to-image screen, and SavePictureActivity is built
        // from the intent that screen starts.
        return start(SavePictureActivity.class, click(t.findViewById(R.id.startLinear), t));
    }

    @Test
    public void savePictureRedrawsAndSavesHdOnlyForVip() throws Exception {
        SavePictureActivity s = painted("森林小屋");
        assertEquals("森林小屋", ((TextView) s.findViewById(R.id.contentTv)).getText().toString());
        idle(500);
        screenshot(s, "painting_result");
        String first = SPUtils.getInstance().getString("create_url");
        int left = user.freePaintings;
        idle(600);
        s.findViewById(R.id.againIv).performClick();
        // A redraw uses one more free painting and replaces create_url. Both must change before
        // polling stops.
        assertNotNull(until(() -> user.freePaintings == left - 1 && !first.equals(SPUtils.getInstance().getString("create_url")) ? "" : null));
        idle(300);
        assertFalse("redraw keeps the screen", s.isFinishing());
        // HD save needs vip_type 2
        SPUtils.getInstance().put("vip_type", 0);
        idle(600);
        s.findViewById(R.id.downloadLinear).performClick();
        Dialog d = dialog(DownloadDialog.class);
        assertEquals(VipActivity.class.getName(), click(d.findViewById(R.id.hdLinear), s).getComponent().getClassName());
        // the preview card is saved to the gallery
        idle(600);
        s.findViewById(R.id.downloadLinear).performClick();
        // This must be a new DownloadDialog, since d is still the latest dialog until the second
        // one opens.
        Dialog preview = until(() -> ShadowDialog.getLatestDialog() != d && ShadowDialog.getLatestDialog() instanceof DownloadDialog ? ShadowDialog.getLatestDialog() : null);
        idle(600);
        preview.findViewById(R.id.previewTv).performClick();
        // The success toast text ends with a space, so the comparison includes it.
        assertNotNull(until(() -> "图片保存成功 ".equals(ShadowToast.getTextOfLatestToast()) ? "" : null));
        Intent share = click(s.findViewById(R.id.shareLinear), s);
        assertEquals(ShareImgActivity.class.getName(), share.getComponent().getClassName());
        // The share card gets the user's uid as an extra.
        assertEquals("" + user.uid, share.getStringExtra("uid"));
        ShareImgActivity card = start(ShareImgActivity.class, share);
        assertEquals("森林小屋", ((TextView) card.findViewById(R.id.contentTv_share)).getText().toString());
        // the card itself is the saved picture; exit closes the screen
        ShadowToast.reset();
        idle(600);
        card.findViewById(R.id.btn_img_down).performClick();
        assertNotNull(until(() -> "图片保存成功 ".equals(ShadowToast.getTextOfLatestToast()) ? "" : null));
        screenshot(card, "painting_share_card");
        idle(600);
        card.findViewById(R.id.share_exit).performClick();
        // The exit button finishes the card screen.
        assertTrue(card.isFinishing());
    }

    @Test
    public void historyOpensAWorkAndItsOwnerDeletesIt() throws Exception {
        painted("星空");
        CreateMainActivity main = paintingHome();
        CreateImgListActivity list = start(CreateImgListActivity.class, click(main.findViewById(R.id.listIv), main));
        RecyclerView works = loaded(list, R.id.recyclerView);
        // The one painting made above is the only entry in the history.
        assertEquals(1, works.getAdapter().getItemCount());
        Intent show = click(works.findViewHolderForAdapterPosition(0).itemView, list);
        assertEquals(ShowCreateImgActivity.class.getName(), show.getComponent().getClassName());
        assertEquals("星空", show.getStringExtra("content"));
        assertEquals("0", show.getStringExtra("type"));
        ShowCreateImgActivity s = start(ShowCreateImgActivity.class, show);
        // A work opened from the history can't be redrawn, so the redraw button is GONE.
        assertEquals(View.GONE, s.findViewById(R.id.againIv).getVisibility());
        // the work's page, as the gallery feed opens it: its owner may delete it
        ImgDetailsActivity details = start(ImgDetailsActivity.class, new Intent().putExtra("art_id", firstArtId()));
        // The delete icon only turns VISIBLE after the page has loaded the work and found that the
        // user owns it.
        assertNotNull(until(() -> details.findViewById(R.id.deleteIv).getVisibility() == View.VISIBLE ? details : null));
        // its preview card is saved to the gallery
        ShadowToast.reset();
        idle(600);
        details.findViewById(R.id.downloadIv).performClick();
        Dialog save = dialog(DownloadDialog.class);
        idle(600);
        save.findViewById(R.id.previewTv).performClick();
        assertNotNull(until(() -> "图片保存成功 ".equals(ShadowToast.getTextOfLatestToast()) ? "" : null));
        idle(600);
        details.findViewById(R.id.deleteIv).performClick();
        Dialog d = dialog(DeleteDialog.class);
        d.findViewById(R.id.fastTv).performClick();
        // Confirming the delete closes the detail page once the server has answered.
        assertNotNull(until(() -> details.isFinishing() ? details : null));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        CreateImgListActivity after = start(CreateImgListActivity.class, new Intent());
        idle(1500);
        // A fresh history screen, after 1.5 s for its request, shows the no-data view.
        assertEquals(View.VISIBLE, after.findViewById(R.id.noDataRelate).getVisibility());
    }

    @Test
    public void refreshingTheHistoryAfterItsOnlyWorkIsDeletedShowsNoData() throws Exception {
        painted("月光");
        CreateImgListActivity list = start(CreateImgListActivity.class, new Intent());
        // The list is loaded with the one work before that work is deleted behind its back.
        assertEquals(1, loaded(list, R.id.recyclerView).getAdapter().getItemCount());
        ImgDetailsActivity details = start(ImgDetailsActivity.class, new Intent().putExtra("art_id", firstArtId()));
        assertNotNull(until(() -> details.findViewById(R.id.deleteIv).getVisibility() == View.VISIBLE ? details : null));
        idle(600);
        details.findViewById(R.id.deleteIv).performClick();
        dialog(DeleteDialog.class).findViewById(R.id.fastTv).performClick();
        assertNotNull(until(() -> details.isFinishing() ? details : null));
        // the user pulls the list down: the layout calls its refresh listener
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        // SmartRefreshLayout keeps its listener in a private field; calling the listener directly
        // stands in for a pull-down gesture.
        java.lang.reflect.Field pulled = SmartRefreshLayout.class.getDeclaredField("mRefreshListener");
        pulled.setAccessible(true);
        ((OnRefreshListener) pulled.get(refresh)).onRefresh(refresh);
        assertNotNull(until(() -> list.findViewById(R.id.noDataRelate).getVisibility() == View.VISIBLE ? list : null));
        // With no works left, the list itself is GONE and only the no-data view shows.
        assertEquals(View.GONE, list.findViewById(R.id.recyclerView).getVisibility());
    }
}
