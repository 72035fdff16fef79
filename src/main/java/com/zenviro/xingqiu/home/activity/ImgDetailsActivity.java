/*
 * Shows one artwork's details. On start it shows a progress dialog and asks HomeViewModel for the
 * current user's info and for the artwork whose id arrives in the "art_id" intent extra; the
 * observers registered in observeViewModels fill the views as each JSON reply arrives. The detail
 * reply sets the image URL, style id, art id and author fields that onClick later passes to the
 * share, template and delete flows. The user-info reply caches profile fields in SPUtils, records
 * the daily video counters and draws a QR code for the copy URL. Downloads draw an on-screen view
 * into a bitmap and write it as a JPEG under the DCIM folder once storage permissions are granted.
 */
package com.zenviro.xingqiu.home.activity;

import static android.content.ContentValues.TAG;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.library.YLCircleImageView;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.activity.PayVipActivity;
import com.zenviro.xingqiu.chat.activity.VipActivity;
import com.zenviro.xingqiu.create.dialog.DeleteDialog;
import com.zenviro.xingqiu.create.dialog.InsufficientPointsDialog;
import com.zenviro.xingqiu.create.model.CreateViewModel;
import com.zenviro.xingqiu.home.bean.ArtDrawBean;
import com.zenviro.xingqiu.home.bean.DetailBean;
import com.zenviro.xingqiu.home.bean.UserInfoBean;
import com.zenviro.xingqiu.home.dialog.DownloadDialog;
import com.zenviro.xingqiu.home.model.HomeViewModel;
import com.zenviro.xingqiu.main.utils.ZxingUtils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.json.JSONObject;

/**
 * The superclass supplies onContentReady, getMLayoutRes and observeViewModels, which are
 * overridden here, as well as the showProgressDialog, dismissProgressDialog and toast helpers used
 * below.
 */
public class ImgDetailsActivity extends Hilt_ImgDetailsActivity {

    @BindView(R.id.imgBg)
    AppCompatImageView imgBg;
    @BindView(R.id.imageOne)
    YLCircleImageView imageOne;
    @BindView(R.id.contentTv)
    AppCompatTextView contentTv;
    @BindView(R.id.nameTv)
    AppCompatTextView nameTv;
    @BindView(R.id.hdIv)
    YLCircleImageView hdIv;//高清画质
    /**
     * Holds the sharp image. Its current pixels are what get saved when the server's download
     * reply has code 200, or when a user with vip_type 2 picks the HD option.
     */
    @BindView(R.id.hdIv_Two)
    YLCircleImageView hdIv_Two;

    @BindView(R.id.imgIv_preview)
    AppCompatImageView imgIv_preview;
    @BindView(R.id.nameTv_preview)
    AppCompatTextView nameTv_preview;
    @BindView(R.id.imgBgIv_preview)
    AppCompatImageView imgBgIv_preview;

    @BindView(R.id.deleteIv)
    AppCompatImageView deleteIv;

    /**
     * Container of the preview views. Its rendered pixels, with whatever its children show at that
     * moment, are saved by the preview download option.
     */
    @BindView(R.id.imgRelate_preview)
    RelativeLayout imgRelate_preview;
    /**
     * Receives the QR bitmap that the user-info observer builds from the user's copy_url.
     */
    @BindView(R.id.iv_qr_code)
    AppCompatImageView iv_qr_code;

    /**
     * onContentReady uses this without a null check, so observeViewModels must have set it first.
     */
    private HomeViewModel homeViewModel;
    /**
     * These fields are filled by the art-detail observer and read by onClick. They stay null until
     * that reply arrives, so an earlier click passes null, or the text "null" where the value is
     * joined to "".
     */
    private String uid;
    private String nickname;
    private String imgUrl;
    private String style_id;
    private String art_id;
    /**
     * These hold today's used and maximum video counts from the user-info reply. Both stay 0 until
     * that reply arrives, and 0 >= 0 then makes showInsufficientPoints treat the limit as reached.
     */
    private int left_times;
    private int videoUpper;
    private String down_coin;


    /**
     * Reads the artwork id, shows the progress dialog, then sends both requests. Each reply comes
     * back through its own observer, and every observer dismisses the dialog, so the first reply
     * to arrive hides it.
     */
    @Override
    public void onContentReady(@Nullable Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        // A missing extra yields null, and that null is passed on to GetArt_Detail unchanged.
        String arts_id = getIntent().getStringExtra("art_id");
        showProgressDialog();
        homeViewModel.GetUserInfo();
        homeViewModel.GetArt_Detail(arts_id);

    }

    /**
     * The ViewBinding class looks up its ids in this layout. Every bound id must exist in it, or
     * binding throws.
     */
    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_img_details;
    }


    private CreateViewModel mineViewModel;

    /**
     * Gets both view models from a ViewModelProvider scoped to this activity, so they survive
     * configuration changes. It then subscribes five observers, one per HomeViewModel LiveData.
     * They run on the main thread with this activity as lifecycle owner, so none of them fires
     * after the activity is destroyed.
     */
    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        if (homeViewModel == null) {
            homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        }

        if (mineViewModel == null) {
            mineViewModel = new ViewModelProvider(this).get(CreateViewModel.class);
        }
        // Parses the reply into DetailBean with Gson. A code other than 200 only shows the server
        // message and leaves the views unchanged.
        homeViewModel.getArtDetailDataSource().observe(this, result -> {
            /**
             * 详情
             */
            dismissProgressDialog();
            // A null or empty reply is ignored, after the dialog has already been dismissed.
            if (!TextUtils.isEmpty(result)) {
                DetailBean bean = new Gson().fromJson(result, DetailBean.class);
                if (bean != null) {
                    if (bean.getCode() != 200) {
                        Toast.makeText(ImgDetailsActivity.this, "" + bean.getMessage(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (bean.getData() != null) {
                        DetailBean.DataBean dataBean = bean.getData();
                        imgUrl = dataBean.getThumb();
                        style_id = dataBean.getStyle_id();
                        art_id = dataBean.getArt_id();
                        String uidZ = dataBean.getUid();
                        String uidZZ = SPUtils.getInstance().getString("uid");
                        // The delete icon is shown only when the artwork's author uid equals the
                        // uid cached in SPUtils under "uid".
                        if (uidZ.equals(uidZZ)) {
                            deleteIv.setVisibility(View.VISIBLE);
                        } else {
                            deleteIv.setVisibility(View.GONE);
                        }
                        // The same thumbnail URL goes into six views: three as backgrounds blurred
                        // with radius 100, and three sharp. Using each view's current drawable as
                        // the placeholder keeps the old picture visible while the new one loads.
                        Glide.with(ImgDetailsActivity.this)
                                .load(imgUrl)
                                .placeholder(imgBg.getDrawable())
                                .apply(RequestOptions.bitmapTransform(new BlurTransformation(100)))
                                .into(imgBg);

                        Glide.with(ImgDetailsActivity.this)
                                .load(imgUrl)
                                .placeholder(imageOne.getDrawable())
                                .apply(RequestOptions.bitmapTransform(new BlurTransformation(100)))
                                .into(imageOne);

                        Glide.with(ImgDetailsActivity.this)
                                .load(imgUrl)
                                .placeholder(imgBgIv_preview.getDrawable())
                                .apply(RequestOptions.bitmapTransform(new BlurTransformation(100)))
                                .into(imgBgIv_preview);

                        Glide.with(ImgDetailsActivity.this).load(imgUrl).into(imgIv_preview);
                        Glide.with(ImgDetailsActivity.this).load(imgUrl).into(hdIv);
                        Glide.with(ImgDetailsActivity.this).load(imgUrl).into(hdIv_Two);


                        // uid and nickname feed the share screen's extras. Because of the "" +
                        // prefix, a missing prompt or nickname shows up as the text "null".
                        uid = bean.getData().getUid();
                        nickname = bean.getData().getNickname();
                        contentTv.setText("" + bean.getData().getPrompt());
                        nameTv_preview.setText("" + bean.getData().getNickname());
                        nameTv.setText("" + bean.getData().getNickname());
                        // The reply to this call, made with an empty argument, is delivered to the
                        // artDraw observer below.
                        homeViewModel.GetArt_Draw("");
                    }
                }
            }

        });


        // Reads the code as a string with org.json before parsing. A missing code gives "" and
        // falls to the else branch, so only code "200" reaches the full Gson parse into
        // UserInfoBean.
        homeViewModel.getUserInfoDataSource().observe(this, result -> {
            /**
             * 个人中心
             */
            dismissProgressDialog();
            if (!TextUtils.isEmpty(result)) {
                // Any JSON or runtime error in this block, including one from building the QR
                // image, is caught and only printed, and the views keep their previous state.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optString("code").equals("200")) {
                        UserInfoBean DataBean = new Gson().fromJson(result, UserInfoBean.class);
                        if (DataBean != null) {
                            if (DataBean.getData() != null) {
                                if (DataBean.getData().getData() != null) {
                                    // Caches the profile fields in SPUtils' default store,
                                    // overwriting the values from any earlier reply.
                                    SPUtils.getInstance().put("nickname", DataBean.getData().getData().getNickname());
                                    SPUtils.getInstance().put("phone", DataBean.getData().getData().getPhone());
                                    SPUtils.getInstance().put("copy_url", DataBean.getData().getData().getCopy_url());
                                    SPUtils.getInstance().put("avatar", DataBean.getData().getData().getAvatar());
                                    SPUtils.getInstance().put("coin", DataBean.getData().getData().getCoin());
                                    // Without a video block, the counters keep their previous
                                    // values, which are 0 on a freshly created activity.
                                    if (DataBean.getData().getData().getVideo() != null) {
                                        UserInfoBean.DataBeanX.DataBean.VideoBean videoBean = DataBean.getData().getData().getVideo();
                                        left_times = videoBean.getHas();            // 今日观看次数
                                        videoUpper = videoBean.getUpper();          // 今日观看上限
                                    }
                                    // The app icon is passed as the logo argument to
                                    // ZxingUtils.createQRImage. The "" + prefix turns a null copy
                                    // URL into the text "null", which is then encoded.
                                    Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_iv);
                                    Bitmap bitmaps = ZxingUtils.createQRImage(ImgDetailsActivity.this,
                                            "" + DataBean.getData().getData().getCopy_url(), logoBitmap);
                                    iv_qr_code.setImageBitmap(bitmaps);
                                }
                            }
                        }
                    } else {
                        toast(jsonObject.optString("message"), Toast.LENGTH_SHORT);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });


        // Code "200" toasts success and finishes this screen. Any other code shows the server
        // message and keeps the screen open.
        homeViewModel.getArtdeleteDataSource().observe(this, result -> {
            /**
             * 删除
             */
            dismissProgressDialog();
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optString("code").equals("200")) {
                        toast("删除成功", Toast.LENGTH_SHORT);
                        finish();
                    } else {
                        toast(jsonObject.optString("message"), Toast.LENGTH_SHORT);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Dismisses the dialog and, for any code other than "200", shows the server message.
        homeViewModel.getArtDrawDataSource().observe(this, result -> {
            /**
             * 生成画图
             */
            dismissProgressDialog();
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optString("code").equals("200")) {
                        ArtDrawBean DataBean = new Gson().fromJson(result, ArtDrawBean.class);
                        if (DataBean != null) {
                            if (DataBean.getData() != null) {
                                ArtDrawBean.DataBean dataBean = DataBean.getData();
                            }
                        }

                    } else {
                        toast(jsonObject.optString("message"), Toast.LENGTH_SHORT);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Checks code "2002" before "200" and opens the insufficient-points dialog for it. Code
        // "200" saves the current pixels of hdIv_Two, so that image must already be loaded and
        // laid out. Other codes toast the server message.
        homeViewModel.getArtDownDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                dismissProgressDialog();
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String codeZ = jsonObject.optString("code");
                        if (codeZ.equals("2002")) {
                            showInsufficientPoints();
                            return;
                        }
                        if (codeZ.equals("200")) {
                            //把 hdIv_Two 转成图片存到相册
                            saveImageToGallery(ImgDetailsActivity.this, convertViewToBitmap(hdIv_Two));
                        } else {
                            toast(jsonObject.optString("message"), Toast.LENGTH_SHORT);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Builds a new dialog on each call. Its click compares today's used video count with the daily
     * limit and shows the limit toast only when has >= upper, for example has 3 and upper 3.
     */
    private void showInsufficientPoints() {
        /**
         * 积分不足弹窗
         */
        InsufficientPointsDialog insufficientPointsDialog = new InsufficientPointsDialog(ImgDetailsActivity.this);
        insufficientPointsDialog.setOnClick(new InsufficientPointsDialog.DialogOnClick() {
            @Override
            public void dialogClick() {
                /**
                 * 今日观看次数
                 */
                if (left_times >= videoUpper) {
                    Toast.makeText(ImgDetailsActivity.this, "今日观看次数已经到达上限", Toast.LENGTH_SHORT).show();
                }
            }
        });
        insufficientPointsDialog.show();
    }

    /**
     * The ViewBinding listeners route all five ids here. Those listeners debounce rapid taps, so
     * one burst of taps starts one action.
     */
    @OnClick({R.id.shareLinear, R.id.blackIv, R.id.buttonLinear, R.id.deleteIv, R.id.downloadIv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shareLinear:
                // uid is forced to a String with "" +, so a missing uid arrives in
                // ShareImgActivity as "null" rather than null.
                startActivity(new Intent(ImgDetailsActivity.this, ShareImgActivity.class)
                        .putExtra("imgUrl", imgUrl)
                        .putExtra("nickname", nickname)
                        .putExtra("uid", "" + uid)
                );
                break;
            case R.id.blackIv:
                finish();
                break;
            case R.id.buttonLinear://使用模板
                // finish() closes this screen, so backing out of the creator skips the detail
                // page.
                startActivity(new Intent(ImgDetailsActivity.this, CreateImgActivity.class)
                        .putExtra("style_id", "" + style_id)
                );
                finish();
                break;
            case R.id.deleteIv://删除
                // Deletion starts only from the dialog's confirm callback. The result comes back
                // in the artdelete observer, which closes this screen on success.
                DeleteDialog deleteDialog = new DeleteDialog(ImgDetailsActivity.this);
                deleteDialog.setOnClick(new DeleteDialog.DialogOnClick() {
                    @Override
                    public void dialogClick() {
                        showProgressDialog();
                        homeViewModel.GetArt_delete(art_id);
                    }
                });
                deleteDialog.show();
                break;
            case R.id.downloadIv://下载
                // The dialog offers two options. The preview option saves imgRelate_preview as it
                // looks on screen. The HD option saves hdIv_Two only for vip_type 2 and otherwise
                // opens a VIP screen chosen by vip_page_type.
                DownloadDialog downloadDialog = new DownloadDialog(ImgDetailsActivity.this);
                downloadDialog.setCoin(down_coin);
                downloadDialog.setOnClick(new DownloadDialog.DialogOnClick() {

                    @Override
                    public void dialogClickPreview() {
                        // Read and write storage permissions are requested first. If any of them
                        // is denied, allGranted is false and nothing is saved or shown.
                        ArrayList<String> permissionList = new ArrayList<>();
                        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                        PermissionX.init(ImgDetailsActivity.this)
                                .permissions(permissionList)
                                .request(new RequestCallback() {
                                    @Override
                                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                        if (allGranted) {
                                            saveImageToGallery(ImgDetailsActivity.this, convertViewToBitmap(imgRelate_preview));
                                        }
                                    }
                                });
                    }

                    @Override
                    public void dialogClickHd() {
                        ArrayList<String> permissionList = new ArrayList<>();
                        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                        PermissionX.init(ImgDetailsActivity.this)
                                .permissions(permissionList)
                                .request(new RequestCallback() {
                                    @Override
                                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                        if (allGranted) {
                                            // SPUtils.getInt returns -1 for a missing key. An
                                            // unset vip_type therefore falls to the purchase
                                            // branch, and an unset vip_page_type opens
                                            // VipActivity.
                                            int vipType = SPUtils.getInstance().getInt("vip_type");
                                            int vip_page_type = SPUtils.getInstance().getInt("vip_page_type");
                                            if (vipType == 2) {
                                                //存图到相册
                                                saveImageToGallery(ImgDetailsActivity.this, convertViewToBitmap(hdIv_Two));
                                            } else {
                                                if (vip_page_type == 2) {
                                                    startActivity(new Intent(ImgDetailsActivity.this, PayVipActivity.class));
                                                } else {
                                                    startActivity(new Intent(ImgDetailsActivity.this, VipActivity.class));
                                                }
                                            }
                                        }
                                    }
                                });
                    }
                });
                downloadDialog.show();
                break;
            default:
                break;
        }
    }


    /**
     * Writes the bitmap as a quality-100 JPEG into DCIM/DjgxPic on primary external storage, named
     * "djgx_" plus the current milliseconds and ".jpg". Two saves in the same millisecond get the
     * same name, and the second overwrites the first.
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        File appDir = new File(Environment.getExternalStorageDirectory() + File.separator +
                Environment.DIRECTORY_DCIM + File.separator + "DjgxPic");
        // If mkdirs fails, opening the stream below throws FileNotFoundException, which leads to
        // the failure toast.
        if (!appDir.exists()) {
            Log.e(TAG, "去创建文件夹");
            appDir.mkdirs();
        }
        //使用时间戳作为文件名
        String fileName = "djgx_" + System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            Log.e(TAG, "开始保存图片");
            // try-with-resources closes the stream on every path, including when compress or flush
            // throws.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            }
            //保存图片后发送广播通知更新数据库
            Uri uri = Uri.fromFile(file);
            // The media-scanner broadcast asks the system to index the new file so that gallery
            // apps list it.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            Toast.makeText(context, ("图片保存成功 "), Toast.LENGTH_LONG).show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e(TAG, "保存图片失败:" + e.toString());
            Toast.makeText(context, ("图片保存失败"), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "保存图片失败:" + e.toString());
            Toast.makeText(context, ("图片保存失败"), Toast.LENGTH_LONG).show();
        }
    }

    //把View转换为bitmap
    public Bitmap convertViewToBitmap(View view) {
        //定义一个bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        //生成一个和view一样大的画布，和一张空白的bitmap
        Canvas canvas = new Canvas(bitmap);
        //把view画到空白bitmap上面。
        view.draw(canvas);
        // The view must already be laid out, because a width or height of 0 makes
        // Bitmap.createBitmap throw IllegalArgumentException. ARGB_8888 uses 4 bytes per pixel, so
        // a 1080×1920 view costs about 8 MB.
        return bitmap;
    }
}
