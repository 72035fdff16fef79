/*
 * Incoming video-call screen that loops a ringtone from a raw resource and fills the avatar, name
 * and greeting from the setup request. It then opens CallVideoActivity. If a login result is
 * passed, activation and become-VIP dialogs come first, and setup waits for the second dialog's
 * button; otherwise setup is requested at once. The setup response saves video and voice settings
 * to preferences and asks for permissions. Whatever the answer, it then schedules an automatic
 * answer through handler 2.5 s later. Connect answers at once, and hang-up posts the free duration
 * and closes.
 */
package com.zenviro.xingqiu.main.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.library.YLCircleImageView;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.dialog.ActivationVipDialog;
import com.zenviro.xingqiu.chat.dialog.BecomeVipDialog;
import com.zenviro.xingqiu.create.bean.SetUpBean;
import com.zenviro.xingqiu.create.model.CreateViewModel;
import com.zenviro.xingqiu.main.bean.FreedurationBean;
import com.zenviro.xingqiu.main.bean.LoginBean;
import com.zenviro.xingqiu.main.utils.EventBusUtils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.ArrayList;
import java.util.List;

public class CallGuideActivity extends Hilt_CallGuideActivity {
    @BindView(R.id.nameTv)
    AppCompatTextView nameTv;

    @BindView(R.id.textTv)
    AppCompatTextView textTv;

    @BindView(R.id.connectLinear)
    LinearLayout connectLinear;

    @BindView(R.id.headIv)
    YLCircleImageView headIv;

    @BindView(R.id.contentTv)
    AppCompatTextView contentTv;

    private CreateViewModel mineViewModel;
    private MediaPlayer mediaPlayer;
    private int audioResourceId;
    private String title;
    private String free_duration;
    /**
     * Resource name resolved with getIdentifier in onContentReady, which yields 0 if no raw
     * resource has this name.
     */
    private final static String AUDIO_FILE_NAME = "y";

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_call_guide;
    }

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);

        LoginBean loginData = (LoginBean) getIntent().getSerializableExtra("loginBean");
        title = getIntent().getStringExtra("title");
        if (loginData != null && loginData.getData() != null) {
            if (loginData != null && loginData.getData() != null) {
                LoginBean.DataBean dataBean = loginData.getData();
                ActivationVipDialog dialog = new ActivationVipDialog(CallGuideActivity.this);
                // login_type 1 uses a fixed sender name and no avatar, and 2 uses the inviter's
                // nickname and avatar. Both dereference getInvite_info.
                if (dataBean.getLogin_type() == 1) {
                    dialog.setData(dataBean.getInvite_info().getDescribe(), "灵机官方", "", dataBean.getPhone(), "" + dataBean.getVip_deadline());
                } else if (dataBean.getLogin_type() == 2) {
                    dialog.setData(dataBean.getInvite_info().getDescribe(), dataBean.getInvite_info().getNickname(), dataBean.getInvite_info().getAvatar(), dataBean.getPhone(), "" + dataBean.getVip_deadline());
                }
                dialog.setOnClick(new ActivationVipDialog.DialogOnClick() {
                    @Override
                    public void dialogClick() {
                        BecomeVipDialog dialog = new BecomeVipDialog(CallGuideActivity.this);
                        dialog.setData(dataBean.getPhone(), "" + dataBean.getVip_deadline());
                        dialog.setOnClick(new BecomeVipDialog.DialogOnClick() {
                            @Override
                            public void dialogClick() {
                                showProgressDialog();
                                // mineViewModel is assigned only in observeViewModels, so that
                                // method must have run before this button or the else branch calls
                                // setup.
                                mineViewModel.setup();
                            }
                        });
                        dialog.show();
                    }
                });
                dialog.show();
            }
        } else {
            showProgressDialog();
            mineViewModel.setup();
        }
        audioResourceId = getResources().getIdentifier(AUDIO_FILE_NAME, "raw", getPackageName());
        // mediaPlayer is null on the first pass, so the ringtone starts looping. The else branch
        // only releases an existing player and leaves nothing playing.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(this, audioResourceId);
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        } else {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The pending auto-answer is removed first, so a message delivered after destroy cannot
        // start CallVideoActivity.
        handler.removeMessages(WHAT_SMS);
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void observeViewModels() {
        mineViewModel = new ViewModelProvider(this).get(CreateViewModel.class);
        mineViewModel.getSetupDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissProgressDialog();
                SetUpBean setUpBean = new Gson().fromJson(s, SetUpBean.class);
                if (setUpBean != null && setUpBean.getData() != null) {
                    SetUpBean.DataBean dataBean = setUpBean.getData();
                    // Preferences and view texts are filled only when the ai section exists, but
                    // the permission request and auto-answer below run for any non-null data.
                    if (dataBean.getAi() != null) {
                        SPUtils.getInstance().put("video_call", dataBean.getAi().getVideo_call());
                        SPUtils.getInstance().put("video_normal", dataBean.getAi().getVideo_normal());
                        SPUtils.getInstance().put("video_avatar", dataBean.getAi().getVideo_avatar());
                        SPUtils.getInstance().put("voice_port", dataBean.getVoice_socket().getPort() + "");
                        SetUpBean.DataBean.AiBean aiBean = dataBean.getAi();
                        Glide.with(CallGuideActivity.this)
                                .load(aiBean.getVideo_avatar())
                                .into(headIv);
                        textTv.setText("您的数字人助理" + dataBean.getUser_info().getAi_nickname() + "给您打来视频电话，是否接听？");
                        nameTv.setText("" + dataBean.getUser_info().getAi_nickname());
                        contentTv.setText("你好，"+dataBean.getUser_info().getNickname() + "，我是你的数字人助理，现在，我开通了视频通话功能，无论您是想聊天，还是有任何问题想问我，都可以给我拨打视频电话，我会随时接听");
                    }
                    // Kept as a string and forwarded as an extra or in an event, so a null value
                    // travels on as the text null.
                    free_duration = dataBean.getFree_duration();
                    ArrayList<String> permissionList = new ArrayList<>();
                    permissionList.add(Manifest.permission.CAMERA);
                    permissionList.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
                    permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    PermissionX.init(CallGuideActivity.this).permissions(permissionList).request(new RequestCallback() {
                        @Override
                        public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                            // The callback ignores allGranted and the denied list, so the call is
                            // answered automatically 2500 ms after the permission request returns,
                            // either way.
                            handler.sendEmptyMessageDelayed(WHAT_SMS, 2500);
                        }
                    });
                }
            }
        });

    }

    private final int WHAT_SMS = 1001;
    /**
     * Created while the activity is constructed, so it uses that thread's looper. Its only message
     * starts the video call with the same extras as the connect button and closes this screen.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == WHAT_SMS) {
                // contentTv holds the greeting written by the setup observer, or the layout's own
                // text if that never ran.
                startActivity(new Intent(CallGuideActivity.this, CallVideoActivity.class).putExtra("content", contentTv.getText().toString()).putExtra("title", "" + title).putExtra("free_duration", "" + free_duration));
                finish();
            }
        }
    };

    @OnClick({R.id.connectLinear, R.id.hangUpLinear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.connectLinear:
                startActivity(new Intent(CallGuideActivity.this, CallVideoActivity.class).putExtra("content", contentTv.getText().toString()).putExtra("title", "" + title).putExtra("free_duration", "" + free_duration));
                finish();
                break;
            case R.id.hangUpLinear:
                // Hang-up clears isCall and posts the free duration in a FreedurationBean before
                // closing, without opening the video call.
                SPUtils.getInstance().put("isCall", false);
                EventBusUtils.postEvent(new FreedurationBean(free_duration));
                finish();
                break;
        }
    }
}
