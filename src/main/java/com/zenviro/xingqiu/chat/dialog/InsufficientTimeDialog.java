/*
 * Shows a full-screen time-pack dialog in one of three modes chosen by setType: an out-of-time
 * notice with a share button, a purchase confirmation, or a gift notice whose minute count is
 * highlighted. setType writes straight to the bound views, so the ButterKnife binding in initView
 * must have run first. Clicks go through onClick, which either reports to the DialogOnClick
 * listener or opens InviteActivity. Each handled click ends in dismiss, which also tells the
 * listener that the dialog closed.
 */
package com.zenviro.xingqiu.chat.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.common.ui.dialog.BaseDialog;
import com.zenviro.xingqiu.main.utils.ClickUtil;
import com.zenviro.xingqiu.mine.activity.InviteActivity;

/**
 * @ClassName InsufficientTimeDialog
 * @Description 选择充值通话时长弹窗
 **/
public class InsufficientTimeDialog extends BaseDialog {

    //1：标题
    @BindView(R.id.titleTv)
    AppCompatTextView titleTv;

    //2：分享内容
    @BindView(R.id.contentTv)
    AppCompatTextView contentTv;

    //3：开通会员
    @BindView(R.id.bottomTv)
    AppCompatImageView bottomTv;

    //4：关闭
    @BindView(R.id.closeIv)
    AppCompatImageView closeIv;

    //5：分享
    @BindView(R.id.buttonIv)
    AppCompatImageView buttonIv;

    //数据
    //0:分享页面，类型为2的时候显示通话时长
    private int type = 0;

    /**
     * Optional listener. Every use checks it for null, so a dialog without one still closes
     * normally.
     */
    public DialogOnClick onClick;

    public InsufficientTimeDialog(Context context) {
        super(context);
    }

    /**
     * @Description 设置监听
     */
    public void setOnClick(DialogOnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.insufficient_time_dialog;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * @param timeRemaining 类型
     * @Description 设置类型
     */
    public void setType(int timeRemaining) {
        // type is what onClick reads later, and only 0 makes the main button open InviteActivity.
        // Values other than 0 and 1 are stored but leave the texts and views unchanged.
        this.type = timeRemaining;
        if (timeRemaining == 0) {
            titleTv.setText("时长不足");
            contentTv.setText("您今日的通话时长已用完，邀请好友升级灵气等级，即可解锁更多时长，您也可以直接购买通话时长包");
            closeIv.setVisibility(View.VISIBLE);
            bottomTv.setVisibility(View.VISIBLE);
            // Mode 0 shows both the close icon and the bottom button, and puts the share image on
            // the main button.
            buttonIv.setImageResource(R.mipmap.insufficient_time_dialog_share);
        } else if (timeRemaining == 1) {
            titleTv.setText("购买成功");
            contentTv.setText("您购买的通话时长已经添加到您的账户，将在每日免费时长用完后自动扣除付费时长");
            // INVISIBLE keeps the close icon's space in the layout, while GONE removes the bottom
            // button entirely, so the main button is the visible way out.
            closeIv.setVisibility(View.INVISIBLE);
            bottomTv.setVisibility(View.GONE);
            buttonIv.setImageResource(R.mipmap.insufficient_time_dialog_yes);
        }
    }


    /**
     * @param duration 视频通话时长
     * @Description 设置类型
     */
    public void setType(String duration) {
        // A fixed type of 2 makes the main button only dismiss, just as in the purchase
        // confirmation.
        this.type = 2;
        // durationStr is kept as its own string so its position inside the full sentence can be
        // found for coloring.
        String durationStr = "" + "视频通话体验时长包" + "(" + duration + "分钟)";
        String str = "送给您" + durationStr + "点击数字人头像即可拨打视频电话，升级灵气等级可开通正式版视频通话";
        titleTv.setText("领取时长包");
        closeIv.setVisibility(View.INVISIBLE);
        bottomTv.setVisibility(View.GONE);
        buttonIv.setImageResource(R.mipmap.insufficient_time_dialog_yes);
        SpannableString spannableString;
        spannableString = new SpannableString("" + str);
        ForegroundColorSpan blackColorSpan = new ForegroundColorSpan(Color.WHITE);
        ForegroundColorSpan blueColorSpan = new ForegroundColorSpan(Color.parseColor("#F7B500"));

        int length = spannableString.length();
        // indexOf finds durationStr right after the three leading characters. For a duration of
        // "30", idx is 3, durationStr has 9+1+2+3 = 15 characters, and endIdx is 18.
        int idx = ("" + str).indexOf(durationStr);
        int endIdx = idx + durationStr.length();
        // The white span covers the whole text and is set first. The #F7B500 span is set second on
        // the duration range, so that range takes the second color.
        spannableString.setSpan(blackColorSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(blueColorSpan, idx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        contentTv.setText(spannableString);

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
     * Touching outside the dialog does not close it; only the buttons or a caller of dismiss do.
     */
    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void dismiss() {
        // super.dismiss runs first, and then the listener's dismiss callback fires on every close,
        // whatever triggered it.
        super.dismiss();
        if (onClick != null) {
            onClick.dismiss();
        }
    }

    @OnClick({R.id.bottomTv, R.id.closeIv, R.id.buttonIv})
    public void onClick(View view) {
        // The click is handled only when ClickUtil.isFastClick returns true; otherwise it is
        // ignored.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        int id = view.getId();
        // The listener gets dialogClick first and then dismiss, through the overridden dismiss.
        if (id == R.id.bottomTv) {
            if (onClick != null) {
                onClick.dialogClick();
            }
            dismiss();
        } else if (id == R.id.buttonIv) {
            // Only mode 0 opens InviteActivity, using the dialog's context; modes 1 and 2 just
            // close.
            if (type == 0) {
                getContext().startActivity(new Intent(getContext(), InviteActivity.class));
            }
            dismiss();
        } else if (id == R.id.closeIv) {
            dismiss();
        }
    }

    /**
     * dialogClick comes only from the bottom button, while dismiss comes from every call to
     * dismiss.
     */
    public interface DialogOnClick {
        //点击跳转去开通会员
        void dialogClick();

        //关闭该对话框
        void dismiss();
    }


}
