/*
 * Shows and edits the signed-in user's profile: avatar, nickname, display id and bound phone, plus
 * binding a WeChat account. Screen data comes from mineViewModel.userinfo(), whose JSON result is
 * parsed in an observer that fills the views and caches the avatar URL and ai_type in SPUtils.
 * Each edit (nickname from SetNameDialog, avatar from PictureSelectorDialog, WeChat binding from a
 * WxBean event) shows the progress dialog and sends a request. Its observer then dismisses the
 * dialog and, on code 200, calls userinfo() again so the views refresh. Both view models are
 * created in observeViewModels, which must run before any request is sent.
 */
package com.zenviro.xingqiu.create.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.library.YLCircleImageView;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.create.bean.WxBean;
import com.zenviro.xingqiu.create.dialog.PictureSelectorDialog;
import com.zenviro.xingqiu.create.model.CreateViewModel;
import com.zenviro.xingqiu.main.model.MineViewModel;
import com.zenviro.xingqiu.main.ui.activity.LoginPhoneActivity;
import com.zenviro.xingqiu.main.utils.EventBusUtils;
import com.zenviro.xingqiu.mine.bean.MineUserInfoBean;
import com.zenviro.xingqiu.mine.dialog.SetNameDialog;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@AndroidEntryPoint
public class UserActivity extends Hilt_UserActivity {
    /**
     * Filled from the layout by UserActivity_ViewBinding and set back to null by its unbind(), so
     * they are only usable between those two calls.
     */
    @BindView(R.id.hearImg)
    YLCircleImageView hearImg;
    @BindView(R.id.idTv)
    AppCompatTextView idTv;
    @BindView(R.id.watchTv)
    AppCompatTextView watchTv;
    @BindView(R.id.relatePhone)
    RelativeLayout relatePhone;
    @BindView(R.id.phoneTv)
    AppCompatTextView phoneTv;
    @BindView(R.id.nameTv)
    AppCompatTextView nameTv;
    /**
     * Assigned only in observeViewModels; serves the profile fetch and the nickname and avatar
     * updates.
     */
    private MineViewModel mineViewModel;
    private int is_bind_wx;
    private CreateViewModel createViewModel;

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_user;
    }

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        // Registration lets GetLoginMessage receive WxBean events from the bus.
        EventBusUtils.register(this);
        // A missing key yields the empty default, which selects the second branch and its bind
        // label.
        String phone = SPUtils.getInstance().getString("phone", "");
        if (!TextUtils.isEmpty(phone)) {
            relatePhone.setVisibility(View.VISIBLE);
            phoneTv.setText("" + phone);
        } else {
            phoneTv.setText("绑定");
            relatePhone.setVisibility(View.VISIBLE);
        }
        // Closed by the userinfo observer once the response arrives; the call needs mineViewModel,
        // which is set only in observeViewModels.
        showProgressDialog();
        mineViewModel.userinfo();
    }

    @Override
    protected void observeViewModels() {
        // The null guards keep a second call from replacing fields that are already set.
        if (null == createViewModel) {
            createViewModel = new ViewModelProvider(this).get(CreateViewModel.class);
        }
        if (null == mineViewModel) {
            mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        }
        mineViewModel.getUserinfoDataSource().observe(this, s -> {
            dismissProgressDialog();
            Gson g = new Gson();
            // Gson gives null for a null or empty body, which the check below treats like a
            // failure, so nothing on screen changes.
            MineUserInfoBean mineUserInfo = g.fromJson(s, MineUserInfoBean.class);
            if (mineUserInfo != null && mineUserInfo.getCode() == 200) {
                if (mineUserInfo.getData() != null) {
                    MineUserInfoBean.DataBean data = mineUserInfo.getData();
                    Glide.with(UserActivity.this).load(data.getAvatar()).into(hearImg);
                    // String concatenation stores the text "null" when the avatar is null, so
                    // readers of userHeadurl see that text rather than an empty value.
                    SPUtils.getInstance().put("userHeadurl", "" + data.getAvatar());
                    nameTv.setText(data.getNickname());
                    idTv.setText("" + data.getShow_id());
                    SPUtils.getInstance().put("ai_type", "" + data.getAi_type());
                }
            }
        });
        // Bind-WeChat result. On code 200 it refreshes user info through mineViewModel;
        // otherwise it shows the server's msg. A body that is not JSON is only logged.
        createViewModel.getBindWx().observe(this, s -> {
            dismissProgressDialog();
            try {
                JSONObject o = new JSONObject(s);
                if (o.optInt("code") == 200) {
                    mineViewModel.userinfo();
                } else {
                    Toast.makeText(UserActivity.this, "" + o.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Result of a nickname or avatar update. Code 200 shows a toast and refetches. Any other
        // code, including 0 when code is absent, toasts the server msg: {"code":3001,"msg":"x"}
        // shows "x". A non-JSON body is only logged, but the progress dialog has already been
        // dismissed.
        mineViewModel.getUserModifyDataSource().observe(this, s -> {
            dismissProgressDialog();
            try {
                JSONObject o = new JSONObject(s);
                int code = o.optInt("code");
                if (code == 200) {
                    Toast.makeText(UserActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    mineViewModel.userinfo();
                } else if (code == 3001) {
                    Toast.makeText(UserActivity.this, "" + o.optString("msg"), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(UserActivity.this, "" + o.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * Click handler for the five rows. UserActivity_ViewBinding wires it up through debounced
     * listeners that all forward here.
     */
    @OnClick({R.id.blackIv, R.id.relateWatch, R.id.relateHead, R.id.relateName, R.id.relatePhone})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relatePhone:
                // Only offer phone binding when no phone is stored yet
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("phone", ""))) {
                    startActivity(new Intent(this, LoginPhoneActivity.class).putExtra("type", "2"));
                }
                break;
            case R.id.relateName:
                SetNameDialog dialog = new SetNameDialog(UserActivity.this);
                dialog.setOnClick(new SetNameDialog.DialogOnClick() {
                    @Override
                    public void dialogClick(String s) {
                        showProgressDialog();
                        // Only the second argument carries the new nickname; the other two are
                        // left empty, and the result lands in the userModify observer.
                        mineViewModel.userModify("", "" + s, "");
                    }
                });
                dialog.show();
                break;
            case R.id.relateHead:
                // Both storage permissions are requested together; the picker opens only when
                // every one is granted.
                ArrayList<String> permissionList = new ArrayList<>();
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                PermissionX.init(this).permissions(permissionList).request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        // On any denial only a toast is shown.
                        if (!allGranted) {
                            Toast.makeText(UserActivity.this, "拒绝可能会导致部分功能无法正常工作", Toast.LENGTH_SHORT).show();
                        } else {
                            PictureSelectorDialog.Companion
                                    .show(getSupportFragmentManager())
                                    .doOnUploadSucceed((imageUrl, imagePath) -> {
                                        // An empty path skips the request, so no progress dialog
                                        // is left open.
                                        if (!TextUtils.isEmpty(imagePath)) {
                                            showProgressDialog();
                                            mineViewModel.userModify("", "", imagePath);
                                            // The uploaded image is shown at once from its URL; on
                                            // code 200 the modify observer refetches and reloads
                                            // the stored avatar.
                                            Glide.with(UserActivity.this).load(imageUrl).into(hearImg);
                                        }
                                        // The callback is a Kotlin function type returning Unit,
                                        // so the Java lambda returns null.
                                        return null;
                                    });
                        }
                    }
                });
                break;
            case R.id.relateWatch:
                // A new IWXAPI is created on each tap; the third argument turns on the SDK's
                // signature check.
                IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
                if (!wxapi.isWXAppInstalled()) {
                    Toast.makeText(this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
                } else {
                    final SendAuth.Req req = new SendAuth.Req();
                    // snsapi_userinfo asks for profile access, and state is sent as a fixed
                    // string. The binding request itself is made only when a WxBean reaches
                    // GetLoginMessage.
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    wxapi.sendReq(req);
                }
                break;
            case R.id.blackIv:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread for each WxBean posted to the bus. A non-null one starts the bind
     * with avatar URL, nickname and openId, and the bindWx observer refetches user info on
     * success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetLoginMessage(WxBean wxBean) {
        if (wxBean != null) {
            showProgressDialog();
            createViewModel.bindWx(wxBean.getHeadimgurl(), wxBean.getNickname(), wxBean.getOpenId());
        }
    }
}
