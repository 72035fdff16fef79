/*
 * Base activity that copies the screen size into shared Config fields on create. Once content is
 * ready, it binds views, applies an immersive bar and builds a non-cancelable loading dialog. A
 * second loading dialog is built afresh on demand and passes its dismissal to a listener set
 * through setOnDismiss. Both show methods go through runOnUiThread, while the dismiss methods run
 * on the caller's thread. onContentReady must run before setProgressText or
 * setProgressContentText, since those use progressDialog without a null check.
 */
package com.zenviro.xingqiu.common.ui.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;

import butterknife.ButterKnife;

import com.common.core.basic.view.activity.BasicActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.common.utils.LoadingAIDialog;
import com.zenviro.xingqiu.common.utils.LoadingDialog;
import com.zenviro.xingqiu.main.component.Config;

public class BaseAcitivity extends BasicActivity {
    /**
     * Built once in onContentReady and reused for every show and dismiss after that.
     */
    private LoadingDialog progressDialog;
    /**
     * Replaced by a new instance each time showProgressDialogAI finds none showing.
     */
    private LoadingAIDialog progressDialogAI;
    private BaseAcitivity.OnDismiss onDismiss;

    public BaseAcitivity() {
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getDeviceDensity();
    }

    /**
     * Reads the pixel size of the default display into static Config fields, overwriting them on
     * every activity create.
     */
    protected void getDeviceDensity() {
        DisplayMetrics metric = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metric);
        Config.EXACT_SCREEN_HEIGHT = metric.heightPixels;
        Config.EXACT_SCREEN_WIDTH = metric.widthPixels;
    }

    /**
     * Subclasses override this to supply a layout; the base returns 0.
     */
    protected int getMLayoutRes() {
        return 0;
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    public void onContentReady(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        ImmersionBar.with(this).autoNavigationBarDarkModeEnable(true).init();
        this.progressDialog = new LoadingDialog(this, R.style.LoadingDialog);
        this.progressDialog.setCancelable(false);
    }

    public void setProgressText(String msg) {
        // Concatenating with "" turns a null msg into the text "null" instead of passing null to
        // the dialog.
        this.progressDialog.setHintText("" + msg);
    }

    public void setProgressContentText(String contentMsg) {
        this.progressDialog.seContentText("" + contentMsg);
    }

    public void showProgressDialog() {
        // Does nothing if onContentReady has not yet built the dialog or it is already visible.
        if (this.progressDialog != null && !this.progressDialog.isShowing()) {
            this.runOnUiThread(new Runnable() {
                public void run() {
                    BaseAcitivity.this.progressDialog.show();
                }
            });
        }

    }

    public void dismissProgressDialog() {
        // The null check makes a call before onContentReady a no-op.
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }

    }

    public void setOnDismiss(BaseAcitivity.OnDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }

    /**
     * Makes a fresh dialog on each call unless one is already showing; onDismiss is read at
     * dismissal, so a listener set later still fires.
     */
    public void showProgressDialogAI() {
        if (this.progressDialogAI != null && this.progressDialogAI.isShowing()) {
            return;
        }
        this.progressDialogAI = new LoadingAIDialog(this, R.style.LoadingDialog);
        this.progressDialogAI.setCancelable(false);
        this.progressDialogAI.setOnDismiss(new LoadingAIDialog.OnDismiss() {
            public void onDismiss() {
                if (BaseAcitivity.this.onDismiss != null) {
                    BaseAcitivity.this.onDismiss.onDismiss();
                }

            }
        });
        if (this.progressDialogAI != null && !this.progressDialogAI.isShowing()) {
            this.runOnUiThread(new Runnable() {
                public void run() {
                    BaseAcitivity.this.progressDialogAI.show();
                }
            });
        }

    }

    public void dismissProgressDialogAI() {
        if (this.progressDialogAI != null) {
            this.progressDialogAI.dismiss();
        }

    }

    /**
     * Callback run when the AI loading dialog is dismissed, through the wrapper installed in
     * showProgressDialogAI.
     */
    public interface OnDismiss {
        void onDismiss();
    }
}
