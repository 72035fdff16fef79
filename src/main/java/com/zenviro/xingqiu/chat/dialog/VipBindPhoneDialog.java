/*
 * A full-screen dialog that touching outside can cancel, with a single button btnTv. A tap calls
 * the optional DialogOnClick callback and then dismisses. No view fields are bound, so the binding
 * in initView only wires the click handler.
 */
package com.zenviro.xingqiu.chat.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.common.ui.dialog.BaseDialog;
import com.zenviro.xingqiu.main.utils.ClickUtil;

public class VipBindPhoneDialog extends BaseDialog {

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    public VipBindPhoneDialog(Context context) {
        super(context);
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bind_phone_dialog;
    }

    @Override
    protected int getDialogWight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void initEvent() {

    }

    public DialogOnClick onClick;

    public void setOnClick(DialogOnClick onClick) {
        this.onClick = onClick;
    }

    public interface DialogOnClick {
        void dialogClick();
    }

    @OnClick({R.id.btnTv})
    public void onClick(View view) {
        // Proceeds only when ClickUtil.isFastClick() returns true, so a rejected tap neither calls
        // back nor dismisses.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btnTv:
                // The callback runs before dismiss, while the dialog is still open. With no
                // callback set, the tap only dismisses.
                if (null != onClick) {
                    onClick.dialogClick();
                }
                dismiss();
                break;
            default:
        }
    }
}
