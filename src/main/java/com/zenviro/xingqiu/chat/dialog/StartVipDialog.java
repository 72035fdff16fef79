/*
 * Full-screen dialog with a close button and an action button, both handled by one click method.
 * initView binds that method through ButterKnife to the views of the layout named in getLayoutId.
 * The action button calls the optional DialogOnClick listener before dismissing, while the close
 * button only dismisses, and getCanceledOnTouchOutside reports true for touches outside.
 */
package com.zenviro.xingqiu.chat.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.common.ui.dialog.BaseDialog;
import com.zenviro.xingqiu.main.utils.ClickUtil;

public class StartVipDialog extends BaseDialog {

    public StartVipDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.start_vip_dialog;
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

    /**
     * A click goes on only when ClickUtil.isFastClick returns true; otherwise it is dropped before
     * any dismiss or callback.
     */
    @OnClick({R.id.closeIv, R.id.relateBtn})
    public void onClick(View view) {
        if (!ClickUtil.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.closeIv:
                // 点击关闭按钮
                dismiss();
                break;

            // The listener runs before dismiss, so it sees the dialog still showing.
            case R.id.relateBtn:
                if (onClick != null) {
                    onClick.dialogClick();
                }
                dismiss();
                break;
        }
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
     * Optional; when it is null the action button just closes the dialog.
     */
    public DialogOnClick onClick;

    public void setOnClick(DialogOnClick onClick) {
        this.onClick = onClick;
    }

    public interface DialogOnClick {
        void dialogClick();
    }
}
