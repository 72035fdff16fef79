/*
 * Shows an about screen with a fixed version label and a contact email read from SPUtils
 * preferences, and copies that email to the system clipboard when either email view is tapped.
 * ButterKnife binds the views in onCreate, onContentReady fills them, and onClick routes each tap
 * by view id either to finish() or to copy().
 */
package com.zenviro.xingqiu.create.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.common.ui.activity.BaseAcitivity;

public class AboutActivity extends BaseAcitivity {
    @BindView(R.id.versionCodeTv)
    AppCompatTextView versionCodeTv;
    @BindView(R.id.official_emailTv)
    AppCompatTextView official_emailTv;
    private ClipboardManager cm;
    private ClipData mClipData;

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        versionCodeTv.setText("2.5.0");
        // Falls back to the built-in default when the "official_email" key was never stored.
        String email = SPUtils.getInstance().getString("official_email", "support@app.example");
        official_emailTv.setText("" + email);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.blackIv,R.id.relate,R.id.official_emailTopTv,R.id.official_emailTv})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.blackIv:
                finish();
                break;
            case R.id.official_emailTopTv:
            case R.id.official_emailTv:
                // Copies the text shown on screen rather than re-reading the preference, so
                // whatever onContentReady displayed is what lands on the clipboard.
                copy(""+official_emailTv.getText().toString());
                break;
        }
    }
    //复制到剪贴板
    private void copy (String content ){

        // The manager and clip are fetched again on every call; the fields only hold the most
        // recent ones.
        cm = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);

        // 将文本内容放到系统剪贴板里。

        mClipData = ClipData.newPlainText("Label", content);

        cm.setPrimaryClip(mClipData);

        Toast.makeText(this,"复制成功",Toast.LENGTH_SHORT).show();

    }


    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_about;
    }
}
