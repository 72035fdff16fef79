/*
 * Splash screen that plays a start video whose address comes from the user-info request, and types
 * a fixed greeting into contentTv one character at a time. With the 数字人 title, the request is sent
 * at once. Otherwise, if a login result was passed, an activation dialog leads to a become-VIP
 * dialog, and that dialog's button sends the request. The response saves the video address to
 * preferences and starts playback. When the video ends or skip is tapped, the screen closes, going
 * on to MainActivity only when no title was given.
 */
package com.zenviro.xingqiu.main.ui.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.dialog.ActivationVipDialog;
import com.zenviro.xingqiu.chat.dialog.BecomeVipDialog;
import com.zenviro.xingqiu.main.bean.LoginBean;
import com.zenviro.xingqiu.main.model.MineViewModel;
import com.zenviro.xingqiu.main.view.VideoSurfaceView;
import com.zenviro.xingqiu.mine.bean.MineUserInfoBean;

public class AISplashActivity extends Hilt_AISplashActivity {

    @BindView(R.id.video_surface_view)
    VideoSurfaceView surfaceView;

    @BindView(R.id.contentTv)
    AppCompatTextView contentTv;
    private SpannableStringBuilder spannableStringBuilder;
    private Handler textHandler;
    /**
     * Position of the next character appendText will show; it starts at 0 and only grows.
     */
    private int index = 0;
    private long delay = 190; // 每个字符间隔的时间（毫秒）

    private MineViewModel mineViewModel;
    private MediaPlayer mediaPlayer;
    /**
     * Title extra from the launching Intent. When it is empty or null, the end of the video and
     * the skip button open MainActivity before finishing; any other value just finishes.
     */
    private String title = "";

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_aisplash;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        // The ViewModel is created only here, and onContentReady calls userinfo on it, so this
        // method has to run first for that call to find a non-null model.
        if (mineViewModel == null) {
            mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        }
        SPUtils.getInstance().put("isCall", false);
        mineViewModel.getUserinfoDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissProgressDialog();
                // The reply is a raw JSON string. Only code 200 with a data object stores
                // start_video and starts playback; any other reply just closes the progress
                // dialog. A null start_video is stored as the text null.
                MineUserInfoBean mineUserInfoBean = new Gson().fromJson(s, MineUserInfoBean.class);
                if (mineUserInfoBean != null && mineUserInfoBean.getCode() == 200 && mineUserInfoBean.getData() != null) {
                    String start_video = mineUserInfoBean.getData().getStart_video();
                    SPUtils.getInstance().put("start_video", "" + start_video);
                    initVideo();
                }
            }
        });
    }

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);

        spannableStringBuilder = new SpannableStringBuilder();
        LoginBean loginData = (LoginBean) getIntent().getSerializableExtra("loginBean");
        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title) && "数字人".equals(""+title)) {
            showProgressDialog();
            mineViewModel.userinfo();
        } else {
            if (loginData != null && loginData.getData() != null) {
                LoginBean.DataBean dataBean = loginData.getData();
                ActivationVipDialog dialog = new ActivationVipDialog(AISplashActivity.this);
                // login_type 1 fills the dialog with a fixed sender name and no avatar, and 2 uses
                // the inviter's nickname and avatar. Any other value shows the dialog without
                // setData.
                if (dataBean.getLogin_type() == 1) {
                    dialog.setData(dataBean.getInvite_info().getDescribe(), "灵机官方", "", dataBean.getPhone(), "" + dataBean.getVip_deadline());
                } else if (dataBean.getLogin_type() == 2) {
                    dialog.setData(dataBean.getInvite_info().getDescribe(), dataBean.getInvite_info().getNickname(), dataBean.getInvite_info().getAvatar(), dataBean.getPhone(), "" + dataBean.getVip_deadline());
                }
                dialog.setOnClick(new ActivationVipDialog.DialogOnClick() {
                    @Override
                    public void dialogClick() {
                        BecomeVipDialog dialog = new BecomeVipDialog(AISplashActivity.this);
                        dialog.setData(dataBean.getPhone(), "" + dataBean.getVip_deadline());
                        dialog.setOnClick(new BecomeVipDialog.DialogOnClick() {
                            @Override
                            public void dialogClick() {
                                // On this path the video starts only after both dialogs are
                                // confirmed, because only the second dialog's button fetches the
                                // user info.
                                showProgressDialog();
                                mineViewModel.userinfo();
                            }
                        });
                        dialog.show();
                    }
                });
                dialog.show();
            }
        }
    }

    private void initVideo() {
        try {
            // Any exception from setting the source or wiring the surface is caught below and only
            // printed, leaving the screen without video.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(SPUtils.getInstance().getString("start_video", ""));

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    int videoWidth = mp.getVideoWidth();
                    int videoHeight = mp.getVideoHeight();

                    // 设置 SurfaceView 的大小以匹配视频
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
                    // The height keeps the video's aspect ratio at the view's current width, using
                    // integer math. For example, a 1080 px wide view showing a 720x1280 video gets
                    // 1080*1280/720 = 1920 px.
                    layoutParams.height = surfaceView.getWidth() * videoHeight / videoWidth;
                    surfaceView.setLayoutParams(layoutParams);

                    mediaPlayer.start();
                }
            });

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // 视频播放完成后的回调
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Runs 200 ms after playback ends. Without a title the user is sent on
                            // to MainActivity; otherwise the activity just closes.
                            if (TextUtils.isEmpty(title)) {
                                startActivity(new Intent(AISplashActivity.this, MainActivity.class));
                                finish();
                            } else {
                                finish();
                            }
                        }
                    }, 200);

                }
            });

            // The greeting starts typing 100 ms after setup, whether or not the video has been
            // prepared yet.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    appendText("Hi～，欢迎使用灵机Ai，我是你的Ai数字人助理，我集成了国内和海外多家Ai接口，并自主研发了动态内容优化引擎，随时随地，为您提供最优质的人工智能服务");
                }
            }, 100);

            // 设置 SurfaceView 为覆盖模式
            surfaceView.setZOrderOnTop(true);
            surfaceView.setZOrderMediaOverlay(true);
            // 设置 MediaPlayer 到 SurfaceView
            surfaceView.setMediaPlayer(mediaPlayer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // 停止播放
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Reposts the same Runnable on a Handler, showing one more character each time, until index
     * reaches the end. For 10 characters, the first appears at once and the last 9 × 190 = 1710 ms
     * later. Characters go into the shared builder, so the view always shows the whole prefix
     * typed so far.
     */
    private void appendText(String text) {
        textHandler = new Handler();
        final char[] charArray = text.toCharArray();
        textHandler.post(new Runnable() {
            @Override
            public void run() {
                if (index < charArray.length) {
                    spannableStringBuilder.append(charArray[index]);
                    contentTv.setText(spannableStringBuilder);
                    index++;
                }
                if (index < charArray.length) {
                    textHandler.postDelayed(this, delay);
                }
            }
        });
    }

    @OnClick({R.id.skipIv, R.id.rootLayout})
    public void onClick(View view) {
        // Clicks on both skipIv and rootLayout arrive here, but only skipIv has an effect; taps on
        // the root layout are ignored.
        if (view.getId() == R.id.skipIv) {
            if (TextUtils.isEmpty(title)) {
                startActivity(new Intent(AISplashActivity.this, MainActivity.class));
            }
            finish();
        }
    }
}
