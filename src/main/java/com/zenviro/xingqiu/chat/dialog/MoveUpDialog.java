/*
 * Shows a full-screen level-up notice. setData fills four texts and starts a sound from a raw
 * resource. dismiss releases that MediaPlayer and then notifies the listener. The single button
 * only closes the dialog, so every handled close passes through the same release-then-notify path.
 */
package com.zenviro.xingqiu.chat.dialog;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.common.ui.dialog.BaseDialog;
import com.zenviro.xingqiu.main.utils.ClickUtil;

/**
 * @ClassName MoveUpDialog
 * @Description 等级提升弹窗，显示时播放提示音
 **/
public class MoveUpDialog extends BaseDialog {

    //1：灵气等级
    @BindView(R.id.levelTv)
    AppCompatTextView levelTv;

    //2：奖励数目
    @BindView(R.id.reward_numTv)
    AppCompatTextView rewardNumTv;

    //3：权限
    @BindView(R.id.accessTv)
    AppCompatTextView accessTv;

    //4：说明
    @BindView(R.id.explainTv)
    AppCompatTextView explainTv;

    //5：确定
    @BindView(R.id.buttonIv)
    AppCompatImageView buttonIv;

    //返回接口
    public DialogOnClick onClick;


    /**
     * @Description 设置监听
     */
    public void setOnClick(DialogOnClick onClick) {
        this.onClick = onClick;
    }


    public MoveUpDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.move_up_dialog;
    }

    /**
     * Created in setData and released and nulled in dismiss.
     */
    private MediaPlayer mediaPlayer;
    private int audioResourceId;

    // 定义本地音频文件名
    private static final String AUDIO_FILE_NAME = "g";


    @Override
    protected void initView() {
        ButterKnife.bind(this);

    }

    /**
     * @param level      等级
     * @param rewardNum  奖励数目
     * @param access     权限
     * @param commentary 解说
     * @Description 设置数据
     */
    public void setData(String level, String rewardNum, String access, String commentary) {
        // 获取音频资源的 ID
        audioResourceId = getContext().getResources().getIdentifier(AUDIO_FILE_NAME, "raw", getContext().getPackageName());
        // MediaPlayer.create returns a player that is already prepared, so start can follow
        // directly.
        mediaPlayer = MediaPlayer.create(getContext(), audioResourceId);
        mediaPlayer.start();

        // Prepending "" turns a null argument into the text "null" instead of passing null to
        // setText; the same holds for the three lines below.
        levelTv.setText("" + level);
        rewardNumTv.setText("" + rewardNum);

        accessTv.setText("" + access);
        explainTv.setText("" + commentary);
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
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
    }


    @Override
    public void dismiss() {
        // The player is released after super.dismiss and the field is set to null, so a second
        // dismiss skips the release but still notifies the listener.
        super.dismiss();

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (onClick != null) {
            onClick.dismiss();
        }
    }

    @OnClick({R.id.buttonIv})
    public void onClick(View view) {
        // Only clicks for which ClickUtil.isFastClick returns true reach the dismiss below.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.buttonIv) {
            dismiss();
        }
    }

    /**
     * Called from dismiss, after the sound has been released.
     */
    public interface DialogOnClick {
        //关闭该对话框
        void dismiss();
    }


}
