/*
 * Shows an image card with a name and a QR code, lets the user share a snapshot of that card, and
 * closes itself. onContentReady fills the card from intent extras and stored preferences. Every
 * button click renders imgRelate to a bitmap, then either hands it to system sharing or closes the
 * screen. After a system share, the flag isResume makes onResume post a share event for the
 * current user and close the screen when the user comes back.
 */
package com.zenviro.xingqiu.create.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.common.CommonKt;
import com.zenviro.xingqiu.common.ui.activity.BaseAcitivity;
import com.zenviro.xingqiu.main.utils.EventBusUtils;
import com.zenviro.xingqiu.main.utils.ZxingUtils;
import com.umeng.socialize.media.UMImage;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ShareImgActivity extends BaseAcitivity {

    @BindView(R.id.iv_qr_code)
    AppCompatImageView iv_qr_code;
    @BindView(R.id.imgBgIv)
    AppCompatImageView imgBgIv;
    @BindView(R.id.imgIv)
    AppCompatImageView imgIv;
    @BindView(R.id.imgRelate)
    RelativeLayout imgRelate;
    @BindView(R.id.nameTv)
    AppCompatTextView nameTv;


    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_share;
    }

    private UMImage umimage;
    /**
     * Set only by the three share buttons just before leaving for system sharing; onResume reads
     * it to close the screen on return.
     */
    private boolean isResume = false;
    private String uid;


    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        String imgUrl = getIntent().getStringExtra("imgUrl");
        uid = getIntent().getStringExtra("uid");
        String nickname = getIntent().getStringExtra("nickname");
        // A nickname extra wins; when it is null or empty, the name stored under "nickname" is
        // shown instead.
        if (!TextUtils.isEmpty(nickname)) {
            nameTv.setText("" + nickname);
        } else {
            nameTv.setText("" + SPUtils.getInstance().getString("nickname"));
        }

        // The same image loads twice: blurred as the background and sharp in front. The current
        // drawable serves as the placeholder while the blurred copy loads.
        Glide.with(this).load(imgUrl).placeholder(imgBgIv.getDrawable()).apply(RequestOptions.bitmapTransform(new BlurTransformation(100))).into(imgBgIv);
        Glide.with(this).load(imgUrl).into(imgIv);


        Bitmap iconIvBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_iv);
        iv_qr_code.setImageBitmap(ZxingUtils.createQRImage(this, SPUtils.getInstance().getString("copy_url") + "", iconIvBitmap));


    }


    /**
     * The view must already be laid out, because a zero width or height makes createBitmap throw.
     * For example, a 720 by 1280 view yields 720 x 1280 x 4 = 3,686,400 bytes in ARGB_8888.
     */
    public Bitmap convertViewToBitmap(View view) {
        Bitmap bitmap = Bitmap
                .createBitmap(view.getWidth(), view.getHeight(),
                        Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }


    @OnClick({R.id.tv_view_more, R.id.btn_img_down, R.id.share_wechat, R.id.share_wechat_w, R.id.btn_sms, R.id.share_qq, R.id.share_qq_w, R.id.share_sina, R.id.share_sina_w, R.id.share_friends, R.id.share_friends_w, R.id.share_exit})
    public void onClick(View view) {
        // The snapshot runs on every click, exit included, so umimage reflects the card as it is
        // currently drawn.
        Bitmap bitmap = convertViewToBitmap(imgRelate);
        if (bitmap != null) {
            umimage = new UMImage(ShareImgActivity.this, bitmap);
            umimage.setThumb(umimage);
        }
        // share_wechat, share_qq and share_friends fall through to one system share; the eight ids
        // other than these and share_exit reach default.
        switch (view.getId()) {
            case R.id.share_wechat:
                // 微信
            case R.id.share_qq:
                // qq
            case R.id.share_friends:
                // 微信
                isResume = true;
                CommonKt.shareBySystem(getApplicationContext(), umimage);
                break;
            case R.id.share_exit:
                finish();
                break;
            default:
                back();
                break;
        }
    }

    /**
     * 返回
     */
    private void back() {
        finish();

        overridePendingTransition(R.anim.activity_trans_downtoup_show, R.anim.activity_trans_uptodown_hide);
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (isResume) {
            // The event is posted only when the uid extra equals the stored uid, yet the screen
            // closes either way.
            if (!TextUtils.isEmpty(uid) && uid.equals(SPUtils.getInstance().getString("uid"))) {
                EventBusUtils.postEvent("shareimg");
            }

            back();
        }
    }


}
