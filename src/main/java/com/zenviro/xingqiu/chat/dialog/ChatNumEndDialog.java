/*
 * Shows a full-screen prompt when free chats run out, logging an analytics event on setup and
 * choosing its content from the vip_page_type and is_bx values in SPUtils. A stored page type of 2
 * switches the dialog to a pay-only mode in which every content tap opens PayVipActivity. Any
 * other value shows the ad background and lets relate hand off to the caller's DialogOnClick,
 * while videoRelate and payRelate open other VIP screens. An OnDismiss, if set, runs only on
 * closeIv and on relate in pay mode, not on every dismissal. initData touches the views, so it
 * relies on initView having bound them.
 */
package com.zenviro.xingqiu.chat.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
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
import com.umeng.analytics.MobclickAgent;

public class ChatNumEndDialog extends BaseDialog {

    @BindView(R.id.relate)
    RelativeLayout relate;
    @BindView(R.id.goldTv)
    AppCompatTextView goldTv;
    @BindView(R.id.videoRelate)
    RelativeLayout videoRelate;
    @BindView(R.id.payRelate)
    RelativeLayout payRelate;
    @BindView(R.id.relateLayout)
    RelativeLayout relateLayout;

    public DialogOnClick onClick;
    public OnDismiss onDismiss;

    public ChatNumEndDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setOnDismiss(OnDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }

    public void setOnClick(DialogOnClick click) {
        this.onClick = click;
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
        //弹窗展示
        MobclickAgent.onEvent(getContext(), "insufficient_time");

        // Any value other than 2 takes the else branch. That includes the default SPUtils returns
        // when the key was never stored.
        int page_type = SPUtils.getInstance().getInt("vip_page_type");
        if (page_type == 2) {
            goldTv.setText("您今日免费对话次数已用完，开通黑金VIP，享无限次对话");
            // In pay mode relateLayout is always hidden, whatever is_bx holds.
            relateLayout.setVisibility(View.GONE);
            relate.setBackgroundResource(R.mipmap.end_dialog_pay_bg);
        } else {
            relate.setBackgroundResource(R.mipmap.end_dialog_ad_bg);

            // is_bx defaults to 0 here, so relateLayout is shown unless the flag is stored as
            // exactly 1.
            int isbx = SPUtils.getInstance().getInt("is_bx", 0);
            if (isbx == 1) {
                relateLayout.setVisibility(View.GONE);
            } else {
                relateLayout.setVisibility(View.VISIBLE);
            }

            goldTv.setText("您今日免费次数已用完，您可以观看一个短视频完成本次对话;");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_num_end_dialog;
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


    @OnClick({R.id.relate, R.id.videoRelate, R.id.payRelate, R.id.closeIv})
    public void onClick(View view) {
        if (!ClickUtil.isFastClick()) return;
        // The page type is read again on every tap rather than kept from initData. A value changed
        // while the dialog is open therefore changes where taps lead, but not what the dialog
        // shows.
        int page_type = SPUtils.getInstance().getInt("vip_page_type");
        switch (view.getId()) {
            case R.id.closeIv:
                // The caller is told before closing. A dismissal caused by touching outside goes
                // through dismiss alone and never reaches onDismiss.
                if (onDismiss != null) onDismiss.onDismiss();
                dismiss();
                break;
            case R.id.relate:
                // In pay mode relate opens payment and reports onDismiss. Otherwise it hands off
                // to DialogOnClick without calling onDismiss, leaving the next step to the
                // caller's listener.
                if (page_type == 2) {
                    getContext().startActivity(new Intent(getContext(), PayVipActivity.class));

                    if (onDismiss != null) onDismiss.onDismiss();
                } else {
                    if (onClick != null) onClick.dialogClick();
                }
                dismiss();
                break;
            // In pay mode videoRelate and payRelate both lead to PayVipActivity. Outside it they
            // open two different VIP screens.
            case R.id.videoRelate:
                if (page_type == 2) {
                    getContext().startActivity(new Intent(getContext(), PayVipActivity.class));
                } else {
                    getContext().startActivity(new Intent(getContext(), InstructVipActivity.class));
                }
                dismiss();
                break;
            case R.id.payRelate:
                if (page_type == 2) {
                    getContext().startActivity(new Intent(getContext(), PayVipActivity.class));
                } else {
                    getContext().startActivity(new Intent(getContext(), VipActivity.class));
                }
                dismiss();
                break;
        }

    }

    public interface DialogOnClick {
        void dialogClick();
    }

    public interface OnDismiss {
        void onDismiss();//消失
    }
}
