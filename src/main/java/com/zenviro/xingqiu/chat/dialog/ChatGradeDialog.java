/*
 * Shows a full-screen grade dialog whose title, body and button text come from the caller through
 * setDialogTv. A tap on the button area is reported to an optional DialogOnClick before the dialog
 * closes. initView wires the views and click handling with ButterKnife, so setDialogTv and onClick
 * only work after binding. Every accepted tap ends in dismiss.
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

public class ChatGradeDialog extends BaseDialog {

    @BindView(R.id.titleTv)
    AppCompatTextView titleTv;
    @BindView(R.id.textTv)
    AppCompatTextView textTv;
    @BindView(R.id.buttonTv)
    AppCompatTextView buttonTv;

    public DialogOnClick onClick;

    public ChatGradeDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * A fixed suffix is appended to the title. Each argument is concatenated with a string, so a
     * null argument shows as the text "null" instead of throwing. The bound text views are
     * dereferenced here, so this must run after initView.
     */
    public void setDialogTv(String title, String text, String button) {
        titleTv.setText(title + "恭喜您");
        textTv.setText(text + "");
        buttonTv.setText(button + "");
    }

    public void setOnClick(DialogOnClick click) {
        this.onClick = click;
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
        return R.layout.chat_grade_dialog;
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
     * Taps on fastTv, buttonLinear and linear all close the dialog. Only buttonLinear also calls
     * the listener, and it does so before dismiss, so the callback runs while the dialog is still
     * showing; with no listener set, that tap just closes.
     */
    @OnClick({R.id.fastTv, R.id.buttonLinear, R.id.linear})
    public void onClick(View view) {
        // When ClickUtil.isFastClick returns false the tap is dropped entirely. This check comes
        // on top of the debouncing listener that the binding installs.
        if (!ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.fastTv:
                dismiss();
                break;
            case R.id.buttonLinear:
                if (onClick != null) onClick.dialogClick();
                dismiss();
                break;
            case R.id.linear:
                dismiss();
                break;
        }
    }

    public interface DialogOnClick {
        void dialogClick();
    }
}
