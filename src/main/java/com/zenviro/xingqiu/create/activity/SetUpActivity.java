/*
 * Shows the settings screen and sends each bound row's tap through one click handler: opening the
 * agreement and privacy pages, clearing the cache, deleting chat history, opening feedback,
 * logging out and toggling push. State is spread over the views, the SharedPreferences keys
 * "phone", "ADDSWITH", "xieyi" and "privary", and the push agent. The view model field is assigned
 * in observeViewModels, whose observer parses the settings response with Gson and saves the two
 * URLs. onContentReady then calls setup() on that field, so observeViewModels has to run first.
 * onContentReady also sets the cache size text, the logout row's visibility and the push
 * background, which the click handler later updates.
 */
package com.zenviro.xingqiu.create.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.alibaba.sdk.android.feedback.impl.IPermissionRequestInterrupt;
import com.alibaba.sdk.android.feedback.impl.InterruptCallback;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.db.ChatDbManager;
import com.zenviro.xingqiu.common.ui.activity.WebActivity;
import com.zenviro.xingqiu.create.bean.SetUpBean;
import com.zenviro.xingqiu.create.model.CreateViewModel;
import com.zenviro.xingqiu.main.ui.activity.LoginPhoneActivity;
import com.zenviro.xingqiu.main.ui.dialog.LoginOutDialog;
import com.zenviro.xingqiu.main.utils.EventBusUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushSettingCallback;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class SetUpActivity extends Hilt_SetUpActivity {

    /**
     * Bound by SetUpActivity_ViewBinding, so it is null before binding and again after unbind.
     */
    @BindView(R.id.cacheTv)
    AppCompatTextView cacheTv;
    /**
     * Logout row; it is visible only while a non-empty "phone" value is saved.
     */
    @BindView(R.id.loginOutRelate)
    RelativeLayout loginOutRelate;
    /**
     * Push toggle row; its background image is the only on-screen sign of the ADDSWITH flag.
     */
    @BindView(R.id.pushRelate)
    RelativeLayout pushRelate;
    /**
     * Created in onContentReady and used only by the clear-chat action.
     */
    private ChatDbManager mChatDbManager;
    /**
     * Assigned in observeViewModels rather than here; onContentReady dereferences it, so it must
     * already be set by then.
     */
    private CreateViewModel mineViewModel;
    /**
     * Holds the URLs from the latest setup response; the same values are also written to
     * preferences under "xieyi" and "privary".
     */
    private String user_url;
    private String privacy_url;

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_set_up;
    }

    @Override
    public void onContentReady(@Nullable Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        mChatDbManager = new ChatDbManager();
        // Starts the settings request; its result arrives through the observer registered in
        // observeViewModels.
        mineViewModel.setup();
        // A failure to measure the cache is only logged, and cacheTv keeps whatever text the
        // layout gave it.
        try {
            String totalCacheSize = CacheDataManager.getTotalCacheSize(this);
            // Concatenating with "" turns a null size into the text "null".
            cacheTv.setText("" + totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing key and an empty string are treated the same way: both hide the logout row.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("phone", ""))) {
            loginOutRelate.setVisibility(View.VISIBLE);
        } else {
            loginOutRelate.setVisibility(View.GONE);
        }


        // ADDSWITH defaults to true, so with no stored value the toggle is drawn as on.
        if (SPUtils.getInstance().getBoolean("ADDSWITH", true)) {
            pushRelate.setBackgroundResource(R.mipmap.profile_entrance_button_bg_disturb_on);
        } else {
            pushRelate.setBackgroundResource(R.mipmap.profile_entrance_button_bg_disturb_off);

        }
    }

    @OnClick({R.id.relateXy, R.id.relateYs, R.id.blackIv, R.id.relateCache, R.id.aboutRelate,
            R.id.relateService, R.id.relateClean, R.id.relateUser, R.id.loginOutRelate, R.id.pushRelate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relateXy: //用户协议
                WebActivity.Companion.openUserProtocol(this);
                break;
            case R.id.relateYs://隐私政策
                WebActivity.Companion.openPrivacyPolicy(this);
                break;
            case R.id.blackIv://返回
                finish();
                break;
            case R.id.relateCache://清理缓存
                // The size is not read again at once; the toast and the new size text come one
                // second later, from a Runnable posted to this thread's looper.
                CacheDataManager.clearAllCache(this);//调用clearAllCache()方法
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        try {
                            Toast.makeText(SetUpActivity.this, "清理成功", Toast.LENGTH_SHORT).show();
                            String totalCacheSize = CacheDataManager.getTotalCacheSize(SetUpActivity.this);
                            cacheTv.setText("" + totalCacheSize);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1000);

                break;

            case R.id.aboutRelate://关于我们
                startActivity(new Intent(this, AboutActivity.class));

                break;
            case R.id.relateService://帮助与反馈

                //1 自定义权限请求控制
                FeedbackAPI.setPermissionInterrupt("camera", new IPermissionRequestInterrupt() {
                    @Override
                    public void interrupt(Context context, String permission, String[] permissions, final InterruptCallback callback) {
                        Log.d("DemoApplication", "interrupt " + permission + " permission request");
                        showDialog(context, "相机", "拍照问题进行反馈", callback);
                    }
                });

                // This works like the camera interrupt: the SDK holds its request for this
                // permission until the user answers showDialog, which then continues or stops it
                // through the callback.
                FeedbackAPI.setPermissionInterrupt("album", new IPermissionRequestInterrupt() {
                    @Override
                    public void interrupt(Context context, String permission, String[] permissions, final InterruptCallback callback) {
                        Log.d("DemoApplication", "interrupt " + permission + " permission request");
                        showDialog(context, "相册", "选择问题照片进行反馈", callback);
                    }
                });

                FeedbackAPI.setPermissionInterrupt("audio_record", new IPermissionRequestInterrupt() {
                    @Override
                    public void interrupt(Context context, String permission, String[] permissions, final InterruptCallback callback) {
                        Log.d("DemoApplication", "interrupt " + permission + " permission request");
                        showDialog(context, "录音", "录制语音描述进行反馈", callback);
                    }
                });

                // 2 拉起意见反馈页面
                Handler sHandler = new Handler();
                // The feedback page opens 500 ms after the three interrupts are registered,
                // through a Handler created on the click thread.
                sHandler.postDelayed(new Runnable() {
                    public void run() {
                        FeedbackAPI.openFeedbackActivity();
                    }
                }, 500);


                break;

            case R.id.relateClean://清除聊天记录
                // Deletes the stored chat records and then posts the success string through
                // EventBusUtils; this screen shows no toast of its own.
                mChatDbManager.delete(this);
                EventBusUtils.postEvent("清理成功");
                break;
            case R.id.loginOutRelate:
                LoginOutDialog dialog = new LoginOutDialog(this);
                // When the dialog reports finish, the login screen starts with type "0" and
                // finishAffinity closes this activity and the activities below it that share its
                // affinity, so Back does not lead back to settings.
                dialog.setOutOnClick(new LoginOutDialog.OutOnClick() {
                    @Override
                    public void onClickFinish() {
                        Toast.makeText(SetUpActivity.this, "退出成功", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(SetUpActivity.this, LoginPhoneActivity.class)
                                .putExtra("type", "0"));
                        finishAffinity();
                    }
                });
                dialog.show();
                break;
            case R.id.relateUser:
                startActivity(new Intent(this, UserActivity.class));
                break;
            case R.id.pushRelate: //推送开关
                swichAddfriend();
                break;
        }
    }

    /**
     * Flips ADDSWITH and the row image at once, then asks the push agent to disable or enable. For
     * example, with the flag true or absent, a tap stores false, shows the off image and calls
     * disable(). The flag and image change before the SDK answers, and onFailure only shows its
     * second string in a toast, where null appears as "null".
     */
    private void swichAddfriend() {
        if (SPUtils.getInstance().getBoolean("ADDSWITH", true)) {
            SPUtils.getInstance().put("ADDSWITH", false);
            pushRelate.setBackgroundResource(R.mipmap.profile_entrance_button_bg_disturb_off);
            PushAgent mPushAgent = PushAgent.getInstance(this);
            mPushAgent.disable(new UPushSettingCallback() {
                @Override
                public void onSuccess() {
                    Toast.makeText(SetUpActivity.this, "定向推送已关闭", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(String s, String s1) {
                    Toast.makeText(SetUpActivity.this, "" + s1, Toast.LENGTH_SHORT).show();

                }
            });
        } else {
            SPUtils.getInstance().put("ADDSWITH", true);
            pushRelate.setBackgroundResource(R.mipmap.profile_entrance_button_bg_disturb_on);
            PushAgent mPushAgent = PushAgent.getInstance(this);
            mPushAgent.enable(new UPushSettingCallback() {
                @Override
                public void onSuccess() {
                    Toast.makeText(SetUpActivity.this, "定向推送已开启", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onFailure(String s, String s1) {
                    Toast.makeText(SetUpActivity.this, "" + s1, Toast.LENGTH_SHORT).show();

                }
            });
        }

    }

    /**
     * Builds a confirm dialog on the context the SDK passes in. Confirm calls goOnRequest so the
     * permission request goes on, and Cancel calls stopRequest to end it.
     */
    private void showDialog(Context context, String permissionName, String permissionDesc, final InterruptCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("即将进行敏感权限授权");
        builder.setMessage(permissionName + "权限作用：" + permissionDesc);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.goOnRequest();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.stopRequest();
            }
        });
        builder.show();
    }

    @Override
    protected void observeViewModels() {
        // Scoped to this activity, so the same CreateViewModel instance outlives configuration
        // changes; onContentReady relies on this assignment having run.
        mineViewModel = new ViewModelProvider(this).get(CreateViewModel.class);
        mineViewModel.getSetupDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String data) {
                dismissProgressDialog();
                // Gson returns null for null or empty input, which the check below handles;
                // malformed JSON throws instead.
                SetUpBean setUpBean = new Gson().fromJson(data, SetUpBean.class);
                if (setUpBean != null) {
                    if (setUpBean.getData() != null) {
                        SetUpBean.DataBean model = setUpBean.getData();
                        // Appending "" stores a missing agreement or policy URL as the text
                        // "null", both in the field and in preferences.
                        user_url = model.getUser_agreement() + "";
                        privacy_url = model.getPrivacy_policy() + "";
                        SPUtils.getInstance().put("xieyi", user_url);
                        SPUtils.getInstance().put("privary", privacy_url);
                    }

                }
            }
        });
    }

}
