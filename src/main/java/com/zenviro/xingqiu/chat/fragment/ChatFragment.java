/*
 * Runs a chat screen with a digital assistant: it loads home and account data through view models,
 * plays two looping assistant videos, keeps chat history in a local database, sends questions over
 * a long-lived socket client and types streamed answers into the list one character at a time. A
 * question can come from the text box, from press-and-hold speech recognition, or from an EventBus
 * string; each goes through SendText, which stores the user message, sends SEND_OK to lock the
 * input, adds a "thinking" placeholder and then sends the JSON payload. Server chunks arrive in
 * mMarketWorthInfoDisposer, which grows textContent and posts codes to SendMessageHandler; that
 * handler drives appendText and unlocks the input once the answer ends. Shared state (tblist,
 * textContent, decode, index, the builder, isOver and isVideo) is reset by initAppendText before
 * every send. initData must have run before anything posts to sendMessageHandler, since it creates
 * that handler and the adapter.
 */
package com.zenviro.xingqiu.chat.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.alibaba.sdk.android.feedback.impl.IPermissionRequestInterrupt;
import com.alibaba.sdk.android.feedback.impl.InterruptCallback;
import com.blankj.utilcode.util.SPUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.TToast;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.google.gson.Gson;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.zenviro.xingqiu.App;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.CircularVideoView;
import com.zenviro.xingqiu.chat.SoundWaveView;
import com.zenviro.xingqiu.chat.activity.ChatShareActivity;
import com.zenviro.xingqiu.chat.activity.InstructVipActivity;
import com.zenviro.xingqiu.chat.activity.PayTimeActivity;
import com.zenviro.xingqiu.chat.activity.PayVipActivity;
import com.zenviro.xingqiu.chat.activity.VideoActivity;
import com.zenviro.xingqiu.chat.activity.VipActivity;
import com.zenviro.xingqiu.chat.activity.VoiceActivity;
import com.zenviro.xingqiu.chat.adapter.ChatRecyclerAdapter;
import com.zenviro.xingqiu.chat.animator.SlideInOutBottomItemAnimator;
import com.zenviro.xingqiu.chat.bean.CoinChangeBean;
import com.zenviro.xingqiu.chat.bean.CoinMsgBean;
import com.zenviro.xingqiu.chat.bean.CreateBean;
import com.zenviro.xingqiu.chat.bean.IndexHomeBean;
import com.zenviro.xingqiu.chat.bean.VoiceBean;
import com.zenviro.xingqiu.chat.db.ChatDbManager;
import com.zenviro.xingqiu.chat.db.ChatMessageBean;
import com.zenviro.xingqiu.chat.dialog.ChatNumEndDialog;
import com.zenviro.xingqiu.chat.dialog.EndVipDialog;
import com.zenviro.xingqiu.chat.dialog.GoldDialog;
import com.zenviro.xingqiu.chat.dialog.InsufficientTimeDialog;
import com.zenviro.xingqiu.chat.dialog.MoveUpDialog;
import com.zenviro.xingqiu.chat.dialog.PushDialog;
import com.zenviro.xingqiu.chat.dialog.TimeDialog;
import com.zenviro.xingqiu.chat.dialog.VideoShowDialog;
import com.zenviro.xingqiu.chat.dialog.VipLevelDialog;
import com.zenviro.xingqiu.chat.model.ChatViewModel;
import com.zenviro.xingqiu.chat.utils.JsonParser;
import com.zenviro.xingqiu.chat.utils.ScreenUtil;
import com.zenviro.xingqiu.chat.utils.SensitiveWordsUtils;
import com.zenviro.xingqiu.chat.utils.SoftKeyBoardListener;
import com.zenviro.xingqiu.chat.view.ChatMoreView;
import com.zenviro.xingqiu.chat.widget.pulltorefresh.ChatPullToRefreshLayout;
import com.zenviro.xingqiu.chat.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.zenviro.xingqiu.chat.widget.pulltorefresh.WrapContentLinearLayoutManager;
import com.zenviro.xingqiu.chat.widget.pulltorefresh.base.PullToRefreshView;
import com.zenviro.xingqiu.common.ad.AdRewardManager;
import com.zenviro.xingqiu.create.activity.SetUpActivity;
import com.zenviro.xingqiu.create.bean.SetUpBean;
import com.zenviro.xingqiu.create.model.CreateViewModel;
import com.zenviro.xingqiu.main.bean.FreedurationBean;
import com.zenviro.xingqiu.main.model.MineViewModel;
import com.zenviro.xingqiu.main.utils.EventBusUtils;
import com.zenviro.xingqiu.mine.activity.GiftActivity;
import com.zenviro.xingqiu.mine.activity.GoldActivity;
import com.zenviro.xingqiu.mine.activity.InviteActivity;
import com.zenviro.xingqiu.mine.activity.M1Activity;
import com.zenviro.xingqiu.mine.activity.SignInActivity;
import com.mustbenjoy.guagua.common.module.netty.NettyClient;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import me.xfans.lib.voicewaveview.VoiceWaveView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ChatUpdateData so the adapter can hand edited message beans back through updateData,
 * which writes them to the chat database.
 */
public class ChatFragment extends Hilt_ChatFragment implements ChatRecyclerAdapter.ChatUpdateData {

    @BindView( R.id.editIv)
    AppCompatImageView editIv;
    @BindView( R.id.m1Tv)
    AppCompatTextView m1Tv;
    @BindView( R.id.goldTv)
    AppCompatTextView goldTv;
    @BindView( R.id.vipIv)
    AppCompatImageView vipIv;
    @BindView( R.id.aiName)
    AppCompatTextView aiName;
    @BindView( R.id.show_Id)
    AppCompatTextView show_Id;
    @BindView( R.id.mess_et)
    EditText mEditTextContent;
    @BindView( R.id.instructIv)
    AppCompatImageView instructIv;
    @BindView( R.id.sendTv)
    AppCompatTextView sendTv;
    @BindView( R.id.chatMoreView)
    ChatMoreView chatMoreView;
    @BindView( R.id.videoView)
    VideoView videoView;
    @BindView( R.id.videoView_false)
    VideoView videoView_false;

    @BindView(R.id.content_lv)
    ChatPullToRefreshLayout pullList;
    /**
     * Taken from pullList in findView; initData attaches the layout manager, animator, scroll
     * listener and adapter to it.
     */
    private PullToRefreshRecyclerView myList;
    /**
     * Rebuilt by every initData call (on start and after the clear command) and always bound to
     * tblist, so it shows whatever that list holds at notify time.
     */
    public ChatRecyclerAdapter tbAdapter;
    private ChatViewModel chatViewModel;
    private CreateViewModel createViewModel;
    private MineViewModel mineViewModel;
    /**
     * Last visibility passed to setUserVisibleHint, kept so that repeated calls with the same
     * value do nothing.
     */
    private boolean isVisibleToUserInFrag;

    /**
     * Refreshes the home data only on a change from hidden to visible, and only once
     * observeViewModels has created the view models; for example, calls of true, true, false, true
     * request the data twice.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.isVisibleToUserInFrag != isVisibleToUser) {
            this.isVisibleToUserInFrag = isVisibleToUser;
            if (isVisibleToUser) {
                //Fragment可见时刷新首页数据
                if (createViewModel!=null) chatViewModel.indexHome();
            }
        }
    }

    /**
     * Guards history loading: loadRecords sets it before reading the database and the
     * PULL_TO_REFRESH_DOWN case clears it, so downLoad starts no second thread while a page is
     * loading.
     */
    public boolean isDown=false;
    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        EventBusUtils.register(this);
        // Counts how many times this screen has started. The count is raised before the setup
        // response is read, so the first start reads 1 and the second reads 2, which is when the
        // setup observer's i>1 check first lets the push and sign-in prompts through.
        int index= SPUtils.getInstance().getInt("index_APP",0);
        SPUtils.getInstance().put("index_APP",index+1);
        // With ADJUST_RESIZE the window shrinks when the keyboard opens; initEditHight then sizes
        // the view_keybord spacer to match.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        coinMsgBeans=new ArrayList<>();
        SensitiveWordsUtils.init(getActivity());
        // Opens the socket client first, with mMarketWorthInfoDisposer as the handler for every
        // server response, so answers can be received as soon as a question is sent.
        startPullNewsInfoTimer();
        // The order matters: findView calls initData, which creates the adapter and
        // sendMessageHandler; initListener then creates mChatDbManager, which getTbub and
        // AddOneData need; the remaining calls set up keyboard sizing, voice input and the
        // recognizer.
        findView();
        initListener();
        initEditHight();
        initSendVideo();
        initVideoGIF();
        // The spinner stays until the index-home observer fires, because that observer calls
        // dismissProgressDialog first, whether the response succeeds or fails.
        showProgressDialog();
        chatViewModel.indexHome();

    }

    /**
     * Used both as the side of a finger drag on the voice button and as the message type: user
     * questions are stored with type RIGHT (1), assistant texts with type 0.
     */
    private static final  int LEFT = 0;
    private static final  int RIGHT = 1;
    @BindView( R.id.sound_wave_view)
    SoundWaveView soundWaveView;
    @BindView( R.id.textTv)
    AppCompatTextView textTv;
    /**
     * 语音听写对象
     */
    private SpeechRecognizer mIat;
    // 识别结果
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();

    /**
     * Creates the speech recognizer used by the hold-to-talk button, then gives the wave view a
     * fixed sequence of header, body and footer entries and starts its animation.
     */
    private void initVideoGIF() {
        // 初始化识别对象
        mIat = SpeechRecognizer.createRecognizer(getContext(), mInitListener);
        voiceWaveView3.addHeader(14);
        voiceWaveView3.addBody(27);
        voiceWaveView3.addBody(17);
        voiceWaveView3.addBody(38);
        voiceWaveView3.addBody(51);
        voiceWaveView3.addBody(38);
        voiceWaveView3.addBody(24);
        voiceWaveView3.addBody(8);
        voiceWaveView3.addBody(60);
        voiceWaveView3.addBody(38);
        voiceWaveView3.addBody(14);
        voiceWaveView3.addBody(8);
        voiceWaveView3.addFooter(4);
        voiceWaveView3.addFooter(2);
        voiceWaveView3.start();

    }

    @BindView( R.id.send_vip_numTv)
    AppCompatTextView send_vip_numTv;

    /**
     * Plays the idle assistant video from a URL without visible controls. The completion listener
     * seeks back to 0 and restarts, so the clip loops until onPause pauses it; onResume restarts
     * it only when it is not already playing.
     */
    private void initVideo_True(String httpUrl) {
        MediaController mc = new MediaController(getContext());
        mc.setAnchorView(videoView);
        mc.setVisibility(View.GONE);
        videoView.setMediaController(mc);
        Uri uri = Uri.parse(httpUrl);
        videoView.setVideoURI(uri);
        videoView.setOnTouchListener(null);
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoView.seekTo(0);
                videoView.start();
            }
        });
        videoView.start();
    }
    /**
     * Same looping setup as initVideo_True, but for the second video view, which the index-home
     * observer feeds with the assistant's speaking clip.
     */
    private void initVideo_false(String httpUrl) {
        MediaController mc = new MediaController(getContext());
        mc.setAnchorView(videoView_false);
        mc.setVisibility(View.GONE);
        videoView_false.setMediaController(mc);
        Uri uri = Uri.parse(httpUrl);
        videoView_false.setVideoURI(uri);
        videoView_false.setOnTouchListener(null);
        videoView_false.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoView_false.seekTo(0);
                videoView_false.start();
            }
        });
        videoView_false.start();
    }
    @BindView( R.id.videoRelate)
    RelativeLayout videoRelate;
    @BindView( R.id.relateChat)
    RelativeLayout relateChat;
    @BindView( R.id.videoTv)
    AppCompatTextView videoTv;
    @BindView( R.id.videoRelate_layout)
    RelativeLayout videoRelate_layout;
    @BindView( R.id.convert_button)
    AppCompatImageView convertButton;
    @BindView( R.id.cancel_button)
    AppCompatImageView cancelButton;
    @BindView( R.id.circularVideoView)
    CircularVideoView circularVideoView;

    /**
     * Wires the hold-to-talk overlay: a long press on videoTv starts recognition, lifting the
     * finger stops it, and the overlay buttons either cancel or send the recognized text.
     */
    private void initSendVideo() {

        // An empty click listener makes the overlay clickable, so taps on it are consumed and do
        // not reach the chat views underneath.
        videoRelate_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                return;
            }
        });
        // Only hides the overlay; recognition is not stopped here, unlike in the convert button's
        // handler.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoRelate_layout.setVisibility(View.GONE);
            }
        });
        // Sends the recognized text when it is non-blank, free of sensitive words and questions are
        // allowed, otherwise offers the ad. Recognition is stopped and the overlay closed in every case.
        convertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(textTv.getText().toString().trim())){
                    if (SensitiveWordsUtils.contains(""+textTv.getText().toString())){
                        Toast.makeText(getActivity(), "输入内容包含敏感词，请重新输入", Toast.LENGTH_SHORT).show();
                    }else if (ask_question_status==1) {
                        SendText(""+textTv.getText().toString());
                    }else {
                        ChatNumEndDialog dialog=new ChatNumEndDialog(getContext());
                        dialog.setOnClick(new ChatNumEndDialog.DialogOnClick() {
                            @Override
                            public void dialogClick() {
                                loadAd();
                            }
                        });
                        dialog.show();
                    }

                }

                // 停止录音
                if (null != mIat) {
                    mIat.stopListening();
                    mIat.cancel();
                }
                videoRelate_layout.setVisibility(View.GONE);
            }
        });
        // Returns true only for move and up events; down events return false so the view's own
        // long-press detection still runs and can fire onLongClick.
        videoTv.setOnTouchListener(new View.OnTouchListener() {
            private float startX;
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        float x = event.getX();
                        int position = x > startX ? RIGHT : LEFT;

                        if (position != lastPosition) {
                            lastPosition = position;
                        }
                        return true;

                    case MotionEvent.ACTION_UP:
                        // Lifting the finger resets the side to -1, cancels any pending long press
                        // and calls stopListening, which ends recording so the recognizer can
                        // deliver its final result to printResult.
                        lastPosition = -1;
                        v.cancelLongPress();
                        // 停止录音
                        mIat.stopListening();
                        return true;
                }
                // 其余事件不消费，长按才能触发
                return false;
            }
        });


        // Clears the previous recognized text and the partial-result map before each session, so
        // text from one press never mixes with the next, and reapplies setParam before
        // startListening.
        videoTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                lastPosition = v.getX() > v.getWidth() / 2 ? RIGHT : LEFT;
                videoRelate_layout.setVisibility(View.VISIBLE);
                textTv.setText("");
                mIatResults.clear();
                // 设置参数
                setParam();
                mIat.startListening(mRecognizerListener);
                return true;
            }
        });
    }
    /**
     * 语音合成对象
     */
    private SpeechSynthesizer mTts;
    // 听写引擎类型
    private String mEngineType = SpeechConstant.TYPE_CLOUD;
    /**
     * Starts at RIGHT and is reset to -1 on finger release; only this touch handler and the
     * long-press handler read or write it.
     */
    private int lastPosition = 1;
    private String resultType = "json";
    /**
     * Becomes true after the first history page is shown in loadRecords; until then a pull gesture
     * does not load anything.
     */
    private boolean isLoad=false;
    /**
     * Copied from the home response; 1 allows a question to be sent, and any other value makes the
     * send paths show the ad offer dialog instead.
     */
    private int ask_question_status;

    public static String decode(String bString) {
        if (bString == null){
            return null;
        }
        StringBuffer sb = new StringBuffer();
        int length = bString.length();
        for (int i = 0; i < length; i++) {
            char c = bString.charAt(i);
            // 把 \\uXXXX 或 \\UXXXX 还原为对应字符，无法解析时原样保留
            if (c == '\\' && i < length - 5
                    && (bString.charAt(i + 1) == 'u' || bString.charAt(i + 1) == 'U')) {
                try {
                    sb.append((char) Integer.parseInt(bString.substring(i + 2, i + 6), 16));
                    // Skips the 'u' and the four hex digits just consumed; the loop's own i++ then
                    // moves past the last of them.
                    i += 5;
                } catch (NumberFormatException e) {
                    sb.append(c);
                }
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 初始化监听器（语音到语义）。
     */
    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {

        }
    };
    /**
     * Taken from the setup response's user_info and handed to chatMoreView and to VideoShowDialog
     * when the video button is tapped.
     */
    private int duration;
    /**
     * 初始化监听。
     */
    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {

            if (code != ErrorCode.SUCCESS) {
                Toast.makeText(getContext(), "初始化失败,错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案", Toast.LENGTH_SHORT).show();
            }
        }
    };


    @BindView(R.id.vi)
    View vi;
    @BindView(R.id.vipLinear1)
    LinearLayout vipLinear1;
    @BindView(R.id.vipLinear2)
    LinearLayout vipLinear2;
    @BindView(R.id.voiceWaveView3)
    VoiceWaveView voiceWaveView3;
    @BindView(R.id.videoIv)
    AppCompatImageView videoIv;

    /**
     * 听写参数设置
     */
    public void setParam() {
        // 清空参数
        mIat.setParameter(SpeechConstant.PARAMS, null);

        // 设置听写引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, mEngineType);
        // 设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, resultType);

        // 设置语言
        mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        // 设置语言区域
        mIat.setParameter(SpeechConstant.ACCENT, "mandarin");
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter(SpeechConstant.VAD_BOS, "10000");
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter(SpeechConstant.VAD_EOS, "10000");
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter(SpeechConstant.ASR_PTT, "1");
        // 设置音频保存路径，保存音频格式为wav
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, this.getContext().getExternalFilesDir("msc").getAbsolutePath() + "/iat.wav");
    }

    /**
     * 听写监听器。
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onError(SpeechError error) {
            Toast.makeText(getContext(), ""+error.getPlainDescription(true), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            if (resultType.equals("json")) {
                printResult(results);
            }
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {

        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };
    /**
     * Created by startPullNewsInfoTimer and shut down and set to null in onDestroy;
     * sendHttpMessage sends nothing while it is null.
     */
    private NettyClient mNettyClient;
    /**
     * One payload map reused for every question; sendHttpMessage clears it before filling it, so a
     * key such as is_advert from an earlier send does not carry over.
     */
    private final Map<String, String> mHashMap = new HashMap<>();

    // 将语音信息显示到UI界面上
    private void printResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());
        String sn = null;

        JSONObject resultJson = null;
        try {
            resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        textTv.setText(resultBuffer.toString());
    }
    //时间不足
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetFreedurationBean(FreedurationBean freedurationBean) {
        if (freedurationBean!=null&&SPUtils.getInstance().getInt("LOGIN_TYPE")>0) {
            InsufficientTimeDialog dialog=new InsufficientTimeDialog(getContext());
            dialog.setType(""+freedurationBean.getFree_duration());
            dialog.show();
        }
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetMessage(String message) {
        // After a clear, tblist is emptied at once; after 200 ms initData builds a fresh adapter
        // and synthesizer, and AddOneData runs again with isHomeData true, so the welcome sequence
        // and skill list can be shown again.
        if ("清理成功".equals(message)) {
            if (tblist!=null&&tblist.size()>0){
                tblist.clear();

            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initData();
                    isHomeData=true;
                    AddOneData();
                }
            },200);

        }else if ("更换数字人".equals(message)){
            // isUpdata tells the index-home observer to reload both assistant videos from the new
            // response, then it resets the flag.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isUpdata=true;
                    chatViewModel.indexHome();
                }
            },200);

        }
        else if ("start_voiceActivity".equals(message)){
            List<String> permissionList = new ArrayList<>();
            permissionList.add(Manifest.permission.RECORD_AUDIO);
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            // The server request is made only when every listed permission is granted; its answer
            // arrives in the voice-status observer. setEdit runs at once, without waiting for the
            // permission result.
            PermissionX.init(this).permissions(permissionList).request(new RequestCallback() {
                @Override
                public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                    if (allGranted){
                        if (chatViewModel!=null){
                            showProgressDialog();
                            chatViewModel.voice();
                        }

                    }
                }
            });
            setEdit();
        }else if ("start_videoActivity".equals(message)){
            List<String> permissionList = new ArrayList<>();
            permissionList.add(Manifest.permission.CAMERA);
            permissionList.add(Manifest.permission.RECORD_AUDIO);
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            PermissionX.init(this).permissions(permissionList).request(new RequestCallback() {
                @Override
                public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                    if (allGranted){
                        showProgressDialog();
                        chatViewModel.video();

                    }
                }
            });
            setEdit();
        }else if ("清除指令-deleteInstruct".equals(message)) {
            showProgressDialog();
            chatViewModel.deleteInstruct();
            setEdit();
        }
        else {
            setEdit();
            SendText(""+message);
        }
    }

    /**
     * Makes the text box non-focusable so the keyboard cannot pop up, hides the more panel and
     * shows the keyboard spacer again.
     */
    private void setEdit() {
        //防止虚拟键盘被弹出
        mEditTextContent.setFocusable(false);
        mEditTextContent.setFocusableInTouchMode(false);
        chatMoreView.setVisibility(View.GONE);
        view_keybord.setVisibility(View.VISIBLE);
    }


    private int send_vip_num;

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        if (chatViewModel==null){
            chatViewModel =new ViewModelProvider(this).get(ChatViewModel.class);
        }
        if (createViewModel==null){
            createViewModel= new ViewModelProvider(this).get(CreateViewModel.class);
        }
        if (mineViewModel==null){
            mineViewModel=new ViewModelProvider(this).get(MineViewModel.class);
        }
        mineViewModel.getCoinChangeDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissProgressDialog();
                try {
                    // Response to the coinChange request made after a verified reward ad; on code
                    // 200 with data it shows the amount gained. Parse errors are caught and only
                    // printed.
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.optInt("code");
                    if (code==200){
                        CoinChangeBean coinChangeBean= new Gson().fromJson(s,CoinChangeBean.class);
                        if (coinChangeBean!=null&&coinChangeBean.getData()!=null){
                            GoldDialog dialog=new GoldDialog(getActivity());
                            dialog.setGold("灵气+"+coinChangeBean.getData().getNum());
                            dialog.show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Handles the voice-call check: status 1 opens the call screen with the returned content,
        // status 0 shows a TimeDialog that includes the mark text, and status 2 shows either a
        // TimeDialog (when vip_page_type is 2) or the insufficient-time dialog leading to the time
        // purchase screen. Any other status does nothing.
        chatViewModel.getVoiceStatusDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissProgressDialog();
                VoiceBean voiceBean=new Gson().fromJson(s,VoiceBean.class);
                if (voiceBean!=null&&voiceBean.getData()!=null){
                    VoiceBean.DataBean dataBean=voiceBean.getData();
                    if (dataBean.getStatus()==1){
                        MobclickAgent.onEvent(getContext(),"Call_video");
                        startActivity(new Intent(getContext(),VoiceActivity.class).putExtra("content",""+dataBean.getContent()));
                    }else if (dataBean.getStatus()==0){
                        TimeDialog dialog=new TimeDialog(getContext());
                        dialog.setDialogTv(""+dataBean.getTitle(),""+dataBean.getContent(), ""+dataBean.getMark(),0, R.mipmap.time_btn_2000);
                        dialog.show();
                    }else if (dataBean.getStatus()==2){
                        if (SPUtils.getInstance().getInt("vip_page_type")==2){
                            TimeDialog dialog=new TimeDialog(getContext());
                            dialog.setDialogTv(""+dataBean.getTitle(),""+dataBean.getContent(),1, R.mipmap.time_btn_1);
                            dialog.show();
                        }else {
                            InsufficientTimeDialog dialog=new InsufficientTimeDialog(getContext());
                            dialog.setType(0);
                            dialog.setOnClick(new InsufficientTimeDialog.DialogOnClick() {
                                @Override
                                public void dialogClick() {
                                    startActivity(new Intent(getContext(), PayTimeActivity.class));
                                }

                                @Override
                                public void dismiss() {

                                }
                            });
                            dialog.show();
                        }
                    }
                }
            }
        });
        // Same status handling as the voice observer, except that status 1 opens the video call
        // screen.
        chatViewModel.getVideoDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissProgressDialog();
                VoiceBean voiceBean=new Gson().fromJson(s,VoiceBean.class);
                if (voiceBean!=null&&voiceBean.getData()!=null){
                    VoiceBean.DataBean dataBean=voiceBean.getData();
                    if (dataBean.getStatus()==1){
                        MobclickAgent.onEvent(getContext(),"Call_video");
                        startActivity(new Intent(getContext(),VideoActivity.class).putExtra("content",""+dataBean.getContent()));
                    }else if (dataBean.getStatus()==0){
                        TimeDialog dialog=new TimeDialog(getContext());
                        dialog.setDialogTv(""+dataBean.getTitle(),""+dataBean.getContent(), ""+dataBean.getMark(),0, R.mipmap.time_btn_2000);
                        dialog.show();
                    }else if (dataBean.getStatus()==2){
                        if (SPUtils.getInstance().getInt("vip_page_type")==2){
                            TimeDialog dialog=new TimeDialog(getContext());
                            dialog.setDialogTv(""+dataBean.getTitle(),""+dataBean.getContent(),1, R.mipmap.time_btn_1);
                            dialog.show();
                        }else {
                            InsufficientTimeDialog dialog=new InsufficientTimeDialog(getContext());
                            dialog.setType(0);
                            dialog.setOnClick(new InsufficientTimeDialog.DialogOnClick() {
                                @Override
                                public void dialogClick() {
                                    startActivity(new Intent(getContext(), PayTimeActivity.class));
                                }

                                @Override
                                public void dismiss() {

                                }
                            });
                            dialog.show();
                        }
                    }
                }

            }
        });

        chatViewModel.getDeleteInstructDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.optInt("code");
                    if (code==200){
                        Toast.makeText(getContext(),"已重置",Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Saves the setup response into SPUtils, where other screens read it: contact email,
        // socket host and ports, invite link, VIP page type, payment flag, assistant video URLs
        // and voice port. The one-time prompts below are guarded by isSetUp, and any exception
        // while reading nested fields is caught, which skips the rest of this handler.
        createViewModel.getSetupDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissProgressDialog();
                try{
                    SetUpBean setUpBean = new Gson().fromJson(s, SetUpBean.class);
                    if (setUpBean != null && setUpBean.getData() != null) {
                        SetUpBean.DataBean dataBean = setUpBean.getData();
                        if (dataBean != null) {
                            SPUtils.getInstance().put("official_email",""+dataBean.getOfficial_email());
                            SPUtils.getInstance().put("server_ip",dataBean.getChat_socket().getServer_ip());
                            SPUtils.getInstance().put("port",dataBean.getChat_socket().getPort());
                            SPUtils.getInstance().put("creation_port",(dataBean.getCreation_socket().getPort()));
                            SPUtils.getInstance().put("copy_url",(dataBean.getUser().getInvite_link()));
                            SPUtils.getInstance().put("vip_page_type",dataBean.getVip_page_type());
                            SPUtils.getInstance().put("is_payment",dataBean.getUser().getIs_payment());
                            SPUtils.getInstance().put("video_call",dataBean.getAi().getVideo_call());
                            SPUtils.getInstance().put("video_normal",dataBean.getAi().getVideo_normal());
                            SPUtils.getInstance().put("video_avatar",dataBean.getAi().getVideo_avatar());
                            SPUtils.getInstance().put("voice_port",""+dataBean.getVoice_socket().getPort());//语音端口
                            if (dataBean.getUser()!=null){
                                if (isSetUp){
                                    int i = SPUtils.getInstance().getInt("index_APP", 0);

                                    // From the second start onward (see index_APP in
                                    // onContentReady), this offers the notification settings and,
                                    // after 1 second, opens sign-in when the user has not signed
                                    // in today.
                                    if (i>1){
                                        PushAgent mPushAgent = PushAgent.getInstance(getContext());
                                        boolean isNotificationEnabled = mPushAgent.isNotificationEnabled();
                                        boolean aBoolean = SPUtils.getInstance().getBoolean("isPush", true);

                                        // The push prompt shows only when system notifications are
                                        // off and the isPush preference is true, which is its
                                        // default when unset.
                                        if (isNotificationEnabled==false&&aBoolean){
                                            PushDialog dialog=new PushDialog(getContext());
                                            dialog.setOnClick(new PushDialog.DialogOnClick() {
                                                @Override
                                                public void dialogClick() {
                                                    mPushAgent.openNotificationSettings();
                                                }
                                            });
                                            dialog.show();
                                        }Handler handler2=new Handler();
                                        handler2.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (dataBean.getUser().getIs_sign_in()==0) startActivity(new Intent(getContext(),SignInActivity.class));
                                            }
                                        },1000);
                                    }
                                    // Any invite count above 0 shows the level dialog, also only
                                    // on the first setup response handled by this fragment.
                                    if (dataBean.getUser().getInvite_num()>0){
                                        VipLevelDialog dialog=new VipLevelDialog(getContext());
                                        dialog.setData(dataBean.getUser().getInvite_num()
                                        );
                                        dialog.show();
                                    }
                                    // Cleared after the first handled response, so later setup
                                    // calls from onResume refresh only the stored values and
                                    // duration.
                                    isSetUp=false;
                                }

                            } if (dataBean.getUser_info()!=null){
                                duration=dataBean.getUser_info().getDuration();
                                if (chatMoreView!=null)     chatMoreView.setDuration(duration);
                            }

                        }

                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
        // Applies the home response. When isHomeData or the stored isHomeData flag is set, it
        // starts both videos and keeps the assistant name, coin values and invite link for later
        // messages. It always updates the ID, name, VIP icon, question status, counts and
        // balances. A non-200 code shows the server message.
        chatViewModel.getIndexhomeDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissProgressDialog();
                IndexHomeBean indexHomeBean = new Gson().fromJson(s, IndexHomeBean.class);
                if (indexHomeBean!=null) {
                    if (indexHomeBean.getCode()==200&&indexHomeBean.getData()!=null){
                        IndexHomeBean.DataBean dataBean = indexHomeBean.getData();

                        SPUtils.getInstance().put("ai_type",""+dataBean.getAi_type());
                        // The stored flag is read and then reset to false, so a request from
                        // elsewhere (set through SPUtils) causes one video reload only.
                        boolean isHomeData1 = SPUtils.getInstance().getBoolean("isHomeData", false);


                        if (isHomeData||isHomeData1){
                            SPUtils.getInstance().put("isHomeData",false);
                            //播放数字人视频
                            initVideo_True(""+dataBean.getAi_video());
                            initVideo_false(""+dataBean.getAi_speak_video());
                            ai_name=dataBean.getAi_nickname();
                            enjoy_coin = dataBean.getEnjoy_coin();
                            question_coin = dataBean.getQuestion_coin();
                            invite_link = dataBean.getInvite_link();
                        }
                        SPUtils.getInstance().put("show_id",""+dataBean.getShow_id());
                        show_Id.setText("ID:"+dataBean.getShow_id());
                        aiName.setText(""+dataBean.getAi_nickname());
                        int vip_type = dataBean.getVip_type();
                        // Only VIP types 2 and 3 get their own icons; 1 and any other value,
                        // including 0, use the default icon.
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
                                vipIv.setBackgroundResource(R.mipmap.chat_vip_ic);
                                break;
                        }
                        ask_question_status = dataBean.getAsk_question_status();
                        ask_num=dataBean.getAsk_num();
                        if (isUpdata){
                            initVideo_True(""+dataBean.getAi_video());
                            initVideo_false(""+dataBean.getAi_speak_video());
                            isUpdata=false;
                        }
                        goldTv.setText(""+dataBean.getCoin());
                        m1Tv.setText(""+dataBean.getM1_integral());
                        send_vip_num = dataBean.getSend_vip_num();
                        // The skill list is taken and the welcome sequence started only on a
                        // home-data load; isHomeData is then cleared, so later refreshes from
                        // onResume do not add it again.
                        if (dataBean.getSkill_list() != null && dataBean.getSkill_list().size() > 0&&isHomeData) {
                            skill_list = dataBean.getSkill_list();
                            AddOneData();
                            isHomeData=false;
                        }
                    }else {
                        Toast.makeText(getContext(),""+indexHomeBean.getMsg(),Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

        // Replaces the pending reward notices with the new list and shows them as a chain of
        // dialogs in reverse order. An empty or missing list leaves the earlier notices in place.
        chatViewModel.getGetCoinMsgDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String json) {
                dismissProgressDialog();
                CoinMsgBean coinMsgBean = new Gson().fromJson(json, CoinMsgBean.class);
                if (coinMsgBean!=null&&coinMsgBean.getData()!=null&&coinMsgBean.getData().size()>0){
                    List<CoinMsgBean.DataBean> returnV = coinMsgBean.getData();
                    if (coinMsgBeans!=null){
                        coinMsgBeans.clear();
                    }
                    coinMsgBeans=returnV;

                    // Reverses a copy so that the stored list keeps the server order. For example,
                    // a server list [A, B, C] shows dialogs C, then B, then A.
                    List<CoinMsgBean.DataBean> coinMsgBeans1=new ArrayList<>(coinMsgBeans);
                    //list数倒置
                    Collections.reverse(coinMsgBeans1);
                    if (coinMsgBeans1.size()>0){
                        setCoinMsg(coinMsgBeans1);
                    }

                }
            }
        });
    }
    private List<CoinMsgBean.DataBean> coinMsgBeans;
    /**
     * Shows the first notice; closing it removes that entry from the given list and calls this
     * method again, so each notice appears once and the chain ends when the list is empty.
     */
    private void setCoinMsg(List<CoinMsgBean.DataBean> coinMsgBeans) {
        if (coinMsgBeans!=null&&coinMsgBeans.size()>0){
            MoveUpDialog dialog=new MoveUpDialog(getActivity());
            dialog.setOnClick(new MoveUpDialog.DialogOnClick() {
                @Override
                public void dismiss() {
                    if (coinMsgBeans!=null&&coinMsgBeans.size()>0){
                        coinMsgBeans.remove(0);
                        setCoinMsg(coinMsgBeans);
                    }
                }
            });
            dialog.setData(""+coinMsgBeans.get(0).getLevel_name(),""+coinMsgBeans.get(0).getReward_num(),coinMsgBeans.get(0).getAccess(),coinMsgBeans.get(0).getExplain());
            dialog.show();
        }
    }

    /**
     * Disabling change animations keeps the frequent notifyItemChanged calls made while typing an
     * answer from flashing the row.
     */
    protected void findView() {
        PullToRefreshView mHeaderView = new PullToRefreshView(getActivity());
        pullList.setSlideView(mHeaderView.getSlideView(1));
        myList = (PullToRefreshRecyclerView) pullList.returnMylist();
        ((SimpleItemAnimator) myList.getItemAnimator())
                .setSupportsChangeAnimations(false);
        initData();
    }


    /**
     * Creates the database manager and sets the starting history page from getPages for pages of
     * number (50) entries. Pull gestures load a page only after isLoad is set by the first load.
     */
    protected void initListener() {
        mChatDbManager = new ChatDbManager();
        page = (int) mChatDbManager.getPages(number, 0);
        ChatPullToRefreshLayout.pulltorefreshNotifier notifier = new ChatPullToRefreshLayout.pulltorefreshNotifier() {

            @Override
            public void onPull() {
                if (isLoad) {
                    downLoad();
                }
            }
        };
        pullList.setpulltorefreshNotifier(notifier);
        bottomStatusHeight = ScreenUtil.getNavigationBarHeight(getActivity());
        // Gaining focus closes any message popup the adapter is showing.
        mEditTextContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tbAdapter.dissMsgPop();
                }

            }
        });

        //实时检测edittext中的文字是否为空
        mEditTextContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Swaps the instruction button for the send button as soon as the box has any text,
            // and back when it is empty.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    instructIv.setVisibility(View.GONE);
                    sendTv.setVisibility(View.VISIBLE);
                } else {
                    instructIv.setVisibility(View.VISIBLE);
                    sendTv.setVisibility(View.GONE);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private boolean isSetUp =true;
    /**
     * Reads the database on a new thread so the pull gesture does not block the UI; nothing starts
     * while isDown shows a load is running.
     */
    private void downLoad() {
        if (!isDown) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    loadRecords();
                }
            }).start();
        }

    }

    public int chatPosition;

    /**
     * Loads one page on a background thread, then finishes on the main thread through
     * sendMessageHandler. The page replaces the list instead of being added to it. On page 0 the
     * pull header is hidden; on any other page, page is reduced by 1, so pulling from page 3 shows
     * page 3 and the next pull reads page 2.
     */
    private void loadRecords() {
        isDown = true;
        if (pagelist != null) {
            pagelist.clear();
        }
        pagelist = mChatDbManager.loadPages(page, number, 0);//加载聊天记录，既加载ChatMessageBean
        // Saved so PULL_TO_REFRESH_DOWN can scroll to the last row of the page just loaded
        // (chatPosition - 1).
        chatPosition = pagelist.size();
        sendMessageHandler.post(new Runnable() {
            @Override
            public void run() {
        if (pagelist.size() != 0) {
            if (pagelist != null && pagelist.size() >= 5) {
                // With at least 5 records, the second-to-last record's content is passed to the
                // adapter as the current question.
                tbAdapter.setProblem("" + pagelist.get(pagelist.size() - 2).getUserContent());
            }
            //添加到主界面列表中
            tblist.clear();
            tblist.addAll(pagelist);
            sendMessageHandler.sendEmptyMessage(PULL_TO_REFRESH_DOWN);
            if (page == 0) {
                pullList.refreshComplete();
                pullList.setPullGone();
            } else {
                page--;
            }
        } else {
            if (page == 0) {
                pullList.refreshComplete();
                pullList.setPullGone();
            }
        }

        //加载完第一页适配器刷新
        isLoad = true;
            }
        });
    }

    /**
     * Destroys any earlier synthesizer and builds a new one, then a new adapter over tblist with
     * callbacks for voice animation, sharing and deletion. The list is laid out from the bottom so
     * the newest message is visible, and a new sendMessageHandler replaces the old one.
     */
    private void initData() {
        SpeechSynthesizer.getSynthesizer();
        if (mTts != null) mTts.destroy();
        mTts = SpeechSynthesizer.createSynthesizer(getActivity(), mTtsInitListener);
        tbAdapter = new ChatRecyclerAdapter(getActivity(), tblist,mTts);
        tbAdapter.setUpdateData(this);
        final MyScrollListener listener = new MyScrollListener();
        myList.addOnScrollListener(listener);
        tbAdapter.setVoiceListener(new ChatRecyclerAdapter.VoiceListener() {
            @Override
            public void startVoice() {
                circularVideoView.setVisibility(View.VISIBLE);
            }

            @Override
            public void endVoice() {
                circularVideoView.setVisibility(View.GONE);
            }
        });
        tbAdapter.setChatListOnClick(new ChatRecyclerAdapter.ChatListOnClick() {
            @Override
            public void titleClick(String bitmapUrl, String content, int position) {
                if (tbAdapter.getUserList()!=null&&tbAdapter.getUserList().size()>0){
                    String message="";
                    // Takes the entry just before the tapped position in the adapter's user list
                    // as the question to share; the adapter's list must hold at least position
                    // entries.
                    message = message+""+tbAdapter.getUserList().get(position-1).getUserContent();
                    startActivity(new Intent(getContext(),ChatShareActivity.class)
                            .putExtra("problem",message)
                            .putExtra("content",content)
                            .putExtra("invite_link",""+invite_link));
                    MobclickAgent.onEvent(getContext(),"share_chatcontent");
                }
            }

            @Override
            public void delete(ChatMessageBean chatMessageBean) {
                // Deletes the message from the database and from the list; a full refresh then
                // redraws every row.
                mChatDbManager.delete(chatMessageBean);
                tblist.remove(chatMessageBean);
                tbAdapter.notifyDataSetChanged();

            }
        });
        wcLinearLayoutManger = new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        wcLinearLayoutManger.setStackFromEnd(true);
        myList.setLayoutManager(wcLinearLayoutManger);
        myList.setFocusable(false);
        myList.setItemAnimator(new SlideInOutBottomItemAnimator(myList));
        myList.setAdapter(tbAdapter);
        tbAdapter.notifyDataSetChanged();
        sendMessageHandler = new SendMessageHandler(getActivity());
        tbAdapter.isPicRefresh = true;
    }


    public int bottomStatusHeight = 0;
    @BindView( R.id.view_keybord)
    View view_keybord;

    /**
     * Resizes the spacer under the input bar to the keyboard height minus the input bar height.
     * For example, an 800 px keyboard with a 150 px bar gives a 650 px spacer; when the keyboard
     * hides it goes back to 0.
     */
    private void initEditHight() {
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int h) {
                RelativeLayout.LayoutParams kayboard = (RelativeLayout.LayoutParams) view_keybord.getLayoutParams();
                kayboard.height = h - relateChat.getHeight();
                view_keybord.setLayoutParams(kayboard);
            }

            @Override
            public void keyBoardHide(int h) {
                RelativeLayout.LayoutParams paramsbtn = (RelativeLayout.LayoutParams) view_keybord.getLayoutParams();
                paramsbtn.height = 0;
                view_keybord.setLayoutParams(paramsbtn);
            }
        });
    }

    /**
     * 处理聊天列表刷新、打字效果和输入框状态
     */
    @SuppressLint("HandlerLeak")
    class SendMessageHandler extends Handler {

        WeakReference<Activity> mActivity;

        SendMessageHandler(Activity activity) {
            mActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case REFRESH:
                        tbAdapter.isPicRefresh=true;
                        tbAdapter.notifyDataSetChanged();

                        // Clamps the scroll target to 0 so an empty list never scrolls to position
                        // -1.
                        final int topItem = tbAdapter.getItemCount() - 1 >= 0 ? tbAdapter.getItemCount() - 1 : 0;
                        myList.smoothScrollToPosition(topItem);

                        break;
                    case PULL_TO_REFRESH_DOWN:
                        pullList.refreshComplete();
                        tbAdapter.notifyDataSetChanged();
                        myList.smoothScrollToPosition(chatPosition - 1);
                        isDown = false;
                        break;
                    // Locks all input until an end, error or dialog code unlocks it, so a second
                    // question cannot be sent while an answer is streaming.
                    case SEND_OK://发送后禁用输入，等待回答
                        mEditTextContent.setText("");
                        mEditTextContent.setEnabled(false);
                        sendTv.setEnabled(false);
                        instructIv.setEnabled(false);
                        videoTv.setEnabled(false);
                        sendTv.setBackgroundResource(R.drawable.chat_send_false_bg);
                        tbAdapter.isPicRefresh = true;
                        tbAdapter.notifyItemInserted(tblist.size() - 1);
                        myList.smoothScrollToPosition(tbAdapter.getItemCount() - 1);
                        break;
                    // Sent by appendText when typing finishes while isOver is set; it unlocks
                    // input after 100 ms and clears isOver.
                    case RECERIVE_OK_SEND_BTN_OVER://结束
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mEditTextContent.setEnabled(true);
                                sendTv.setEnabled(true);
                                instructIv.setEnabled(true);
                                videoTv.setEnabled(true);
                                sendTv.setBackgroundResource(R.drawable.chat_send_bg);
                                isVideo = true;
                                isOver = false;
                                Log.e("聊天","结束");
                            }
                        }, 100);
                        break;
                    // Sent when the server marks the answer as over or cut off by length. Setting
                    // isOver lets appendText send the unlock code once its typing catches up;
                    // after 1 second the input is unlocked here anyway, and decode is saved as a
                    // new assistant record in the database without being added to tblist.
                    case OVER_ADDDATA://结束添加数据
                        Log.e("聊天","over");
                        isOver = true;
                        //回答结束后恢复输入并保存回答
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mEditTextContent.setEnabled(true);
                                sendTv.setEnabled(true);
                                instructIv.setEnabled(true);
                                videoTv.setEnabled(true);
                                sendTv.setBackgroundResource(R.drawable.chat_send_bg);
                                isVideo = true;
                                isOver = false;
                                Log.e("聊天","结束");
                                getTbub(1, 0, "" + decode, "",0,enjoy_coin);
                            }
                        }, 1000);
                        break;
                    // Types the whole textContent received so far into the last row; because
                    // appendText keeps index between calls, only characters not yet shown are
                    // added.
                    case RECERIVE_OK_SEND://接收回答
                        if (isVideo) isVideo = false;
                        appendText("" + textContent, 1);
                        break;
                    case RECERIVE_OK:
                        tbAdapter.isPicRefresh = true;
                        tbAdapter.notifyItemInserted(tblist.size() - 1);
                        myList.smoothScrollToPosition(tbAdapter.getItemCount() - 1);
                        break;

                    // The skill-list entry has just been saved, so AddOneData finds two records
                    // after its delay and adds the input hint next.
                    case RECERIVE_OK_HEAD://首页
                        tbAdapter.setData(skill_list);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AddOneData();
                            }
                        }, 100);
                        break;
                    // After the welcome text is shown, AddOneData runs again, finds one saved
                    // record and adds the skill-list entry, so the welcome messages appear one
                    // after another.
                    case RECERIVE_OK_First:
                        //第一条欢迎语加入后继续添加下一条
                        tbAdapter.isPicRefresh = true;
                        tbAdapter.notifyItemInserted(tblist.size() - 1);
                        myList.smoothScrollToPosition(tbAdapter.getItemCount() - 1);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AddOneData();
                            }
                        }, 100);

                        break;
                    case RECERIVE_OK_HEAD_TWO://首页
                        tbAdapter.setData(skill_list);
                        break;
                    // Server code 2001: input is unlocked after 500 ms, the server message is
                    // typed into the placeholder row and the dialog is shown.
                    case RECERIVE_OK_SEND_SHOWDIALOG://没有提问次数
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mEditTextContent.setEnabled(true);
                                sendTv.setEnabled(true);
                                instructIv.setEnabled(true);
                                videoTv.setEnabled(true);
                                sendTv.setBackgroundResource(R.drawable.chat_send_bg);
                                isVideo = true;

                            }
                        }, 500);
                        appendText("" + textContent, 1);
                        new EndVipDialog(getActivity()).show();
                        break;
                    // Server code 2002: same unlock and message typing as above, then the dialog
                    // offering a reward ad.
                    case RECERIVE_OK_NO_GOLD://灵气不足
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mEditTextContent.setEnabled(true);
                                sendTv.setEnabled(true);
                                instructIv.setEnabled(true);
                                videoTv.setEnabled(true);
                                sendTv.setBackgroundResource(R.drawable.chat_send_bg);
                                isVideo = true;

                            }
                        }, 500);
                        appendText("" + textContent, 1);
                        ChatNumEndDialog dialog=new ChatNumEndDialog(getContext());
                        dialog.setOnClick(new ChatNumEndDialog.DialogOnClick() {
                            @Override
                            public void dialogClick() {
                                loadAd();
                            }
                        });
                        dialog.show();
                        break;
                    // Any other non-200 code: unlock and show the server message, with no dialog.
                    case RECERIVE_ERROR_CODE://其他错误码
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mEditTextContent.setEnabled(true);
                                sendTv.setEnabled(true);
                                instructIv.setEnabled(true);
                                videoTv.setEnabled(true);
                                sendTv.setBackgroundResource(R.drawable.chat_send_bg);
                                isVideo = true;

                            }
                        }, 500);
                        appendText("" + textContent, 1);

                        break;
                }

            }
        }
    }

    /**
     * 打开或关闭软键盘
     */
    private boolean isMore = false;

    @OnClick({R.id.editIv, R.id.goldTv, R.id.instructIv, R.id.m1Tv, R.id.mess_et, R.id.sendTv,
            R.id.serviceIv, R.id.setIv, R.id.videoImg, R.id.videoIv, 2131364245, 2131364247,
            R.id.vipIv, R.id.vipLinear1, R.id.vipLinear2
    })
    public void onClick(View v) {
        // Every tap first closes any open message popup.
        if (tbAdapter != null) tbAdapter.dissMsgPop();
        InputMethodManager inputManager = null;
        switch (v.getId()) {
            case R.id.editIv://切换到文字输入
                videoIv.setVisibility(View.VISIBLE);
                mEditTextContent.setVisibility(View.VISIBLE);
                editIv.setVisibility(View.GONE);
                videoTv.setVisibility(View.GONE);
                sendTv.setEnabled(true);
                sendTv.setBackgroundResource(R.drawable.chat_send_bg);
                break;

            case R.id.setIv://设置
                startActivity(new Intent(getContext(), SetUpActivity.class));
                break;

            case R.id.m1Tv://m1
                getContext().startActivity(new Intent(getContext(), M1Activity.class));
                break;

            // Registers a rationale dialog for each permission the feedback screen may ask for,
            // then opens that screen after 500 ms. The user's choice in the dialog either
            // continues or stops the permission request.
            case R.id.serviceIv://问题反馈
                //申请相机、相册、录音权限前先说明用途
                FeedbackAPI.setPermissionInterrupt("camera", new IPermissionRequestInterrupt() {
                    @Override
                    public void interrupt(Context context, String permissionName, String[] requestPermissions, InterruptCallback callback) {
                        Log.d("DemoApplication", "interrupt " + permissionName + " permission request");
                        showDialog(context, "相机","拍照问题进行反馈",callback);
                    }
                });
                FeedbackAPI.setPermissionInterrupt("album", new IPermissionRequestInterrupt() {
                    @Override
                    public void interrupt(Context context, String permissionName, String[] requestPermissions, InterruptCallback callback) {
                        Log.d("DemoApplication", "interrupt " + permissionName + " permission request");
                        showDialog(context, "相册","选择问题照片进行反馈",callback);
                    }
                });
                FeedbackAPI.setPermissionInterrupt("audio_record", new IPermissionRequestInterrupt() {
                    @Override
                    public void interrupt(Context context, String permissionName, String[] requestPermissions, InterruptCallback callback) {
                        Log.d("DemoApplication", "interrupt " + permissionName + " permission request");
                        showDialog(context, "录音","录制语音描述进行反馈",callback);
                    }
                });

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FeedbackAPI.openFeedbackActivity();
                    }
                },500);
                break;

            // A stored is_bx of 1 opens the instruction VIP screen; otherwise vip_page_type 2
            // selects the payment page and any other value the plain VIP page.
            case R.id.vipIv://VIP充值
                if (SPUtils.getInstance().getInt("is_bx",0)==1){
                    startActivity(new Intent(getContext(), InstructVipActivity.class));
                }else {
                    if (SPUtils.getInstance().getInt("vip_page_type")==2){
                        getContext().startActivity(new Intent(getContext(), PayVipActivity.class));
                    }else {
                        getContext().startActivity(new Intent(getContext(), VipActivity.class));
                    }
                }

                break;

            case R.id.vipLinear1://赠送VIP卡
                startActivity(new Intent(getContext(), GiftActivity.class));
                break;
            case R.id.vipLinear2://邀请得Vip
                startActivity(new Intent(getContext(), InviteActivity.class));
                break;
            case R.id.goldTv://灵气充值
                startActivity(new Intent(getContext(), GoldActivity.class));
                break;
            case R.id.instructIv:
                inputManager = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // The first tap hides the keyboard and shows the more panel; the next tap makes
                // the box focusable again, opens the keyboard and hides the panel.
                if (!isMore) {
                    //关闭软键盘
                    inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    chatMoreView.setVisibility(View.VISIBLE);
                    view_keybord.setVisibility(View.GONE);
                    isMore=true;
                } else if (inputManager != null) {
                    //打开软键盘
                    mEditTextContent.setClickable(true);
                    mEditTextContent.setFocusable(true);
                    mEditTextContent.setFocusableInTouchMode(true);
                    mEditTextContent.requestFocus();
                    inputManager.showSoftInput(mEditTextContent, 1);
                    isMore=false;
                    chatMoreView.setVisibility(View.GONE);
                    view_keybord.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.sendTv:
                // The question-status check comes first; sendMessage then also rejects empty text,
                // sensitive words and an exhausted quota.
                if (ask_question_status==1){
                    sendMessage();
                }else {
                    ChatNumEndDialog dialog=new ChatNumEndDialog(getContext());
                    dialog.setOnClick(new ChatNumEndDialog.DialogOnClick() {
                        @Override
                        public void dialogClick() {
                            loadAd();
                        }
                    });
                    dialog.show();
                }

                break;
            case R.id.videoImg: //开始聊天
            case R.id.videoRelate:
                VideoShowDialog dialog=new VideoShowDialog(getContext());
                dialog.setDuration(duration);
                dialog.show();
                break;
            // Voice mode turns on only when all permissions are granted; it hides the text box and
            // the keyboard, collapses the spacer and disables the send button until text mode is
            // chosen again.
            case R.id.videoIv:
                List<String> permissionList1 = new ArrayList<>();
                permissionList1.add(Manifest.permission.RECORD_AUDIO);
                permissionList1.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissionList1.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                PermissionX.init(getActivity()).permissions(permissionList1).request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (allGranted){
                            editIv.setVisibility(View.VISIBLE);
                            videoIv.setVisibility(View.INVISIBLE);
                            mEditTextContent.setVisibility(View.GONE);
                            videoTv.setVisibility(View.VISIBLE);
                            sendTv.setEnabled(false);
                            sendTv.setBackgroundResource(R.drawable.chat_send_false_bg);
                            InputMethodManager imm =
                                    (InputMethodManager) getActivity().getSystemService(
                                            Context.INPUT_METHOD_SERVICE);
                            if (null != imm) {
                                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                                RelativeLayout.LayoutParams kayboard = (RelativeLayout.LayoutParams) view_keybord.getLayoutParams();
                                kayboard.height = 0;
                                view_keybord.setLayoutParams(kayboard);
                            }

                        }
                    }
                });


                break;
            case R.id.mess_et: //发送信息
                isMore=false;
                mEditTextContent.setFocusable(true);
                mEditTextContent.setFocusableInTouchMode(true);
                chatMoreView.setVisibility(View.GONE);
                view_keybord.setVisibility(View.VISIBLE);
                // Scrolls to the newest message, clamped to 0 when the list is empty.
                int i = tbAdapter.getItemCount() - 1 >= 0 ? tbAdapter.getItemCount() - 1 : 0;
                myList.smoothScrollToPosition(i);
                break;
        }

    }

    //权限用途说明dialog
    private void showDialog(Context context, String permissionType, String description, final InterruptCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("即将进行敏感权限授权");
        builder.setMessage(permissionType + "权限作用：" + description);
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

    private void startPullNewsInfoTimer() {
        mNettyClient = NettyClient.Companion.openRunInfoClient(mMarketWorthInfoDisposer);
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
        if (mNettyClient != null) {
            mNettyClient.shutdownConnection();
            mNettyClient = null;
        }
        if (mIat != null) mIat.destroy();
        if (mTts != null) mTts.destroy();
        super.onDestroy();
    }
    /**
     * Resets the typing state before sending, so the answer starts from an empty builder. The
     * question is sent Base64-encoded in the platform default charset, together with the session
     * and channel. is_advert is added to one payload only, right after a verified reward ad.
     */
    private void sendHttpMessage() {
        if (mNettyClient != null) {
            MobclickAgent.onEvent(getContext(),"Chat_Message");
            initAppendText();
            tbAdapter.setProblem(""+content);
            mHashMap.clear();
            mHashMap.put("uid", SPUtils.getInstance().getString("uid", "0"));
            mHashMap.put("prompt", "" + Base64.encodeToString(content.getBytes(), Base64.DEFAULT));
            mHashMap.put("session_id", ""+session_id);
            mHashMap.put("sign", "");
            mHashMap.put("channelid", ""+ App.Companion.getChannelid());
            mHashMap.put("device","2");
            mHashMap.put("version","2.5.0");
            if (isVideoText) {
                mHashMap.put("is_advert", "1");
                isVideoText=false;
            }
            mNettyClient.send(mGson.toJson(mHashMap));
        }
    }
    private final Gson mGson = new Gson();

    /**
     * Clears the builder and replaces the text handler so a new answer never continues the
     * previous one; index goes back to 0 and both text buffers back to empty.
     */
    private void initAppendText() {
        if (spannableStringBuilder != null) {
            spannableStringBuilder.clear();
            spannableStringBuilder = null;
        }
        if (textHandler != null) {
            textHandler = null;
        }
        textHandler = new Handler();
        decode = "";
        textContent = "";
        index = 0;
        spannableStringBuilder = new SpannableStringBuilder();

    }

    /**
     * After 1 second, picks the next welcome step from how many records are saved: none adds the
     * greeting, one adds the skill-list entry, two adds the input hint, and more shows the skills
     * and loads history. On a fresh install this runs greeting, skills, hint in turn; later starts
     * go straight to history.
     */
    private void AddOneData() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                List<ChatMessageBean> list = mChatDbManager.loadAll(0);
                if (list.size() > 0) {
                    if (list.size() <= 1) { //本地只有欢迎语，接着展示技能列表
                        tblist.add(getTbub(1, 2, "", ""));
                        Message mess = new Message();
                        mess.what = RECERIVE_OK_HEAD;
                        sendMessageHandler.sendMessage(mess);
                    } else if (list.size() <= 2) { //接着展示输入提示
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                tblist.add(getTbub(1, 0, "在下方输入框输入你想问的问题吧", "", 1,0));
                                sendMessageHandler.sendEmptyMessage(RECERIVE_OK);

                            }
                        }).start();
                    } else {
                        sendMessageHandler.sendEmptyMessage(RECERIVE_OK_HEAD_TWO);
                        downLoad();
                    }

                } else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            tblist.add(getTbub(1, 0, "Hi~,我是" + ai_name+ "，你的Ai数字人助理", "", 1,0));
                            //添加完第一条数据后继续添加下一条
                            sendMessageHandler.sendEmptyMessage(RECERIVE_OK_First);

                        }
                    }).start();
                }
            }
        }, 1000);





    }

    public int page = 0;
    /**
     * History page size used by getPages in initListener and by loadPages in loadRecords.
     */
    public int number = 50;
    public List<ChatMessageBean> pagelist = new ArrayList<>();
    /**
     * The same list object is held by every adapter initData creates, so changes here show after
     * the adapter is notified.
     */
    public List<ChatMessageBean> tblist = new ArrayList<>();// 消息对象数组
    public ChatDbManager mChatDbManager;
    private WrapContentLinearLayoutManager wcLinearLayoutManger;
    private SendMessageHandler sendMessageHandler;

    /**
     * Message codes handled by SendMessageHandler; each must stay distinct, because the handler
     * switches on them.
     */
    public final int SEND_OK = 0x1110;
    public final int REFRESH = 0x0011;
    public final int RECERIVE_OK = 0x1111;//消息
    public final int RECERIVE_OK_First = 0x1144;//第一条欢迎语
    public final int RECERIVE_OK_Bottom = 0x1145;
    public final int RECERIVE_OK_SEND = 0x1112;//接收回答
    public final int RECERIVE_OK_SEND_BTN_OVER = 0x1142;//结束
    public final int OVER_ADDDATA = 0x1143;//结束
    public final int RECERIVE_OK_HEAD = 0x1119;//首页
    public final int RECERIVE_OK_HEAD_TWO = 0x1146;//首页
    public final int RECERIVE_OK_SEND_SHOWDIALOG = 0x1140;//没有新用户智能提问次数
    public final int RECERIVE_OK_NO_GOLD = 0x1147;//灵气不足
    public final int RECERIVE_ERROR_CODE = 0x1148;//其他错误码
    public final int PULL_TO_REFRESH_DOWN = 0x0111;

    /**
     * Stores the question as a right-side message with question_coin; is_gold is 0 while ask_num
     * is above 0 and 1 once it is used up. After 1 second the placeholder is added, and 1 second
     * after that the question is sent, so it reaches the server about 2 seconds after the tap.
     */
    public void SendText(final String content ) {
        this.content = content;
        if (ask_num>0){
            tblist.add(getTbub(1, RIGHT, content, "", 0,question_coin));
        }else {
            tblist.add(getTbub(1, RIGHT, content, "", 1,question_coin));
        }
        sendMessageHandler.sendEmptyMessage(SEND_OK);
        this.content=content;

        receriveHandler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * What 1 is the only code sent in the shown code: it adds the "thinking" row and schedules
     * sendHttpMessage 1 second later. What 0 would add content as a saved assistant message.
     */
    private Handler receriveHandler= new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    receriveMsgText(content);
                    break;
                case 1:
                    netMsgText();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendHttpMessage();
                        }
                    },1000);

                    break;
                default:
                    break;
            }

        }
    };
    String content="";
    private void receriveMsgText(String content) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ChatFragment.this.content = content;
                tblist.add(getTbub(1, 0, "" + content, ""));
                sendMessageHandler.sendEmptyMessage(RECERIVE_OK);

            }
        }).start();


    }
    //先插入"正在思考"的占位消息
    private void netMsgText() {
        receriveHandler.post(new Runnable() {
            @Override
            public void run() {
                content = content;
                //先显示等待提示，回答到达后再替换
                tblist.add(getTbub(0, 0, "我正在思考，请稍等片刻...", "请求中", 1,0));
                sendMessageHandler.sendEmptyMessage(RECERIVE_OK);
            }
        });


    }

    /**
     * Builds a message bean and, when isTure is above 0, saves it before returning it; the time
     * argument is stored as the item ID.
     */
    public ChatMessageBean getTbub(int isTure, int type, String info, String time) {

        ChatMessageBean message = new ChatMessageBean();
        message.setType(type);
        message.setUserContent(info);
        message.setItemId(time);
        if (isTure > 0) {//大于0时写入数据库
            mChatDbManager.insert(message);
        }
        return message;
    }
    /**
     * Same as the four-argument version, and also records the gold flag and amount shown with the
     * message.
     */
    public ChatMessageBean getTbub(int isTure, int type, String info, String time,int is_gold,int gold) {

        ChatMessageBean message = new ChatMessageBean();
        message.setType(type);
        message.setUserContent(info);
        message.setItemId(time);
        message.setIs_Gold(is_gold);
        message.setGold_Num(gold);
        if (isTure > 0) {//大于0时写入数据库
            mChatDbManager.insert(message);
        }
        return message;
    }

    /**
     * 更新数据库
     */
    @Override
    public void updateData(ChatMessageBean message) {
        if (mChatDbManager != null)
            mChatDbManager.update(message);

    }

    private int ask_num;
    private int enjoy_coin;
    private int question_coin;
    private String ai_name;
    private String invite_link;
    private List<IndexHomeBean.DataBean.SkillListBean> skill_list;
    @Override
    public void onResume() {
        super.onResume();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                chatViewModel.getCoinMsg();
            }
        },1000);
        if (createViewModel!=null){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    createViewModel.setup();
                }
            },500);
        }
        if (chatViewModel!=null) chatViewModel.indexHome();
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditTextContent.getWindowToken(), 0);
        mEditTextContent.setFocusable(false);
        videoView.post(new Runnable() {
            @Override
            public void run() {
                if (!videoView.isPlaying())videoView.start();
            }
        });
        videoView_false.post(new Runnable() {
            @Override
            public void run() {
                if (!videoView_false.isPlaying())videoView_false.start();
            }
        });
    }
    @Override
    public void onPause() {
        super.onPause();
        if (videoView.isPlaying())videoView.pause();
        if (videoView_false.isPlaying())videoView_false.pause();
    }

    public class MyScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    tbAdapter.dissMsgPop();
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING:
                    tbAdapter.dissMsgPop();
                    break;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        }
    }

    @Override
    protected int getMLayoutRes() {
        return R.layout.fragment_chat;
    }

    private String session_id;

    private int is_use_up;
    /**
     * Holds the decoded text of the chunk that ended the answer; OVER_ADDDATA saves it to the
     * database.
     */
    private String decode;

    // 从app 进来请求
    private boolean isHomeData = true;
    private String textContent;
    // 从我的模块进来请求
    private boolean isUpdata = false;


    public boolean isVideoText = false;
    private int index = 0;
    /**
     * Milliseconds between typed characters; a 50-character answer takes about 5 seconds to appear
     * in full.
     */
    private long delay = 100;
    private boolean isVideo = true;
    private boolean isOver = false;
    private SpannableStringBuilder spannableStringBuilder;

    /**
     * Adds one character every delay milliseconds to the shared builder and replaces the last row
     * with an unsaved bean holding the text so far. The item animator is turned off so each change
     * redraws without animation. When the full text is shown, type is 1 and isOver is set, it
     * schedules the unlock 500 ms later.
     */
    private void appendText(String textContent, int type) {
        char[] chars = textContent.toCharArray();
        textHandler.post(new Runnable() {
            @Override
            public void run() {
                if (index < chars.length) {

                    spannableStringBuilder.append(chars[index]);
                    index++;
                    myList.setItemAnimator(null);
                    int positionStart = tblist.size() - 1;
                    tblist.set(positionStart, getTbub(0, 0, "" + spannableStringBuilder, "",0,enjoy_coin));
                    tbAdapter.notifyItemChanged(positionStart);
                    if (spannableStringBuilder.length() == chars.length && type == 1 ) {
                        if (isOver) sendMessageHandler.sendEmptyMessageDelayed(RECERIVE_OK_SEND_BTN_OVER, 500);
                    }
                }
                if (index < chars.length) {
                    textHandler.postDelayed(this, delay);
                }

            }
        });
    }

    private Handler textHandler;

    /**
     * Handles each server message. On code 200 it updates the balances and counts. A chunk without
     * a finish reason, or with "stop", is added to textContent and typing is scheduled after 300
     * ms; "over" or "length" stores that chunk's decoded text and ends the answer after 1 second.
     * Any other code clears the session and shows the server message.
     */
    private final Function1<String,Unit> mMarketWorthInfoDisposer=new Function1<String , Unit>() {
            @Override
            public Unit invoke(String resultString) {
            Log.d("长连接", "parse server response data:" + resultString + "\n");

                CreateBean createBean = new Gson().fromJson(resultString, CreateBean.class);
                if (createBean!=null&&createBean!=null){
                    if (createBean.getCode()==200){
                        if (createBean!=null&&createBean.getInfo()!=null){
                            CreateBean.InfoBean info = createBean.getInfo();
                            goldTv.setText(""+info.getCoin());
                            question_coin=info.getQuestion_reward();
                            enjoy_coin=info.getShare_reward();
                            ask_num=info.getLave_reward_times();
                            is_use_up=info.getIs_use_up();
                            if (TextUtils.isEmpty(info.getFinish_reason())){
                                textContent=decode(textContent+info.getText());
                                sendMessageHandler.sendEmptyMessageDelayed(RECERIVE_OK_SEND, 300);
                            }else if (info.getFinish_reason().equals("stop")){
                                textContent=decode(textContent+info.getText());
                                sendMessageHandler.sendEmptyMessageDelayed(RECERIVE_OK_SEND, 300);

                            }else if(!TextUtils.isEmpty(info.getFinish_reason())&&info.getFinish_reason().equals("over")||!TextUtils.isEmpty(info.getFinish_reason())&&info.getFinish_reason().equals("length")){
                                decode = decode(info.getText() + "");
                                sendMessageHandler.sendEmptyMessageDelayed(OVER_ADDDATA, 1000);

                            }
                        }
                    }else if (createBean.getCode()==2001){
                        session_id="";
                        textContent=createBean.getMsg()+"";
                        sendMessageHandler.sendEmptyMessage(RECERIVE_OK_SEND_SHOWDIALOG);
                    }
                    else if (createBean.getCode()==2002){//用户灵气不足，请充值
                        session_id="";
                        textContent=createBean.getMsg()+"";
                        sendMessageHandler.sendEmptyMessage(RECERIVE_OK_NO_GOLD);
                    }
                    else {
                        session_id="";
                        textContent=createBean.getMsg()+"";
                        sendMessageHandler.sendEmptyMessage(RECERIVE_ERROR_CODE);
                    }
                }
                return null;
            }
        };

    /**
     * 发送文字消息
     */
    protected void sendMessage() {
        if (TextUtils.isEmpty(mEditTextContent.getText().toString()) || mEditTextContent.getText().toString().equals("")) {

        } else {

            if (SensitiveWordsUtils.contains(""+mEditTextContent.getText().toString())){
                Toast.makeText(getActivity(), "输入内容包含敏感词，请重新输入", Toast.LENGTH_SHORT).show();
            }
            else {
                if (is_use_up==1){//次数已用完，提示看广告
                    ChatNumEndDialog dialog=new ChatNumEndDialog(getContext());
                    dialog.setOnClick(new ChatNumEndDialog.DialogOnClick() {
                        @Override
                        public void dialogClick() {
                            loadAd();
                        }
                    });
                    dialog.show();
                    return;
                }
                SendText(""+mEditTextContent.getText().toString());
            }
        }
    }

    private AdRewardManager mAdRewardManager;
    private boolean mIsLoadedAndShow;
    private boolean mRewardVerified;
    /**
     * Shows a spinner and loads a reward ad. mIsLoadedAndShow is set before loading starts, so the
     * cached callback shows the ad as soon as its content is ready; a load failure closes the
     * spinner and shows a toast.
     */
    private void loadAd() {
        showProgressDialog();
        mAdRewardManager = new AdRewardManager(getActivity(), new GMRewardedAdLoadCallback() {

            @Override
            public void onRewardVideoCached() {
                Log.d("ChatFragment", "onRewardVideoCached....缓存成功");
                //素材缓存完成后展示激励广告
                if (mIsLoadedAndShow) {
                    showRewardAd();
                }
            }

            @Override
            public void onRewardVideoAdLoad() {
                dismissProgressDialog();
                mAdRewardManager.printLoadAdInfo();
                mAdRewardManager.printLoadFailAdnInfo();
            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                dismissProgressDialog();
                Toast.makeText(getActivity(),"视频加载失败",Toast.LENGTH_SHORT).show();
                Log.e("ChatFragment", "load RewardVideo ad error : " + adError.code + ", " + adError.message);
                mAdRewardManager.printLoadFailAdnInfo();
            }
        });

        mIsLoadedAndShow = true;
        mAdRewardManager.loadAdWithCallback("YOUR_REWARD_AD_UNIT_ID", 1);
    }

    /**
     * Shows the ad only when it reports ready, resetting the reward flag first so a verification
     * left from an earlier ad cannot grant this one.
     */
    private void showRewardAd() {
        dismissProgressDialog();
        if (mAdRewardManager != null) {
            if (mAdRewardManager.getGMRewardAd() != null && mAdRewardManager.getGMRewardAd().isReady()) {
                mRewardVerified = false;
                mAdRewardManager.getGMRewardAd().setRewardAdListener(new GMRewardedAdListener() {
                    @Override
                    public void onRewardedAdShow() {

                    }

                    @Override
                    public void onRewardClick() {

                    }

                    @Override
                    public void onRewardedAdShowFail(AdError error) {

                    }

                    @Override
                    public void onRewardVerify(RewardItem item) {
                        // Records whether the ad network confirmed the reward; only a non-null
                        // item that passes rewardVerify counts.
                        mRewardVerified = item != null && item.rewardVerify();
                       }

                    @Override
                    public void onSkippedVideo() {

                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onRewardedAdClosed() {
                        // A reward is claimed only when the reward was verified and the closed ad
                        // reports eCPM info. Otherwise nothing is claimed or resent.
                        if (!mRewardVerified) {
                            return;
                        }
                        GMRewardAd mGMRewardedAd = mAdRewardManager.getGMRewardAd();
                        if (mGMRewardedAd == null) {
                            return;
                        }

                        GMAdEcpmInfo showEcpm = mGMRewardedAd.getShowEcpm();
                        if (showEcpm == null) {
                            return;
                        }

                        String ritId = showEcpm.getAdNetworkRitId();
                        showProgressDialog();
                        // Claims the reward on the server (the result arrives in the coin-change
                        // observer), then after 100 ms sends the question again with isVideoText
                        // set so the payload carries is_advert.
                        mineViewModel.coinChange("5",""+ritId);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                isVideoText=true;
                                // Resends the input box content with is_advert set, or the last
                                // question when the box was already cleared (code 2002).
                                SendText(TextUtils.isEmpty(mEditTextContent.getText()) ? content : mEditTextContent.getText().toString() +"");
                            }
                        }, 100);

                    }
                });
                // Hands the ad to the current activity for display and logs the show details.
                mAdRewardManager.getGMRewardAd().showRewardAd(getActivity());
                mAdRewardManager.printSHowAdInfo();
            } else {
                TToast.show(getActivity(), "当前广告不满足show的条件");
            }
        }
    }
}
