/*
 * Shows a full-screen prompt with two text buttons. The right button reports dialogClick to the
 * listener. The left button stores false under "isPush" in SPUtils' default preferences. Both then
 * close the dialog, and touching outside does not.
 */
package com.zenviro.xingqiu.chat.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.common.ui.dialog.BaseDialog;
import com.zenviro.xingqiu.main.utils.ClickUtil;

/**
 * @ClassName PushDialog
 * @Description 推送消息设置。点击后不弹
 **/
public class PushDialog extends BaseDialog {

    //接口
    public DialogOnClick onClick;


    /**
     * @Description 设置监听
     */
    public void setOnClick(DialogOnClick onClick) {
        this.onClick = onClick;
    }


    public PushDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.push_dialog;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getDialogWight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected void initEvent() {
    }

    @OnClick({R.id.push_leftTv, R.id.push_rightTv})
    public void onClick(View view) {
        // Clicks are acted on only when ClickUtil.isFastClick returns true.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.push_rightTv:
                if (onClick != null) {
                    onClick.dialogClick();
                }
                // The dialog closes even when no listener is set.
                dismiss();
                break;
            case R.id.push_leftTv:
                // false is saved before closing. This button makes no listener call.
                SPUtils.getInstance().put("isPush", false);
                dismiss();
                break;
        }
    }

    /**
     * Fired only by the right button; no close callback is offered here.
     */
    public interface DialogOnClick {
        void dialogClick();
    }


}
