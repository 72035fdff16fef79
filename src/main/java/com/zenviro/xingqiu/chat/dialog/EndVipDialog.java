/*
 * Shows a full-screen notice that the VIP membership has expired, styling itself and choosing its
 * destinations from the vip_page_type and is_bx values in SPUtils. initData picks the background
 * image and message by page type and hides startVipIv when is_bx is 1. onClick re-reads the page
 * type and sends startVipIv and relate to PayVipActivity when it is 2, and to VipActivity or
 * InstructVipActivity otherwise. Every accepted tap closes the dialog.
 */
package com.zenviro.xingqiu.chat.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.activity.InstructVipActivity;
import com.zenviro.xingqiu.chat.activity.PayVipActivity;
import com.zenviro.xingqiu.chat.activity.VipActivity;
import com.zenviro.xingqiu.common.ui.dialog.BaseDialog;
import com.zenviro.xingqiu.main.utils.ClickUtil;

public class EndVipDialog extends BaseDialog {

    @BindView(R.id.btnIv)
    AppCompatImageView btnIv;
    @BindView(R.id.contentTv)
    AppCompatTextView contentTv;
    @BindView(R.id.startVipIv)
    AppCompatImageView startVipIv;

    public DialogOnClick onClick;

    public EndVipDialog(@NonNull Context context) {
        super(context);
    }

    public void setOnClick(DialogOnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Page type 2 picks the pay background and the shorter message. Any other value, including
        // the default for a missing key, uses the other background and the longer wording that
        // mentions inviting friends.
        int page_type = SPUtils.getInstance().getInt("vip_page_type");
        if (page_type == 2) {
            btnIv.setImageResource(R.mipmap.end_dialog_bg_pay);
            contentTv.setText("您的VIP会员已到期，对话次数将受限制");
        } else {
            btnIv.setImageResource(R.mipmap.end_dialog_bg);
            contentTv.setText("您的VIP会员已到期，对话次数将受限制，邀请好友可升级黑金VIP");
        }

        // Visibility here depends on is_bx alone, regardless of page type. A value of 1 hides
        // startVipIv, and anything else, including a missing key read as 0, shows it.
        int isbx = SPUtils.getInstance().getInt("is_bx", 0);
        if (isbx == 1) {
            startVipIv.setVisibility(View.GONE);
        } else {
            startVipIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.end_vip_dialog;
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

    @OnClick({R.id.closeIv, R.id.startVipIv, R.id.relate})
    public void onClick(View view) {
        if (!ClickUtil.isFastClick()) return;
        // Read per tap, so a page type changed while the dialog is open alters the destination but
        // not the styling chosen in initData.
        int page_type = SPUtils.getInstance().getInt("vip_page_type");
        switch (view.getId()) {
            case R.id.closeIv:
                dismiss();
                break;
            // Outside pay mode startVipIv goes to VipActivity and relate to InstructVipActivity,
            // while in pay mode both open PayVipActivity. When is_bx is 1, startVipIv is GONE and
            // only relate and closeIv can receive taps.
            case R.id.startVipIv:
                if (page_type == 2) {
                    getContext().startActivity(new Intent(getContext(), PayVipActivity.class));
                } else {
                    getContext().startActivity(new Intent(getContext(), VipActivity.class));
                }
                dismiss();
                break;
            case R.id.relate:
                if (page_type == 2) {
                    getContext().startActivity(new Intent(getContext(), PayVipActivity.class));
                } else {
                    getContext().startActivity(new Intent(getContext(), InstructVipActivity.class));
                }
                dismiss();
                break;
        }
    }

    public interface DialogOnClick {
        void dialogClick();
    }
}
