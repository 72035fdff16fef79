/*
 * Full-screen dialog that shows a membership upgrade message, an image button and a close icon.
 * Each setData overload sets the text and button image and stores a mode in type, which the button
 * click later reads. In mode 0 the click opens a membership screen chosen by a saved preference;
 * in mode 1 it hands control to the caller's DialogOnClick. ButterKnife binds the views in
 * initView, so setData relies on initView having run first.
 */
package com.zenviro.xingqiu.chat.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.activity.InstructVipActivity;
import com.zenviro.xingqiu.chat.activity.PayVipActivity;
import com.zenviro.xingqiu.common.ui.dialog.BaseDialog;
import com.zenviro.xingqiu.main.utils.ClickUtil;

public class VipLevelDialog extends BaseDialog {
    @BindView(R.id.contentTv)
    AppCompatTextView contentTv;
    @BindView(R.id.btnIv)
    AppCompatImageView btnIv;
    @BindView(R.id.tv)
    AppCompatTextView tv;
    /**
     * Click mode for btnIv. With 0 the button opens PayVipActivity or InstructVipActivity; with 1
     * it calls dialogClick on the listener. Every setData overload overwrites it.
     */
    private int type = 0;

    public VipLevelDialog(Context context) {
        super(context);
    }

    /**
     * Puts the invite count into the fixed message, so 3 gives a sentence naming 3 invited
     * friends, and switches to mode 0. The secondary tv text is left as it was.
     */
    public void setData(int inviteNum) {
        type = 0;
        contentTv.setText("您成功邀请了" + inviteNum + "名好友，会员等级可提升，点击立即升级会员");
        btnIv.setImageResource(R.mipmap.end_dialog_bg_2);
    }

    /**
     * Mode 1 pairs the given text with a different button image. Concatenating with "" turns a
     * null text into the string "null" instead of failing.
     */
    public void setData(String text) {
        type = 1;
        contentTv.setText("" + text);
        btnIv.setImageResource(R.mipmap.receive_vip_bg);
    }

    /**
     * Mode 0 like the invite overload, but it also fills the secondary tv line, so the caller
     * supplies both texts.
     */
    public void setData(String text,String tvText) {
        type =  0;
        tv.setText("");
        tv.setText(""+tvText);
        contentTv.setText("" + text);
        btnIv.setImageResource(R.mipmap.end_dialog_bg_2);
    }

    public interface DialogOnClick {
        void dismiss();

        void dialogClick();
    }

    /**
     * Optional listener; every call site checks it for null, so leaving it unset only skips the
     * callbacks.
     */
    public DialogOnClick onClick;

    public void setOnClick(DialogOnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.vip_level_dialog;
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
     * Taps outside the window do not close this dialog, so the close icon and the button are the
     * only on-screen ways out.
     */
    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    @OnClick({R.id.closeIv, R.id.btnIv})
    public void onClick(View view) {
        // Handles the tap only when ClickUtil.isFastClick() returns true; otherwise the tap is
        // ignored and the dialog stays open.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.closeIv:
                if (onClick != null) {
                    // The listener hears about the close before the dialog goes away.
                    onClick.dismiss();
                }
                dismiss();
                break;
            case R.id.btnIv:
                if (type == 0) {
                    // A stored vip_page_type of 2 opens PayVipActivity; any other value, including
                    // a missing key, opens InstructVipActivity.
                    if (SPUtils.getInstance().getInt("vip_page_type") == 2) {
                        getContext().startActivity(new Intent(getContext(), PayVipActivity.class));
                    } else {
                        getContext().startActivity(new Intent(getContext(), InstructVipActivity.class));
                    }
                } else if (type == 1) {
                    if (onClick != null) {
                        onClick.dialogClick();
                    }
                }
                // Both modes close the dialog after acting, so a single tap never leaves it open.
                dismiss();
                break;
        }
    }
}
