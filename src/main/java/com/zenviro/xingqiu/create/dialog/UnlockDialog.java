/*
 * Notice dialog on the unlock_dialog layout. Its title, text, coin and container views are bound
 * by ButterKnife in initView, and the fields are package-private, so only code in this package can
 * fill them. Tapping fastTv or linearLayout dismisses it.
 */
package com.zenviro.xingqiu.create.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.common.ui.dialog.BaseDialog;

/**
 * Unlock notice with a title, a text and a coin amount; either button closes it.
 */
public class UnlockDialog extends BaseDialog {

    @BindView(R.id.textTv)
    AppCompatTextView textTv;
    @BindView(R.id.titleTv)
    AppCompatTextView titleTv;
    @BindView(R.id.coinTv)
    AppCompatTextView coinTv;
    @BindView(R.id.linear)
    LinearLayout linear;

    public UnlockDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.unlock_dialog;
    }

    @Override
    protected void initView() {
        // bind(this) resolves both the @BindView fields and the @OnClick ids for this dialog. A
        // missing required id makes bind throw.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
    }

    /**
     * Both ids share one handler that ignores its view argument, so either tap closes the dialog.
     */
    @OnClick({R.id.fastTv, R.id.linearLayout})
    public void onClick(View view) {
        dismiss();
    }
}
