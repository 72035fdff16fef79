package com.zenviro.xingqiu.main.ui.activity;

import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.view.CameraPreview;
import com.zenviro.xingqiu.chat.widget.pulltorefresh.ChatPullToRefreshLayout;
import com.zenviro.xingqiu.common.ui.activity.BaseAcitivity;

/**
 * The video call answered from CallGuideActivity: the digital person's call video loops, the call
 * time counts up, and the microphone, speaker and camera can be switched; close hangs up.
 */
public class CallVideoActivity extends BaseAcitivity {
    @BindView(R.id.timeTv)
    AppCompatTextView timeTv;
    @BindView(R.id.microphoneTv)
    AppCompatTextView microphoneTv;
    @BindView(R.id.speakerTv)
    AppCompatTextView speakerTv;
    @BindView(R.id.cameraTv)
    AppCompatTextView cameraTv;
    @BindView(R.id.microphoneIv)
    AppCompatImageView microphoneIv;
    @BindView(R.id.speakerIv)
    AppCompatImageView speakerIv;
    @BindView(R.id.cameraIv)
    AppCompatImageView cameraIv;
    @BindView(R.id.textureView)
    CameraPreview textureView;
    @BindView(R.id.styled_player_view)
    StyledPlayerView playerView;
    @BindView(R.id.content_lv)
    ChatPullToRefreshLayout pullList;

    private ExoPlayer mExoPlayer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long startTime;
    private boolean isMicrophone = true;
    private boolean isSpeaker = true;
    private boolean isCamera = true;

    private final Runnable updateTimerRunnable = new Runnable() {
        @Override
        public void run() {
            int elapsedTimeSeconds = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
            timeTv.setText(String.format("%d:%02d", elapsedTimeSeconds / 60, elapsedTimeSeconds % 60));
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_call_video;
    }

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        SPUtils.getInstance().put("isCall", false);
        mExoPlayer = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(mExoPlayer);
        playerView.setControllerAutoShow(false);
        playerView.hideController();
        playerView.setOnTouchListener((v, event) -> true);
        mExoPlayer.setMediaItem(MediaItem.fromUri(Uri.parse("" + SPUtils.getInstance().getString("video_call"))));
        mExoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
        mExoPlayer.prepare();
        mExoPlayer.play();
        setSpeaker(true);
        startTime = SystemClock.elapsedRealtime();
        handler.post(updateTimerRunnable);
    }

    private void setSpeaker(boolean on) {
        isSpeaker = on;
        ((AudioManager) getSystemService(AUDIO_SERVICE)).setSpeakerphoneOn(on);
        speakerIv.setImageResource(on ? R.mipmap.speaker_true : R.mipmap.speaker_false);
        speakerTv.setText(on ? "扬声器已开" : "扬声器已关");
    }

    @OnClick({R.id.microphoneLinear, R.id.speakerLinearl, R.id.closeLinear, R.id.cameraLinearl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeLinear:
                finish();
                break;
            case R.id.speakerLinearl:
                setSpeaker(!isSpeaker);
                break;
            case R.id.cameraLinearl:
                isCamera = !isCamera;
                cameraIv.setImageResource(isCamera ? R.mipmap.camera_true : R.mipmap.camera_false);
                cameraTv.setText(isCamera ? "摄像头已开" : "摄像头已关");
                textureView.setVisibility(isCamera ? View.VISIBLE : View.INVISIBLE);
                break;
            case R.id.microphoneLinear:
                isMicrophone = !isMicrophone;
                ((AudioManager) getSystemService(AUDIO_SERVICE)).setMicrophoneMute(!isMicrophone);
                microphoneIv.setImageResource(isMicrophone ? R.mipmap.microphone_true : R.mipmap.microphone_false);
                microphoneTv.setText(isMicrophone ? "麦克风已开" : "麦克风已关");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(updateTimerRunnable);
        // Mic and speaker are the device's settings: the ended call hands them back.
        AudioManager audio = (AudioManager) getSystemService(AUDIO_SERVICE);
        audio.setMicrophoneMute(false);
        audio.setSpeakerphoneOn(false);
        if (mExoPlayer != null) {
            mExoPlayer.release();
        }
        super.onDestroy();
    }
}
