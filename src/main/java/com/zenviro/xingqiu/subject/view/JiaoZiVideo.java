/*
 * A JzvdStd player that loops its clip, hides the top and bottom control bars and requests
 * transient audio focus when playback starts. When the player reaches the playing state, it posts
 * a JzEvent with the current URL on the default EventBus, so other components can react to which
 * video is playing. updateStartImage switches the start button artwork and visibility according to
 * the player state.
 */
package com.zenviro.xingqiu.subject.view;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JzvdStd;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.mine.utils.LogUtil;
import com.zenviro.xingqiu.subject.bean.JzEvent;

import org.greenrobot.eventbus.EventBus;

public class JiaoZiVideo extends JzvdStd {

    public JiaoZiVideo(Context context) {
        super(context);
    }

    public JiaoZiVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return super.getLayoutId();
    }
    @Override
    public void updateStartImage() {
        // Playing shows the pause artwork; error hides both start and replay; preparing also sets
        // the thumbnail and card corner radius to zero; any other state shows the play icon and
        // hides replay.
        if (currentState == JzvdStd.STATE_PLAYING) {
            startButton.setVisibility(VISIBLE);//如果是播放状态，则开始按钮可见
            startButton.setImageResource(R.drawable.jz_click_pause_selector);//这是开始按钮的图片
            replayTextView.setVisibility(View.INVISIBLE);//重播按钮不可见
        } else if (currentState == JzvdStd.STATE_ERROR) {
            startButton.setVisibility(View.INVISIBLE);
            replayTextView.setVisibility(View.INVISIBLE);
        } else if (currentState == JzvdStd.STATE_PREPARING) {
            startButton.setImageResource(R.drawable.home_list_icon_play);
            // Only the preparing branch changes the corner radius, and no other branch here sets
            // it again.
            thumbImageView.setCornerRadius(0);
            mCardView.setRadius(0);
        } else {
            startButton.setImageResource(R.drawable.home_list_icon_play);
            replayTextView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        // Starting again right after the library's completion handling makes the clip play in a
        // loop.
        startVideo();
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int thumbImg, int bottomPro, int retryLayout) {
        // Whatever the library asks for, the top and bottom containers are passed as GONE, and the
        // other five controls keep the requested visibility.
        super.setAllControlsVisiblity(View.GONE, View.GONE, startBtn, loadingPro, thumbImg, bottomPro, retryLayout);
    }
    @Override
    public void startVideo() {
        super.startVideo();
        LogUtil.s("~~~JiaoZibiyanjing~~~startVideo~~~~~~~"+currentScreen);
        // Focus is requested after the library's own start, so every start, including the loop
        // restart, asks for it again.
        setAudioFocus(true);
    }
    @Override
    public void onStatePlaying() {
        LogUtil.s("~~~JiaoZibiyanjing~~~onStatePlaying~~~~~~~"+currentScreen);
        super.onStatePlaying();
        // Posted after the superclass handles the playing state; getCurrentUrl() has to be
        // non-null here, or toString throws.
        EventBus.getDefault().post(new JzEvent(getCurrentUrl().toString(),0));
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
     * Requests AUDIOFOCUS_GAIN_TRANSIENT on the music stream; false abandons focus with the same
     * listener that the request used.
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
