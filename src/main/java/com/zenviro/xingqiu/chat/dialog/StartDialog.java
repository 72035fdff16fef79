/*
 * A full-screen dialog that touching outside cannot cancel, showing body text with one highlighted
 * phrase and two image buttons. setData fills contentTv, which is bound in initView, so setData
 * must be called after the views are bound. The close button only dismisses, and the action button
 * opens GiftActivity and then dismisses. Every call to dismiss() also notifies the optional
 * DialogOnClick callback.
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

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.common.ui.dialog.BaseDialog;
import com.zenviro.xingqiu.main.utils.ClickUtil;
import com.zenviro.xingqiu.mine.activity.GiftActivity;

public class StartDialog extends BaseDialog {

    @BindView(R.id.contentTv)
    AppCompatTextView contentTv;

    @Override
    protected void initView() {
        // Binding here sets contentTv and the two click handlers. setData would fail on a null
        // contentTv if it were called before this.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    public StartDialog(Context context) {
        super(context);
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.start_dialog;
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
     * Colours the whole content white and the first occurrence of btnContent gold. If btnContent
     * does not occur in content, nothing turns gold. A null argument becomes the text "null". For
     * example, content "Tap Claim now" with btnContent "Claim" puts gold on 4 to 9.
     */
    public void setData(String content, String btnContent) {
        SpannableString ss = new SpannableString("" + content);
        ForegroundColorSpan ssColor1 = new ForegroundColorSpan(Color.WHITE);
        ForegroundColorSpan ssColor2 = new ForegroundColorSpan(Color.parseColor("#ECD48F"));
        int start1 = 0;
        int end1 = ss.length();
        // When btnContent is absent, start2 is -1 and end2 is meaningless, so the check below
        // skips it. For example, content "Hello" with "Go" gives start2 -1 and end2 1.
        int start2 = ss.toString().indexOf("" + btnContent);
        int end2 = start2 + ("" + btnContent).length();
        ss.setSpan(ssColor1, start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (start2 >= 0) {
            // The gold span is added after the white one, so its colour wins where the two
            // overlap.
            ss.setSpan(ssColor2, start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        contentTv.setText(ss);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The callback runs after the window is gone, and only if one was set through setOnClick.
        if (null != onClick) {
            onClick.dismiss();
        }
    }

    public DialogOnClick onClick;

    public void setOnClick(DialogOnClick onClick) {
        this.onClick = onClick;
    }

    public interface DialogOnClick {
        void dismiss();// 消失
    }

    @OnClick({R.id.closeIv, R.id.btnIv})
    public void onClick(View view) {
        // Handling goes on only when ClickUtil.isFastClick() returns true; otherwise the tap is
        // dropped.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.closeIv:
                dismiss();
                break;
            case R.id.btnIv:
                Intent intent = new Intent(getContext(), GiftActivity.class);
                getContext().startActivity(intent);
                dismiss();
                break;
            default:
        }
    }
}
