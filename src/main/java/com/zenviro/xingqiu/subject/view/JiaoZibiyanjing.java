/*
 * A JzvdStd player that plays muted unless it is shown full screen. Each time it enters the
 * playing state, it works out mute from currentScreen. setVolume then sets the shared media
 * interface volume to zero or one and releases or requests transient audio focus to match, all
 * before the library's own playing handling runs. updateStartImage also shows a replay label once
 * playback completes.
 */
package com.zenviro.xingqiu.subject.view;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JzvdStd;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.mine.utils.LogUtil;

public class JiaoZibiyanjing extends JzvdStd {

    private boolean isSilencePattern = false;

    public JiaoZibiyanjing(Context context) {
        super(context);
    }

    public JiaoZibiyanjing(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return super.getLayoutId();
    }
    @Override
    public void updateStartImage() {
        // Uses the CURRENT_STATE_ constants: playing shows the pause artwork, error hides start
        // and replay, auto complete shows the play icon together with the replay label, and
        // anything else shows the play icon and hides replay.
        if (currentState == JzvdStd.CURRENT_STATE_PLAYING) {
            startButton.setVisibility(VISIBLE);//如果是播放状态，则开始按钮可见
            startButton.setImageResource(R.drawable.jz_click_pause_selector);//这是开始按钮的图片
            replayTextView.setVisibility(View.INVISIBLE);//重播按钮不可见
        } else if (currentState == JzvdStd.CURRENT_STATE_ERROR) {
            startButton.setVisibility(View.INVISIBLE);
            replayTextView.setVisibility(View.INVISIBLE);
        } else if (currentState == JzvdStd.CURRENT_STATE_AUTO_COMPLETE) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.drawable.home_list_icon_play);
            replayTextView.setVisibility(View.VISIBLE);
        } else {
            startButton.setImageResource(R.drawable.home_list_icon_play);
            replayTextView.setVisibility(View.INVISIBLE);
        }
    }
    public void setVolume(boolean mute) {
        // true silences both channels and releases focus; false requests focus first and then
        // restores full volume on both channels.
        if (mute) {
            // 静音模式
            if (JZMediaManager.instance().jzMediaInterface != null){
                JZMediaManager.instance().jzMediaInterface.setVolume(0.0f,0.0f);
            }
            setAudioFocus(false);
        } else {
            // 非静音模式
            LogUtil.s("~~~~JiaoZibiyanjing~~~setVolume~~~~~"+mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            setAudioFocus(true);
            JZMediaManager.instance().jzMediaInterface.setVolume(1.0f,1.0f);
        }
    }
    @Override
    public void startVideo() {
        super.startVideo();
        // Focus is requested on every start, and onStatePlaying may release it again when the
        // player is not full screen.
        setAudioFocus(true);
    }
    @Override
    public void onStatePlaying() {
        LogUtil.s("~~~JiaoZibiyanjing~~~onStatePlaying~~~~~~~"+currentScreen);
        boolean mute;
        // 2 = full screen
        mute = currentScreen != 2;
        // The volume is applied before super.onStatePlaying, so the library's playing handling
        // runs with it already set.
        setVolume(mute);
        super.onStatePlaying();
    }
    @Override
    public void startWindowFullscreen() {
        LogUtil.s("~~~JiaoZibiyanjing~~~startWindowFullscreen~~~~~~~");
        super.startWindowFullscreen();
    }
    @Override
    public void playOnThisJzvd() {
        LogUtil.s("~~~JiaoZibiyanjing~~~playOnThisJzvd~~~~~~~");
        super.playOnThisJzvd();
    }
    /**
     * Same focus logic as setAudioFocus in JiaoZiVideo: transient gain on the music stream,
     * abandoned with the same listener.
     */
    public void setAudioFocus(boolean focus) {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (focus) {
            // 请求音频焦点
            audioManager.requestAudioFocus(onAudioFocusChangeListener,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        } else {
            // 释放音频焦点
            audioManager.abandonAudioFocus(onAudioFocusChangeListener);
        }
    }
}
