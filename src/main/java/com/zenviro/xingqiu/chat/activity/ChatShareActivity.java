/*
 * Shows the question and answer passed in the launching intent, draws a QR code for the invite
 * link, and lets the user share or save a picture of the share card. Every bound click first
 * renders the llShare card into a bitmap through getview. Share clicks hand that picture to the
 * share helper and set isClickBtn. When the activity resumes with that flag set, it asks
 * MineViewModel for a coin change. The observer in observeViewModels then clears the flag and
 * shows a reward dialog or a server message. The download click asks for gallery permissions and
 * saves the same bitmap.
 */
package com.zenviro.xingqiu.chat.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.core.utils.Toast1;
import com.google.gson.Gson;
import com.hanks.htextview.typer.TyperTextView;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.bean.CoinChangeBean;
import com.zenviro.xingqiu.chat.dialog.GoldDialog;
import com.zenviro.xingqiu.common.CommonKt;
import com.zenviro.xingqiu.create.view.ShareView;
import com.zenviro.xingqiu.main.model.MineViewModel;
import com.zenviro.xingqiu.mine.activity.InviteActivity;
import com.permissionx.guolindev.PermissionX;
import com.umeng.socialize.media.UMImage;

import org.json.JSONObject;

/**
 * Suppresses the lint warning about switching on R.id values, which onClick does.
 */
@SuppressLint("NonConstantResourceId")
public class ChatShareActivity extends Hilt_ChatShareActivity {

    /**
     * Rebuilt from the latest snapshot on every click; the share buttons send this object.
     */
    private UMImage umimage;
    /**
     * Created in observeViewModels; onResume calls coinChange on it, so it must exist by then.
     */
    private MineViewModel mineViewModel;
    /**
     * Latest snapshot of llShare, written by getview and read by the save callback.
     */
    Bitmap bitmap;

    @BindView(R.id.share_banner)
    AppCompatImageView shareBanner;

    @BindView(R.id.mycontent)
    AppCompatTextView mycontent;

    @BindView(R.id.content)
    TyperTextView contentTv;

    @BindView(R.id.relate)
    RelativeLayout relate;

    @BindView(R.id.iv_share_qr)
    ImageView ivShareQr;

    /**
     * The card area that getview captures into the shared picture.
     */
    @BindView(R.id.ll_share)
    RelativeLayout llShare;

    @BindView(R.id.sv_share)
    NestedScrollView svShare;

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    @BindView(R.id.shareView)
    ShareView shareView;



    /**
     * Read once from the intent and encoded into the QR image, so it becomes part of the saved
     * picture.
     */
    private String invite_link;

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);

        // Missing extras come back as null.
        String problem = getIntent().getStringExtra("problem");
        String content = getIntent().getStringExtra("content");
        invite_link = getIntent().getStringExtra("invite_link");

        // TextUtils.isEmpty is true for both null and "", so a missing extra hides its view.
        if (!TextUtils.isEmpty(content)) {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText("" + content);
        } else {
            contentTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(problem)) {
            mycontent.setVisibility(View.VISIBLE);
            mycontent.setText("" + problem);
        } else {
            mycontent.setVisibility(View.GONE);
        }



        // Drawn once here, so every later snapshot of llShare already contains the QR code.
        ivShareQr.setImageBitmap(CommonKt.drawQrCode(invite_link,500));
    }

    /**
     * Captures llShare as it looks at click time, including the QR code and texts. The UMImage is
     * then built from that bitmap.
     */
    private void getview() {
        // 获取要捕获快照的View
        View targetView = llShare;

        // 创建一个与View大小相同的Bitmap
         bitmap = createBitmapFromView(targetView);
        umimage = new UMImage(this, bitmap);
        // The thumbnail is the full image itself, not a scaled copy.
        umimage.setThumb(umimage);//缩略图
    }
    /**
     * An ImageView holding a BitmapDrawable returns that drawable's own bitmap, not a copy. Any
     * other view is drawn into a new ARGB_8888 bitmap of its current size. The view must already
     * be laid out, because Bitmap.createBitmap throws IllegalArgumentException when the width or
     * height is 0.
     */
    public static Bitmap createBitmapFromView(View view) {
        // 获取ImageView的Drawable
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            // 如果Drawable是BitmapDrawable，直接返回其中的Bitmap
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }

        // 否则将View绘制到新的Bitmap上
        view.clearFocus();
        Bitmap bitmap =
                Bitmap.createBitmap(
                        view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        if (bitmap != null) {
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            // Detaches the canvas after drawing; the pixels stay in the bitmap.
            canvas.setBitmap(null);
        }

        // At 4 bytes per ARGB_8888 pixel, a 1080x1920 card takes 1080*1920*4 = 8,294,400 bytes.
        return bitmap;
    }

    /**
     * These four ids are wired to this method in ChatShareActivity_ViewBinding.
     */
    @OnClick({R.id.share_wechat, R.id.share_exit, R.id.share_friends, R.id.btn_img_down})
    public void onClick(View view) {
        // Runs before the switch, so even the exit click renders a fresh snapshot.
        getview();
        switch (view.getId()) {
            case R.id.share_wechat:
            case R.id.share_friends:
                // Marks that a share was started; the next onResume, after returning from the
                // share target, asks for the reward.
                isClickBtn = true;
                CommonKt.shareBySystem(this,umimage);
                break;
            case R.id.share_exit:
                finish();
                break;
            case R.id.btn_img_down:

                // The callback runs after the user answers the permission prompt, so nothing is
                // saved until then.
                PermissionX.init(this)
                        .permissions(com.common.core.ktx.CommonKt.getGalleryPermissions())
                        .request(
                                (allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        // Saves the snapshot taken at the start of this click. PNG
                                        // is lossless, so the quality value 100 has no effect. The
                                        // toast appears only when all permissions are granted and
                                        // the picture was saved.
                                        if (com.common.core.ktx.CommonKt.save2Gallery(bitmap, Bitmap.CompressFormat.PNG, 100) != null) {
                                            Toast1.show("已保存到手机！");
                                        }
                                    }
                                });
                break;
            case R.id.btnTv:
                startActivity(new Intent(this, InviteActivity.class));
                break;
        }
    }

    /**
     * Set by the share buttons and cleared only when a coin-change result arrives. Until then,
     * each onResume sends another request and shows another progress dialog.
     */
    private boolean isClickBtn = false;

    @Override
    protected void onResume() {
        super.onResume();
        // 点击分享后返回页面时执行
        if (isClickBtn) {
            showProgressDialog();
            // The reply comes back through getCoinChangeDataSource and is handled by the observer
            // registered in observeViewModels.
            mineViewModel.coinChange("2", "");
        }
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        // ViewModelProvider returns the same MineViewModel for this activity, including across
        // configuration changes.
        if (mineViewModel == null) {
            mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        }

        mineViewModel
                .getCoinChangeDataSource()
                .observe(
                        this,
                        new Observer<String>() {
                            @Override
                            public void onChanged(String result) {
                                // Runs for every result before parsing, so even a bad reply closes
                                // the progress dialog and stops further requests on resume.
                                dismissProgressDialog();
                                isClickBtn = false;
                                JSONObject json = null;
                                try {
                                    // JSONException on malformed text is caught below and only
                                    // logged.
                                    json = new JSONObject(result);
                                    // optInt gives 0 when "code" is missing, so neither branch
                                    // runs and nothing is shown.
                                    int code = json.optInt("code");
                                    if (code == 200) {
                                        // The same text is parsed a second time with Gson to read
                                        // the typed reward data.
                                        CoinChangeBean dataModel = new Gson().fromJson(result, CoinChangeBean.class);
                                        if (dataModel == null || dataModel.getData() == null) {
                                            return;
                                        }
                                        GoldDialog dialog = new GoldDialog(ChatShareActivity.this);
                                        // A reward num of 5 shows "灵气+5".
                                        dialog.setGold("灵气+" + dataModel.getData().getNum());
                                        dialog.show();
                                    } else if (code == 201) {
                                        Toast.makeText(
                                                ChatShareActivity.this,
                                                "" + json.optString("msg"),
                                                Toast.LENGTH_SHORT)
                                                .show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
    }

    @Override
    protected int getMLayoutRes() {
        // The layout must contain every id bound in ChatShareActivity_ViewBinding, or binding
        // fails.
        return R.layout.activity_chat_share;
    }
}
