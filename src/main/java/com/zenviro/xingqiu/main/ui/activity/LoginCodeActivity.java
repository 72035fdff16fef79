/*
 * Verifies an SMS code for a phone number, then logs in, binds the phone, or does a combined
 * bind-or-login, chosen by the "type" intent extra. onContentReady reads the extras and starts a
 * 60-second countdown on the resend button, driven by a Handler that re-posts itself each second.
 * The code view and the login button both send the same MainViewModel request for that type.
 * observeViewModels obtains the view model and listens to three result streams: login results
 * store session flags in SPUtils and open MainActivity or AISplashActivity by login_type, while
 * bind results store the phone and close the screen.
 */
package com.zenviro.xingqiu.main.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.main.bean.LoginBean;
import com.zenviro.xingqiu.main.model.MainViewModel;
import com.zenviro.xingqiu.main.ui.view.VerificationCodeView;
import com.zenviro.xingqiu.main.utils.ClickUtil;
import com.umeng.analytics.MobclickAgent;

import dagger.hilt.android.AndroidEntryPoint;

import org.json.JSONException;
import org.json.JSONObject;

@AndroidEntryPoint
public class LoginCodeActivity extends Hilt_LoginCodeActivity {

    @BindView(R.id.codeView)
    VerificationCodeView codeView;
    @BindView(R.id.sendCode)
    AppCompatTextView sendCode;

    private String phone;
    private int ai_pid;
    /**
     * Holds the last text from the code view, updated on every change and on completion; the login
     * button checks it before sending.
     */
    private String code;

    private String ai_nickname;

    /**
     * Selects the request: "2" binds the phone, "3" binds or logs in, and anything else, including
     * a missing extra, logs in.
     */
    private String type;
    /**
     * Created lazily in observeViewModels(); the submit paths call it directly, so
     * observeViewModels() has to have run before the user can submit.
     */
    private MainViewModel mainViewModel;


    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_login_code;
    }

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        phone = getIntent().getStringExtra("phone");
        // A missing ai_pid extra becomes 0.
        ai_pid = getIntent().getIntExtra("ai_pid", 0);
        ai_nickname = getIntent().getStringExtra("ai_nickname");
        type = getIntent().getStringExtra("type");
        // Starts the countdown at once without asking the view model for a code; only a later tap
        // on sendCode calls sednIndex.
        handler.sendEmptyMessage(WHAT_SMS);
        codeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onTextChange(View v, String content) {
                code = content;

            }

            // Submits as soon as the code view reports completion, using the same three-way type
            // choice that onClick repeats for the login button.
            @Override
            public void onComplete(View v, String content) {
                code = content;
                showProgressDialog();
                if ("2".equals(type)) {
                    mainViewModel.bindPhone(phone + "", code);
                } else if ("3".equals(type)) {
                    mainViewModel.phoneBindOrLogin(phone + "", code);
                } else {
                    mainViewModel.doLogin(phone + "", code, ai_pid, ai_nickname);
                }

            }
        });
        // Keeps the soft keyboard shown while this window has focus, so the code can be typed
        // straight away.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @OnClick({R.id.blackIv, R.id.loginTv, R.id.sendCode})
    public void onClick(View v) {
        // A tap goes through only when ClickUtil.isFastClick() returns true; otherwise it is
        // ignored.
        if (!ClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.sendCode:
                // A pending WHAT_SMS message means a countdown is running, so taps are ignored
                // until it reaches zero. This also stops a second countdown chain, which would
                // decrement num twice per second.
                if (handler.hasMessages(WHAT_SMS)) break;
                //获取验证码(调一次发送一次)
                handler.sendEmptyMessage(WHAT_SMS);
                mainViewModel.sednIndex(phone + "", type + "");
                break;
            case R.id.blackIv:
                finish();
                break;
            case R.id.loginTv:
                // An empty code and a code shorter than four characters are each rejected with a
                // toast; otherwise the same request as onComplete is sent.
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(this, "请输入验证码后重试", Toast.LENGTH_SHORT).show();

                    return;
                }
                if (code.length() < 4) {
                    Toast.makeText(this, "请输入完整验证码后重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                showProgressDialog();
                if ("2".equals(type)) {
                    mainViewModel.bindPhone(phone + "", code);
                } else if ("3".equals(type)) {
                    mainViewModel.phoneBindOrLogin(phone + "", code);
                } else {
                    mainViewModel.doLogin(phone + "", code, ai_pid, ai_nickname);
                }
                break;
        }
    }

    private final int WHAT_SMS = 1907;
    /**
     * Seconds left on the countdown: the handler decrements it before showing it, so the first
     * text is 59秒, and it resets to 60 at 0.
     */
    int num = 60;


    @Override
    protected void onDestroy() {
        // Drops the queued tick so the handler does not update sendCode after the activity is
        // gone.
        handler.removeMessages(WHAT_SMS);
        super.onDestroy();
    }

    /**
     * A no-argument Handler attaches to the looper of the thread that creates the activity, the
     * main thread, so each tick runs on the UI thread.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_SMS) {
                sendCode.setTextColor(Color.parseColor("#5ED575"));
                num--;
                // Pads single digits: num 9 shows 09秒.
                if (num < 10) {
                    sendCode.setText("0" + num + "秒");
                } else {
                    sendCode.setText(num + "秒");
                }
                // At 0 the 00秒 text is replaced right away by 重新发送 and no tick is posted, leaving
                // the queue empty so the next sendCode tap can start a new countdown.
                if (num <= 0) {
                    sendCode.setClickable(true);
                    sendCode.setText("重新发送");
                    num = 60;
                    sendCode.setTextColor(Color.parseColor("#5ED575"));
                } else {
                    sendEmptyMessageDelayed(WHAT_SMS, 1000);
                }
            }
        }
    };

    @Override
    protected void observeViewModels() {
        super.observeViewModels();

        // Only the first call creates the view model; ViewModelProvider keeps the same instance
        // across configuration changes.
        if (mainViewModel == null) {
            mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        }

        // Handles the doLogin result; a null or empty result only closes the progress dialog.
        mainViewModel.getLoginDataSource().observe(this, v -> {
            dismissProgressDialog();
            if (!TextUtils.isEmpty(v)) {
                try {
                    JSONObject jsonObject = new JSONObject(v + "");
                    // This local reuses the name ai_pid but holds the response code, and it
                    // shadows the field.
                    int ai_pid = jsonObject.optInt("code");
                    if (200 != ai_pid) {
                        toast(jsonObject.optString("msg"), Toast.LENGTH_SHORT);
                        return;
                    }

                    // The raw JSON is parsed a second time, now into LoginBean; without data
                    // nothing is stored and the screen stays open.
                    LoginBean loginBean = new Gson().fromJson(v, LoginBean.class);
                    if (loginBean != null && loginBean.getData() != null) {
                        SPUtils.getInstance().put("isCreate", true);
                        SPUtils.getInstance().put("isLogin", true);
                        SPUtils.getInstance().put("phone", phone + "");
                        SPUtils.getInstance().put("uid", loginBean.getData().getUid() + "");
                        SPUtils.getInstance().put("is_bx", loginBean.getData().getIs_bx());
                        toast("登录成功", Toast.LENGTH_SHORT);
                        MobclickAgent.onEvent(LoginCodeActivity.this, "login_successful");
                        // login_type 0 opens MainActivity and any other value opens
                        // AISplashActivity; both receive the bean as an extra.
                        SPUtils.getInstance().put("LOGIN_TYPE", loginBean.getData().getLogin_type());
                        if (loginBean.getData().getLogin_type() == 0) {
                            startActivity(new Intent(this, MainActivity.class).putExtra("loginBean", loginBean));
                        } else {
                            startActivity(new Intent(this, AISplashActivity.class).putExtra("loginBean", loginBean));
                        }
                        finish();
                    }
                } catch (Exception e) {
                    // Every exception from parsing lands here, so a malformed body only prints a
                    // stack trace after the dialog has been dismissed.
                    e.printStackTrace();
                }

            }

        });
        // The screen closes only when binding succeeded. The stored phone, the toast and closing
        // depend on code 200.
        mainViewModel.getBindPhoneSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optInt("code") == 200) {
                        SPUtils.getInstance().put("phone", phone + "");
                        Toast.makeText(LoginCodeActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(LoginCodeActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Handles the type "3" result the same way as a login, and additionally sets isHomeData.
        mainViewModel.getPhoneBindOrLoginSource().observe(this, v -> {
            dismissProgressDialog();
            if (!TextUtils.isEmpty(v)) {
                try {
                    JSONObject jsonObject = new JSONObject(v + "");
                    int ai_pid = jsonObject.optInt("code");
                    if (200 != ai_pid) {
                        toast(jsonObject.optString("msg"), Toast.LENGTH_SHORT);
                        return;
                    }

                    LoginBean loginBean = new Gson().fromJson(v, LoginBean.class);
                    if (loginBean != null && loginBean.getData() != null) {
                        SPUtils.getInstance().put("isCreate", true);
                        SPUtils.getInstance().put("isLogin", true);
                        SPUtils.getInstance().put("phone", phone + "");
                        SPUtils.getInstance().put("uid", loginBean.getData().getUid() + "");
                        SPUtils.getInstance().put("is_bx", loginBean.getData().getIs_bx());
                        SPUtils.getInstance().put("isHomeData", true);
                        toast("登录成功", Toast.LENGTH_SHORT);
                        MobclickAgent.onEvent(LoginCodeActivity.this, "login_successful");
                        SPUtils.getInstance().put("LOGIN_TYPE", loginBean.getData().getLogin_type());
                        if (loginBean.getData().getLogin_type() == 0) {
                            startActivity(new Intent(this, MainActivity.class).putExtra("loginBean", loginBean));
                        } else {
                            startActivity(new Intent(this, AISplashActivity.class).putExtra("loginBean", loginBean));
                        }
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });
    }
}
