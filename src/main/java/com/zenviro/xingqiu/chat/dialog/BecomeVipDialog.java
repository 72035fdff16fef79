/*
 * Shows a full-screen notice that a membership has taken effect, with a masked phone number and a
 * formatted expiry date. setData must run after initView has bound phoneTv and timeTv through
 * ButterKnife. The button runs the optional callback and dismisses the dialog, but only when
 * ClickUtil.isFastClick allows it.
 */
package com.zenviro.xingqiu.chat.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.common.ui.dialog.BaseDialog;
import com.zenviro.xingqiu.main.utils.ClickUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 会员生效提醒
 */
public class BecomeVipDialog extends BaseDialog {
    @BindView(R.id.phoneTv)
    AppCompatTextView phoneTv;
    @BindView(R.id.timeTv)
    AppCompatTextView timeTv;
    public  BecomeVipDialog.DialogOnClick onClick;
    private String phone="";
    private String time="";
    public interface DialogOnClick{
        public void dialogClick();
    }
    public BecomeVipDialog(Context context) {
        super(context);
    }
    public void setData(String phone,String time){
        // Keeps the first three characters and everything from index 7, masking indices 3 to 6:
        // "13812345678" becomes "138****5678". A phone number shorter than seven characters throws
        // StringIndexOutOfBoundsException.
        String replacedStr=phone.substring(0,3)+"****"+phone.substring(7);
        phoneTv.setText(""+replacedStr);
        // time is in seconds while Date takes milliseconds, so "2" becomes 2000 ms. A non-numeric
        // string throws NumberFormatException.
        long ts = Long.parseLong(time)*1000;
        Date date = new Date(ts);
        // SimpleDateFormat uses the device's default time zone, so the day shown near midnight can
        // differ between zones.
        String formattedDate = new SimpleDateFormat("yyyy年MM月dd日").format(date);
        timeTv.setText("有效期："+formattedDate);
    }
    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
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
    protected void initEvent() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.become_vip_dialog;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    public void setOnClick(BecomeVipDialog.DialogOnClick onClick){
        this.onClick=onClick;
    }

    @OnClick({R.id.btnTv})
    public void onClick(View view) {
        // Clicks pass only when ClickUtil.isFastClick() returns true.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()){
            case R.id.btnTv:
               // The callback runs before dismiss.
               if (onClick!=null) onClick.dialogClick();
                dismiss();
                break;
        }
    }
}
