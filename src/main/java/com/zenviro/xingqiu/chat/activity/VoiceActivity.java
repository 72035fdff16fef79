/*
 * Runs a voice-call chat screen: a looping ring tone plays for three seconds, then the call
 * connects, a call timer starts, and the screen cycles between speech recognition, a request sent
 * over a long-lived socket client, and synthesized speech of the reply. Recognized text becomes a
 * sent bubble, then a waiting bubble, and is then sent base64-encoded in a JSON request. When the
 * socket callback receives a reply marked "over", it types the reply into the last bubble one
 * character at a time while the synthesizer speaks it. When playback completes, listening restarts
 * after one second unless the microphone is switched off. Main-thread handlers hand control from
 * step to step, and fields such as content, textContent, index and spannableStringBuilder carry
 * state between them.
 */
package com.zenviro.xingqiu.chat.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvent;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.zenviro.xingqiu.App;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.adapter.CallRecyclerAdapter;
import com.zenviro.xingqiu.chat.animator.SlideInOutBottomItemAnimator;
import com.zenviro.xingqiu.chat.bean.CreateBean;
import com.zenviro.xingqiu.chat.db.ChatMessageBean;
import com.zenviro.xingqiu.chat.dialog.InsufficientTimeDialog;
import com.zenviro.xingqiu.chat.utils.JsonParser;
import com.zenviro.xingqiu.chat.widget.pulltorefresh.ChatPullToRefreshLayout;
import com.zenviro.xingqiu.chat.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.zenviro.xingqiu.chat.widget.pulltorefresh.WrapContentLinearLayoutManager;
import com.zenviro.xingqiu.chat.widget.pulltorefresh.base.PullToRefreshView;
import com.zenviro.xingqiu.common.ui.activity.BaseAcitivity;
import com.mustbenjoy.guagua.common.module.netty.NettyClient;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * tblist is the adapter's backing list. Each append is followed by a SEND_OK or RECERIVE_OK
 * message that inserts the row and scrolls. appendText only replaces the last row in place.
 */
public class VoiceActivity extends BaseAcitivity {
    private WrapContentLinearLayoutManager wcLinearLayoutManger;
    private CallRecyclerAdapter tbAdapter;
    public List<ChatMessageBean> tblist = new ArrayList<>();
    @BindView(R.id.content_lv)
    ChatPullToRefreshLayout pullList;
    private PullToRefreshRecyclerView myList;
    private static String TAG = "VoiceActivity";
    @BindView(R.id.headIv)
    AppCompatImageView headIv;
    @BindView(R.id.haveIv)
    AppCompatImageView haveIv;
    @BindView(R.id.timeTv)
    AppCompatTextView timeTv;
    @BindView(R.id.gifIv)
    AppCompatImageView gifIv;
    @BindView(R.id.haveRelate)
    RelativeLayout haveRelate;
    @BindView(R.id.microphoneIv)
    AppCompatImageView microphoneIv;
    @BindView(R.id.microphoneTv)
    AppCompatTextView microphoneTv;
    @BindView(R.id.speakerIv)
    AppCompatImageView speakerIv;
    @BindView(R.id.speakerTv)
    AppCompatTextView speakerTv;

    /**
     * Holds the server's text for codes 2005 and 2006 until the OVER_2005 message shows it in a
     * toast.
     */
    private String msg;
    private MediaPlayer mediaPlayer;
    /**
     * Raw resource id looked up by name at runtime from AUDIO_FILE_NAME, so the ring tone is found
     * without a compile-time R.raw reference.
     */
    private int audioResourceId;
    private static final String AUDIO_FILE_NAME = "y";

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        // The socket client is opened first, so its reply callback is registered before any
        // request can be sent.
        startPullNewsInfoTimer();
        SPUtils.getInstance().put("isCall", false);
        String video_avatar = SPUtils.getInstance().getString("video_avatar");
        Glide.with(this).load(video_avatar).into(headIv);

        // The empty listener makes the ringing overlay clickable, so taps stop at the overlay and
        // do not reach the views beneath it.
        haveRelate.setVisibility(View.VISIBLE);
        haveRelate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        audioResourceId = getResources().getIdentifier(AUDIO_FILE_NAME, "raw", getPackageName());
        mediaPlayer = MediaPlayer.create(this, audioResourceId);
        // The ring tone loops until WHAT_SMS fires, which stops and releases the player.
        mediaPlayer.setLooping(true);
        mediaPlayer.start();

        speakerIv.setImageResource(R.mipmap.speaker_true);
        speakerTv.setText("扬声器已开");

        // 获取音频管理器
        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // 获取最大音量
        int currentVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        // 设置为最大音量
        mAudioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, currentVolume, 0);


        // false pairs with the "speaker on" label set above. In onClick, a false value leads to
        // the branch that lowers the volume and shows "off".
        isSpeaker = false;

        // The 3000 ms delay is how long the ring tone plays before WHAT_SMS connects the call.
        initHandler.sendEmptyMessageDelayed(WHAT_SMS, 3000);

        findView();
    }

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_demo;
    }


    protected void findView() {
        // Installs slide view 1 on the pull layout before the inner RecyclerView is taken from it
        // and configured.
        pullList.setSlideView(new PullToRefreshView(this).getSlideView(1));
        myList = (PullToRefreshRecyclerView) pullList.returnMylist();
        myList.setVerticalFadingEdgeEnabled(true);
        myList.setFadingEdgeLength(50);
        ((SimpleItemAnimator) myList.getItemAnimator()).setSupportsChangeAnimations(false);
        initData();
    }

    //初始化数据
    private void initData() {
        // 使用SpeechSynthesizer 进行语音合成.
        SpeechSynthesizer.getSynthesizer();
        // The adapter receives this synthesizer instance. WHAT_SMS later assigns a new instance to
        // mTts, which PlayVoice and onDestroy use.
        mTts = SpeechSynthesizer.createSynthesizer(this, mTtsInitListener);

        tbAdapter = new CallRecyclerAdapter(this, tblist, mTts);
        MyScrollListener listener = new MyScrollListener();
        myList.addOnScrollListener(listener);
        wcLinearLayoutManger = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Stacking from the end keeps the newest bubble at the bottom, next to the scroll target
        // used on insert.
        wcLinearLayoutManger.setStackFromEnd(true);
        myList.setLayoutManager(wcLinearLayoutManger);
        myList.setFocusable(false);
        myList.setItemAnimator(new SlideInOutBottomItemAnimator(myList));
        myList.setAdapter(tbAdapter);
        tbAdapter.notifyDataSetChanged();

        // Must exist before any bubble is added, because every insert is announced through this
        // handler. WHAT_SMS creates a fresh one again.
        sendMessageHandler = new SendMessageHandler(this);
        tbAdapter.isPicRefresh = true;
    }

    /**
     * Message codes for SendMessageHandler. OVER_2005 serves both server codes 2005 and 2006, and
     * OVER_2007 serves code 2007.
     */
    public final int SEND_OK = 0x9001;
    public final int RECERIVE_OK = 0x9002;
    public final int OVER_ADDDATA = 0x9003;
    public final int RECERIVE_OK_SEND = 0x9004;
    public final int RECERIVE_OK_SEND_BTN_OVER = 0x9005;
    public final int OVER_2007 = 0x9006;
    public final int OVER_2005 = 0x9007;


    /**
     * Handles UI updates on the main looper. The activity is held weakly, and messages are ignored
     * once it has been collected.
     */
    class SendMessageHandler extends Handler {
        WeakReference<android.app.Activity> mActivity;

        SendMessageHandler(android.app.Activity activity) {
            mActivity = new WeakReference<android.app.Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            android.app.Activity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case SEND_OK:
                    case RECERIVE_OK:
                        tbAdapter.isPicRefresh = true;
                        // Assumes exactly one item was just appended, so the new row sits at size
                        // - 1, and then scrolls it into view.
                        tbAdapter.notifyItemInserted(tblist.size() - 1);
                        myList.smoothScrollToPosition(tbAdapter.getItemCount() - 1);
                        break;
                    case OVER_ADDDATA: {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // isOver turns true 100 ms after OVER_ADDDATA. appendText checks
                                // it together with the full length before posting
                                // RECERIVE_OK_SEND_BTN_OVER.
                                isOver = true;
                            }
                        }, 100);

                    }
                    break;
                    case RECERIVE_OK_SEND: {
                        // Clears isOver and starts typing textContent into the last row as type 1.
                        isOver = false;
                        appendText("" + textContent, 1);
                    }
                    break;
                    case OVER_2005: {
                        Toast.makeText(VoiceActivity.this, "" + decode("" + VoiceActivity.this.msg), Toast.LENGTH_SHORT).show();


                    }
                    break;
                    case OVER_2007: {
                        InsufficientTimeDialog insufficientTimeDialog = new InsufficientTimeDialog(VoiceActivity.this);
                        insufficientTimeDialog.setType(0);
                        // Confirming opens the pay-time screen. Dismissing the dialog ends the
                        // call by finishing this activity.
                        insufficientTimeDialog.setOnClick(new InsufficientTimeDialog.DialogOnClick() {
                            @Override
                            public void dialogClick() {
                                startActivity(new Intent(VoiceActivity.this, PayTimeActivity.class));
                            }

                            @Override
                            public void dismiss() {
                                finish();
                            }
                        });
                        insufficientTimeDialog.show();
                    }
                    break;
                    default:

                        break;
                }
            }
        }
    }

    /**
     * Adds the user's text as a sent bubble (who = 1). One second later, receriveHandler adds the
     * waiting bubble, and one second after that it sends the request, so the request goes out
     * about 2 s after the bubble appears.
     */
    public void SendText(final String content) {
        this.content = content;
        tblist.add(getTbub(1, 1, content, "", 0, 0));
        sendMessageHandler.sendEmptyMessage(SEND_OK);
        receriveHandler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * Handles the end of the ring: WHAT_SMS tears down the ring tone and builds everything the
     * live call needs.
     */
    Handler initHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_SMS:
                    haveRelate.setVisibility(View.GONE);
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    Glide.with(VoiceActivity.this).asGif().load(R.mipmap.video_gif).into(gifIv);
                    sendMessageHandler = new SendMessageHandler(VoiceActivity.this);
                    // 使用SpeechRecognizer对象，可根据回调消息自定义界面；
                    mIat = SpeechRecognizer.createRecognizer(VoiceActivity.this, mInitListener);
                    mSharedPreferences = getSharedPreferences("com.zenviro.xingqiu",
                            Activity.MODE_PRIVATE);

                    // 使用SpeechSynthesizer 进行语音合成.
                    mTts = SpeechSynthesizer.createSynthesizer(VoiceActivity.this, mTtsInitListener);


                    // This handler carries both the timer ticks and the delayed restart of
                    // listening, so onDestroy can drop both with one call.
                    handler = new Handler();

                    isTimerRunning = false;

                    startTimer();


                    // With a "content" extra, the call opens by showing and speaking that text as
                    // a received message. Without one, it starts listening at once.
                    String content = getIntent().getStringExtra("content");
                    if (!TextUtils.isEmpty(content)) {
                        // receriveMsgText posts its add immediately, so the bubble exists before
                        // RECERIVE_OK_SEND types into the last row 300 ms later. For example, "hi"
                        // becomes "h" and then "hi" 100 ms apart.
                        receriveMsgText("" + content);

                        index = 0;

                        spannableStringBuilder = new SpannableStringBuilder();
                        textHandler = new Handler();

                        textContent = "" + content;
                        sendMessageHandler.sendEmptyMessageDelayed(RECERIVE_OK_SEND, 300);
                        pcmFile = new File(VoiceActivity.this.getExternalCacheDir().getAbsolutePath(),
                                "tts_pcmFile.pcm");
                        // Deleting the file means the synthesizer's buffer events write only this
                        // utterance instead of appending to the previous one.
                        pcmFile.delete();
                        PlayVoice();
                        mTts.startSpeaking(textContent, mTtsListener);
                    } else {
                        startVoice();
                    }

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * what 0 re-adds content as a received bubble. what 1 adds the waiting bubble and sends the
     * request 1000 ms later.
     */
    private Handler receriveHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    receriveMsgText(content);
                }
                break;
                case 1: {
                    netMsgText();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendHttpMessage();
                        }
                    }, 1000);

                }
                break;
            }

        }
    };


    // 听写对象
    private SpeechRecognizer mIat;
    // 语音合成对象
    private SpeechSynthesizer mTts;

    private Handler textHandler;
    private SendMessageHandler sendMessageHandler;

    /**
     * Collects raw result strings only in the "plain" result mode.
     */
    private StringBuffer buffer = new StringBuffer();

    int ret = 0; // 函数调用返回值
    // 引擎类型
    private String mEngineType = SpeechConstant.TYPE_CLOUD;

    // 用HashMap存储听写结果
    private HashMap<String, String> mIatResults;
    private String language = "zh_cn";//识别语言
    /**
     * With "json", printResult handles both partial and final results, and the plain-text branch
     * in onResult is skipped.
     */
    private String resultType = "json";
    /**
     * 发音人名称
     */
    private String voicer = "xiaoyan";
    private SharedPreferences mSharedPreferences;

    String content = "";



    private SpannableStringBuilder resultBuffer;

    // 铃声结束后开始通话的消息
    private final int WHAT_SMS = 3001;
    /**
     * Shows a tip when synthesizer setup returns any code other than success.
     */
    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.d(TAG, "InitListener init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                showTip("初始化失败,错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            }
        }
    };

    /**
     * 合成回调监听。
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            Log.e("DEMOACTIVITY", "开始播放");
            // Clears content when playback starts, so text left from the last turn cannot leak
            // into the next request.
            content = "";

        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
            // 合成进度
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            // 播放进度
        }

        @Override
        public void onCompleted(SpeechError error) {
            Log.e("DEMOACTIVITY", "播放完成");

            // Listening restarts 1 s later, which leaves a pause between the end of playback and
            // the start of the next recognition. It is posted to the call's handler, so onDestroy
            // drops it with the timer.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    content = "";


                    startVoice();
                    isPlay = true;
                }
            }, 1000);


            // The error tip is shown after the restart has been scheduled, so listening resumes
            // even when synthesis failed.
            if (error != null) {
                showTip(error.getPlainDescription(true));
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            // 以下代码用于获取与云端的会话id，当业务出错时将会话id提供给技术支持人员，可用于查询会话日志，定位出错原因
            // 若使用本地能力，会话id为null
            if (SpeechEvent.EVENT_SESSION_ID == eventType) {
                // The session id is only logged.
                String sid = obj.getString(SpeechEvent.KEY_EVENT_SESSION_ID);
                Log.d(TAG, "session id =" + sid);
            }

            //当设置SpeechConstant.TTS_DATA_NOTIFY为1时，抛出buf数据
            if (SpeechEvent.EVENT_TTS_BUFFER == eventType) {
                // These buffers arrive because PlayVoice sets TTS_DATA_NOTIFY to "1". Each one is
                // appended to pcmFile.
                byte[] buf = obj.getByteArray(SpeechEvent.KEY_EVENT_TTS_BUFFER);
                Log.e(TAG, "EVENT_TTS_BUFFER = " + buf.length);
                appendFile(pcmFile, buf);
            }
        }
    };
    private File pcmFile;

    //保存pcm文件
    private void appendFile(File path, byte[] buffer) {
        try {
            if (!path.exists()) {
                path.createNewFile();
            }
            RandomAccessFile raf = new RandomAccessFile(path, "rw");
            raf.seek(path.length());
            raf.write(buffer);
            raf.close();


        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //听写回调
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
        }

        // Logs and shows the error description. Nothing here restarts listening.
        @Override
        public void onError(SpeechError error) {
            Log.d(TAG, "onError " + error.getPlainDescription(true));
            showTip(error.getPlainDescription(true));
        }

        @Override
        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    gifIv.setVisibility(View.GONE);
                }
            }, 1000);
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // Partial results are always parsed. A final result is parsed only in "json" mode, and
            // that final parse is what sends the text.
            if (isLast) {
                // 最后的结果
                Log.d(TAG, "onResult 结束");
                if (resultType.equals("json")) {
                    printResult(results, true);
                }
            } else {
                // 临时结果
                printResult(results, false);
            }

            if (resultType.equals("plain")) {
                buffer.append(results.getResultString());
                SendText(VoiceActivity.this.content);

            }
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            // A volume above 5 shows the animation. Quieter samples post a hide 1 s later, which
            // runs even if a louder sample has shown the animation in the meantime.
            if (volume > 5) {
                gifIv.setVisibility(View.VISIBLE);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gifIv.setVisibility(View.GONE);
                    }
                }, 1000);
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    /**
     * 根据返回值传递的信息，进行解析
     *
     * @param results
     * @param isLast  whether this is the last result of the utterance
     */
    private void printResult(RecognizerResult results, boolean isLast) {
        if (results != null) {
            // JsonParser extracts the text of this segment. The sn field read below orders and
            // de-duplicates segments.
            String text = JsonParser.parseIatResult(results.getResultString());

            String sn = null;
            // 读取json结果中的sn字段
            try {
                JSONObject resultJson = new JSONObject(results.getResultString());
                sn = resultJson.optString("sn");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The segments of one utterance are kept by sn until its last result, and are then
            // sent together as one text.
            if (mIatResults == null) {
                mIatResults = new LinkedHashMap<String, String>();
            }
            // A repeated sn overwrites its earlier text, and LinkedHashMap keeps first-insertion
            // order. For example, sn "1"→"hello " and sn "2"→"there" join as "hello there".
            mIatResults.put(sn, text);
            if (!isLast) {
                return;
            }

            // A fresh builder per utterance, filled from the map in key order.
            if (resultBuffer != null) {
                resultBuffer.clear();
                resultBuffer = null;
            }
            resultBuffer = new SpannableStringBuilder();
            for (String key : mIatResults.keySet()) {
                resultBuffer.append(mIatResults.get(key));
            }
            mIatResults.clear();


            if (!TextUtils.isEmpty(content)) {
                content = "";
            }

            // content now holds the whole utterance, and sendHttpMessage later encodes it as the
            // prompt.
            content = resultBuffer.toString();

            // Empty recognition text sends nothing and goes back to listening, as the null-result
            // branch does.
            if (content != null && !TextUtils.isEmpty(content)) {
                SendText(content + "");
            } else {
                startVoice();
            }
        } else {
            // A null result goes straight back to listening.
            startVoice();
        }
    }


    /**
     * 识别初始化回调。
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            // Shows a toast when the recognizer fails to initialize.
            if (code != ErrorCode.SUCCESS) {
                Toast.makeText(VoiceActivity.this, "初始化失败，错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案", Toast.LENGTH_SHORT).show();
            }
        }
    };

    //语音合成
    private void PlayVoice() {
        // 清空参数
        mTts.setParameter(SpeechConstant.PARAMS, null);
        // 根据合成引擎设置相应参数
        if (mEngineType.equals(SpeechConstant.TYPE_CLOUD)) {
            mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
            // Enables the TTS_BUFFER events that mTtsListener writes to pcmFile.
            mTts.setParameter(SpeechConstant.TTS_DATA_NOTIFY, "1");

            // 设置在线合成发音人
            String aiType = SPUtils.getInstance().getString("ai_type");
            // ai_type "0" selects voicer and "1" selects "xiaoyu". Any other stored value leaves
            // the voice name unset after the reset.
            switch (aiType) {
                case "0":
                    mTts.setParameter(SpeechConstant.VOICE_NAME, voicer);
                    break;
                case "1":
                    mTts.setParameter(SpeechConstant.VOICE_NAME, "xiaoyu");
                    break;

            }


            //设置合成语速
            mTts.setParameter(SpeechConstant.SPEED, mSharedPreferences.getString("speed_preference", "70"));
            //设置合成音调
            mTts.setParameter(SpeechConstant.PITCH, mSharedPreferences.getString("pitch_preference", "50"));
            //设置合成音量
            mTts.setParameter(SpeechConstant.VOLUME, mSharedPreferences.getString("volume_preference", "50"));
        } else {
            mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_LOCAL);
            // 设置本地合成发音人为空
            mTts.setParameter(SpeechConstant.VOICE_NAME, "");

        }

        //设置播放器音频流类型
        mTts.setParameter(SpeechConstant.STREAM_TYPE, mSharedPreferences.getString("stream_preference", "0"));
        // 设置播放合成音频打断音乐播放
        mTts.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "true");

        // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mTts.setParameter(SpeechConstant.AUDIO_FORMAT, "pcm");
        // The synthesizer also saves its own PCM copy under the app's "msc" files directory.
        mTts.setParameter(SpeechConstant.TTS_AUDIO_PATH, getExternalFilesDir("msc").getAbsolutePath() + "/tts.pcm");

    }

    //构建消息对象
    public ChatMessageBean getTbub(int tp, int who, String init, String init2) {
        ChatMessageBean tb = new ChatMessageBean();

        tb.setType(who);
        tb.setUserContent(init);
        tb.setItemId(init2);
        return tb;
    }


    //添加收到的文本消息
    private void receriveMsgText(final String content) {
        // The add is posted to the main thread, where the adapter reads the list. The view
        // refresh is left to sendMessageHandler through RECERIVE_OK.
        receriveHandler.post(new Runnable() {

            @Override
            public void run() {
                // content is overwritten with the received text as part of the add.
                VoiceActivity.this.content = content;

                tblist.add(getTbub(1, 0, "" + content, ""));

                sendMessageHandler.sendEmptyMessage(RECERIVE_OK);
            }
        });
    }

    //构建消息对象
    public ChatMessageBean getTbub(int tp, int who, String init, String init2, int is_gold, int gold_num) {
        ChatMessageBean tb = new ChatMessageBean();

        tb.setType(who);
        tb.setUserContent(init);
        tb.setItemId(init2);
        tb.setIs_Gold(is_gold);
        tb.setGold_Num(gold_num);
        return tb;
    }

    //添加等待回复的占位消息
    private void netMsgText() {
        receriveHandler.post(new Runnable() {

            @Override
            public void run() {
                content = content;
                tblist.add(getTbub(0, 0, "我正在思考，请稍等片刻...",
                        "请求中", 1, 0));
                sendMessageHandler.sendEmptyMessage(RECERIVE_OK);
            }
        });
    }
    /**
     * Set to true each time listening is restarted after playback.
     */
    public boolean isPlay = true;
    private SpannableStringBuilder spannableStringBuilder;
    /**
     * Cursor into the reply being typed. It is shared across appendText runs and reset by
     * sendHttpMessage.
     */
    private int index = 0;
    private String textContent;
    /**
     * Milliseconds between typed characters.
     */
    private long delay = 100;
    /**
     * Must be true, together with a fully typed reply of type 1, before appendText posts
     * RECERIVE_OK_SEND_BTN_OVER.
     */
    private boolean isOver = false;

    /**
     * Dismisses the adapter's message popup as soon as the list is dragged or flung.
     */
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

    /**
     * Types one character per run and replaces the last row with a new bean holding the text so
     * far. For "abc", the row shows "a", "ab" and "abc" at 0, 100 and 200 ms. The caller must have
     * reset index and spannableStringBuilder.
     */
    private void appendText(String content, int type) {
        final char[] chars = content.toCharArray();
        textHandler.post(new Runnable() {
            @Override
            public void run() {
                if (index < chars.length) {
                    spannableStringBuilder.append(chars[index]);
                    index++;
                    // Removing the animator keeps the per-character row replacements from
                    // animating.
                    myList.setItemAnimator(null);
                    if (tblist != null && tblist.size() > 0) {
                        int position = tblist.size() - 1;
                        ChatMessageBean chatMessageBean =
                                getTbub(0, 0, "" + spannableStringBuilder.toString()
                                        , "", 0, 0);
                        // The new bean is built with an empty item id and gold values of 0, so the
                        // placeholder's id and gold flag are replaced with it.
                        tblist.set(position, chatMessageBean);

                        tbAdapter.notifyItemChanged(position);
                    }
                    if (spannableStringBuilder.length() == chars.length &&
                            type == 1 && isOver) {

                        sendMessageHandler.sendEmptyMessageDelayed(RECERIVE_OK_SEND_BTN_OVER, 1000);
                    }
                    // Reschedules itself only while characters remain, so typing stops after the
                    // last one.
                    if (index < chars.length) {
                        textHandler.postDelayed(this, delay);
                    }
                }
            }
        });
    }

    private Handler handler;

    /**
     * Taken from elapsedRealtime, so the call timer is unaffected by wall-clock changes.
     */
    private long startTime;
    private boolean isTimerRunning;

    public static String decode(String theString) {
        if (theString == null)
            return null;
        StringBuffer aBuffer = new StringBuffer();
        int len = theString.length();
        for (int x = 0; x < len; x++) {
            if (theString.charAt(x) == '\\') {
                if ((x < len - 5) && (theString.charAt(x + 1) == 'u' ||
                        theString.charAt(x + 1) == 'U')) {
                    try {
                        String val = theString.substring(x + 2, x + 6);
                        aBuffer.append
                                ((char) Integer.parseInt(val, 16));
                        // Together with the loop's x++, this skips all six characters of the
                        // escape.
                        x += 5;
                    } catch (NumberFormatException e) {
                        // When the hex is invalid, only the backslash is copied, and the following
                        // characters are processed normally.
                        aBuffer.append(theString.charAt(x));
                    }
                } else {
                    aBuffer.append(theString.charAt(x));
                }
            } else {
                aBuffer.append(theString.charAt(x));
            }
        }
        return aBuffer.toString();
    }

    //-------------------------长连接相关代码-------------------------------------------------------
    private final Function1<String, Unit> mMarketWorthInfoDisposer = new Function1<String, Unit>() {
        @Override
        public Unit invoke(String s) {
            dismissProgressDialog();
            Log.d("长连接", "parse server response data:" + s + "\n");
            CreateBean bean = new Gson().fromJson(s, CreateBean.class);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    if (bean.getInfo() != null) {
                        CreateBean.InfoBean info = bean.getInfo();
                        // 回复结束后逐字显示并播报
                        if (!TextUtils.isEmpty(info.getFinish_reason()) && info.getFinish_reason().equals("over")) {
                            // Only the packet marked "over" contributes. Its text is appended to
                            // textContent, which sendHttpMessage cleared, and escapes are decoded.
                            textContent = decode(textContent + info.getText());
                            sendMessageHandler.sendEmptyMessageDelayed(RECERIVE_OK_SEND, 300);
                            pcmFile = new File(getExternalCacheDir().getAbsolutePath(), "tts_pcmFile.pcm");
                            pcmFile.delete();
                            PlayVoice();
                            mTts.startSpeaking("" + textContent, mTtsListener);
                        }
                    }
                } else if (bean.getCode() == 2005) {
                    msg = bean.getMsg();
                    sendMessageHandler.sendEmptyMessageDelayed(OVER_2005, 100);
                } else if (bean.getCode() == 2006) {
                    msg = bean.getMsg();
                    sendMessageHandler.sendEmptyMessageDelayed(OVER_2005, 100);
                } else if (bean.getCode() == 2007) {
                    sendMessageHandler.sendEmptyMessageDelayed(OVER_2007, 100);
                }
            }
            return null;
        }
    };
    /**
     * Reused request map, cleared before each send.
     */
    private final Map<String, String> mHashMap = new HashMap<>();
    private final Gson mGson = new Gson();
    private NettyClient mNettyClient;

    private void startPullNewsInfoTimer() {
        // Registers mMarketWorthInfoDisposer as the handler for every reply on this connection.
        mNettyClient = NettyClient.Companion.openVoiceClient(mMarketWorthInfoDisposer);
    }

    /**
     * Resets the typing state for the coming reply and sends the current content as a JSON
     * request. If the client is null, nothing is sent and the waiting bubble stays.
     */
    private void sendHttpMessage() {
        if (mNettyClient != null) {
            if (spannableStringBuilder != null) {
                spannableStringBuilder.clear();
                spannableStringBuilder = null;
            }
            if (textHandler != null) {
                textHandler = null;
            }
            textHandler = new Handler();
            textContent = "";
            index = 0;

            spannableStringBuilder = new SpannableStringBuilder();
            mHashMap.clear();
            String uid = SPUtils.getInstance().getString("uid", "0");
            // Base64.DEFAULT wraps lines and ends with a newline, so "hi" is sent as "aGk=\n".
            String base64Str = Base64.encodeToString(("" + content).getBytes(), Base64.DEFAULT);
            mHashMap.put("uid", uid);
            mHashMap.put("prompt", "" + base64Str);
            mHashMap.put("session_id", "");
            mHashMap.put("sign", "");
            mHashMap.put("channelid", "" + App.Companion.getChannelid());
            mHashMap.put("device", "2");
            mHashMap.put("version", "2.5.0");
            mNettyClient.send(mGson.toJson(mHashMap));

        }
    }

    //----------------------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife needs the content view to be set by super.onCreate before the @BindView
        // fields can resolve.
        ButterKnife.bind(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (initHandler != null) {
            // Drops a pending WHAT_SMS, so a call closed during the ring never builds its
            // recognizer or timer.
            initHandler.removeMessages(WHAT_SMS);
        }
        // The handler is created when the call connects; it carries the timer and the restart of
        // listening.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (mNettyClient != null) {
            // Closing the connection stops further replies from reaching the callback after the
            // screen is gone.
            mNettyClient.shutdownConnection();
            mNettyClient = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mIat != null) {
            // 退出时释放连接
            mIat.cancel();
            mIat.destroy();
        }
        if (mTts != null) {
            mTts.stopSpeaking();
            // 退出时释放连接
            mTts.destroy();
        }
    }


    /**
     * Does nothing while the microphone is off, which is how the playback loop's restart is
     * suppressed. Otherwise it clears content, resets the recognizer parameters and starts
     * listening.
     */
    public void startVoice() {
        if (!isMicrophone) {

            content = "";
            // 清空参数
            mIat.setParameter(SpeechConstant.PARAMS, null);

            // 设置听写引擎
            mIat.setParameter(SpeechConstant.ENGINE_TYPE, mEngineType);
            // 设置返回结果格式
            mIat.setParameter(SpeechConstant.RESULT_TYPE, resultType);

            // For Chinese, the accent comes from preferences and defaults to "mandarin". Other
            // languages set only the language.
            if (language.equals("zh_cn")) {
                String lag = mSharedPreferences.getString("iat_language_preference",
                        "mandarin");
                Log.e(TAG, "language = " + language);
                // 设置语言
                mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
                // 设置语言区域
                mIat.setParameter(SpeechConstant.ACCENT, lag);
            } else {
                mIat.setParameter(SpeechConstant.LANGUAGE, language);
            }
            Log.e(TAG, "last language:" + mIat.getParameter(SpeechConstant.LANGUAGE));

            // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
            mIat.setParameter(SpeechConstant.VAD_BOS, mSharedPreferences.getString("iat_vadbos_preference", "60000"));

            // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
            mIat.setParameter(SpeechConstant.VAD_EOS, mSharedPreferences.getString("iat_vadeos_preference", "2000"));

            // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
            mIat.setParameter(SpeechConstant.ASR_PTT, mSharedPreferences.getString("iat_punc_preference", "1"));

            // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
            mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
            mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, getExternalFilesDir("msc").getAbsolutePath() + "/iat.wav");
            // A non-zero return code means listening did not start. The code is shown in a toast.
            if ((ret = mIat.startListening(mRecognizerListener)) != 0) {
                Toast.makeText(this, "听写失败,错误码：" + ret + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案", Toast.LENGTH_SHORT).show();
            }

        }

    }

    private Runnable updateTimerRunnable = new Runnable() {
        @Override
        public void run() {
            // 获取当前时间的秒数
            long currentTime = SystemClock.elapsedRealtime();
            // For example, 125400 ms gives 125 s, which becomes 2 minutes and 5 seconds, shown as
            // "2:05".
            long elapsedTime = currentTime - startTime;

            // 更新计时器
            int seconds = (int) (elapsedTime / 1000);
            int minutes = seconds / 60;
            seconds = seconds % 60;

            // 格式化时间字符串
            String timeString = String.format("%d:%02d", minutes, seconds);

            // 在 TextView 中显示时间
            timeTv.setText(timeString);

            // Reposts itself every second on handler until onDestroy removes all its callbacks.
            handler.postDelayed(this, 1000);
        }
    };

    private void startTimer() {
        // The guard keeps a second call from resetting startTime or posting a second tick loop.
        if (!isTimerRunning) {
            startTime = SystemClock.elapsedRealtime();
            handler.post(updateTimerRunnable);
            isTimerRunning = true;
        }
    }

    /**
     * true means the microphone is off. startVoice checks this flag.
     */
    private boolean isMicrophone = false;
    private boolean isSpeaker = true;

    @OnClick({R.id.microphoneLinear, R.id.closeLinear, R.id.speakerLinearl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.microphoneLinear: {
                // Turning the microphone off stops the current recording and sets the flag that
                // blocks later restarts. Turning it on clears the flag and listens again at once.
                if (!isMicrophone) {
                    microphoneIv.setImageResource(R.mipmap.microphone_false);
                    microphoneTv.setText("麦克风已关");
                    mIat.stopListening();
                    isMicrophone = true;
                } else {
                    isMicrophone = false;
                    microphoneIv.setImageResource(R.mipmap.microphone_true);
                    microphoneTv.setText("麦克风已开");
                    startVoice();
                }
            }
            break;
            case R.id.closeLinear: {
                // Finishing leads to onDestroy, which releases the client, engines and timer.
                finish();
            }
            break;
            case R.id.speakerLinearl: {
                List<String> list = new ArrayList<>();
                list.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
                PermissionX.init(this)
                        .permissions(list)
                        .request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                if (!allGranted) {
                                    Toast.makeText(VoiceActivity.this, "拒绝此权限会导致扬声器功能无法正常工作", Toast.LENGTH_SHORT).show();
                                } else {
                                    // Integer division of the maximum volume: for example, a
                                    // maximum of 5 gives 1, and a maximum of 3 gives 0.
                                    if (!isSpeaker) {
                                        speakerIv.setImageResource(R.mipmap.speaker_false);
                                        speakerTv.setText("扬声器已关");
                                        // 获取音频管理器
                                        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                                        // 获取最大音量
                                        int currentVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
                                        // 设置为最大音量的四分之一
                                        mAudioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, currentVolume / 4, 0);
                                        isSpeaker = true;
                                    } else {
                                        speakerIv.setImageResource(R.mipmap.speaker_true);
                                        speakerTv.setText("扬声器已开");
                                        // 获取音频管理器
                                        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                                        // 获取最大音量
                                        int currentVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
                                        // 设置为最大音量
                                        mAudioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, currentVolume, 0);
                                        isSpeaker = false;
                                    }
                                }
                            }
                        });

            }
            break;
        }
    }

    /**
     * Cancels the previous tip so repeated errors replace each other instead of queueing.
     */
    private void showTip(final String str) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT);
        mToast.show();
    }

    private Toast mToast;


}
