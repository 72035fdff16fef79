/*
 * A full-screen dialog that shows a points balance and reacts to taps on four views. Two of the
 * taps only close the dialog. The preview and HD taps report to a DialogOnClick listener. setCoin
 * and the tap handling both depend on initView having bound the views first.
 */
package com.zenviro.xingqiu.home.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.common.ui.dialog.BaseDialog;
import com.zenviro.xingqiu.main.utils.ClickUtil;

public class DownloadDialog extends BaseDialog {


    public DownloadDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        // Binding fills coinTv and wires all four click targets through
        // DownloadDialog_ViewBinding. If setCoin runs before this, coinTv is still null and
        // throws.
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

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
        return R.layout.download_dialog;
    }

    @BindView(R.id.coinTv)
    AppCompatTextView coinTv;

    /**
     * Appends the points label to the given text, so "120" displays as "120积分". A null argument
     * shows as "null积分".
     */
    public void  setCoin(String coin){
        coinTv.setText(coin+"积分");
    }
    @OnClick({R.id.fastTv, R.id.previewTv, R.id.hdLinear, R.id.linear})
    public void onClick(View view) {
        // Taps that ClickUtil.isFastClick() rejects return here and do nothing.
        if (!ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.fastTv:
                dismiss();
                break;
            case R.id.linear:
                dismiss();
                break;
            case R.id.previewTv:
                // The dialog only closes when a listener is set, so without one a preview tap
                // leaves it open.
                if (dialogOnClick != null) {
                    dialogOnClick.dialogClickPreview();
                    dismiss();
                }
                break;
            case R.id.hdLinear:
                // Unlike preview, the HD tap closes the dialog whether or not a listener is set.
                if (dialogOnClick != null) {
                    dialogOnClick.dialogClickHd();
                }
                dismiss();
                break;
        }
    }

    public DialogOnClick dialogOnClick;

    public void setOnClick(DialogOnClick onClick) {
        this.dialogOnClick = onClick;
    }

    public interface DialogOnClick {
        void dialogClickPreview();

        void dialogClickHd();
    }
}
