/*
 * Shows a full-screen dialog from the video_dialog layout whose three clickable views all route to
 * onClick once ButterKnife binds them in initView. The buttonLinear view hands control to the
 * caller's DialogOnClick and closes the dialog; the other two views just close it.
 */
package com.zenviro.xingqiu.create.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.common.ui.dialog.BaseDialog;
import com.zenviro.xingqiu.main.utils.ClickUtil;

public class VideoDialog extends BaseDialog {

    public DialogOnClick onClick;

    public void setOnClick(DialogOnClick onClick) {
        this.onClick = onClick;
    }

    public VideoDialog(Context context) {
        super(context);
    }

    public interface DialogOnClick {
        void dialogClick();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_dialog;
    }

    @Override
    protected void initView() {
           ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Runs only when ClickUtil.isFastClick() returns true, on top of the debouncing the binding's
     * listeners already apply. Without a registered DialogOnClick, tapping buttonLinear does
     * nothing and the dialog stays open.
     */
    @OnClick({R.id.fastTv, R.id.linear,R.id.buttonLinear})
    public void onClick(View view) {
        if (!ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.buttonLinear:
                if (onClick != null) {
                    onClick.dialogClick();
                    dismiss();
                }
                break;
            case R.id.fastTv:
                dismiss();
                break;
            case R.id.linear:
                dismiss();
                break;
        }
    }

    @Override
    protected int getDialogWight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
