/*
 * A full-screen dialog that touching outside can cancel, with video and voice rows and a
 * remaining-time row. A tap on the video or voice row posts a string event through EventBusUtils
 * and dismisses. The time row opens PayTimeActivity and dismisses, while the view id and closeTv
 * only dismiss. setDuration writes the minutes text and needs the views bound first.
 */
package com.zenviro.xingqiu.chat.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.activity.PayTimeActivity;
import com.zenviro.xingqiu.common.ui.dialog.BaseDialog;
import com.zenviro.xingqiu.main.utils.ClickUtil;
import com.zenviro.xingqiu.main.utils.EventBusUtils;

public class VideoShowDialog extends BaseDialog {

    @BindView(R.id.durationTv)
    AppCompatTextView durationTv;
    @BindView(R.id.durationLinear)
    LinearLayout durationLinear;


    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    public VideoShowDialog(Context context) {
        super(context);
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_show_dialog;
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

    public void setDuration(int duration) {
        // Builds the label from fixed text around the number, so 30 gives "剩余时长：30分钟". A negative
        // value is shown as given.
        durationTv.setText("剩余时长：" + duration + "分钟");
    }

    public DialogOnClick onClick;

    public void setOnClick(DialogOnClick onClick) {
        this.onClick = onClick;
    }

    public interface DialogOnClick {
        void dialogClick();
    }

    @OnClick({R.id.view, R.id.videoLinear, R.id.voiceLinear, R.id.durationLinear, R.id.closeTv})
    public void onClick(View view) {
        // Taps count only when ClickUtil.isFastClick() returns true.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // The view id falls through to the closeTv case, so both take the same dismiss path.
            case R.id.view:
            case R.id.closeTv:
                dismiss();
                break;
            case R.id.videoLinear:
                // Only the posted string differs between the video and voice rows; both dismiss
                // right after posting.
                EventBusUtils.postEvent("start_videoActivity");
                dismiss();
                break;
            case R.id.voiceLinear:
                EventBusUtils.postEvent("start_voiceActivity");
                dismiss();
                break;
            case R.id.durationLinear:
                Intent intent = new Intent(getContext(), PayTimeActivity.class);
                getContext().startActivity(intent);
                dismiss();
                break;
            default:
        }
    }
}
