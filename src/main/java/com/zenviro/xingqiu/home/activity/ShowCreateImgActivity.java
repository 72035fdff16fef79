/*
 * Shows a finished drawing with its caption and offers download and share. onContentReady reads
 * imgUrl, content and type from the intent, draws a QR code from the stored copy_url, and calls
 * initData. initData loads the image both sharp and blurred and rewrites the caption according to
 * type. The download button opens DownloadDialog. Its preview choice saves a rendering of the
 * share card relateShare. Its HD choice saves headIv for users with vip_type 2 and opens a VIP
 * page for everyone else. The share button passes the image URL, the raw caption and the user's
 * uid to ShareImgActivity.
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
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.activity.PayVipActivity;
import com.zenviro.xingqiu.chat.activity.VipActivity;
import com.zenviro.xingqiu.common.ui.activity.BaseAcitivity;
import com.zenviro.xingqiu.home.dialog.DownloadDialog;
import com.zenviro.xingqiu.main.utils.ZxingUtils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;
import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Hilt generates Hilt_ShowCreateImgActivity as the superclass, and that class performs injection
 * for this activity.
 */
@AndroidEntryPoint
public class ShowCreateImgActivity extends Hilt_ShowCreateImgActivity {
    private static final String TAG = "ShowCreateImgActivity";
    @BindView(R.id.headIv)
    AppCompatImageView headIv;
    @BindView(R.id.contentTv)
    AppCompatTextView contentTv;
    @BindView(R.id.againIv)
    AppCompatImageView againIv;
    @BindView(R.id.iv_qr_code)
    AppCompatImageView iv_qr_code;
    @BindView(R.id.nameTv)
    AppCompatTextView nameTv;
    @BindView(R.id.contentTv_share)
    AppCompatTextView contentTv_share;
    @BindView(R.id.headIv_share)
    AppCompatImageView headIv_share;
    /**
     * Share card holding the caption, nickname, image and QR code. The preview save renders it
     * into a bitmap.
     */
    @BindView(R.id.relateShare)
    RelativeLayout relateShare;
    @BindView(R.id.imgBgIv)
    AppCompatImageView imgBgIv;
    @BindView(R.id.imgBgIv_share)
    AppCompatImageView imgBgIv_share;
    /**
     * Never null, because onContentReady prefixes the extra with "".
     */
    private String imgUrl;
    /**
     * Keeps the caption exactly as received. initData rewrites only its own parameter, so this
     * field still holds the unprefixed text that is later passed to ShareImgActivity.
     */
    private String content;
    /**
     * Must be non-null by the time initData runs, because a switch on a null String throws
     * NullPointerException.
     */
    private String type;
    private String copy_url;

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_save_picture;
    }

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);

        // The again button stays hidden on this screen.
        againIv.setVisibility(View.GONE);
        imgUrl = "" + getIntent().getStringExtra("imgUrl");
        content = getIntent().getStringExtra("content");
        type = getIntent().getStringExtra("type");
        copy_url = SPUtils.getInstance().getString("copy_url");
        String nickname = SPUtils.getInstance().getString("nickname");
        nameTv.setText(nickname + "的绘画作品");

        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_iv);
        // The QR code is drawn from the stored copy_url with the icon bitmap passed to
        // ZxingUtils.createQRImage, the same call ShareImgActivity uses.
        iv_qr_code.setImageBitmap(ZxingUtils.createQRImage(this, "" + copy_url, bmp));
        initData(imgUrl, content);
        // Gives the base class a callback that finishes this screen when the base class reports a
        // dismissal.
        setOnDismiss(new BaseAcitivity.OnDismiss() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
    }

    /**
     * 根据作品类型，显示不同的文案
     *
     * @param imgUrl  图片url
     * @param content 内容
     */
    private void initData(String imgUrl, String content) {
        // The same URL is loaded twice: with a radius-100 blur as the backdrop in imgBgIv, and
        // sharp in headIv.
        Glide.with(this).load(imgUrl).apply(RequestOptions.bitmapTransform(new BlurTransformation(100))).into(imgBgIv);
        Glide.with(this).load(imgUrl).into(headIv);
        // Type "2" wraps the caption, so content X becomes 我的X风格头像. Type "3" prefixes it, giving
        // 趣味转换：X. Any other type leaves it unchanged. The on-screen caption and the share card
        // caption always receive the same text.
        switch (type) {
            case "2":
                content = "我的" + content + "风格头像";
                break;
            case "3":
                content = "趣味转换：" + content;
                break;
        }
        contentTv.setText("" + content);
        contentTv_share.setText("" + content);
    }

    //保存图片到相册，DjgxPic是自己定义的目录
    public static void saveImageToGallery(Context context, Bitmap finalBitmap) {
        // Same routine as in ShareImgActivity. It writes a quality-100 JPEG named
        // djgx_<millis>.jpg under DCIM/DjgxPic, broadcasts a media scan, and reports the outcome
        // with a toast instead of throwing.
        File myDir = new File(Environment.getExternalStorageDirectory()
                + File.separator + Environment.DIRECTORY_DCIM
                + File.separator + "DjgxPic");
        if (!myDir.exists()) {
            Log.e(TAG, "去创建文件夹");
            myDir.mkdirs();
        }
        String fileName = "djgx_" + System.currentTimeMillis() + ".jpg";
        File file = new File(myDir, fileName);

        try {
            Log.e(TAG, "开始保存图片");
            try (FileOutputStream out = new FileOutputStream(file)) {
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
            }
            //保存图片后发送广播通知更新数据库
            Uri uri = Uri.fromFile(file);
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
     * View转bitmap
     *
     * @param view view
     * @return bitmap
     */
    public Bitmap convertViewToBitmap(View view) {
        // The view must be laid out with a non-zero size, because Bitmap.createBitmap throws on 0.
        // The result captures the view at its on-screen pixel size, not at the source image's
        // resolution.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @OnClick({R.id.shareLinear, R.id.downloadLinear, R.id.blackIv, 2131363261, 2131363360})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.blackIv://退出
                finish();
                break;
            case R.id.downloadLinear://下载
                // The share card's own image views are filled only when download is tapped, so
                // relateShare has the image loaded by the time the preview save renders it.
                Glide.with(this).load(imgUrl).apply(RequestOptions.bitmapTransform(new BlurTransformation(100))).into(imgBgIv_share);
                Glide.with(this).load(imgUrl).into(headIv_share);

                DownloadDialog downloadDialog = new DownloadDialog(this);
                downloadDialog.setCoin("");
                downloadDialog.setOnClick(new DownloadDialog.DialogOnClick() {
                    @Override
                    public void dialogClickPreview() {

                        List<String> permissionsList = new ArrayList<>();
                        permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);

                        PermissionX.init(ShowCreateImgActivity.this)
                                .permissions(permissionsList)
                                .request(new RequestCallback() {

                                    @SuppressLint("CheckResult")
                                    @Override
                                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                        if (allGranted) {

                                            // The preview saves the whole share card, including
                                            // caption, nickname and QR code, rendered at its
                                            // layout size.
                                            saveImageToGallery(ShowCreateImgActivity.this, convertViewToBitmap(relateShare));
                                        }
                                    }
                                });

                    }

                    @Override
                    public void dialogClickHd() {

                        List<String> permissionsList = new ArrayList<>();
                        permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);

                        PermissionX.init(ShowCreateImgActivity.this)
                                .permissions(permissionsList)
                                .request(new RequestCallback() {

                                    @SuppressLint("CheckResult")
                                    @Override
                                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                        if (allGranted) {

                                            // The permission request runs first, so even a user
                                            // without VIP is asked for storage access. vip_type 2
                                            // is the only value that allows the HD save, which
                                            // stores a rendering of headIv alone without the card.
                                            // Every other user is sent to PayVipActivity when
                                            // vip_page_type is 2 and to VipActivity otherwise, and
                                            // nothing is saved.
                                            if (SPUtils.getInstance().getInt("vip_type") == 2) {
                                                //保存图片
                                                saveImageToGallery(ShowCreateImgActivity.this, convertViewToBitmap(headIv));
                                            } else {
                                                if (SPUtils.getInstance().getInt("vip_page_type") == 2) {
                                                    startActivity(new Intent(ShowCreateImgActivity.this, PayVipActivity.class));
                                                } else {
                                                    startActivity(new Intent(ShowCreateImgActivity.this, VipActivity.class));
                                                }
                                            }

                                        }
                                    }
                                });
                    }
                });
                downloadDialog.show();

                break;
            case R.id.shareLinear://分享
                // Type "1001" makes ShareImgActivity load the image from imgUrl instead of the
                // Base64 preference. The uid extra is the current user's stored uid, so that
                // screen's ownership check passes and it posts its shareimg event after sharing.
                startActivity(new Intent(this, ShareImgActivity.class)
                        .putExtra("imgUrl", "" + imgUrl).putExtra("type", "1001")
                        .putExtra("content", content)
                        .putExtra("uid", SPUtils.getInstance().getString("uid")));
                break;
        }
    }

}
