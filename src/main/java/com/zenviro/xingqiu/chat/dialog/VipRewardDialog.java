/*
 * Full-screen dialog announcing a membership reward. Either of two setData overloads fills in the
 * title, content and time, and picks an image by VIP type from an activation or batch activation
 * response. Unlike VipLevelDialog, a tap outside closes it, and both the close icon and the
 * instruct text only dismiss it.
 */
package com.zenviro.xingqiu.chat.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.bean.ActivateBean;
import com.zenviro.xingqiu.chat.bean.BatchActivateBean;
import com.zenviro.xingqiu.common.ui.dialog.BaseDialog;
import com.zenviro.xingqiu.main.utils.ClickUtil;

public class VipRewardDialog extends BaseDialog {
    @BindView(R.id.titleTv)
    AppCompatTextView titleTv;
    @BindView(R.id.imgIv)
    AppCompatImageView imgIv;
    @BindView(R.id.nameTv)
    AppCompatTextView nameTv;
    @BindView(R.id.timeTv)
    AppCompatTextView timeTv;
    @BindView(R.id.instructTv)
    AppCompatTextView instructTv;

    public VipRewardDialog(Context context) {
        super(context);
    }

    public interface DialogOnClick {
        void dialogClick();
    }

    /**
     * Optional listener; it can be assigned through setOnClick.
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
        return R.layout.vip_reward_dialog;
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
     * Taps outside the window close this dialog.
     */
    @Override
    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    /**
     * A null bean leaves the views unchanged. Concatenating with "" shows a null field as "null".
     * A vip_type of 2 selects vip_dialogo_2, and any other value, for example 3 or 0, selects
     * vip_dialogo_3.
     */
    public void setData(ActivateBean.DataBean data) {
        if (data != null) {
            titleTv.setText("" + data.getTitle());
            nameTv.setText("" + data.getContent());
            timeTv.setText("" + data.getTime());
            if (data.getVip_type() == 2) {
                imgIv.setImageResource(R.mipmap.vip_dialogo_2);
            } else {
                imgIv.setImageResource(R.mipmap.vip_dialogo_3);
            }
        }
    }

    /**
     * Uses the same mapping as the ActivateBean overload, so a change to one needs the same change
     * in the other.
     */
    public void setData(BatchActivateBean.DataBean data) {
        if (data != null) {
            titleTv.setText("" + data.getTitle());
            nameTv.setText("" + data.getContent());
            timeTv.setText("" + data.getTime());
            if (data.getVip_type() == 2) {
                imgIv.setImageResource(R.mipmap.vip_dialogo_2);
            } else {
                imgIv.setImageResource(R.mipmap.vip_dialogo_3);
            }
        }
    }

    @OnClick({R.id.closeIv, R.id.instructTv})
    public void onClick(View view) {
        // Taps are handled only when ClickUtil.isFastClick() returns true.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.closeIv:
                dismiss();
                break;
            // The instruct text dismisses just like the close icon does.
            case R.id.instructTv:
                dismiss();
                break;
        }
    }
}
