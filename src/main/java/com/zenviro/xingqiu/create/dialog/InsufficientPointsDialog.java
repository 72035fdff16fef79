/*
 * Dialog on the insufficient_points_dialog layout. Its confirm button fastTv calls the host's
 * callback and closes, and cancelTv only closes.
 */
package com.zenviro.xingqiu.create.dialog;

import android.content.Context;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.common.ui.dialog.BaseDialog;

/**
 * Not enough points: fastTv offers a rewarded video, cancelTv closes.
 */
public class InsufficientPointsDialog extends BaseDialog {

    /**
     * Nullable public hook. Without it, fastTv behaves like a second close button.
     */
    public DialogOnClick onClick;

    public InsufficientPointsDialog(Context context) {
        super(context);
    }

    public void setOnClick(DialogOnClick onClick) {
        this.onClick = onClick;
    }

    public interface DialogOnClick {
        void dialogClick();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.insufficient_points_dialog;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        // The null check lets the dialog be shown without a callback. dismiss runs in both cases,
        // after the callback returns.
        view.findViewById(R.id.fastTv).setOnClickListener(v -> {
            if (onClick != null) {
                onClick.dialogClick();
            }
            dismiss();
        });
        view.findViewById(R.id.cancelTv).setOnClickListener(v -> dismiss());
    }
}
