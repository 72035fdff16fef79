/*
 * Shows a share card built from the "content" and "headUrl" intent extras and a QR code of the
 * link stored under "copy_url", and lets the user share it, save it to the gallery or close the
 * screen. Every button click first renders the llShare layout into a bitmap, so sharing and saving
 * use what is on screen at that moment. A share click sets isClickBtn, and the next onResume then
 * shows a progress dialog and asks mineViewModel for a coin change. The observer registered in
 * observeViewModels handles the reply: it clears the flag, and then either shows the reward dialog
 * or toasts the server message.
 */
package com.zenviro.xingqiu.subject;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.library.YLCircleImageView;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.core.utils.Toast1;
import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.bean.CoinChangeBean;
import com.zenviro.xingqiu.chat.dialog.GoldDialog;
import com.zenviro.xingqiu.common.CommonKt;
import com.zenviro.xingqiu.main.model.MineViewModel;
import com.zenviro.xingqiu.main.utils.DisplayUtil;
import com.permissionx.guolindev.PermissionX;
import com.umeng.socialize.media.UMImage;

import org.json.JSONObject;

public class NewsFlashActivity extends Hilt_NewsFlashActivity {

    @BindView(R.id.iv_share_qr)
    ImageView ivShareQr;
    @BindView(R.id.ll_share)
    RelativeLayout llShare;
    @BindView(R.id.iv_fast)
    YLCircleImageView iv_fast;
    @BindView(R.id.tv_fast_content)
    TextView tv_fast_content;

    /**
     * Rebuilt by getview on every click from the newest snapshot, and also used as its own
     * thumbnail.
     */
    private UMImage umimage;
    /**
     * Newest snapshot of llShare, written by getview and read by the save path.
     */
    Bitmap bitmap;
    private MineViewModel mineViewModel;
    /**
     * True from a share click until a coin-change reply arrives; onResume sends the reward request
     * only while it is set.
     */
    private boolean isClickBtn = false;

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_news_factivity;
    }

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);

        // Either extra may be missing; a missing content becomes the text "null" through the
        // string concatenation below.
        String content = getIntent().getStringExtra("content");
        String headUrl = getIntent().getStringExtra("headUrl");

        String url = SPUtils.getInstance().getString("copy_url");
        ivShareQr.setImageBitmap(CommonKt.drawQrCode(url, 500));
        tv_fast_content.setText(content + "");
        // An empty or missing headUrl hides the picture instead of leaving an empty frame.
        if (!TextUtils.isEmpty(headUrl)) {
            iv_fast.setVisibility(View.VISIBLE);
            try {
                // Loads the picture once as a bitmap only to read its size, sizes iv_fast to
                // match, and then loads the same URL again into the view.
                Glide.with(this)
                        .asBitmap()
                        .load(headUrl).into(new SimpleTarget<Bitmap>() {
                    //图片加载成功后会回调此方法
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        try {
                            // Wide or square picture: the width is fixed at 210dp and the height
                            // is scaled by height/width. If 210dp is 630 px, an 800x400 image
                            // gives 630x315.
                            if (width >= height) {
                                float imageScale = (float) resource.getHeight() / (float) resource.getWidth();
                                int screenWidthPixels = DisplayUtil.dip2px(210);
                                ViewGroup.LayoutParams layoutParams = iv_fast.getLayoutParams();
                                layoutParams.width = screenWidthPixels;
                                layoutParams.height = (int) (screenWidthPixels * imageScale);//设置图片控件的高
                                iv_fast.setLayoutParams(layoutParams);
                                Glide.with(NewsFlashActivity.this).load(headUrl).into(iv_fast);
                            } else {
                                // Tall picture: the height is fixed at 210dp and the width is
                                // scaled by width/height. If 210dp is 630 px, a 400x800 image
                                // gives 315x630.
                                float imageScale = (float) resource.getWidth() / (float) resource.getHeight();
                                int screenWidthPixels = DisplayUtil.dip2px(210);
                                ViewGroup.LayoutParams layoutParams = iv_fast.getLayoutParams();
                                layoutParams.width = (int) (screenWidthPixels * imageScale);
                                layoutParams.height = screenWidthPixels;//设置图片控件的高
                                iv_fast.setLayoutParams(layoutParams);
                                Glide.with(NewsFlashActivity.this).load(headUrl).into(iv_fast);
                            }
                        } catch (Exception e) {
                        }
                    }
                });

            } catch (Exception e) {
            }
        } else {
            iv_fast.setVisibility(View.GONE);
        }

    }

    /**
     * Snapshots the share card and wraps it for the share call; the bitmap field is also what the
     * save button writes.
     */
    private void getview() {
        bitmap = createBitmapFromView(llShare);
        umimage = new UMImage(this, bitmap);//图片类型
        umimage.setThumb(umimage);
    }


    /*
     * View转化成Bitmap
     */
    public static Bitmap createBitmapFromView(View view) {
        //If the view is an ImageView showing a bitmap, return that bitmap directly
        if (view instanceof ImageView) {
            // An ImageView holding a bitmap returns that same bitmap object rather than a drawn
            // copy.
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }
        view.clearFocus();
        // Uses the view's current laid-out size; a view that has not been measured has zero width
        // or height, and Bitmap.createBitmap rejects that with an exception.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap != null) {
            //这里用画布来包装一下
            Canvas canvas = new Canvas(bitmap);
            //把view绘制到画布上
            view.draw(canvas);
            //解除画布与bitmap的绑定
            canvas.setBitmap(null);
        }
        return bitmap;
    }

    @OnClick({R.id.share_exit, R.id.share_wechat, R.id.share_friends, R.id.btn_img_down})
    public void onClick(View view) {
        // Runs before the switch, so even the exit button takes a snapshot.
        getview();
        switch (view.getId()) {
            case R.id.share_exit:
                finish();
                break;
            case R.id.share_wechat:
            case R.id.share_friends:
                // Set before the share sheet opens, so that the onResume after returning triggers
                // the reward request.
                isClickBtn = true;
                CommonKt.shareBySystem(this, umimage);
                break;
            case R.id.btn_img_down://保存图片
                // Saving happens only when the request reports every permission as granted (below
                // Android 10 the gallery needs the storage permission); a denial does nothing. The
                // toast shows only when the picture was saved.
                PermissionX.init(this).permissions(com.common.core.ktx.CommonKt.getGalleryPermissions()).request((allGranted, grantedList, deniedList) -> {
                    // PNG is lossless, so the quality value of 100 has no effect on the output; a
                    // non-null result from save2Gallery is taken as a successful save.
                    if (allGranted && com.common.core.ktx.CommonKt.save2Gallery(bitmap, Bitmap.CompressFormat.PNG, 100) != null) {
                        Toast1.show("已保存到手机！");
                    }
                });
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Any other resume, such as the first start or a return from elsewhere, sends no request.
        if (isClickBtn) {
            // 分享状态检查
            showProgressDialog();

            mineViewModel.coinChange("21", "");
        }
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        // Created only once and reused if this method runs again.
        if (null == mineViewModel) {
            mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        }

        // Bound to this activity's lifecycle, so replies are delivered only while it is active.
        mineViewModel.getCoinChangeDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Dismissed and reset before parsing, so a malformed reply still ends the progress
                // dialog and clears the flag.
                dismissProgressDialog();
                isClickBtn = false;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A missing "code" reads as 0, which matches neither branch, so nothing is
                    // shown.
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        // 分享成功，领取积分
                        CoinChangeBean bean = new Gson().fromJson(s, CoinChangeBean.class);
                        // A reply without data shows no dialog, even when the code is 200.
                        if (bean != null && bean.getData() != null) {
                            GoldDialog goldDialog = new GoldDialog(NewsFlashActivity.this);
                            goldDialog.setGold("灵气+" + bean.getData().getNum());
                            goldDialog.show();
                        }
                    } else if (code == 201) {
                        // optString gives "" for a missing "msg", so the toast can be empty.
                        Toast.makeText(NewsFlashActivity.this, jsonObject.optString("msg") + "", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A parse failure is only printed; the user sees nothing.
                    e.printStackTrace();
                }


            }
        });

    }
}
