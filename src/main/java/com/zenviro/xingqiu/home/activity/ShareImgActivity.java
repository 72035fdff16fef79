/*
 * Builds a shareable card for a drawing and lets the user save or share it. onContentReady fills
 * the card with several pieces: the caption, the user's nickname, the artwork with a blurred copy
 * behind it, and a QR code of the stored copy_url. The artwork comes from an imgUrl extra when
 * type is "1001", and from a Base64 string kept in preferences otherwise. Every button click first
 * renders the imgRelate layout into a bitmap. The save button writes that bitmap as a JPEG under
 * DCIM once storage permissions are granted, while the share buttons hand it to the system share
 * call and set isResume. On the next onResume, isResume makes the screen post the share event for
 * the user's own work and then close.
 */
package com.zenviro.xingqiu.home.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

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
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ShareImgActivity extends BaseAcitivity {
    private static final String TAG = "ShareImgActivity";
    /**
     * Set only by the share buttons. onResume reads it as the sign that the user is back from the
     * share flow, so the first onResume after launch does nothing.
     */
    private boolean isResume = false;
    /**
     * 二维码图片
     */
    @BindView(R.id.iv_qr_code)
    AppCompatImageView iv_qr_code;
    @BindView(R.id.nameTv)
    AppCompatTextView nameTv;
    @BindView(R.id.contentTv_share)
    AppCompatTextView contentTv_share;
    @BindView(R.id.headIv_share)
    AppCompatImageView headIv_share;
    @BindView(R.id.relateShare)
    RelativeLayout relateShare;
    @BindView(R.id.imgBgIv)
    AppCompatImageView imgBgIv;
    @BindView(R.id.imgBgIvTwo)
    AppCompatImageView imgBgIvTwo;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.imgRelate)
    RelativeLayout imgRelate;
    /**
     * Rebuilt from the rendered card on every click, then passed to the system share call.
     */
    private UMImage umimage;
    /**
     * Owner of the shown work, taken from the uid extra and compared with the stored uid in
     * onResume.
     */
    private String uid;

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_share;
    }

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);

        uid = getIntent().getStringExtra("uid");

        String content = getIntent().getStringExtra("content");
        contentTv_share.setText("" + content);
        String nickname = SPUtils.getInstance().getString("nickname");
        nameTv.setText(nickname + "的绘画作品");

        // Type "1001" means the caller passed a URL. Any other or missing type falls back to the
        // Base64 image stored in preferences under create_url. Both branches load the same source
        // twice: sharp into headIv_share, and with a radius-100 blur into imgBgIv.
        if ("1001".equals(getIntent().getStringExtra("type"))) {//图片通过imgUrl传入
            String imgUrl = getIntent().getStringExtra("imgUrl");

            Glide.with(this).load(imgUrl).into(headIv_share);
            Glide.with(this).load(imgUrl)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(100))).into(imgBgIv);
        } else {//图片以base64形式保存在create_url中
            byte[] decode = Base64.decode(SPUtils.getInstance().getString("create_url", ""), Base64.DEFAULT);
            Glide.with(this).load(decode).into(headIv_share);
            Glide.with(this).load(decode)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(100))).into(imgBgIv);
        }


        // The icon bitmap goes to ZxingUtils.createQRImage together with the stored copy_url text.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_iv);
        iv_qr_code.setImageBitmap(ZxingUtils.createQRImage(this, "" + SPUtils.getInstance().getString("copy_url"), bmp));
    }

    /**
     * View转bitmap
     *
     * @param view view
     * @return bitmap
     */
    public Bitmap convertViewToBitmap(View view) {
        // The view must already be laid out, because Bitmap.createBitmap throws on a width or
        // height of 0. Drawing through a Canvas captures the view and its children at their
        // on-screen pixel size.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @OnClick({R.id.btn_img_down, R.id.share_exit,R.id.share_wechat,R.id.share_friends,R.id.share_qq})
    public void onClick(View view) {

        // This runs before the switch, so every button, the exit button included, renders the
        // card. The save path and the share path therefore use the same snapshot. The UMImage also
        // serves as its own thumbnail.
        Bitmap finalUmBitmap = convertViewToBitmap(imgRelate);
        if (finalUmBitmap != null) {
            umimage = new UMImage(this, finalUmBitmap);
            umimage.setThumb(umimage);
        }

        switch (view.getId()) {
            case R.id.btn_img_down:


                List<String> permissionsList = new ArrayList<>();
                permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);

                // Saving happens only when every requested permission is granted. On any denial
                // the callback does nothing and no message is shown.
                PermissionX.init(ShareImgActivity.this)
                        .permissions(permissionsList)
                        .request(new RequestCallback() {

                            @SuppressLint("CheckResult")
                            @Override
                            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                if (allGranted) {

                                    saveImageToGallery(ShareImgActivity.this, finalUmBitmap);
                                }
                            }
                        });

                break;

            case R.id.share_exit:
                //退出
                finish();
                break;
            // The three share cases fall through into one block, so each of them logs the same
            // analytics event and opens the same system share.
            case R.id.share_qq:
                //分享到qq好友
            case R.id.share_wechat:
                //分享到微信好友
            case R.id.share_friends:
                //分享到朋友圈
                MobclickAgent.onEvent(this,"Share_invitation");
                // Set before handing off to the share UI so that the following onResume closes
                // this screen.
                isResume = true;
                CommonKt.shareBySystem(getApplicationContext(), umimage);
                break;

            default:
                back();
        }
    }



    //保存图片到相册，DjgxPic是自己定义的目录
    public static void saveImageToGallery(Context context, Bitmap finalBitmap) {
        // The folder is DjgxPic under DCIM on external storage. mkdirs also creates missing
        // parents, and its result is not checked, so a failed create shows up as
        // FileNotFoundException when the file is opened below.
        File myDir = new File(Environment.getExternalStorageDirectory()
                + File.separator + Environment.DIRECTORY_DCIM
                + File.separator + "DjgxPic");
        if (!myDir.exists()) {
            Log.e(TAG, "去创建文件夹");
            myDir.mkdirs();
        }
        // A millisecond timestamp keeps names apart; for example, 123456789 gives
        // djgx_123456789.jpg.
        String fileName = "djgx_" + System.currentTimeMillis() + ".jpg";
        File file = new File(myDir, fileName);

        try {
            Log.e(TAG, "开始保存图片");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Quality 100 is the highest JPEG setting. try-with-resources closes the stream
                // even if compress throws.
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
            }
            //保存图片后发送广播通知更新数据库
            Uri uri = Uri.fromFile(file);
            // The media scan broadcast makes the new file appear in the gallery.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            Toast.makeText(context, "图片保存成功 ", Toast.LENGTH_LONG).show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e(TAG, "保存图片失败:" + e.toString());
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "保存图片失败:" + e.toString());
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * overridePendingTransition has to follow finish directly so that the slide pair replaces the
     * default exit animation.
     */
    private void back() {
        finish();
        overridePendingTransition(R.anim.activity_trans_downtoup_show, R.anim.activity_trans_uptodown_hide);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a return from the share flow acts here. The shareimg event is posted only when the
        // uid extra is non-empty and equals the stored uid, meaning the user shared their own
        // work. In both cases the screen then closes.
        if (isResume) {
            if(!TextUtils.isEmpty(uid)){
                //仅当uid是当前用户时发送分享事件
                if(uid.equals(SPUtils.getInstance().getString("uid"))){
                    EventBusUtils.postEvent("shareimg");
                }
            }

            back();
        }
    }
}
