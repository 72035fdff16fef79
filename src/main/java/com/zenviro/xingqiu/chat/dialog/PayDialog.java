/*
 * Shows a bottom-anchored, full-width sheet for picking one of two payment rows and confirming.
 * Tapping a row calls select, which swaps the check icons and sets payType. The pay button hands
 * payType to PayOnClick and then closes. Because the constructor writes title and price to titleTv
 * and priceTv, those fields must be bound by the time super(context) returns.
 */
package com.zenviro.xingqiu.chat.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.common.ui.dialog.BaseDialog;

public class PayDialog extends BaseDialog {

    @BindView(R.id.payIv_1)
    AppCompatImageView payIv1;

    @BindView(R.id.payIv_2)
    AppCompatImageView payIv2;

    @BindView(R.id.iv1)
    AppCompatImageView iv1;
    @BindView(R.id.iv2)
    AppCompatImageView iv2;
    @BindView(R.id.iv3)
    AppCompatImageView iv3;

    @BindView(R.id.priceTv)
    AppCompatTextView priceTv;

    @BindView(R.id.titleTv)
    AppCompatTextView titleTv;


    @BindView(R.id.wxRelat)
    RelativeLayout wxRelat;

    @BindView(R.id.zfbRelat)
    RelativeLayout zfbRelat;


    /**
     * Set together with payType in select: true for the first row, false for the second.
     */
    private boolean isPay = true;

    // 1：微信，2：支付宝
    private int payType = 1;

    /**
     * Null title or price arguments show as "null", because of the "" + concatenation.
     */
    public PayDialog(Context context, String title, String price) {
        super(context);
        titleTv.setText("" + title);
        priceTv.setText("" + price);
    }

    private PayOnClick payOnClick;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_dialog;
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
    protected int getDialogGravity() {
        // The sheet sits at the bottom of the window at full width, as set by getDialogWight.
        return Gravity.BOTTOM;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        // Unlike the other dialogs, a touch outside this one cancels it.
        return true;
    }

    @Override
    protected void initEvent() {
    }

    @OnClick({R.id.payBtn, R.id.ivImg, R.id.wxRelat, R.id.zfbRelat})
    public void onClick(View view) {
        // There is no ClickUtil check here, so each debounced click from the binding is acted on.
        switch (view.getId()) {

            // 关闭弹窗
            case R.id.ivImg:
                dismiss();
                break;
            case R.id.payBtn:
                // With no listener, the pay button neither reports nor closes. With one, payType
                // is reported before dismiss.
                if (payOnClick != null) {
                    payOnClick.payOnClick(payType);
                    dismiss();
                }
                break;

            case R.id.wxRelat:
                // Rows map from position to payType: tapping wxRelat calls select(0), which gives
                // payType 1, and zfbRelat calls select(1), which gives payType 2.
                select(0);
                break;

            case R.id.zfbRelat:
                select(1);
                break;
            default:
                break;
        }
    }

    /**
     * Any position other than 0 or 1 changes nothing.
     */
    private void select(int position) {
        switch (position) {
            case 0:
                payIv1.setImageResource(R.mipmap.pay_true);
                payIv2.setImageResource(R.mipmap.pay_false);
                isPay = true;
                payType = 1;
                break;
            case 1:
                payIv1.setImageResource(R.mipmap.pay_false);
                payIv2.setImageResource(R.mipmap.pay_true);
                isPay = false;
                payType = 2;
                break;
        }
    }

    public void setPayOnClick(PayOnClick payOnClick) {
        this.payOnClick = payOnClick;
    }

    public interface PayOnClick {
        /**
         * Receives the payType chosen in select: 1 for the first row (the default), 2 for the
         * second.
         */
        void payOnClick(int payType);
    }
}
