/*
 * Confirmation dialog for logging out. onCreate makes the window transparent and untitled,
 * inflates the layout holding the cancel and confirm texts, and centres the window. Cancel only
 * dismisses. Confirm, when a listener was set through setOutOnClick, dismisses, wipes the default
 * SPUtils store, writes the logged-out flags and calls onClickFinish.
 */
package com.zenviro.xingqiu.main.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.zenviro.xingqiu.R;

public class LoginOutDialog extends Dialog {

    public OutOnClick onClick;

    private Context mContext;
    private SPUtils sharePrefereUtil;
    public LoginOutDialog(Context context) {
        super(context);
        this.mContext = context;
        sharePrefereUtil = SPUtils.getInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //设置无标题dialog
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initView();

        // Gravity is set after the content is in place, centring the dialog on screen.
        Window win = getWindow();
        WindowManager.LayoutParams attributes = win.getAttributes();
        attributes.gravity = Gravity.CENTER;
        win.setAttributes(attributes);
    }

    private void initView() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_login_out_layout, null);
        setContentView(v);

        TextView tv_Cancel = v.findViewById(R.id.tv_cancel_login_out_dialog);
        TextView tv_Sure = v.findViewById(R.id.tv_ok_login_out_dialog);
        tv_Cancel.setOnClickListener(new LoginOutDialog.OnWidgetClickListener());
        tv_Sure.setOnClickListener(new LoginOutDialog.OnWidgetClickListener());
    }

    /** Cancel closes the dialog; confirm clears the stored login state and notifies the listener. */
    private class OnWidgetClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_cancel_login_out_dialog:
                    dismiss();
                    break;
                case R.id.tv_ok_login_out_dialog:
                    // With no listener set, a tap on confirm does nothing, not even dismissing the
                    // dialog.
                    if(onClick != null) {
                        dismiss();
                        // clear removes every stored key first, so afterwards the store holds only
                        // isLogin=false, isCreate=true and isCall=false.
                        SPUtils.getInstance().clear();
                        SPUtils.getInstance().put("isLogin",false);
                        SPUtils.getInstance().put("isCreate",true);
                        SPUtils.getInstance().put("isCall",false);
                        onClick.onClickFinish();
                    }
                    break;
            }
        }
    }

    /**
     * Has to be called before the user confirms for the confirm text to take effect.
     */
    public void setOutOnClick(OutOnClick onClick) {
        this.onClick = onClick;
    }

    public interface OutOnClick {
        void onClickFinish();
    }
}
