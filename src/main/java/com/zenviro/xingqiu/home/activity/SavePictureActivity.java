/*
 * Shows a finished painting whose image data is kept as a Base64 string under the create_url
 * preference, with a blurred copy behind it, a caption built from the intent extras and a QR code
 * of the stored invite link. Taps on the ButterKnife-bound views start a redraw through
 * CreateViewModel, save a view snapshot to DCIM, or open the share screen. A redraw's answer comes
 * back through the painting LiveData subscribed in observeViewModels; a 200 result overwrites
 * create_url and re-runs initData, so later downloads use the new image. View models are created
 * in observeViewModels, onContentReady expects homeViewModel to exist already, and EventBus
 * registration lasts from onContentReady to onDestroy.
 */
package com.zenviro.xingqiu.home.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.activity.PayVipActivity;
import com.zenviro.xingqiu.chat.activity.VipActivity;
import com.zenviro.xingqiu.common.ui.activity.BaseAcitivity;
import com.zenviro.xingqiu.create.bean.Create2001Bean;
import com.zenviro.xingqiu.create.bean.CreateMessageBean;
import com.zenviro.xingqiu.create.model.CreateViewModel;
import com.zenviro.xingqiu.home.dialog.DownloadDialog;
import com.zenviro.xingqiu.home.model.HomeViewModel;
import com.zenviro.xingqiu.main.utils.EventBusUtils;
import com.zenviro.xingqiu.main.utils.ZxingUtils;
import com.zenviro.xingqiu.mine.dialog.CreateNoNumberDialog;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存图片的界面
 */
public class SavePictureActivity extends Hilt_SavePictureActivity {
    private static final String TAG = "SavePictureActivity";
    /**
     * Container whose full drawing becomes the saved picture when the preview option of the
     * download dialog is chosen.
     */
    @BindView(R.id.relateShare)
    RelativeLayout relateShare;
    @BindView(R.id.headIv)
    AppCompatImageView headIv;
    /**
     * The _share views are filled only when the download button is pressed, from the image data
     * stored under create_url.
     */
    @BindView(R.id.headIv_share)
    AppCompatImageView headIv_share;
    @BindView(R.id.contentTv)
    AppCompatTextView contentTv;
    @BindView(R.id.contentTv_share)
    AppCompatTextView contentTv_share;
    @BindView(R.id.imgBgIv)
    AppCompatImageView imgBgIv;
    @BindView(R.id.imgBgIv_share)
    AppCompatImageView imgBgIv_share;
    @BindView(R.id.rightIv)
    AppCompatImageView rightIv;
    @BindView(R.id.iv_qr_code)
    AppCompatImageView iv_qr_code;
    @BindView(R.id.nameTv)
    AppCompatTextView nameTv;
    /**
     * Holds Base64 image data rather than a web address: it is passed through Base64.decode before
     * Glide loads the bytes.
     */
    private String imgUrl;
    private String headUrl;
    private CreateViewModel createViewModel;//创作
    private HomeViewModel homeViewModel;
    private String content;
    private String type;//0 文生图 1 风格转换 2 风格头像 3 趣味转换
    private String image;//头像
    private String prompts;
    private String style_id;
    private String pixel_id;
    private String copy_url;//邀请链接
    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_save_picture;
    }

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        //注册广播操作
        EventBusUtils.register(this);
        // Image data from the latest painting; the download branch of onClick and the painting
        // observer read and write the same create_url key.
        imgUrl = SPUtils.getInstance().getString("create_url","");
        content = getIntent().getStringExtra("content");
        image = getIntent().getStringExtra("image");
        prompts = getIntent().getStringExtra("prompts");
        style_id = getIntent().getStringExtra("style_id");
        pixel_id = getIntent().getStringExtra("pixel_id");
        // type selects both the caption format in initData and the request shape in the redraw
        // branch; it must be non-null because both switch on it.
        type = getIntent().getStringExtra("type");
        copy_url = SPUtils.getInstance().getString("copy_url");
        String nickname = SPUtils.getInstance().getString("nickname");
        nameTv.setText(nickname + "的绘画作品");
        // The icon bitmap is handed to ZxingUtils together with the link text; appending an empty
        // string turns a null link into a non-null String.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.mipmap.icon_iv);
        Bitmap qrCodeBitmap = ZxingUtils.createQRImage(this,copy_url+"", bitmap);
        iv_qr_code.setImageBitmap(qrCodeBitmap);
        // homeViewModel is created in observeViewModels, which must have run before this point or
        // this call throws NullPointerException.
        homeViewModel.GetUserInfo();
        initData(imgUrl,content);
        // When the base class fires its dismiss callback, this screen closes.
        setOnDismiss(new BaseAcitivity.OnDismiss() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing both fields means observeViewModels would build fresh instances if it ran
        // again.
        if (createViewModel != null) {
            createViewModel = null;
        }
        if (homeViewModel != null) {
            homeViewModel = null;
        }
        //取消广播注册
        EventBusUtils.unregister(this);
    }

    /**
     * Loads the image bytes into the blurred background and the main image, then writes the
     * caption into both the visible and the share text views. The imgUrl parameter shadows the
     * field; the painting observer passes the new data after storing it.
     */
    private void initData(String imgUrl, String contentText) {
        this.headUrl = imgUrl;
        // Posting to a Handler on the calling thread's looper runs the decode and both Glide loads
        // after the current call returns, not inline.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Base64.decode throws IllegalArgumentException on malformed input; DEFAULT
                // accepts line breaks inside the text.
                byte[] decode = Base64.decode(imgUrl, Base64.DEFAULT);
                Glide.with(SavePictureActivity.this)
                        .load(decode)
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(100))
                        ).into(imgBgIv);
                Glide.with(SavePictureActivity.this)
                        .load(decode)
                        .into(headIv);
            }
        });

        // Example: type "2" with text Ink gives 我的Ink风格头像, type "3" gives 趣味转换：Ink, and types "0",
        // "1" or any other value keep the text as passed.
        switch (type) {
            case "2"://风格头像
                contentText = "我的" + contentText + "风格头像";
                break;
            case "3":
                contentText = "趣味转换：" + contentText;
                break;
            default:
                break;
        }
        // Concatenating with an empty string shows a null text as the word null instead of
        // throwing.
        contentTv.setText(""+contentText);
        contentTv_share.setText(""+contentText);

    }

    /**
     * One handler for the six bound views; rightIv and preservationIv have no case of their own,
     * so their taps reach default and do nothing.
     */
    @OnClick({R.id.shareLinear,R.id.downloadLinear,R.id.blackIv,R.id.againIv,R.id.preservationIv,R.id.rightIv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.againIv://重画
                // The AI progress dialog stays up until the painting observer or a
                // CreateMessageBean event dismisses it.
                showProgressDialogAI();
                switch (type) {
                    case "0"://文生图
                        // Text-to-image sends an empty image with the prompt text, style and pixel
                        // ids; each argument is forced to a String, so a missing extra becomes the
                        // text null.
                        createViewModel.painting(""+"","" + content,  "" +style_id,"" + pixel_id, "0");
                        break;
                    case "1":
                        // Style conversion sends the source image, text and style but an empty
                        // pixel id.
                        createViewModel.painting(""+image,""+content, "" + style_id, "", "1");
                        break;
                    // Types 2 and 3 send the same request, each with its own type as the last
                    // argument, so a redraw keeps the kind of painting.
                    case "2":
                    case "3":
                        createViewModel.painting(""+image, "", ""+style_id,"", type);
                        break;
                }
                break;
            case R.id.blackIv:
                finish();
                break;
            case R.id.downloadLinear://下载
                // Reads create_url again rather than the imgUrl field; after a redraw both hold
                // the same data because the painting observer writes both.
                byte[] decode = Base64.decode(SPUtils.getInstance().getString("create_url", ""), Base64.DEFAULT);
                // Fills the share copies of the background and image before the dialog appears;
                // Glide loads them asynchronously.
                Glide.with(this)
                        .load(decode)
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(100))
                        ).into(imgBgIv_share);
                Glide.with(this)
                        .load(decode)
                        .into(headIv_share);
                // Preview saves a drawing of relateShare; HD saves headIv only for vip_type 2 and
                // otherwise opens a purchase screen.
                DownloadDialog downloadDialog = new DownloadDialog(this);
                downloadDialog.setCoin("");
                downloadDialog.setOnClick(new DownloadDialog.DialogOnClick() {
                    @Override
                    public void dialogClickPreview() {
                        // Both storage permissions must be granted; if either is denied, nothing
                        // is saved and no message is shown.
                        List<String> permissionList = new ArrayList<>();
                        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                        PermissionX.init(SavePictureActivity.this)
                                .permissions(permissionList)
                                .request(new RequestCallback() {
                                    @Override
                                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                        if (allGranted) {
                                            saveImageToGallery(SavePictureActivity.this, convertViewToBitmap(relateShare));
                                        }
                                    }
                                });
                    }
                    @Override
                    public void dialogClickHd() {
                        List<String> permissionList = new ArrayList<>();
                        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                        PermissionX.init(SavePictureActivity.this)
                                .permissions(permissionList)
                                .request(new RequestCallback() {
                                    @Override
                                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                        if (allGranted) {
                                            // vip_type 2 saves the unblurred image view; otherwise
                                            // vip_page_type 2 picks PayVipActivity and any other
                                            // value VipActivity.
                                            if (SPUtils.getInstance().getInt("vip_type") == 2) {
                                                saveImageToGallery(SavePictureActivity.this, convertViewToBitmap(headIv));
                                            } else if (SPUtils.getInstance().getInt("vip_page_type") == 2) {
                                                startActivity(new Intent(SavePictureActivity.this , PayVipActivity.class));
                                            } else {
                                                startActivity(new Intent(SavePictureActivity.this , VipActivity.class));
                                            }
                                        }
                                    }
                                });
                    }
                });
                downloadDialog.show();
                break;
            case R.id.shareLinear://分享
                // The share screen receives the caption source and the stored uid, not the image
                // data.
                startActivity(new Intent(this,ShareImgActivity.class)
                        .putExtra("content",content)
                        .putExtra("uid",SPUtils.getInstance().getString("uid")));
                break;
            default:
                break;
        }
    }

    //下载
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // Writes bmp as a JPEG under DCIM/DjgxPic on external storage, asks the media scanner to
        // index it, and reports the outcome with a Toast on context. Being static it works with
        // any Context; bmp must be non-null.
        String pathFile = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM;
        File appDir = new File( pathFile+ File.separator  + "DjgxPic");
        // If the folder cannot be created, opening the stream below throws FileNotFoundException
        // and the failure toast appears.
        if (!appDir.exists()) {
            Log.e(TAG,"去创建文件夹");
            appDir.mkdirs();
        }
        // Names use the millisecond clock, so two saves within the same millisecond share a name
        // and the second overwrites the first.
        String fileName = "djgx_" + System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            Log.e(TAG,"开始保存图片");
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // Quality 100 is the highest JPEG setting.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            }
            // The scan broadcast with a file Uri lets gallery apps list the new picture.
            context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
            Toast.makeText(context, "图片保存成功 ", Toast.LENGTH_LONG).show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e(TAG,"保存图片失败:"+e.toString());
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG,"保存图片失败:"+e.toString());
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_LONG).show();
        }
    }

    //将布局转为bitmap位图
    public Bitmap convertViewToBitmap(View view) {
        // The view must be laid out, since Bitmap.createBitmap throws IllegalArgumentException for
        // a width or height of 0. Each ARGB_8888 pixel takes 4 bytes, so a 1080 by 1440 view needs
        // 1080 × 1440 × 4 = 6,220,800 bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }


    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        if (homeViewModel == null) {
            homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        }
        if (createViewModel == null) {
            createViewModel = new ViewModelProvider(this).get(CreateViewModel.class);
        }
        createViewModel.getPainting().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Any answer, even an empty one, ends the progress dialog shown by the redraw
                // branch.
                dismissProgressDialogAI();
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String code = jsonObject.optString("code");
                        // optString returns a non-null String when code is absent, so equals
                        // cannot throw here.
                        if (code.equals("2001")) {
                            // Code 2001 is parsed into Create2001Bean and its data shown in
                            // CreateNoNumberDialog; confirming starts an exchange whose reply
                            // arrives in the exchange observer below.
                            Create2001Bean bean = new Gson().fromJson(s, Create2001Bean.class);
                            if (bean != null && bean.getData() != null) {
                                Create2001Bean.DataBean data = bean.getData();
                                CreateNoNumberDialog dialog = new CreateNoNumberDialog(SavePictureActivity.this);
                                dialog.setDialogTv(data.getContent(), "" + data.getNumber(), data.getIs_exchannge(), data.getM1_integral());
                                dialog.setOnClick(new CreateNoNumberDialog.DialogOnClick() {
                                    @Override
                                    public void onClick( ) {
                                        showProgressDialog();
                                        createViewModel.exchange("0","" );
                                    }
                                });
                                dialog.show();
                            }
                        } else if (code.equals("200")) {
                            // The new image data in data.url is stored under create_url and
                            // rendered; a missing data object leaves dataObject null, and the
                            // resulting NullPointerException is caught below.
                            JSONObject dataObject = jsonObject.optJSONObject("data");
                            imgUrl = dataObject.optString("url");
                            SPUtils.getInstance().put("create_url","" + imgUrl);
                            initData(""+imgUrl, content);
                        } else {
                            // Any other code shows the server's msg text.
                            toast(jsonObject.optString("msg"), Toast.LENGTH_SHORT);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        createViewModel.getExchangeDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Ends the progress dialog shown by the exchange click, then shows the server's
                // msg as a Toast on the application context.
                dismissProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    Toast.makeText(getApplication(), ""+jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs on the main thread for every posted CreateMessageBean while registered; it ends the AI
     * progress dialog started by a redraw and shows the event's message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetCreateMessageBean(CreateMessageBean createMessageBean) {
        if (createMessageBean != null) {
            dismissProgressDialogAI();
            Toast.makeText(this, "" + createMessageBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
