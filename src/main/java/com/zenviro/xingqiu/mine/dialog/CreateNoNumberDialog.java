/*
 * Full-screen dialog that shows a message with one keyword highlighted, an M1 figure, and one
 * action button whose behaviour depends on a mode flag. setDialogTv fills the views and stores
 * that flag in is_exchannge, and onClick reads it later, so the button either calls the caller's
 * DialogOnClick or opens M1Activity. The close icon only dismisses the dialog, and tapping the M1
 * figure always opens M1Activity. Views are injected by ButterKnife in initView, so setDialogTv
 * must run after that or its views are still null.
 */
package com.zenviro.xingqiu.mine.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.common.ui.dialog.BaseDialog;
import com.zenviro.xingqiu.main.utils.ClickUtil;
import com.zenviro.xingqiu.mine.activity.M1Activity;

/**
 * @Description: 创作值不足弹框
 */
public class CreateNoNumberDialog extends BaseDialog {
    @BindView(R.id.titleTv)
    AppCompatTextView titleTv;
    @BindView(R.id.contentTv)
    AppCompatTextView contentTv;
    @BindView(R.id.buttonTv)
    AppCompatTextView buttonTv;
    @BindView(R.id.m1Tv)
    AppCompatTextView m1Tv;

    /**
     * Mode flag written by setDialogTv and read by onClick: 1 makes the button fire the callback,
     * and any other value makes it open M1Activity. It starts at 0.
     */
    private int is_exchannge = 0;

    public CreateNoNumberDialog(Context context) {
        super(context);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.create_no_number_dialog;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    /**
     * @Description: 设置内容，高亮关键字
     */
    @SuppressLint("SetTextI18n")
    public void setDialogTv(String message, String keyword,int exchannge,int m1) {
        is_exchannge = exchannge;
        // The "" + concatenation turns a null message into the text "null" instead of throwing;
        // the keyword below is treated the same way.
        SpannableString spannableString = new SpannableString("" + message);
        ForegroundColorSpan defaultWhiteSpan = new ForegroundColorSpan(0xFFFFFFFF);
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#5ED575"));
        int defaultLength = spannableString.length();
        String phoneNumber = "" + keyword;
        // Only the first occurrence of the keyword is found. For example, message "Need 10 more"
        // with keyword "10" gives start 5 and end 7, so those two characters turn green over the
        // white span. A keyword that is not found leaves start at -1, and only the white span is
        // applied.
        int startPhoneIndex = spannableString.toString().indexOf(phoneNumber);
        int endPhoneIndex = startPhoneIndex + phoneNumber.length();
        spannableString.setSpan(defaultWhiteSpan, 0, defaultLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (startPhoneIndex >= 0) {
            spannableString.setSpan(blueSpan, startPhoneIndex, endPhoneIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        contentTv.setText(spannableString);
        // The M1 value is shown as plain decimal text.
        m1Tv.setText(""+m1);
        // The button label follows the same flag that onClick later uses to choose the action.
        if(exchannge==1) {
            buttonTv.setText("立即兑换");
        }else{
            buttonTv.setText("邀请获得M1积分");
        }
    }
    @Override
    protected void initView() {
        ButterKnife.bind(this);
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
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.buttonTv,R.id.closeIv,R.id.m1Tv})
    public void onClick(View view) {
        // Taps are dropped whenever ClickUtil.isFastClick() returns false, on top of the
        // debouncing listener that delivers the click.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.closeIv://关闭
                dismiss();
                break;
            case R.id.buttonTv:
                // In mode 1 the action is left to the caller's callback. The dialog still
                // dismisses afterwards, so with no callback set the tap only closes it.
                if(is_exchannge==1){
                    if(onClick!=null){
                        onClick.onClick();
                    }
                }else{
                    Intent intent = new Intent(getContext(), M1Activity.class);
                    getContext().startActivity(intent);
                }
                dismiss();
                break;
            case R.id.m1Tv://M1
                Intent intent = new Intent(getContext(), M1Activity.class);
                getContext().startActivity(intent);
                dismiss();
                break;
        }
    }

    /**
     * Callback used only in mode 1; it may be null.
     */
    public DialogOnClick onClick;

    public interface DialogOnClick  {
        void onClick();
    }

    public void setOnClick(DialogOnClick onClick) {
        this.onClick = onClick;
    }
}
