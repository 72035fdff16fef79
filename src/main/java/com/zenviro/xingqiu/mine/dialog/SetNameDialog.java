/*
 * Full-screen dialog asking for a nickname. When the confirm view is tapped, the trimmed text is
 * checked: an empty value shows a toast and keeps the dialog open, and a non-empty one is passed
 * to the caller's DialogOnClick before the dialog closes.
 */
package com.zenviro.xingqiu.mine.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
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

/**
 * @Description: 设置昵称
 */

public class SetNameDialog extends BaseDialog {
    public SetNameDialog(Context context) {
        super(context);
    }

    @BindView(R.id.editTv)
    AppCompatEditText editTv;

    @Override
    protected int getLayoutId() {
        return R.layout.setname_dialog;
    }

    @Override
    protected void setInterceptBack(boolean flag) {
        // Whatever flag is passed, the listener returns true for every key event, so once it is
        // installed the back key cannot close the dialog. Touching outside still cancels it.
        setOnKeyListener((dialog, keyCode, event) -> {
            return true;
        });
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected void initView() {
        //点击事件
        ButterKnife.bind(this);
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
    protected void initData() {


    }

    @Override
    protected void initEvent() {

    }


    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.fastTv})
    public void onClick(View view) {
        // Taps are ignored when ClickUtil.isFastClick() returns false.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.fastTv://快速进入
                // The text is trimmed before the check, so all-blank input counts as empty; for
                // example, " Tom " is passed on as "Tom".
                if(TextUtils.isEmpty(editTv.getText().toString().trim())){
                    Toast.makeText(getContext(),"昵称不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(onClick!=null){
                    onClick.dialogClick(editTv.getText().toString().trim());
                }
                // Dismisses even when no callback was set.
                dismiss();
                break;

        }
    }

    public interface DialogOnClick  {
        void dialogClick(String nickname);
    }


    public DialogOnClick onClick;

    public void setOnClick(DialogOnClick onClick) {
        this.onClick = onClick;
    }
}
