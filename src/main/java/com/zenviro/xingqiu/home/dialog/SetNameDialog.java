/*
 * A full-screen dialog that collects a nickname. Taps outside it never close it, and the back key
 * can be blocked as well. The confirm tap trims the input and rejects it if empty, showing a toast
 * while the dialog stays open. Otherwise it passes the trimmed name to the DialogOnClick listener
 * and dismisses.
 */
package com.zenviro.xingqiu.home.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.common.ui.dialog.BaseDialog;
import com.zenviro.xingqiu.main.utils.ClickUtil;

public class SetNameDialog extends BaseDialog {


    public SetNameDialog(Context context) {
        super(context);
    }

    /**
     * When interceptBack is set, the back key is consumed, so it cannot close this dialog.
     */
    @Override
    protected void setInterceptBack(boolean interceptBack) {
        // This replaces any earlier key listener on the dialog. Returning false for every other
        // key, or when interception is off, leaves normal key handling in place.
        setOnKeyListener((dialog, keyCode, event) -> {
            return interceptBack && keyCode == KeyEvent.KEYCODE_BACK;
        });
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        // Returning false means only the confirm button, or back when it isn't intercepted, can
        // close the dialog.
        return false;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogWight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setname_dialog;
    }


    @BindView(R.id.editTv)
    AppCompatEditText editTv;

    @OnClick({R.id.fastTv})
    public void onClick(View view) {
        if (!ClickUtil.isFastClick()) return;
        switch (view.getId()) {

            case R.id.fastTv:
                // Whitespace-only input such as "  " trims to empty and is rejected, and the early
                // return keeps the dialog open.
                if (TextUtils.isEmpty(editTv.getText().toString().trim())) {
                    Toast.makeText(getContext(), "昵称不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (onClick != null) {
                    // The listener receives the trimmed text, so " Ann " arrives as "Ann".
                    onClick.dialogClick(editTv.getText().toString().trim());
                }
                // A valid name always closes the dialog, even when no listener is set.
                dismiss();
                break;

        }
    }

    public DialogOnClick onClick;

    public void setOnClick(DialogOnClick onClick) {
        this.onClick = onClick;
    }

    public interface DialogOnClick {
        void dialogClick(String name);
    }
}
