/*
 * Fills the invite poster from two MineViewModel requests: user info supplies the avatar and
 * nickname, and the invite index supplies the link drawn as a QR code. Each response arrives as a
 * JSON string, is parsed with Gson, and updates the poster only when the code is 200 and data is
 * present. Sharing and saving both snapshot posterRelate into a bitmap through
 * CodeInviteActivity.createBitmapFromView.
 */
package com.zenviro.xingqiu.mine.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.common.core.utils.Toast1;
import com.google.gson.Gson;
import com.permissionx.guolindev.PermissionX;
import com.umeng.socialize.media.UMImage;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.common.CommonKt;
import com.zenviro.xingqiu.main.model.MineViewModel;
import com.zenviro.xingqiu.mine.bean.InviteIndexBean;
import com.zenviro.xingqiu.mine.bean.MineUserInfoBean;

/**
 * 邀请海报: the user's avatar and name with the QR code of the invite link; share or save it.
 */
public class InviteFriendActivity extends Hilt_InviteFriendActivity implements View.OnClickListener {
    /**
     * Set in observeViewModels rather than in a constructor; onContentReady uses it to fire both
     * requests.
     */
    private MineViewModel mineViewModel;
    private View posterRelate;
    private ImageView headIv;
    private TextView nameTv;
    private ImageView qrIv;

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_invite_friend;
    }

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        posterRelate = findViewById(R.id.posterRelate);
        headIv = findViewById(R.id.headIv);
        nameTv = findViewById(R.id.nameTv);
        qrIv = findViewById(R.id.iv_qr_code_shadow);
        findViewById(R.id.blackIv).setOnClickListener(this);
        findViewById(R.id.share_wechat).setOnClickListener(this);
        findViewById(R.id.btn_img_down).setOnClickListener(this);
        // Requires mineViewModel to have been created by observeViewModels before this point. The
        // results come back only through the observers registered there.
        mineViewModel.userinfo();
        mineViewModel.inviteIndex(1, 0);
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        if (mineViewModel == null) {
            mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        }
        mineViewModel.getUserinfoDataSource().observe(this, s -> {
            // Any code other than 200, or missing data, leaves the avatar and name unchanged.
            MineUserInfoBean bean = new Gson().fromJson(s, MineUserInfoBean.class);
            if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
                Glide.with(this).load(bean.getData().getAvatar()).into(headIv);
                nameTv.setText("" + bean.getData().getNickname());
            }
        });
        mineViewModel.getInviteIndexDataSource().observe(this, s -> {
            InviteIndexBean bean = new Gson().fromJson(s, InviteIndexBean.class);
            if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
                // The link is redrawn as a 500-pixel QR bitmap each time an invite index response
                // arrives.
                qrIv.setImageBitmap(CommonKt.drawQrCode("" + bean.getData().getInvite_link(), 500));
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.blackIv) {
            finish();
        } else if (id == R.id.share_wechat) {
            // The poster is captured at the moment of the tap, so the shared image includes the QR
            // code only if the link has already arrived.
            CommonKt.shareBySystem(this, new UMImage(this, CodeInviteActivity.createBitmapFromView(posterRelate)));
        } else if (id == R.id.btn_img_down) {
            // The bitmap is taken before the permission prompt, so what gets saved is the poster
            // as it was when tapped.
            Bitmap bitmap = CodeInviteActivity.createBitmapFromView(posterRelate);
            PermissionX.init(this).permissions(com.common.core.ktx.CommonKt.getGalleryPermissions()).request((allGranted, grantedList, deniedList) -> {
                // The toast appears only when every gallery permission is granted and save2Gallery
                // returns non-null; a denial or a failed save gives no message.
                if (allGranted && com.common.core.ktx.CommonKt.save2Gallery(bitmap, Bitmap.CompressFormat.PNG, 100) != null) {
                    Toast1.show("已保存到手机！");
                }
            });
        }
    }
}
