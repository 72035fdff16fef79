package com.zenviro.xingqiu.main.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.common.ui.activity.BaseAcitivity;

/**
 * First-run greeting: says hi and leads on to creating the user's digital person
 * (Create_CharacterActivity, new-user flow).
 */
public class Splash_Hi_Activity extends BaseAcitivity {

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.parseColor("#0F0F18"));
        TextView hi = new TextView(this);
        hi.setText("Hi，欢迎来到这里！\n先来创建属于你的AI数字人吧");
        hi.setTextColor(Color.WHITE);
        hi.setTextSize(22);
        hi.setGravity(Gravity.CENTER);
        root.addView(hi);
        Button start = new Button(this);
        start.setText("开始创建");
        start.setId(R.id.btnTv);
        root.addView(start);
        setContentView(root);
        // binds btnTv to onClick
        super.onContentReady(savedInstanceState);
    }

    public void onClick(View view) {
        startActivity(new Intent(this, Create_CharacterActivity.class));
        finish();
    }
}
