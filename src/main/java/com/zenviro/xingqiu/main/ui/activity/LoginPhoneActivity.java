/*
 * Collects a phone number, checks it and the agreement toggle, then asks MainViewModel to send the
 * verification request and routes on its JSON reply. onContentReady reads the caller's extras,
 * adjusts the field's text style as it fills, and opens the soft keyboard on it. onClick validates
 * the input and calls sednIndex. The observer registered in observeViewModels parses the reply and
 * either forwards to LoginCodeActivity with the stored extras, opens Create_CharacterActivity, or
 * shows the server message. The login click uses mainViewModel, so observeViewModels must have run
 * before the user can tap login.
 */
package com.zenviro.xingqiu.main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.common.ui.activity.WebActivity;
import com.zenviro.xingqiu.main.model.MainViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import org.json.JSONObject;

@AndroidEntryPoint
public class LoginPhoneActivity extends Hilt_LoginPhoneActivity {
    @BindView(R.id.phoneEt)
    AppCompatEditText phoneEt;
    @BindView(R.id.checkIv)
    AppCompatImageView checkIv;
    private MainViewModel mainViewModel;
    /**
     * Filled from the launching intent and passed on unchanged to LoginCodeActivity; ai_pid falls
     * back to 0 when the extra is absent.
     */
    private int ai_pid = 0;
    private String ai_nickname = "";
    private String type = "";
    /**
     * Starts true, so the user has to tap checkIv once before login is accepted.
     */
    public boolean isCheck = true;

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_login_phone;
    }

    @Override
    public void onContentReady(@Nullable Bundle mSavedInstance) {
        super.onContentReady(mSavedInstance);
        ai_pid = getIntent().getIntExtra("ai_pid", 0);
        // getStringExtra gives null for a missing extra, which is why onClick and the observer
        // substitute an empty string for type and ai_nickname.
        ai_nickname = getIntent().getStringExtra("ai_nickname");
        type = getIntent().getStringExtra("type");
        phoneEt.addTextChangedListener(new TextWatcher() {
            boolean hint;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field shows the placeholder at 14sp normal weight, and any typed
                // character switches to 20sp bold. The style flips on the first character and
                // flips back when the last one is deleted.
                if (s.length() == 0) {
                    hint = true;
                    phoneEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    phoneEt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                } else {
                    hint = false;
                    phoneEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    phoneEt.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Focus is taken before showSoftInput so the keyboard opens on the number field;
        // SHOW_IMPLICIT is only a request the system may decline.
        phoneEt.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(phoneEt, InputMethodManager.SHOW_IMPLICIT);
    }

    @OnClick({R.id.checkIv,R.id.loginTv, R.id.xieyiIv, R.id.privacyIv, R.id.linear, R.id.blackIv_Three})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.xieyiIv:
                WebActivity.Companion.openUserProtocol(this);
                break;
            case R.id.privacyIv:
                WebActivity.Companion.openPrivacyPolicy(this);
                break;
            case R.id.checkIv:
                swichOffLine();
                break;
            case R.id.loginTv:
                if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                    Toast.makeText(this, "手机号不能为空，请输入手机号后重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only a minimum length is enforced: a 10-character entry such as 1380013800 is
                // rejected, while 11 or more characters pass on.
                if (phoneEt.getText().toString().length() < 11) {
                    Toast.makeText(this, "手机号格式有误，请重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                // isCheck == true means the agreement box is not ticked
                if (isCheck) {
                    Toast.makeText(this, "请勾选同意后重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Dismissed by the observer once the reply arrives.
                showProgressDialog();
                mainViewModel.sednIndex("" + phoneEt.getText().toString(), type == null ? "" : type);
                break;
            case R.id.blackIv_Three:
                finish();
                break;
        }
    }

    private void swichOffLine() {
        // Each tap inverts isCheck and swaps the icon, login_icon_right00 for the unticked state
        // and login_icon_right01 for the ticked one.
        if (!isCheck) {
            isCheck = true;
            checkIv.setImageResource(R.mipmap.login_icon_right00);
        } else {
            isCheck = false;
            checkIv.setImageResource(R.mipmap.login_icon_right01);
        }
    }


    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        // Created once and reused; ViewModelProvider hands back the same instance for this
        // activity on later calls.
        if (mainViewModel == null) {
            mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        }
        mainViewModel.getIndexBeanDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Dismissed before parsing so the progress dialog closes even when the reply is
                // not valid JSON.
                dismissProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // optInt yields 0 when code is missing, which falls to the last branch and
                    // shows msg, empty if that key is absent too.
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    // 200 and 2002 are treated alike: either forwards the phone number plus
                    // ai_pid, ai_nickname and type to code entry and closes this screen.
                    if (code == 200 || code == 2002) {
                        startActivity(new Intent(LoginPhoneActivity.this, LoginCodeActivity.class).putExtra("phone", "" + phoneEt.getText().toString()).putExtra("ai_pid", ai_pid).putExtra("ai_nickname", ai_nickname == null ? "" : ai_nickname).putExtra("type", type == null ? "" : type));
                        finish();
                    } else if (code == 210) {
                        Toast.makeText(LoginPhoneActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
                        // For 210 the server message is shown, then the user is sent to character
                        // creation without any extras.
                        startActivity(new Intent(LoginPhoneActivity.this, Create_CharacterActivity.class));
                        finish();
                    } else {
                        Toast.makeText(LoginPhoneActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    // Parse failures are only logged, so the user stays on this screen with no
                    // message.
                    e.printStackTrace();
                }

            }
        });
    }
}
