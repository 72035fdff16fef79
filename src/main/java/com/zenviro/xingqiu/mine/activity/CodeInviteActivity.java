/*
 * Shows an invite card. It holds a QR image built from the invite_link extra with a logo bitmap,
 * plus the avatar, nickname, ID and level icon from the user-info response that MineViewModel
 * delivers after each resume. Every click first draws the relateCode layout into a bitmap and
 * wraps it in a UMImage. The blackIv view then finishes the screen, while codeBtn passes that
 * image to CommonKt.shareBySystem. mineViewModel is set only in observeViewModels, which must run
 * before onResume.
 */
package com.zenviro.xingqiu.mine.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.common.CommonKt;
import com.zenviro.xingqiu.create.view.RoundImageView;
import com.zenviro.xingqiu.main.model.MineViewModel;
import com.zenviro.xingqiu.main.utils.ZxingUtils;
import com.zenviro.xingqiu.mine.bean.MineUserInfoBean;
import com.umeng.socialize.media.UMImage;

public class CodeInviteActivity extends Hilt_CodeInviteActivity {
    @BindView(R.id.headIv)
    YLCircleImageView headIv;
    @BindView(R.id.nameTv)
    AppCompatTextView nameTv;
    @BindView(R.id.showIdTv)
    AppCompatTextView showIdTv;
    @BindView(R.id.levelIv)
    AppCompatImageView levelIv;

    @BindView(R.id.iv_mycode)
    ImageView ivMycode;

    @BindView(R.id.code_avatar)
    RoundImageView codeAvatar;


    @BindView(R.id.relateCode)
    RelativeLayout relateCode;

    private MineViewModel mineViewModel;

    private UMImage umimage;
    /**
     * Latest snapshot of relateCode, replaced by getview on every click.
     */
    Bitmap bitmap;

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_code_invite;
    }


    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        // A missing extra gives null, and the concatenation below turns it into the text null
        // before it is encoded.
        String urlcodes = getIntent().getStringExtra("invite_link");

        // R.mipmap.icon_iv is decoded here and handed to ZxingUtils.createQRImage as the logo for
        // the QR bitmap.
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_iv);
        ivMycode.setImageBitmap(ZxingUtils.createQRImage(this,""+urlcodes,logo));

    }

    @Override
    protected void onResume() {
        super.onResume();
        mineViewModel.userinfo();
    }


    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        if (mineViewModel == null) {
            mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        }
        mineViewModel.getUserinfoDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String json) {

                // Parsing and binding sit in one try, so a malformed response or a failing setter
                // only prints a stack trace.
                try {
                    MineUserInfoBean userbean = new Gson().fromJson(json, MineUserInfoBean.class);
                    if (userbean != null && userbean.getCode() == 200) {
                        if (userbean.getData() != null) {
                            MineUserInfoBean.DataBean userInfo = userbean.getData();
                            //基础信息
                            Glide.with(CodeInviteActivity.this).load(userInfo.getAvatar()).into(headIv);
                            nameTv.setText("" + userInfo.getNickname());
                            showIdTv.setText("ID:" + userInfo.getShow_id());

                            // The level icon loads only when its URL is non-empty; otherwise
                            // levelIv keeps whatever it already shows.
                            if (!TextUtils.isEmpty(userInfo.getLevel_icon())) {
                                Glide.with(CodeInviteActivity.this).load(userInfo.getLevel_icon()).into(levelIv);
                            }

                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }

    // Renders the invite card into a shareable image
    private void getview(){
        // relateCode must be laid out first, because Bitmap.createBitmap throws on a zero width or
        // height.
        bitmap = createBitmapFromView(relateCode);
        UMImage image = new UMImage(CodeInviteActivity.this, bitmap);
        umimage = image;
        // The same UMImage is used as its own thumbnail.
        umimage.setThumb(image);
    }


    /**
     * For an ImageView holding a BitmapDrawable, the drawable's own bitmap is returned rather than
     * a drawing. Any other view is drawn into a new ARGB_8888 bitmap of its current width and
     * height. Focus is cleared first so focus highlighting is not part of the drawing.
     */
    public static Bitmap createBitmapFromView(View view) {
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }
        view.clearFocus();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        if (bitmap != null) {
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            // Detaches the bitmap from the canvas once drawing is finished.
            canvas.setBitmap(null);
        }
        return bitmap;
    }




    @OnClick({R.id.blackIv, R.id.codeBtn})
    public void onClick(View view) {
        // Runs before the switch on every click, including the back click, so umimage is filled
        // before shareBySystem reads it.
        getview();
        switch (view.getId()) {
            case R.id.blackIv:
                finish();
                break;
            case R.id.codeBtn:
                CommonKt.shareBySystem(this,umimage);
                break;
        }
    }


}
