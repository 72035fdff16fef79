/*
 * A full-screen dialog that touching outside can cancel, with a title, body text and two image
 * buttons that open other activities. Either setDialogTv overload fills the texts, records type
 * and picks the main button image, and both read the stored "vip_page_type" setting. onClick reads
 * that setting again to choose where the main button goes, so the destination follows the value at
 * the moment of the tap. The close button only dismisses; the other two buttons start an activity
 * and then dismiss.
 */
package com.zenviro.xingqiu.chat.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.activity.PayTimeActivity;
import com.zenviro.xingqiu.chat.activity.PayVipActivity;
import com.zenviro.xingqiu.common.ui.dialog.BaseDialog;
import com.zenviro.xingqiu.main.utils.ClickUtil;
import com.zenviro.xingqiu.mine.activity.GoldActivity;

public class TimeDialog extends BaseDialog {

    @BindView(R.id.titleTv)
    AppCompatTextView titleTv;
    @BindView(R.id.contentTv)
    AppCompatTextView contentTv;
    @BindView(R.id.buttonIv)
    AppCompatImageView buttonIv;
    @BindView(R.id.bottomTv)
    AppCompatImageView bottomTv;
    /**
     * Set by setDialogTv and 0 until then. When vip_page_type is 2, a value of 1 sends the main
     * button to PayTimeActivity and any other value sends it to PayVipActivity.
     */
    private int type = 0;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    public TimeDialog(Context context) {
        super(context);
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.time_dialog;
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

    /**
     * Shows title and content as plain text, with null shown as "null", and stores type. The main
     * button gets resInt only when vip_page_type is 2; any other value, including a missing
     * setting, gives the fixed time_btn image. The views must be bound before this is called.
     */
    public void setDialogTv(String titleTv, String contentTv, int type,int resInt) {
        this.type = type;
        if (SPUtils.getInstance().getInt("vip_page_type") == 2) {
            TimeDialog.this.buttonIv.setImageResource(resInt);
        } else {
            TimeDialog.this.buttonIv.setImageResource(R.mipmap.time_btn);
        }
        this.titleTv.setText("" + titleTv);
        this.contentTv.setText("" + contentTv);
    }

    /**
     * When vip_page_type is 2, the content is plain text and buttonContent is ignored. Otherwise
     * the first occurrence of buttonContent in contentTv turns amber. If it does not occur there,
     * no part turns amber.
     */
    public void setDialogTv(String titleTv, String contentTv, String buttonContent, int type,int resInt) {
        this.type = type;
        if (SPUtils.getInstance().getInt("vip_page_type") == 2) {
            TimeDialog.this.buttonIv.setImageResource(resInt);
            this.contentTv.setText("" + contentTv);
        } else {
            // Colours the content white, then the first match of buttonContent amber. For example,
            // content "Get 10 min" with buttonContent "10 min" gives start2 4 and end2 10, so
            // those six characters turn amber.
            SpannableString ss = new SpannableString("" + contentTv);
            ForegroundColorSpan ssColor1 = new ForegroundColorSpan(Color.WHITE);
            ForegroundColorSpan ssColor2 = new ForegroundColorSpan(Color.parseColor("#F7B500"));
            int start1 = 0;
            int end1 = ss.length();
            int start2 = ss.toString().indexOf("" + buttonContent);
            int end2 = start2 + ("" + buttonContent).length();
            ss.setSpan(ssColor1, start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (start2 >= 0) {
                ss.setSpan(ssColor2, start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            this.contentTv.setText(ss);

            // This branch always shows time_btn; resInt is used only in the vip_page_type 2
            // branch.
            TimeDialog.this.buttonIv.setImageResource(R.mipmap.time_btn);
        }
        this.titleTv.setText("" + titleTv);
    }

    public DialogOnClick onClick;

    public void setOnClick(DialogOnClick onClick) {
        this.onClick = onClick;
    }

    public interface DialogOnClick {
        void dialogClick();
    }

    @OnClick({R.id.closeIv, R.id.buttonIv, R.id.bottomTv})
    public void onClick(View view) {
        // Proceeds only when ClickUtil.isFastClick() returns true.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.closeIv:
                dismiss();
                break;
            case R.id.buttonIv:
                // The setting is read now, not when setDialogTv ran, so the destination follows
                // its current value.
                if (SPUtils.getInstance().getInt("vip_page_type") == 2) {
                    if (type == 1) {
                        Intent intent = new Intent(getContext(), PayTimeActivity.class);
                        getContext().startActivity(intent);
                    } else {
                        Intent intent = new Intent(getContext(), PayVipActivity.class);
                        getContext().startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getContext(), GoldActivity.class);
                    getContext().startActivity(intent);
                }
                dismiss();
                break;
            case R.id.bottomTv:
                Intent intent = new Intent(getContext(), PayTimeActivity.class);
                getContext().startActivity(intent);
                dismiss();
                break;
            default:
        }
    }
}
