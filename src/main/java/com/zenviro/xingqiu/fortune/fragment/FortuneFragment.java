/*
 * Shows the fortune-telling home screen: a looping video of the current digital character with its
 * name, ID and VIP badge, plus a form for name, sex and birth date-time that is sent off for a
 * reading. Home data flows from chatViewModel.indexHome() into an observer that fills the header
 * and restarts the video on first load or after a change event. That fetch runs again when content
 * is ready, on every resume, when the page becomes visible and after the change event. Submitting
 * calls fortuneViewModel.index(), whose observer opens the result screen by the returned id or
 * shows the server message. Both view models must be assigned in observeViewModels before any
 * posted fetch runs, and either observer closes the progress dialog shown on submit.
 */
package com.zenviro.xingqiu.fortune.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.alibaba.sdk.android.feedback.impl.IPermissionRequestInterrupt;
import com.alibaba.sdk.android.feedback.impl.InterruptCallback;
import com.blankj.utilcode.util.SPUtils;
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.activity.PayVipActivity;
import com.zenviro.xingqiu.chat.bean.IndexHomeBean;
import com.zenviro.xingqiu.chat.model.ChatViewModel;
import com.zenviro.xingqiu.create.activity.SetUpActivity;
import com.zenviro.xingqiu.fortune.acticity.FortuneListActivity;
import com.zenviro.xingqiu.fortune.acticity.FortuneNetActivity;
import com.zenviro.xingqiu.fortune.model.FortuneViewModel;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class FortuneFragment extends Hilt_FortuneFragment {
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.aiName)
    AppCompatTextView aiName;
    @BindView(R.id.show_Id)
    AppCompatTextView showId;
    @BindView(R.id.content)
    AppCompatTextView content;
    @BindView(R.id.vipIv)
    AppCompatImageView vipIv;
    @BindView(R.id.maleIv)
    AppCompatImageView maleIv;
    @BindView(R.id.femaleIv)
    AppCompatImageView femaleIv;
    @BindView(R.id.timeTv)
    AppCompatTextView timeTv;
    @BindView(R.id.nameEt)
    AppCompatEditText nameEt;

    /**
     * Cleared after the first successful home response, so later refreshes update the text and
     * badge without restarting the video.
     */
    private boolean isFortuneData = true;//是否首次加载视频
    /**
     * Set by the change event and cleared once the new video is loaded, so only the next
     * successful response reloads it.
     */
    private boolean isUpdata = false;//是否更换数字人
    /**
     * Sent to the server as a string, e.g. "1", and changed only through clickSex.
     */
    private int sex = 1;//用户性别 ，1：男，0：女

    @Override
    protected int getMLayoutRes() {
        return R.layout.fragment_fortune;
    }

    /**
     * Both are assigned in observeViewModels, and every fetch and submit goes through them.
     */
    private ChatViewModel chatViewModel;
    private FortuneViewModel fortuneViewModel;

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        // The home fetch is posted to the main-thread queue rather than called directly, so it
        // runs after this setup pass returns. It has no null check, so it relies on
        // observeViewModels having assigned chatViewModel by then.
        super.onContentReady(savedInstanceState);

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                chatViewModel.indexHome();
            }
        });

        // clickSex(0) stores sex = 1 and shows the male mark, the same state a tap on the male row
        // gives.
        clickSex(0);
    }

    /**
     * Plays the given URL with a hidden media controller and loops it: on completion the player
     * seeks to 0 and starts again. Calling it again swaps the source on the same view, which is
     * how a changed character's video replaces the old one.
     */
    private void initVideo_True(String url) {
        MediaController mController = new MediaController(getContext());
        //设置videoview与mediacontroller建立关联
        mController.setAnchorView(videoView);
        mController.setVisibility(View.GONE);
        videoView.setMediaController(mController);
        Uri uri = Uri.parse(url);
        videoView.setVideoURI(uri);
        //触摸屏幕的监听
        videoView.setOnTouchListener(null);
        // 设置视频播放完成的监听
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            //当播放完成后，该方法会执行
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                videoView.seekTo(0);
                videoView.start();
            }
        });

        videoView.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting to the view runs the check after pending view work, and it restarts the playback
        // that onPause stopped.
        videoView.post(new Runnable() {
            @Override
            public void run() {
                if (!videoView.isPlaying()) {
                    videoView.start();
                }
            }
        });
        // Home data is fetched again on every resume so the header shows the latest server state.
        // The fetch is skipped while chatViewModel is still unassigned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (chatViewModel != null) {
                    chatViewModel.indexHome();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    /**
     * Handles all eight bound ids and tells them apart by view id.
     */
    @OnClick({R.id.setUpIv, R.id.serviceIv, R.id.maleRelate, R.id.femaleRelate, R.id.recordIv,
            R.id.fortune_btnIv, R.id.timeRelate, R.id.vipIv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vipIv:
                startActivity(new Intent(getContext(), PayVipActivity.class));
                break;
            case R.id.setUpIv:
                startActivity(new Intent(getContext(), SetUpActivity.class));
                break;
            case R.id.serviceIv:
                // Before feedback opens, one interrupt is registered for each permission the
                // feedback screen may ask for. Each interrupt shows an explanation dialog whose
                // buttons tell the SDK to go on with that request or drop it.
                FeedbackAPI.setPermissionInterrupt("camera", new IPermissionRequestInterrupt() {
                    @Override
                    public void interrupt(Context context, String permissionName, String[] permission, InterruptCallback callBack) {
                        Log.d("DemoApplication", "interrupt " + permissionName + " permission request");
                        showDialog(context, "相机", "拍照问题进行反馈", callBack);
                    }
                });
                FeedbackAPI.setPermissionInterrupt("album", new IPermissionRequestInterrupt() {
                    @Override
                    public void interrupt(Context context, String permissionName, String[] permission, InterruptCallback callBack) {
                        Log.d("DemoApplication", "interrupt " + permissionName + " permission request");
                        showDialog(context, "相册", "选择问题照片进行反馈", callBack);
                    }
                });

                FeedbackAPI.setPermissionInterrupt("audio_record", new IPermissionRequestInterrupt() {
                    @Override
                    public void interrupt(Context context, String permissionName, String[] permission, InterruptCallback callBack) {
                        Log.d("DemoApplication", "interrupt " + permissionName + " permission request");
                        showDialog(context, "录音", "录制语音描述进行反馈", callBack);
                    }
                });
                // Opens the feedback screen 500 ms later on the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FeedbackAPI.openFeedbackActivity();
                    }
                }, 500);
                break;
            case R.id.maleRelate:
                // The male row passes 0, which clickSex stores as sex = 1.
                clickSex(0);

                break;
            case R.id.femaleRelate:
                clickSex(1);
                break;
            case R.id.recordIv:
                startActivity(new Intent(getContext(), FortuneListActivity.class));
                break;
            case R.id.fortune_btnIv://提交测算
                // Validation stops at the first failure: an empty name shows a toast and returns
                // before the date is checked.
                if (TextUtils.isEmpty(nameEt.getText().toString())) {
                    Toast.makeText(getContext(), "姓名不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // An unpicked date still shows the placeholder, which is the same text the date
                // dialog uses as its title.
                if ("请选择出生日期".equals("" + timeTv.getText().toString())) {
                    Toast.makeText(getContext(), "出生日期不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog stays up until the index observer fires and dismisses it.
                showProgressDialog();
                // Sends the name, the sex code and the displayed date as strings, e.g. sex "1" and
                // date "1990-05-01 08:30".
                fortuneViewModel.index("" + nameEt.getText().toString(), "" + sex, "" + timeTv.getText().toString());
                MobclickAgent.onEvent(getContext(), "Constellation_evaluation");
                break;
            case R.id.timeRelate:
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(nameEt.getWindowToken(), 0); //强制隐藏键盘

                // Picks year, month, day, hour and minute. On confirm the date is formatted as
                // yyyy-MM-dd HH:mm, e.g. 1 May 1990 at 08:30 becomes 1990-05-01 08:30; that text
                // replaces the placeholder and is the value later submitted.
                DatePickDialog dialog = new DatePickDialog(getContext());
                //设置上下年分限制
                dialog.setYearLimt(73);
                //设置标题
                dialog.setTitle("请选择出生日期");
                //设置类型
                dialog.setType(DateType.TYPE_YMDHM);
                //设置消息体的显示格式，日期格式
                dialog.setMessageFormat("yyyy-MM-dd HH:mm");
                //设置选择回调
                dialog.setOnChangeLisener(null);
                //设置点击确定按钮回调
                dialog.setOnSureLisener(new OnSureLisener() {
                    @Override
                    public void onSure(Date date) {
                        String Time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
                        timeTv.setText("" + Time);
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * Maps the row index to the stored code: 0 gives sex = 1 with the male mark, and any other
     * value gives sex = 0 with the female mark. The hidden mark uses INVISIBLE rather than GONE,
     * so both marks keep their layout space. The keyboard is hidden first, so tapping a row ends
     * name editing.
     */
    private void clickSex(int checkSex) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(nameEt.getWindowToken(), 0); //强制隐藏键盘

        if (checkSex == 0) {
            sex = 1;
            maleIv.setVisibility(View.VISIBLE);
            femaleIv.setVisibility(View.INVISIBLE);
        } else {
            sex = 0;
            maleIv.setVisibility(View.INVISIBLE);
            femaleIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Here title names the permission and content gives its use. Confirm lets the request go on
     * through goOnRequest, and cancel aborts it through stopRequest.
     */
    private void showDialog(Context context, String title, String content, InterruptCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("即将进行敏感权限授权");
        builder.setMessage(title + "权限作用：" + content);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.goOnRequest();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.stopRequest();
            }
        });
        builder.show();
    }

    /**
     * Event-bus subscriber delivered on the main thread; only the change-character text acts, and
     * any other string is ignored. After 200 ms it sets isUpdata and fetches again, so the home
     * observer reloads the video.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetMessage(String message) {
        if ("更换数字人".equals(message)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isUpdata = true;
                    chatViewModel.indexHome();
                }
            }, 200);

        }
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();

        // Each view model is created only once, scoped to this fragment, and both observers use
        // this fragment as their lifecycle owner.
        if (chatViewModel == null) {
            chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        }
        if (fortuneViewModel == null) {
            fortuneViewModel = new ViewModelProvider(this).get(FortuneViewModel.class);
        }

        // Result of a submit. Code 200 reads data.id and opens the result screen with it as the
        // "id" extra, e.g. {"code":200,"data":{"id":12}} opens it with "12"; any other code shows
        // msg in a toast. Text that cannot be parsed, or a missing data object, lands in the
        // catch, which only dismisses the dialog and logs the error.
        fortuneViewModel.getIndexDataSource().observe(this, new androidx.lifecycle.Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissProgressDialog();
                try {
                    JSONObject jo = new JSONObject(s);
                    if (jo.optInt("code") == 200) {
                        //创建成功 跳转详情
                        JSONObject data = jo.getJSONObject("data");
                        String id = data.optString("id");
                        startActivity(new Intent(getContext(), FortuneNetActivity.class)
                                .putExtra("id", "" + id));
                    } else {
                        Toast.makeText(getContext(), "" + jo.optString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    dismissProgressDialog();
                    e.printStackTrace();
                }
            }
        });

        // Home data. Gson returns null for empty text, which leaves the screen unchanged. Code 200
        // with data stores ai_type and show_id in preferences and fills the header; anything else
        // shows msg in a toast.
        chatViewModel.getIndexhomeDataSource().observe(this, new androidx.lifecycle.Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissProgressDialog();

                Gson sGson = new Gson();
                IndexHomeBean mHomeBean = sGson.fromJson(s, IndexHomeBean.class);
                if (mHomeBean != null) {
                    if (mHomeBean.getCode() == 200 && mHomeBean.getData() != null) {
                        IndexHomeBean.DataBean mHomeBeanData = mHomeBean.getData();
                        SPUtils.getInstance().put("ai_type", "" + mHomeBeanData.getAi_type());
                        //视频数字人
                        if (isFortuneData) {
                            initVideo_True("" + mHomeBeanData.getAi_video());
                            isFortuneData = false;
                        }

                        SPUtils.getInstance().put("show_id", "" + mHomeBeanData.getShow_id());
                        //数字人展示id
                        showId.setText("ID:" + mHomeBeanData.getShow_id());
                        //数字人名称
                        aiName.setText("" + mHomeBeanData.getAi_nickname());
                        //数字人自我介绍
                        content.setText("Hi～，我是" + mHomeBeanData.getAi_nickname() + "，你的Ai数字人测算师，输入您的信息，我将结合您的生辰和星象进行全面的运势分析");
                        //VIP等级
                        switch (mHomeBeanData.getVip_type()) {
                            // Levels 1 to 3 each pick their own badge; any other level, e.g. 0,
                            // shows the no-VIP icon.
                            case 1:
                                vipIv.setBackgroundResource(R.mipmap.chat_vip_ic);
                                break;
                            case 2:
                                vipIv.setBackgroundResource(R.mipmap.chat_vip_ic_2);
                                break;
                            case 3:
                                vipIv.setBackgroundResource(R.mipmap.chat_vip_ic_3);
                                break;
                            default:
                                vipIv.setBackgroundResource(R.mipmap.no_vip_ic);
                                break;
                        }
                        //更换数字人
                        if (isUpdata) {
                            // Reloads the video only for the response after a change event, then
                            // clears the flag so later refreshes keep the current playback.
                            initVideo_True("" + mHomeBeanData.getAi_video());
                            isUpdata = false;
                        }

                    } else {
                        Toast.makeText(getContext(), "" + mHomeBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Last visibility reported through setUserVisibleHint; starts as false.
     */
    private boolean isVisibleToUserInFrag;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {//懒加载
        super.setUserVisibleHint(isVisibleToUser);
        if (this.isVisibleToUserInFrag != isVisibleToUser) {
            this.isVisibleToUserInFrag = isVisibleToUser;
            if (isVisibleToUser) {
                if (chatViewModel != null) {
                    chatViewModel.indexHome();
                }
            }
        }
    }

}
