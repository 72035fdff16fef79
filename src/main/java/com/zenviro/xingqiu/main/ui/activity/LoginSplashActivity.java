/*
 * Splash screen whose only button, loginTv, opens LoginPhoneActivity and then finishes itself;
 * each tap is first checked with ClickUtil.isFastClick().
 */
package com.zenviro.xingqiu.main.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.common.ui.activity.BaseAcitivity;
import com.zenviro.xingqiu.main.utils.ClickUtil;

public class LoginSplashActivity extends BaseAcitivity {

    @Override
    public void onContentReady(Bundle content) {
        super.onContentReady(content);

    }

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_login_splash;
    }

    @OnClick({R.id.loginTv})
    public void onClick(View view) {
        // The tap is dropped unless isFastClick() returns true.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.loginTv:
                startActivity(new Intent(LoginSplashActivity.this, LoginPhoneActivity.class));
                // Removes the splash from the back stack, so pressing back on the phone-login
                // screen does not return here.
                finish();

                break;
        }
    }
}
