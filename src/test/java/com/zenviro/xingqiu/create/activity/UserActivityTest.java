/*
 * Robolectric tests for the user profile screen; each logs a user in through VipActivityTest and
 * opens UserActivity once its ID label shows that user's uid. Renaming, the WxBean login message
 * and the avatar pick each change the profile. Each change is then read back from the server's
 * members/userinfo endpoint through profile(). The phone row is checked for whether it starts
 * phone binding, depending on whether the user has a number.
 */
package com.zenviro.xingqiu.create.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import com.blankj.utilcode.util.SPUtils;
import com.zenviro.xingqiu.AppTestSupport;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.activity.VipActivityTest;
import com.zenviro.xingqiu.create.bean.WxBean;
import com.zenviro.xingqiu.main.ui.activity.LoginPhoneActivity;
import com.zenviro.xingqiu.mine.dialog.SetNameDialog;
import java.io.File;
import java.io.FileOutputStream;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class UserActivityTest {
    @BeforeClass
    public static void up() throws Exception {
        AppTestSupport.server();
    }

    @Before
    public void setUp() {
        AppTestSupport.device();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads the server's own record, so assertions prove that a change reached the server and not
     * just the label.
     */
    static JSONObject profile(String uid) throws Exception {
        return VipActivityTest.post("members/userinfo", "uid", uid).getJSONObject("data");
    }

    /**
     * Waits until the ID label equals uid, which shows the profile load has filled the screen. The
     * supplier yields null until then, and assertNotNull fails if the label never matches.
     */
    static UserActivity open(String uid) {
        UserActivity a = Robolectric.buildActivity(UserActivity.class).setup().get();
        assertNotNull(AppTestSupport.until(() -> uid.equals(text(a, R.id.idTv)) ? true : null));
        return a;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void renameGoesToTheServerAndShows() throws Exception {
        String uid = VipActivityTest.login(VipActivityTest.newPhone()).getString("uid");
        UserActivity a = open(uid);
        // A new user's default nickname is the fixed prefix followed by the uid.
        assertEquals("用户" + uid, text(a, R.id.nameTv));
        AppTestSupport.screenshot(a, "user");
        a.findViewById(R.id.relateName).performClick();
        SetNameDialog dialog = AppTestSupport.dialog(SetNameDialog.class);
        // Lets the dialog finish showing before its buttons are tapped.
        AppTestSupport.idle(600);
        // Submitting while the field is still empty must be refused with a toast.
        dialog.findViewById(R.id.fastTv).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.editTv)).setText(" 星球旅人 ");
        AppTestSupport.idle(600);
        dialog.findViewById(R.id.fastTv).performClick();
        assertNotNull(AppTestSupport.until(() -> "星球旅人".equals(text(a, R.id.nameTv)) ? true : null));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("星球旅人", profile(uid).getString("nickname"));
    }

    @Test
    public void bindingWeChatShowsItsNameAndClosesTheProgress() throws Exception {
        String uid = VipActivityTest.login(VipActivityTest.newPhone()).getString("uid");
        UserActivity a = open(uid);
        // Calls the activity's handler directly with a WxBean that carries a display name and an
        // id built from the uid.
        a.GetLoginMessage(new WxBean("", "微信旅人", "wx" + uid));
        assertNotNull(AppTestSupport.until(() -> "微信旅人".equals(text(a, R.id.nameTv)) ? true : null));
        // The latest dialog, the progress shown while binding, must be closed once the name
        // arrives.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("微信旅人", profile(uid).getString("nickname"));
    }

    @Test
    public void avatarIsPickedUploadedAndStored() throws Exception {
        String uid = VipActivityTest.login(VipActivityTest.newPhone()).getString("uid");
        String before = profile(uid).getString("avatar");
        // Both storage permissions are granted before the screen opens, so the tap on the head row
        // can reach the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        UserActivity a = open(uid);
        a.findViewById(R.id.relateHead).performClick();
        // The picker is a DialogFragment found by its tag; the wait continues while
        // findFragmentByTag returns null.
        DialogFragment picker = AppTestSupport.until(() -> (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("PictureSelectorDialog"));
        assertNotNull(picker);
        AppTestSupport.idle(200);
        android.view.ViewGroup items = (android.view.ViewGroup) picker.getView();
        // The first child of the picker's root view must start an ACTION_PICK intent for a result.
        items.getChildAt(0).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A few bytes are written to face.png in the cache dir, and its file Uri is returned as
        // the pick result.
        File png = new File(a.getCacheDir(), "face.png");
        try (FileOutputStream os = new FileOutputStream(png)) {
            os.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The toast is polled rather than read once, because it appears only after the upload has
        // gone through.
        assertNotNull(AppTestSupport.until(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()) ? true : null));
        String after = profile(uid).getString("avatar");
        assertNotEquals(before, after);
        // The new avatar path must differ from the old one and carry the upload_ marker.
        assertTrue(after.contains("upload_"));
        // The same path must also end up in SPUtils under userHeadurl, which is polled until it
        // matches.
        assertEquals(after, AppTestSupport.until(() -> after.equals(SPUtils.getInstance().getString("userHeadurl")) ? after : null));
    }

    @Test
    public void bindPhoneIsOfferedOnlyWithoutAPhone() throws Exception {
        // A user logged in without a phone sees the bind label on the phone row, and tapping it
        // starts LoginPhoneActivity with type 2.
        String uid = VipActivityTest.login("").getString("uid");
        UserActivity a = open(uid);
        assertEquals("绑定", text(a, R.id.phoneTv));
        a.findViewById(R.id.relatePhone).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("type"));

        String phone = VipActivityTest.newPhone();
        // A second user who has a phone sees the number, and tapping the row starts nothing.
        String uid2 = VipActivityTest.login(phone).getString("uid");
        UserActivity b = open(uid2);
        assertEquals(phone, text(b, R.id.phoneTv));
        b.findViewById(R.id.relatePhone).performClick();
        assertNull(shadowOf(b).getNextStartedActivity());
    }
}
