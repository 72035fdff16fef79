/*
 * Shows a full-screen membership-card notice with a validity text, the giver's name and avatar,
 * and a single button. Touches outside the dialog do not cancel it. initView binds the annotated
 * views through ButterKnife, and setData then fills them. A press on btnTv that passes the
 * ClickUtil.isFastClick check runs the optional DialogOnClick callback and then dismisses the
 * dialog.
 */
package com.zenviro.xingqiu.chat.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.common.ui.dialog.BaseDialog;
import com.zenviro.xingqiu.main.utils.ClickUtil;

/**
 * 激活成为会员
 */
public class ActivationVipDialog extends BaseDialog {

    @BindView(R.id.titleTv)
    AppCompatTextView titleTv;
    @BindView(R.id.timeTv)
    AppCompatTextView timeTv;
    @BindView(R.id.headIv)
    YLCircleImageView headIv;
    @BindView(R.id.contentTv)
    AppCompatTextView contentTv;
    @BindView(R.id.btnTv)
    AppCompatTextView btnTv;
    /**
     * Optional listener; while it is null, the button only dismisses the dialog.
     */
    public  ActivationVipDialog.DialogOnClick onClick;
    private String phone;
    private String timestamp;
    public interface DialogOnClick{
        public void dialogClick();
    }
    public ActivationVipDialog(Context context) {
        super(context);
    }

    /**
     * Views are only bound in initView, so calling this earlier hits null fields. A null giverName
     * or time is shown as the text "null".
     */
    public void setData(String time,String giverName,String giverAvatar,String phone,String timestamp){
        this.phone=phone;
        this.timestamp=timestamp;

        timeTv.setText("有效期："+time);
        // The giver's name goes on the first line and the card message on the second, so a name
        // "A" shows as "A" followed by the message on a new line.
        contentTv.setText(giverName+"\n"+"送给您一张会员卡");
        // A null or empty avatar URL falls back to the bundled icon_iv image; any other value is
        // loaded asynchronously by Glide into the round image view.
        if (!TextUtils.isEmpty(giverAvatar)){
            Glide.with(getContext()).load(giverAvatar).into(headIv);
        }else {
            headIv.setImageResource(R.mipmap.icon_iv);
        }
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
        return R.layout.activation_vip_dialog;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    public void setOnClick(DialogOnClick onClick){
        this.onClick=onClick;
    }

    @OnClick({R.id.btnTv})
    public void onClick(View view) {
        // The click goes on only when ClickUtil.isFastClick() returns true; otherwise it is
        // dropped with no callback and no dismiss.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()){
            case R.id.btnTv:
               // The callback runs before dismiss, so it is invoked while the dialog is still
               // showing.
               if (onClick!=null) onClick.dialogClick();
                dismiss();
                break;
        }
    }
}
