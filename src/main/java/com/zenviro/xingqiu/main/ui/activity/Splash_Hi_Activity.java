package com.zenviro.xingqiu.main.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.common.ui.activity.BaseAcitivity;

/**
 * First-run greeting: says hi and leads on to creating the user's digital person
 * (Create_CharacterActivity, new-user flow).
 */
public class Splash_Hi_Activity extends BaseAcitivity {

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_splash_hi;
    }

    @OnClick({R.id.btnTv})
    public void onClick(View view) {
        startActivity(new Intent(this, Create_CharacterActivity.class));
        finish();
    }
}
