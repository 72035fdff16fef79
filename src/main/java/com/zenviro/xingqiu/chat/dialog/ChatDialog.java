/*
 * Shows a full-screen prompt with a title, a message, a button label and an optional video icon;
 * touching outside closes it. setDialogTv fills the bound views and chooses highlighting by exact
 * title text. onClick splits the three clickable areas into plain dismiss and
 * callback-then-dismiss. Views are bound in initView, so setDialogTv depends on that having run.
 */
package com.zenviro.xingqiu.chat.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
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

public class ChatDialog  extends BaseDialog {
    @BindView(R.id.titleTv)
    AppCompatTextView titleTv;
    @BindView(R.id.textTv)
    AppCompatTextView textTv;
    @BindView(R.id.buttonTv)
    AppCompatTextView buttonTv;
    @BindView(R.id.videoIV)
    AppCompatImageView videoIV;
    public ChatDialog.DialogOnClick onClick;
    public interface DialogOnClick{
        public void dialogClick();
    }
    public ChatDialog(Context context) {
        super(context);
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    /**
     * When i is 1 the title is centred; any other value keeps the current gravity, including a
     * centring set by an earlier call on the same dialog.
     */
    public void setDialogTv(String title,String tv,String button,int i){
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tv);
        ForegroundColorSpan yellowSpan = new ForegroundColorSpan(Color.parseColor("#FFD45D"));
        if (i==1){
            titleTv.setGravity(Gravity.CENTER);
        }
        titleTv.setText(""+title);
        buttonTv.setText(""+button);
        // A null title throws NullPointerException here, after the title view already shows
        // "null".
        if (title.equals("广告提示")){
            videoIV.setVisibility(View.VISIBLE);
            // Colours the last 12 characters, so a 20-character message gets the span over indices
            // 8 to 20. A message shorter than 12 characters gives a negative start, and setSpan
            // throws.
            spannableStringBuilder.setSpan(yellowSpan, tv.length() - 12, tv.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }else if (title.equals("次数已用尽")){
            // Same rule with the last 15 characters, so a 20-character message is coloured from
            // index 5.
            spannableStringBuilder.setSpan(yellowSpan, tv.length() - 15, tv.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            videoIV.setVisibility(View.GONE);
        }else {
            // Any other title hides the icon and leaves the message uncoloured.
            videoIV.setVisibility(View.GONE);
        }
        textTv.setText(spannableStringBuilder);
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
        return R.layout.chat_video_dialog;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    public void setOnClick(DialogOnClick onClick){
        this.onClick=onClick;
    }

    /**
     * linear and fastTv only close the dialog; buttonLinear runs the callback first and then
     * closes it.
     */
    @OnClick({R.id.fastTv,R.id.buttonLinear,R.id.linear})
    public void onClick(View view) {
        if (!ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.linear:
                dismiss();
                break;
            case R.id.fastTv:
                dismiss();
                break;
            case R.id.buttonLinear:
                if (onClick != null) onClick.dialogClick();
                dismiss();
                break;
        }
    }
}
