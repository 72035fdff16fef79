/*
 * Runs a fortune-reading screen built around an AI character. It shows the character's looping
 * video, name, ID and VIP badge, and a form for name, sex and birth time whose contents go to
 * FortuneViewModel.index. observeViewModels creates both view models and observes their JSON
 * string results. The home-data result caches ai_type and show_id with SPUtils and fills the
 * header; it starts the video only on the first load or after a "更换数字人" EventBus message sets
 * isUpdata. A fortune result with code 200 opens FortuneNetActivity with the returned id. onResume
 * requests home data again and resumes the video, and onPause pauses it.
 */
package com.zenviro.xingqiu.fortune.acticity;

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

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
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
import com.zenviro.xingqiu.fortune.model.FortuneViewModel;
import com.zenviro.xingqiu.main.utils.EventBusUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

import dagger.hilt.android.AndroidEntryPoint;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@AndroidEntryPoint
public class FortuneMainActivity extends Hilt_FortuneMainActivity {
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
     * Stays true until the first successful home response has started the video, so later
     * refreshes from onResume update only the text and badge and leave playback alone.
     */
    private boolean isFortuneData = true;
    private boolean isVisibleToUserInFrag;
    private ChatViewModel chatViewModel;
    private FortuneViewModel fortuneViewModel;
    /**
     * Set by GetMessage so that the next successful home response reloads the video from the new
     * ai_video URL; it is cleared right after that reload.
     */
    private boolean isUpdata = false;
    /**
     * Value sent to index as a string: "1" when the male row is selected and "0" for female. The
     * default of 1 matches the clickSex(0) call in onContentReady.
     */
    private int sex = 1;

    @Override
    public void onContentReady(@Nullable Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        // Registered here and unregistered in onDestroy; while registered, GetMessage receives
        // String events on the main thread.
        EventBusUtils.register(this);
        // Posted rather than called directly, so it runs after the current main-thread work.
        // Unlike onResume there is no null check here, so chatViewModel must already have been
        // created by observeViewModels.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                chatViewModel.indexHome();
            }
        });
        // Selects male by default, which also hides the soft keyboard.
        clickSex(0);
    }

    /**
     * Attaches a hidden MediaController, loads the URL, loops on completion by seeking to 0 and
     * restarting, then starts playback. Callers pass "" + value, so a null ai_video arrives as the
     * text "null".
     */
    private void initVideo_True(String url) {
        MediaController mc = new MediaController(FortuneMainActivity.this);
        mc.setAnchorView(videoView);
        mc.setVisibility(View.GONE);
        //为VideoView指定控制器
        videoView.setMediaController(mc);
        //读取视频文件
        Uri videoUri = Uri.parse(url);
        videoView.setVideoURI(videoUri);
        // Clears any touch listener on the video, so touches on it reach no handler from this
        // code.
        videoView.setOnTouchListener(null);
        //监听视频播放完毕的事件,重复播放
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                videoView.seekTo(0);
                videoView.start();
            }
        });
        videoView.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs once the view has processed pending work, and starts playback only if it is not
        // already playing. This resumes the video that onPause paused.
        videoView.post(new Runnable() {
            @Override
            public void run() {
                if (!videoView.isPlaying()) {
                    videoView.start();
                }
            }
        });
        // Refreshes the header data each time the screen returns to the foreground. The null check
        // covers a resume that arrives before observeViewModels has created chatViewModel.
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

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_fortune_main;
    }

    /**
     * Single handler for all nine clickable ids. The fortune button's validation uses early
     * return, which is why that branch exits the method instead of using break.
     */
    @OnClick({R.id.vipIv, R.id.setUpIv, R.id.serviceIv, R.id.maleRelate, R.id.femaleRelate, R.id.timeRelate, R.id.fortune_btnIv, R.id.recordIv, R.id.blackIv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setUpIv:
                startActivity(new Intent(FortuneMainActivity.this, SetUpActivity.class));
                break;
            case R.id.serviceIv:
                // 配置自定义权限提示框
                //设置应用内调用相机权限的提示信息
                FeedbackAPI.setPermissionInterrupt("camera", new IPermissionRequestInterrupt() {
                    @Override
                    public void interrupt(Context context, String scene, String[] permissions, InterruptCallback cb) {
                        Log.d("DemoApplication", "interrupt " + scene + " permission request");
                        showDialog(context, "相机", "拍照问题进行反馈", cb);
                    }
                });
                //设置应用内调用相册权限的提示信息
                FeedbackAPI.setPermissionInterrupt("album", new IPermissionRequestInterrupt() {
                    @Override
                    public void interrupt(Context context, String scene, String[] permissions, InterruptCallback cb) {
                        Log.d("DemoApplication", "interrupt " + scene + " permission request");
                        showDialog(context, "相册", "选择问题照片进行反馈", cb);
                    }
                });
                //设置应用内调用录音权限的提示信息
                FeedbackAPI.setPermissionInterrupt("audio_record", new IPermissionRequestInterrupt() {
                    @Override
                    public void interrupt(Context context, String scene, String[] permissions, InterruptCallback cb) {
                        Log.d("DemoApplication", "interrupt " + scene + " permission request");
                        showDialog(context, "录音", "录制语音描述进行反馈", cb);
                    }
                });

                // Opens the feedback screen 500 ms after the interrupts are registered instead of
                // opening it immediately.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FeedbackAPI.openFeedbackActivity();
                    }
                }, 500);
                break;
            case R.id.vipIv:
                startActivity(new Intent(FortuneMainActivity.this, PayVipActivity.class));
                break;
            case R.id.maleRelate:
                clickSex(0);
                break;
            case R.id.femaleRelate:
                clickSex(1);
                break;
            case R.id.timeRelate:
                // Hides the keyboard for nameEt before the date picker appears.
                InputMethodManager imm = (InputMethodManager) FortuneMainActivity.this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(nameEt.getWindowToken(), 0);

                DatePickDialog dialog = new DatePickDialog(FortuneMainActivity.this);
                //设置上下年分限制
                dialog.setYearLimt(73);
                dialog.setTitle("请选择出生日期");
                //设置类型
                dialog.setType(DateType.TYPE_YMDHM);
                //设置消息体的显示格式，日期格式
                dialog.setMessageFormat("yyyy-MM-dd HH:mm");
                //不设置选择变化回调
                dialog.setOnChangeLisener(null);
                //设置点击确定按钮回调
                dialog.setOnSureLisener(new OnSureLisener() {
                    @Override
                    public void onSure(Date date) {
                        // Uses the same pattern as the picker message, so a chosen date shows as,
                        // for example, "1990-05-01 08:30". That text is sent unchanged as the
                        // birth time.
                        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        String dateString1 = formatter1.format(date);
                        timeTv.setText("" + dateString1);
                    }
                });
                dialog.show();
                break;
            case R.id.fortune_btnIv:
                // Rejects an empty name with a toast and sends no request.
                if (TextUtils.isEmpty(nameEt.getText().toString())) {
                    Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // timeTv changes only in onSure. If its text still equals the picker title string,
                // no date has been picked, and the request is blocked.
                if ("请选择出生日期".equals("" + timeTv.getText().toString())) {
                    Toast.makeText(this, "出生日期不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Closed again in the getIndexDataSource observer on both success and error.
                showProgressDialog();
                // Sends the name, the sex ("1" or "0") and the "yyyy-MM-dd HH:mm" birth time as
                // strings.
                fortuneViewModel.index("" + nameEt.getText().toString(), "" + sex, "" + timeTv.getText().toString());
                MobclickAgent.onEvent(this, "Constellation_evaluation"); //当前上下文,友盟后台定义的唯一标识ID
                break;
            case R.id.recordIv:
                Intent intent2 = new Intent(FortuneMainActivity.this, FortuneListActivity.class);
                startActivity(intent2);
                break;
            case R.id.blackIv:
                FortuneMainActivity.this.finish();
                break;
        }
    }

    /**
     * An index of 0 means male and stores sex = 1; any other index means female and stores sex =
     * 0. Exactly one of the two marker icons is left visible.
     */
    private void clickSex(int i) {
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(nameEt.getWindowToken(), 0);
        if (i == 0) {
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
     * Shows the permission explanation. The positive button calls cb.goOnRequest to continue the
     * permission request, and the negative button calls cb.stopRequest to cancel it. The message
     * is the permission name, then "权限作用：", then the purpose.
     */
    private void showDialog(Context context, String str1, String str2, final InterruptCallback cb) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("即将进行敏感权限授权");
        builder.setMessage(str1 + "权限作用：" + str2);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cb.goOnRequest();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cb.stopRequest();
            }
        });
        builder.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//通过注解声明一个在主线程的方法，用来接收消息。
    public void GetMessage(String msgStr) {
        // Reacts only to this exact string. After 200 ms it sets isUpdata and requests home data
        // again, so the resulting response also reloads the video.
        if ("更换数字人".equals(msgStr)) {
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
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }


    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        // The null checks keep an already created view model if this method runs more than once.
        if (chatViewModel == null) {
            chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        }
        if (fortuneViewModel == null) {
            fortuneViewModel = new ViewModelProvider(this).get(FortuneViewModel.class);
        }

        //测试算命回调
        fortuneViewModel.getIndexDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // optInt returns 0 when "code" is missing, so such a response takes the toast
                    // branch.
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String id = data.optString("id");
                        startActivity(new Intent(FortuneMainActivity.this, FortuneNetActivity.class).putExtra("id", "" + id));
                    } else {
                        Toast.makeText(FortuneMainActivity.this, "" + jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    dismissProgressDialog();
                    e.printStackTrace();
                }
            }
        });
        //首页获取数据接口回调
        chatViewModel.getIndexhomeDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String beanStr) {
                dismissProgressDialog();
                // Gson returns null for a null or empty string, and in that case nothing on screen
                // changes.
                IndexHomeBean bean = new Gson().fromJson(beanStr, IndexHomeBean.class);
                if (bean != null) {
                    if (bean.getCode() == 200 && bean.getData() != null) {
                        IndexHomeBean.DataBean dataBean = bean.getData();
                        //缓存当前数字人的类型
                        SPUtils.getInstance().put("ai_type", "" + dataBean.getAi_type());
                        // Starts the video only on the first successful response, as described for
                        // isFortuneData.
                        if (isFortuneData) {
                            initVideo_True("" + dataBean.getAi_video());
                            isFortuneData = false;
                        }

                        //缓存当前数字人的ID
                        SPUtils.getInstance().put("show_id", "" + dataBean.getShow_id());
                        showId.setText("ID:" + dataBean.getShow_id());
                        aiName.setText("" + dataBean.getAi_nickname());
                        //AI介绍文本展示
                        content.setText("Hi～，我是" + dataBean.getAi_nickname() + "，你的Ai数字人测算师，输入您的信息，我将结合您的生辰和星象进行全面的运势分析");
                        int vip_type = dataBean.getVip_type();
                        // Badge levels 1 to 3 each have their own image. Any other value,
                        // including 0, shows the no-VIP image.
                        switch (vip_type) {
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
                        // Runs after the header update, so a character change refreshes both the
                        // text and the video from the same response.
                        if (isUpdata) {
                            initVideo_True("" + dataBean.getAi_video());
                            isUpdata = false;
                        }
                    } else {
                        Toast.makeText(FortuneMainActivity.this, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }


            }
        });
    }

}
