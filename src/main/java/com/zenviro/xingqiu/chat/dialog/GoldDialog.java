/*
 * Shows a full-screen dialog with a gold amount supplied by the caller, closed by its btnTv button
 * or by a touch outside. setGold writes into the bound goldTv, so it must be called after initView
 * has run ButterKnife.bind.
 */
package com.zenviro.xingqiu.chat.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.common.ui.dialog.BaseDialog;
import com.zenviro.xingqiu.main.utils.ClickUtil;

public class GoldDialog extends BaseDialog {

    @BindView(R.id.goldTv)
    AppCompatTextView goldTv;

    public DialogOnClick onClick;

    public GoldDialog(@NonNull Context context) {
        super(context);
    }

    public void setOnClick(DialogOnClick click) {
        this.onClick = click;
    }

    /**
     * A null gold shows as the text "null", since it is concatenated with an empty string.
     */
    public void setGold(String gold) {
        goldTv.setText(gold + "");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gold_dialog;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int getDialogWight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Only btnTv has a listener, so the id check always passes here. An accepted tap just closes
     * the dialog without notifying any listener.
     */
    @OnClick({R.id.btnTv})
    public void onClick(View view) {
        if (!ClickUtil.isFastClick()) return;
        if (view.getId() == R.id.btnTv) {
            dismiss();
        }
    }

    public interface DialogOnClick {
        void dialogClick();
    }
}
