/*
 * Abstract dialog base that inflates a subclass layout and sizes and positions the window from
 * overridable hooks. It then calls initView, initData and initEvent in that order, all from the
 * constructor. Because those hooks run during superclass construction, subclass fields set in
 * their declarations are not yet assigned when the hooks execute. show skips finishing activities
 * and reports a page start to analytics. Listeners set through setOnDismissListener are wrapped so
 * they also report the matching page end.
 */
package com.zenviro.xingqiu.common.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.common.ui.view.refresh.refreshview.utils.Utils;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseDialog extends Dialog {


    protected View view;

    /**
     * Default width is 80% of the screen width, truncated by the cast; for example, 1080 px gives
     * 864.
     */
    protected int getDialogWight() {
        return (int) (0.8 * Utils.getScreenWidth(getContext()));
    }

    /**
     * 用于弹窗显示时动态高度调整传参
     */
    public void setDialogHeight(int height) {
        // Changes the height after construction, replacing the value init took from
        // getDialogHeight.
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.height = height; // 高度
        dialogWindow.setAttributes(lp);
    }

    protected int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    /**
     * One value drives both outside-touch cancel and back-key cancel in init.
     */
    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    public BaseDialog(Context context) {
        super(context, R.style.CustomDialog);
        init();
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    public BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        view = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = getDialogGravity();
        layoutParams.width = getDialogWight();
        layoutParams.height = getDialogHeight();
        window.setAttributes(layoutParams);

        boolean cancelable = getCanceledOnTouchOutside();
        setCanceledOnTouchOutside(cancelable);
        setCancelable(cancelable);

        initView();
        initData();
        initEvent();
    }
    /**
     * Returning true consumes the back key so it doesn't cancel the dialog; other keys pass
     * through. Each call replaces any earlier key listener.
     */
    protected void setInterceptBack(boolean interceptBack) {
        this.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return interceptBack;
            }
            return false;
        });
    }

    protected float getDimension(int dimenId) {
        // -1 and -2 (the values of MATCH_PARENT and WRAP_CONTENT) pass through as floats instead
        // of being looked up as resource ids.
        if (dimenId == -1) {
            return -1f;
        } else if (dimenId == -2) {
            return -2f;
        } else {
            return this.getContext().getResources().getDimension(dimenId);
        }
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract int getLayoutId();

    protected abstract void initEvent();


    @Override
    public void show() {
        // Does not show if the host activity is finishing.
        if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
            return;
        }
        if (!isShowing()) {
            try {
                super.show();
            } catch (Exception e) {
                Toast.makeText(getContext(), "dialog error", Toast.LENGTH_SHORT).show();
            }
            // The page start is recorded even when super.show threw and only the toast appeared.
            MobclickAgent.onPageStart(getClass().getName());

        }

    }


    @Override
    public void dismiss() {
        // Dismisses only while visible, so repeat calls do nothing.
        if (isShowing()) {
            super.dismiss();
        }
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // The page end is reported only if a listener was set through this method, even a null
        // one.
        super.setOnDismissListener(dialog -> {
            MobclickAgent.onPageEnd(getClass().getName());
            if (listener != null) {
                listener.onDismiss(dialog);
            }
        });
    }

}
