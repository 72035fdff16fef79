/*
 * Shows a full-screen achievement dialog: setData fills an avatar, a name and a message naming the
 * achievement, and the single button, fastTv, calls a DialogOnClick callback and then closes the
 * dialog. The view fields stay null until initView binds them with ButterKnife. Tapping outside
 * the dialog does not cancel it.
 */
package com.zenviro.xingqiu.create.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.common.ui.dialog.BaseDialog;
import com.zenviro.xingqiu.main.utils.ClickUtil;

public class GradeDialog extends BaseDialog {

    @BindView(R.id.headIv)
    AppCompatImageView headIv;
    @BindView(R.id.nameTv)
    AppCompatTextView nameTv;
    @BindView(R.id.contentTv)
    AppCompatTextView contentTv;
    public Activity activity;
    public DialogOnClick onClick;

    public GradeDialog(Activity activity) {
        super(activity);
        this.activity = activity;

    }

    /**
     * Call this only after initView has bound the views. Glide loads img asynchronously into
     * headIv, tied to contentTv's context. Because of the string concatenation, a null name or
     * achievementsName shows up as the text "null".
     */
    public void setData(String img, String name, String achievementsName) {

        Glide.with(contentTv).load(img).into(headIv);
        nameTv.setText(name + "");
        contentTv.setText("您已完成“" + achievementsName + "”成就\n已解锁相应权限，及获得相应奖励");

    }

    public void setOnClick(DialogOnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    protected int getDialogWight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.grade_dialog;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected void initView() {
        // Fills headIv, nameTv and contentTv, and hooks fastTv to onClick through
        // GradeDialog_ViewBinding.
        ButterKnife.bind(this);

    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.fastTv})

    public void onClick(View view) {
        // The tap is ignored unless ClickUtil.isFastClick() returns true.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.fastTv:
                // Without a listener the button does nothing and the dialog stays open.
                if (onClick != null) {
                    onClick.dialogClick();
                    dismiss();
                }
                break;

        }


    }

    public interface DialogOnClick {

        void dialogClick();

    }
}
