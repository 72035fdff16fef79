/*
 * Runs an AI video-call screen that starts with a 3 s waiting overlay and a looping ring sound,
 * then loops between listening and answering. The speech recognizer turns what the user says into
 * text, which is added to the chat list and sent to the server as a Base64 prompt over a
 * long-lived connection. The server's finished answer is typed into the last list item one
 * character at a time and spoken by the synthesizer, while a speaking video replaces the idle one.
 * When speech ends, listening starts again. The fields send_content, textContent, index,
 * spannableStringBuilder and tblist are shared across these steps, and the connect step run by
 * initHandler must come first because it creates the recognizer, preferences and timer handler
 * that later steps use.
 */
package com.zenviro.xingqiu.chat.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.gson.Gson;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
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
import com.zenviro.xingqiu.chat.view.CameraPreview;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoActivity extends BaseAcitivity {

    /**
     * Log tag used by the recognizer, synthesizer and init callbacks.
     */
    private static String TAG = "VideoActivity";

    /**
     * Waiting overlay shown for the first 3 s; initHandler hides it when the call connects.
     */
    @BindView(R.id.haveRelate)
    RelativeLayout haveRelate;

    @BindView(R.id.haveTv)
    AppCompatTextView haveTv;

    /**
     * Pull-to-refresh container; findView takes the RecyclerView out of it as myList.
     */
    @BindView(R.id.content_lv)
    ChatPullToRefreshLayout pullList;
    private PullToRefreshRecyclerView myList;
    private WrapContentLinearLayoutManager wcLinearLayoutManger;
    /**
     * Message codes for SendMessageHandler. They are final instance fields set from literals, so
     * Java treats them as constants, which lets the handler's switch use them as case labels.
     */
    public final int SEND_OK = 0x9001;//发送成功，还未收到回执
    public final int RECERIVE_OK = 0x9002;//收到回执
    public final int OVER_ADDDATA = 0x9003;//答案显示完成
    public final int RECERIVE_OK_SEND = 0x9004;//逐字显示回答
    public final int RECERIVE_OK_SEND_BTN_OVER = 0x9005;//回答显示完毕
    public final int OVER_2007 = 0x9006;//时长不足
    public final int OVER_2005 = 0x9007;//显示服务端返回的提示
    public final int SPEAKBEGIN = 0x9008;//开始播放语音
    public final int COMPLETED = 0x9009;//播放结束


    @BindView(R.id.microphoneIv)
    AppCompatImageView microphoneIv;

    @BindView(R.id.microphoneTv)
    AppCompatTextView microphoneTv;

    @BindView(R.id.speakerIv)
    AppCompatImageView speakerIv;

    @BindView(R.id.speakerTv)
    AppCompatTextView speakerTv;

    @BindView(R.id.cameraIv)
    AppCompatImageView cameraIv;

    @BindView(R.id.cameraTv)
    AppCompatTextView cameraTv;

    /**
     * Shows the elapsed call time as m:ss, written by updateTimerRunnable.
     */
    @BindView(R.id.timeTv)
    AppCompatTextView timeTv;

    /**
     * Animated GIF loaded when the call connects; the recognizer's volume callback shows and hides
     * it while the user speaks.
     */
    @BindView(R.id.gifIv)
    AppCompatImageView gifIv;


    /**
     * Created only in initHandler's connect step, so startVoice and the microphone toggle depend
     * on that step having run.
     */
    private SpeechRecognizer mIat;// 语音听写对象

    /**
     * Holds speech tuning values (speed, pitch, volume, accent, silence limits). It is created in
     * the connect step and read by PlayVoice and startVoice.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Null until the connect step; the call timer and mTtsListener.onCompleted post on it.
     */
    private Handler handler;
    /**
     * Guards startTimer so the timer runnable is queued only once.
     */
    private boolean isTimerRunning;

    private CallRecyclerAdapter tbAdapter;//列表对应的适配器


    /**
     * Position of the next character appendText will add; sendHttpMessage and the connect step
     * reset it to 0 before each answer.
     */
    private int index = 0;
    /**
     * Milliseconds between typed characters; a 30-character answer takes about 2.9 s (29 gaps of
     * 100 ms).
     */
    private long delay = 100;
    /**
     * Text typed so far for the current answer; rebuilt before each answer so typing starts empty.
     */
    private SpannableStringBuilder spannableStringBuilder;
    /**
     * Set 100 ms after OVER_ADDDATA and cleared when typing starts; appendText posts
     * RECERIVE_OK_SEND_BTN_OVER only if it is true at the last character.
     */
    private boolean isOver = false;


    /**
     * Looping ring sound played during the 3 s wait and released when the call connects.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Raw resource id looked up at run time by the name in AUDIO_FILE_NAME.
     */
    private int audioResourceId;

    private Toast mToast;
    /**
     * Collects raw recognizer results only when resultType is plain.
     */
    private StringBuffer buffer = new StringBuffer();
    int ret = 0;// 函数调用返回值

    // 设置语言
    private String language = "zh_cn";

    /**
     * Main-thread handler that applies list, video and dialog updates; created in initData and
     * recreated in the connect step.
     */
    private SendMessageHandler sendMessageHandler;


    // 设置结果类型
    private String resultType = "json";


    /**
     * Recognition segments keyed by sn, in arrival order; created on first use in printResult.
     */
    private HashMap<String, String> mIatResults;
    /**
     * Joined text of the most recent complete utterance.
     */
    private SpannableStringBuilder resultBuffer;


    /**
     * Player for the speaking video, made visible while the synthesizer talks.
     */
    @BindView(R.id.styled_player_view_Two)
    StyledPlayerView playerViewTwo;

    /**
     * Player for the idle video shown when nobody is speaking.
     */
    @BindView(R.id.styled_player_view)
    StyledPlayerView playerView;


    /**
     * Builds the idle-video player on playerView from a path or URI string and starts it at once.
     * The touch listener returns true, which consumes every touch and hides the controller, so
     * playback controls never appear. Repeat-one mode is set from the listener only once playback
     * has actually started, and from then on the clip loops.
     */
    private void initVideo_True(String path) {
        mExoPlayer = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(mExoPlayer);
        playerView.setControllerAutoShow(false);
        playerView.hideController();
        playerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                playerView.hideController();
                return true;
            }
        });
        mExoPlayer.setMediaItem(MediaItem.fromUri(Uri.parse(path)));
        mExoPlayer.prepare();
        mExoPlayer.play();
        mExoPlayer.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                Player.Listener.super.onIsPlayingChanged(isPlaying);
                if (isPlaying) {
                    mExoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
                    mExoPlayer.play();
                }
            }
        });

    }

    /**
     * Same setup for the speaking video on playerViewTwo, except that repeat-one is set before
     * play, so the clip loops from its first run. Nothing pauses it; it keeps playing while
     * hidden, and only its visibility changes when speech starts and ends.
     */
    private void initVideo_false(String path) {
        mExoPlayerTwo = new ExoPlayer.Builder(this).build();
        playerViewTwo.setPlayer(mExoPlayerTwo);
        playerViewTwo.setControllerAutoShow(false);
        playerViewTwo.hideController();
        playerViewTwo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                playerViewTwo.hideController();
                return true;
            }
        });
        mExoPlayerTwo.setMediaItem(MediaItem.fromUri(Uri.parse(path)));
        mExoPlayerTwo.prepare();
        mExoPlayerTwo.setRepeatMode(Player.REPEAT_MODE_ONE);
        mExoPlayerTwo.play();

    }

    /**
     * Idle-video player, stopped and released in onDestroy.
     */
    private ExoPlayer mExoPlayer;

    /**
     * Speaking-video player, stopped and released in onDestroy.
     */
    private ExoPlayer mExoPlayerTwo;

    /**
     * Path of the speaking video, read from SPUtils before the delayed start.
     */
    private String video_call;

    /**
     * Opens the server connection first, then shows the waiting overlay with the ring sound and
     * schedules the connect step 3 s later. The camera, the chat list and both videos are set up
     * during that wait.
     */
    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        startPullNewsInfoTimer();

        SPUtils.getInstance().put("isCall", false);

        haveRelate.setVisibility(View.VISIBLE);
        haveTv.setVisibility(View.VISIBLE);

        // An empty click listener makes the overlay clickable, so taps on it do not reach the
        // controls underneath during the wait.
        haveRelate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Resolves the raw ring sound by name at run time.
        audioResourceId = getResources().getIdentifier(AUDIO_FILE_NAME, "raw", getPackageName());
        mediaPlayer = MediaPlayer.create(this, audioResourceId);
        mediaPlayer.setLooping(true);  //循环
        mediaPlayer.start();

        speakerIv.setImageResource(R.mipmap.speaker_true);
        speakerTv.setText("扬声器已开");
        // The call starts with the speaker on: voice-call volume is set to its maximum and
        // isSpeaker to false, which is the state the speaker toggle flips.
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, maxVolume, 0);
        isSpeaker = false;

        // Connect step: after 3000 ms initHandler hides the overlay and starts either recognition
        // or the opening answer.
        initHandler.sendEmptyMessageDelayed(WHAT_SMS, 3000);


        // The camera opens once the TextureView's surface exists, through surfaceTextureListener.
        cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
        textureView.setSurfaceTextureListener(surfaceTextureListener);

        findView();

        // The idle video starts now; the speaking video starts 200 ms later on its own player.
        video_call = SPUtils.getInstance().getString("video_call");
        initVideo_True("" + SPUtils.getInstance().getString("video_normal"));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initVideo_false("" + video_call);
            }
        },200);

    }


    /**
     * Closes the adapter's message popup as soon as the list moves, whether by finger drag or by
     * fling; the idle state and onScrolled do nothing.
     */
    public class MyScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:// 滚动停止
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:// 手指拖动滚动
                    tbAdapter.dissMsgPop();
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING://惯性滚动
                    tbAdapter.dissMsgPop();
                    break;
            }
        }
    }

    /**
     * Pulls the RecyclerView out of the pull-to-refresh container, adds a 50 px fading edge and
     * turns off change animations. It then runs initData, which needs myList to be set.
     */
    protected void findView() {
        View pull2RefreshList = new PullToRefreshView(this).getSlideView(1);
        pullList.setSlideView(pull2RefreshList);
        myList = (PullToRefreshRecyclerView) pullList.returnMylist();

        myList.setVerticalFadingEdgeEnabled(true);
        myList.setFadingEdgeLength(50);

        // 取消动画效果，刷新列表的时候要去掉动画，不然会闪
        ((SimpleItemAnimator) myList.getItemAnimator()).setSupportsChangeAnimations(false);

        initData();
    }

    /**
     * Creates a first synthesizer and the adapter for tblist, then wires up the scroll listener,
     * the layout manager and the slide animator. The layout manager stacks from the end, so a
     * short list sits at the bottom as in a chat.
     */
    private void initData() {

        SpeechSynthesizer.getSynthesizer();
        //初始化合成对象
        mTts = SpeechSynthesizer.createSynthesizer(VideoActivity.this, mTtsInitListener);
        tbAdapter = new CallRecyclerAdapter(this, tblist, mTts);

        MyScrollListener myScrollListener = new MyScrollListener();
        myList.addOnScrollListener(myScrollListener);

        wcLinearLayoutManger = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        wcLinearLayoutManger.setStackFromEnd(true);
        myList.setLayoutManager(wcLinearLayoutManger);

        myList.setFocusable(false);
        myList.setItemAnimator(new SlideInOutBottomItemAnimator(myList));
        myList.setAdapter(tbAdapter);
        tbAdapter.notifyDataSetChanged();


        // Created here so SendText can post before the connect step; initHandler replaces it
        // later.
        sendMessageHandler = new SendMessageHandler(this);

        tbAdapter.isPicRefresh = true;


    }

    /**
     * Chat items in display order; the last item is the one appendText rewrites while typing.
     */
    public List<ChatMessageBean> tblist = new ArrayList<ChatMessageBean>();
    /**
     * Current user utterance. It is set from the transcript, read by sendHttpMessage 2 s later,
     * and cleared by startVoice and when speech begins.
     */
    String send_content = "";

    /**
     * Appends the user's line and refreshes the list, then after 1 s posts message 1 to
     * receriveHandler. That handler adds the placeholder and a second later sends the prompt.
     * Example: transcript at t=0, placeholder at t=1 s, request at t=2 s.
     */
    public void SendText(String message) {
        this.send_content = message;

        tblist.add(getTbub(1, 1, message, "", 0, 0));
        sendMessageHandler.sendEmptyMessage(SEND_OK);

        receriveHandler.sendEmptyMessageDelayed(1, 1000);
    }


    /**
     * Builds a list item from type, text and item id; role is accepted but not stored. Type 1 is
     * used for the user's words in SendText and type 0 for answers.
     */
    public ChatMessageBean getTbub(int role, int type, String send_content, String userId) {

        ChatMessageBean chatMessageBean = new ChatMessageBean();

        chatMessageBean.setType(type);
        chatMessageBean.setUserContent(send_content);
        chatMessageBean.setItemId(userId);

        return chatMessageBean;
    }


    /**
     * Adds an answer item with the given text on the main looper and refreshes the list. The
     * connect step calls it with the intent's opening text, and typing then rewrites this same
     * last item.
     */
    private void receriveMsgText(String send_content) {
        receriveHandler.post(new Runnable() {
            @Override
            public void run() {

                VideoActivity.this.send_content = send_content;

                tblist.add(getTbub(1, 0, send_content + "", ""));
                sendMessageHandler.sendEmptyMessage(RECERIVE_OK);

            }
        });

    }

    /**
     * Adds the thinking placeholder as the last item, with the item id marked as a pending request
     * and gold flag 1. appendText later overwrites that item with the typed answer.
     */
    private void netMsgText() {

        receriveHandler.post(new Runnable() {
            @Override
            public void run() {

                VideoActivity.this.send_content = send_content;

                tblist.add(getTbub(0, 0, "我正在思考，请稍等片刻...", "请求中",
                        1, 0));
                sendMessageHandler.sendEmptyMessage(RECERIVE_OK);


            }
        });

    }

    // 合成监听器
    private SynthesizerListener mTtsListener = new SynthesizerListener() {

        // Clears send_content and swaps in the speaking video through SPEAKBEGIN.
        @Override
        public void onSpeakBegin() {
            Log.e("DEMOACTIVITY", "开始播放");
            send_content = "";
            sendMessageHandler.sendEmptyMessage(SPEAKBEGIN);
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        // A second after speech ends, the idle video comes back and listening restarts, so the
        // call alternates between speaking and listening. startVoice does nothing while the
        // microphone is toggled off.
        @Override
        public void onCompleted(SpeechError error) {
            Log.e("DEMOACTIVITY", "播放完成");
            // Posted 1 s later to the call's handler, which onDestroy clears with the timer.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendMessageHandler.sendEmptyMessage(COMPLETED);
                    startVoice();
                    isPlay = true;
                }
            }, 1000);
            if (error != null) {
                showTip(error.getPlainDescription(true));
            }
        }

        // The session-id event is only logged. The audio event appends each chunk to pcmFile,
        // which is deleted before each answer, so the file holds only the current answer.
        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            // 会话id
            if (20001 == eventType) {
                String sid = obj.getString("session_id");
                Log.d(TAG, "session id =" + sid);
            }
            // 合成的音频数据，追加写入pcm文件
            if (21001 == eventType) {
                byte[] buf = obj.getByteArray("buffer");
                Log.e(TAG, "EVENT_TTS_BUFFER = " + buf.length);
                appendFile(pcmFile, buf);
            }
        }
    };


    /**
     * Resets all synthesizer parameters and sets them again, so it must run before every
     * startSpeaking. The cloud voice comes from the ai_type setting: "0" uses voicer, "1" the male
     * voice, and anything else keeps the engine default. Speed, pitch and volume come from
     * mSharedPreferences with defaults 70, 50 and 50, so the connect step must already have
     * created it.
     */
    private void PlayVoice() {
        mTts.setParameter(SpeechConstant.PARAMS, null);
        if (mEngineType.equals(SpeechConstant.TYPE_CLOUD)) {
            mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
            mTts.setParameter(SpeechConstant.TTS_DATA_NOTIFY, "1");
            switch (SPUtils.getInstance().getString("ai_type")) {
                case "0":
                    mTts.setParameter(SpeechConstant.VOICE_NAME, voicer);
                    break;
                case "1":
                    mTts.setParameter(SpeechConstant.VOICE_NAME, "xiaoyu");//男声
                    break;
                default:
                    break;
            }


            mTts.setParameter(SpeechConstant.SPEED, mSharedPreferences.getString("speed_preference", "70"));
            mTts.setParameter(SpeechConstant.PITCH, mSharedPreferences.getString("pitch_preference", "50"));
            mTts.setParameter(SpeechConstant.VOLUME, mSharedPreferences.getString("volume_preference", "50"));
        } else {
            mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_LOCAL);
            mTts.setParameter(SpeechConstant.VOICE_NAME, "");

        }
        mTts.setParameter(SpeechConstant.STREAM_TYPE, mSharedPreferences.getString("stream_preference", "0"));
        // 设置播放合成音频打断音乐播放
        mTts.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "true");

        // 设置音频保存格式与路径
        mTts.setParameter(SpeechConstant.AUDIO_FORMAT, "pcm");
        // The engine writes its own copy to tts.pcm in the external msc folder; pcmFile is a
        // separate copy in the cache folder.
        mTts.setParameter(SpeechConstant.TTS_AUDIO_PATH, getExternalFilesDir("msc").getAbsolutePath() + "/tts.pcm");
    }

    /**
     * Creates the file when it is absent, then seeks to its current length and writes, so each
     * chunk lands after the previous one. A new RandomAccessFile is opened for each chunk; on an
     * IOException the stack trace is printed and that chunk is dropped.
     */
    private void appendFile(File file, byte[] content) {
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
            long fileLength = file.length();
            randomAccessFile.seek(fileLength);
            randomAccessFile.write(content);
            randomAccessFile.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Engine type handed to both the recognizer and the synthesizer.
     */
    private String mEngineType = "cloud";

    /**
     * Per-answer PCM file, recreated and deleted before each spoken answer.
     */
    private File pcmFile;

    /**
     * Drives the speaking GIF and collects recognition results, which all go through printResult.
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            // A volume above 5 shows the GIF; any lower reading schedules a hide 1 s later.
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
        public void onBeginOfSpeech() {
        }

        @Override
        public void onEndOfSpeech() {
            // Hides the GIF 1 s after the recognizer detects the end of speech.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    gifIv.setVisibility(View.GONE);
                }
            }, 1000);
        }

        // Each result is kept by its sn; the last one sends the whole utterance.
        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            if (isLast) {
                Log.d(TAG, "onResult 结束");
                if (resultType.equals("json")) {
                    printResult(results, true);
                }
            } else {
                printResult(results, false);
            }

            if (resultType.equals("plain")) {
                buffer.append(results.getResultString());
                SendText(send_content);
            }
        }

        @Override
        public void onError(SpeechError error) {
            // Errors are logged and shown as a toast.
            Log.d(TAG, "onError " + error.getPlainDescription(true));
            showTip(error.getPlainDescription(true));
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };


    /**
     * Turns each backslash-u sequence followed by four hex digits into that character and copies
     * everything else unchanged. The test i < length - 5 makes sure four characters follow the u.
     * Example: for the 8 characters a, backslash, u, 0, 0, 4, 1, b, the backslash at 1 passes 1 <
     * 3, "0041" parses to 65, 'A' is appended and i jumps to 6, giving aAb. An invalid hex group
     * keeps the backslash and copies the rest as text; null returns null.
     */
    public static String decode(String unicodeStr) {
        if (unicodeStr == null) {
            return null;
        }
        StringBuffer retBuf = new StringBuffer();
        int maxLoop = unicodeStr.length();
        for (int i = 0; i < maxLoop; i++) {
            if (unicodeStr.charAt(i) == '\\') {
                if ((i < maxLoop - 5)
                        && ((unicodeStr.charAt(i + 1) == 'u') || (unicodeStr
                        .charAt(i + 1) == 'U')))
                    try {
                        retBuf.append((char) Integer.parseInt(
                                unicodeStr.substring(i + 2, i + 6), 16));
                        i += 5;
                    } catch (NumberFormatException localNumberFormatException) {
                        retBuf.append(unicodeStr.charAt(i));
                    }
                else {
                    retBuf.append(unicodeStr.charAt(i));
                }
            } else {
                retBuf.append(unicodeStr.charAt(i));
            }
        }

        return retBuf.toString();
    }


    /**
     * The map keeps the segments of one utterance by sn until its last result, which sends them
     * together and empties the map. If the JSON parse fails, sn stays null, and LinkedHashMap
     * accepts a null key.
     */
    private void printResult(RecognizerResult results, boolean isLast) {
        if (results != null) {

            // JsonParser extracts the words of this one segment.
            String text = JsonParser.parseIatResult(results.getResultString());

            String sn = null;
            // 读取json结果中的sn字段
            try {
                JSONObject resultJson = new JSONObject(results.getResultString());
                sn = resultJson.optString("sn");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (mIatResults == null) {
                mIatResults = new LinkedHashMap<String, String>();
            }

            // A repeated sn replaces its text but keeps its first position, because LinkedHashMap
            // keeps insertion order when a key is put again.
            mIatResults.put(sn, text);
            if (!isLast) {
                return;
            }
            if (resultBuffer != null) {
                resultBuffer.clear();
                resultBuffer = null;
            }
            resultBuffer = new SpannableStringBuilder();
            // Joins the segments in arrival order; for example sn 1 "hello" and sn 2 "world"
            // become "helloworld".
            for (String key : mIatResults.keySet()) {
                resultBuffer.append(mIatResults.get(key));
            }
            mIatResults.clear();

            if (!TextUtils.isEmpty(send_content)) {
                send_content = "";
            }
            send_content = resultBuffer.toString();
            // An empty transcript sends nothing and goes back to listening.
            if (send_content == null || TextUtils.isEmpty(send_content)) {
                startVoice();
                return;
            }

            SendText(send_content + "");
        } else {
            // A null result also goes straight back to listening.
            startVoice();

        }

    }

    /**
     * Clears send_content and then, only while the microphone is on (isMicrophone false), resets
     * the recognizer's parameters and starts a new listening session. It needs mIat and
     * mSharedPreferences from the connect step. It is called after each spoken answer, after an
     * empty transcript and when the microphone is turned back on.
     */
    public void startVoice() {
        send_content = "";
        if (!isMicrophone) {
            send_content = "";
            // 清空参数
            mIat.setParameter(SpeechConstant.PARAMS, null);
            // 设置听写引擎
            mIat.setParameter(SpeechConstant.ENGINE_TYPE, mEngineType);
            // 设置返回结果格式
            mIat.setParameter(SpeechConstant.RESULT_TYPE, resultType);
            // Chinese uses the accent stored in preferences (default mandarin); any other language
            // sets only the language.
            if (language.equals("zh_cn")) {
                String lag = mSharedPreferences.getString("iat_language_preference", "mandarin");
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
            // 设置音频保存格式与路径
            mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
            mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, getExternalFilesDir("msc").getAbsolutePath() + "/iat.wav");

            // A code other than SUCCESS means listening did not start, and that code is shown in a
            // toast.
            ret = mIat.startListening(mRecognizerListener);
            if (ret != ErrorCode.SUCCESS) {
                Toast.makeText(this, "听写失败,错误码：" + ret + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案", Toast.LENGTH_SHORT).show();
            }
        }


    }

    /**
     * Runs the call's UI updates on the looper of the thread that created it. It holds the
     * activity through a WeakReference and skips a message once that reference has been cleared.
     */
    class SendMessageHandler extends Handler {

        WeakReference<Activity> mActivity;

        SendMessageHandler(Activity activity) {
            mActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // 此方法在ui线程运行
            Activity act = mActivity.get();

            if (act != null) {
                switch (msg.what) {
                    // Shows the server's message, with escape sequences turned back into
                    // characters by decode.
                    case OVER_2005:
                        Toast.makeText(VideoActivity.this, "" + decode("" + VideoActivity.this.msg), Toast.LENGTH_SHORT).show();
                        break;
                    // Out of call time: the dialog's button opens PayTimeActivity, and dismissing
                    // the dialog closes this call screen.
                    case OVER_2007:
                        InsufficientTimeDialog insufficientTimeDialog = new InsufficientTimeDialog(VideoActivity.this);
                        insufficientTimeDialog.setType(0);
                        insufficientTimeDialog.setOnClick(new InsufficientTimeDialog.DialogOnClick() {
                            @Override
                            public void dialogClick() {
                                startActivity(new Intent(VideoActivity.this, PayTimeActivity.class));
                            }

                            @Override
                            public void dismiss() {
                                finish();
                            }
                        });
                        insufficientTimeDialog.show();
                        break;
                    // Only types the answer out: whoever sends this has already started speaking
                    // it.
                    case RECERIVE_OK_SEND:
                        //接口回来显示
                        isOver = false;
                        appendText("" + textContent, 1);
                        break;
                    // An item was just appended to tblist, so the handler notifies that last
                    // position and scrolls to it.
                    case RECERIVE_OK:
                    case SEND_OK:

                        tbAdapter.isPicRefresh = true;
                        tbAdapter.notifyItemInserted(tblist.size() - 1);
                        myList.smoothScrollToPosition(tbAdapter.getItemCount() - 1);

                        break;

                    // Marks the answer as finished 100 ms later, for the last-character check in
                    // appendText.
                    case OVER_ADDDATA:
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isOver = true;
                            }
                        }, 100);
                        break;
                    // Speech began: after 100 ms the speaking video replaces the idle one.
                    case SPEAKBEGIN:

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                playerViewTwo.setVisibility(View.VISIBLE);
                                playerView.setVisibility(View.GONE);
                                send_content = "";
                            }
                        }, 100);

                        break;
                    // Speech ended: after 100 ms the idle video comes back.
                    case COMPLETED:
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                playerViewTwo.setVisibility(View.GONE);
                                playerView.setVisibility(View.VISIBLE);

                            }
                        }, 100);
                        break;
                }
            }

        }

    }


    /**
     * Same as the four-argument form, plus the gold flag and amount. netMsgText marks its
     * placeholder with flag 1, and the typed answer resets the flag to 0.
     */
    public ChatMessageBean getTbub(int role, int type, String send_content, String userId, int isGold, int goldNum) {
        ChatMessageBean chatMessageBean = new ChatMessageBean();

        chatMessageBean.setType(type);
        chatMessageBean.setUserContent(send_content);
        chatMessageBean.setItemId(userId);
        chatMessageBean.setIs_Gold(isGold);
        chatMessageBean.setGold_Num(goldNum);

        return chatMessageBean;
    }

    /**
     * Main-looper handler for the reply chain. What 0 adds send_content as an answer item; what 1,
     * posted by SendText, adds the placeholder and then sends the prompt 1 s later.
     */
    private Handler receriveHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    receriveMsgText(send_content);
                    break;
                case 1:
                    netMsgText();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendHttpMessage();
                        }
                    }, 1000);

                    break;

            }
        }
    };


    /**
     * Reports synthesizer init failures through showTip.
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
     * Server message text for codes 2005 and 2006, read by the OVER_2005 case.
     */
    private String msg;


    /**
     * Called first in onContentReady so the connection exists before any prompt is sent;
     * sendHttpMessage does nothing while mNettyClient is null.
     */
    private void startPullNewsInfoTimer() {
        // 打开长连接，服务端返回的数据交给 mMarketWorthInfoDisposer 处理
        mNettyClient = NettyClient.Companion.openVoiceClient(mMarketWorthInfoDisposer);
    }

    private NettyClient mNettyClient;

    /**
     * Handles each frame from the connection. Only code 200 frames whose finish_reason is "over"
     * produce an answer: the frame's text is added to textContent (emptied by sendHttpMessage) and
     * decoded, then typed out after 300 ms and spoken at once into a fresh pcmFile. Codes 2005 and
     * 2006 show msg as a toast, and 2007 opens the insufficient-time dialog. Other codes and
     * unfinished frames are ignored. UI changes go through sendMessageHandler, while the
     * synthesizer is started directly.
     */
    private final Function1<String, Unit> mMarketWorthInfoDisposer = new Function1<String, Unit>() {
        @Override
        public Unit invoke(String originData) {
            Log.d("长连接", "parse server response data:" + originData + "\n");

            CreateBean originData2 = new Gson().fromJson(originData, CreateBean.class);
            if (originData2 != null) {
                if (originData2.getCode() == 200) {
                    if (originData2 != null && originData2.getInfo() != null) {
                        CreateBean.InfoBean newsInfo = originData2.getInfo();
                        if (!TextUtils.isEmpty(newsInfo.getFinish_reason()) && newsInfo.getFinish_reason().equals("over")) {

                            textContent = decode(textContent + newsInfo.getText());

                            sendMessageHandler.sendEmptyMessageDelayed(RECERIVE_OK_SEND, 300);

                            // Deleting the file first makes the audio events write this answer
                            // into an empty file.
                            pcmFile = new File(getExternalCacheDir().getAbsolutePath(), "tts_pcmFile.pcm");
                            pcmFile.delete();
                            PlayVoice();
                            mTts.startSpeaking(textContent + "", mTtsListener);

                        }
                    }
                } else if (originData2.getCode() == 2005) {
                    msg = "";
                    msg = originData2.getMsg();
                    sendMessageHandler.sendEmptyMessageDelayed(OVER_2005, 100);
                } else if (originData2.getCode() == 2006) {
                    msg = "";
                    msg = originData2.getMsg();
                    sendMessageHandler.sendEmptyMessageDelayed(OVER_2005, 100);
                } else if (originData2.getCode() == 2007) {
                    sendMessageHandler.sendEmptyMessageDelayed(OVER_2007, 100);
                }
            }
            return null;
        }
    };


    /**
     * Request fields, cleared and refilled for each prompt.
     */
    private final Map<String, String> mHashMap = new HashMap<String, String>();
    private final Gson mGson = new Gson();

    /**
     * Resets the typing state (builder, index, textContent and a new textHandler) so the next
     * answer types from its first character, then sends one JSON request. The prompt is
     * send_content in Base64 with DEFAULT flags, which ends with a line break; for example "hi"
     * becomes aGk= plus a newline. uid falls back to "0". While mNettyClient is null nothing is
     * reset or sent.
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
            mHashMap.put("uid", SPUtils.getInstance().getString("uid", "0"));
            String pr = Base64.encodeToString(("" + send_content).getBytes(), Base64.DEFAULT);
            mHashMap.put("prompt", "" + pr);
            mHashMap.put("session_id", "");
            mHashMap.put("sign", "");
            mHashMap.put("channelid", "" + App.Companion.getChannelid());
            mHashMap.put("device", "2");
            mHashMap.put("version", "2.5.0");
            mNettyClient.send(mGson.toJson(mHashMap));
        }
    }


    /**
     * Name of the raw ring sound resolved in onContentReady.
     */
    private static final String AUDIO_FILE_NAME = "y"; // 音频文件名称


    private CameraManager cameraManager; // 相机管理器
    private String cameraId; // 相机ID
    private CameraDevice cameraDevice; // 相机设备
    private CameraCaptureSession cameraCaptureSession; // 相机捕捉会话
    /**
     * Preview target; the camera opens once its surface is available and closes on the camera
     * toggle or in onDestroy.
     */
    @BindView(R.id.textureView)
    CameraPreview textureView; // 自定义的TextureView

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Types text into the last list item one character per run. Each run adds the next character,
     * replaces the last item with a new one holding all the text so far and notifies that
     * position, then reposts itself after delay. It uses the shared index and builder, so both
     * must be reset first, as sendHttpMessage and the connect step do. Example: "Hi!" shows H at
     * once, Hi after 100 ms and Hi! after 200 ms.
     */
    private void appendText(String text, int type) {

        char[] characters = text.toCharArray();
        // 逐字显示文本
        textHandler.post(new Runnable() {
            @Override
            public void run() {
                if (index < characters.length) {
                    // 将字符追加到 SpannableStringBuilder
                    spannableStringBuilder.append(characters[index]);
                    index++;
                    // Removes the item animator so that each character update is not animated;
                    // nothing sets the animator back later.
                    myList.setItemAnimator(null);
                    if (tblist != null && tblist.size() > 0) {
                        int position = tblist.size() - 1; // 获取最后一项的位置
                        tblist.set(position, getTbub(0, 0, spannableStringBuilder + "", "", 0, 0));
                        tbAdapter.notifyItemChanged(position);// 更新列表中的最后一项
                    }

                    // At the last character of a type 1 answer, isOver decides whether the finish
                    // message is posted.
                    if (spannableStringBuilder.length() == characters.length && type == 1) {
                        if (isOver) {
                            sendMessageHandler.sendEmptyMessageDelayed(RECERIVE_OK_SEND_BTN_OVER, 1000);
                        }
                    }
                    // 如果没有完成文本的所有字符，继续延迟追加
                    if (index < characters.length) {
                        textHandler.postDelayed(this, delay);
                    }
                }
            }
        });

    }

    /**
     * Recomputes elapsed time from startTime on every run instead of counting ticks, so late runs
     * do not add up to drift. Example: 125 000 ms gives 125 s, shown as 2:05.
     */
    private Runnable updateTimerRunnable = new Runnable() {
        @Override
        public void run() {
            // Calculate the elapsed time in seconds
            long elapsedTimeMillis = SystemClock.elapsedRealtime() - startTime;
            int elapsedTimeSeconds = (int) (elapsedTimeMillis / 1000);

            // Format the time as minutes:seconds
            int minutes = elapsedTimeSeconds / 60;
            int seconds = elapsedTimeSeconds % 60;
            String timeText = String.format("%d:%02d", minutes, seconds);

            // Set the text to your TextView
            timeTv.setText(timeText);

            // Schedule the next update after 1 second
            handler.postDelayed(this, 1000);
        }
    };


    private long startTime;

    /**
     * Starts the once-per-second timer at most once; the first run is posted immediately and shows
     * 0:00.
     */
    private void startTimer() {
        if (!isTimerRunning) {
            startTime = SystemClock.elapsedRealtime();
            handler.post(updateTimerRunnable);
            isTimerRunning = true;
        }
    }

    /**
     * Cancels the previous toast so repeated messages replace each other instead of queueing.
     */
    private void showTip(final String str) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(this.getApplicationContext(), str, Toast.LENGTH_SHORT);
        mToast.show();
    }

    /**
     * True while the camera is turned off.
     */
    private boolean isCamera;

    /**
     * Handles the four call controls. Each toggle flag is true while its feature is off: isSpeaker
     * true means low volume, isCamera true means the preview is closed, and isMicrophone true
     * means recognition is stopped.
     */
    @OnClick({R.id.microphoneLinear, R.id.speakerLinearl, R.id.closeLinear, R.id.cameraLinearl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeLinear:
                finish();
                break;
            case R.id.speakerLinearl:
                ArrayList<String> list = new ArrayList<String>();
                list.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);

                // MODIFY_AUDIO_SETTINGS is requested on every tap, and the volume changes only
                // when it is granted.
                PermissionX.init(this)
                        // 设置权限组
                        .permissions(list)
                        // 调用权限请求方法
                        .request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                if (!allGranted) {
                                    // 处理权限请求结果
                                    Toast.makeText(VideoActivity.this, "拒绝此权限会导致扬声器功能无法正常工作", Toast.LENGTH_SHORT).show();
                                } else {
                                    if (!isSpeaker) {
                                        speakerIv.setImageResource(R.mipmap.speaker_false);
                                        speakerTv.setText("扬声器已关");
                                        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                                        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
                                        // Speaker off sets voice-call volume to a quarter of the
                                        // maximum using integer division; for example a maximum of
                                        // 7 gives 1.
                                        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, maxVolume / 4, 0);
                                        isSpeaker = true;
                                    } else {

                                        speakerIv.setImageResource(R.mipmap.speaker_true);
                                        speakerTv.setText("扬声器已开");
                                        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                                        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
                                        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, maxVolume, 0);

                                        isSpeaker = false;
                                    }

                                }
                            }
                        });
                break;
            case R.id.cameraLinearl:

                if (!isCamera) {


                    cameraIv.setImageResource(R.mipmap.camera_false);
                    cameraTv.setText("摄像头已关");
                    isCamera = true;

                    // Turning the camera off closes the session and device and hides the preview;
                    // turning it on opens the front camera again and shows it.
                    closeCamera();
                    textureView.setVisibility(View.INVISIBLE);
                } else {
                    isCamera = false;
                    cameraIv.setImageResource(R.mipmap.camera_true);
                    cameraTv.setText("摄像头已开");

                    openCamera();
                    textureView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.microphoneLinear:
                if (!isMicrophone) {
                    microphoneIv.setImageResource(R.mipmap.microphone_false);
                    microphoneTv.setText("麦克风已关");
                    // Stopping the recognizer and setting the flag keeps startVoice from
                    // restarting listening after the next answer.
                    mIat.stopListening();
                    isMicrophone = true;
                } else {

                    isMicrophone = false;
                    microphoneIv.setImageResource(R.mipmap.microphone_true);
                    microphoneTv.setText("麦克风已开");

                    startVoice();
                }


                break;
        }
    }


    /**
     * Message code for the connect step; onDestroy removes it if it is still pending.
     */
    private final int WHAT_SMS = 3001;

    /**
     * 接通后隐藏等待界面，初始化语音听写与合成并开始计时
     */
    Handler initHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case WHAT_SMS:
                    haveRelate.setVisibility(View.GONE);
                    haveTv.setVisibility(View.GONE);
                    // The ring sound is stopped and released, and the field is set to null, so
                    // onDestroy skips it.
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    Glide.with(VideoActivity.this).asGif().load(R.mipmap.video_gif).into(gifIv);
                    // Fresh handler and speech objects for the call; this mTts replaces the
                    // synthesizer created in initData.
                    sendMessageHandler = new SendMessageHandler(VideoActivity.this);

                    mIat = SpeechRecognizer.createRecognizer(VideoActivity.this, mInitListener);
                    mSharedPreferences = getSharedPreferences("com.zenviro.xingqiu", Activity.MODE_PRIVATE);
                    mTts = SpeechSynthesizer.createSynthesizer(VideoActivity.this, mTtsInitListener);
                    // handler must exist before the first onCompleted, which posts on it.
                    handler = new Handler();
                    isTimerRunning = false;
                    startTimer();

                    // The local send_content shadows the field. An opening text passed in the
                    // intent is typed and spoken first, and listening starts only after it has
                    // finished speaking.
                    String send_content = getIntent().getStringExtra("content");

                    if (!TextUtils.isEmpty(send_content)) {
                        // receriveMsgText posts its item right away and typing runs 300 ms later,
                        // so typing rewrites that item.
                        receriveMsgText(send_content + "");
                        index = 0;
                        spannableStringBuilder = new SpannableStringBuilder();
                        textHandler = new Handler();
                        textContent = "" + send_content;
                        sendMessageHandler.sendEmptyMessageDelayed(RECERIVE_OK_SEND, 300);
                        pcmFile = new File(getExternalCacheDir().getAbsolutePath(), "tts_pcmFile.pcm");
                        pcmFile.delete();
                        PlayVoice();
                        mTts.startSpeaking(textContent + "", mTtsListener);

                    } else {
                        startVoice();
                    }


                    break;
            }
        }
    };

    /**
     * Recognizer init failures are shown as a toast.
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            if (code != ErrorCode.SUCCESS) {
                Toast.makeText(VideoActivity.this, "初始化失败，错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案", Toast.LENGTH_SHORT).show();
            }
        }
    };


    /**
     * Layout resource handed to the base activity.
     */
    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_video;
    }

    /**
     * Set back to true each time an answer has finished speaking.
     */
    public boolean isPlay = true;
    /**
     * Handler that runs the typing steps; replaced before each answer.
     */
    private Handler textHandler;
    /**
     * Full text of the current answer; appendText types from it and mTts speaks it.
     */
    private String textContent;

    /**
     * Opens the camera when the TextureView's surface appears. Returning false from the destroy
     * callback means the TextureView does not release the SurfaceTexture itself.
     */
    private final TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            openCamera();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };


    /**
     * Picks the first camera whose lens faces front and opens it; the result arrives in
     * cameraStateCallback on the calling thread's looper because the handler is null. If there is
     * no front lens, cameraId keeps its previous value. Access errors are printed and no camera
     * opens.
     */
    private void openCamera() {
        try {
            // 获取前置摄像头ID
            for (String id : cameraManager.getCameraIdList()) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (lensFacing == CameraCharacteristics.LENS_FACING_FRONT) {
                    cameraId = id;
                    break;
                }
            }
            cameraManager.openCamera(cameraId, cameraStateCallback, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * onOpened stores the device and builds the preview session. A disconnect or an error closes
     * the device and clears the field, which captureSessionStateCallback checks.
     */
    private final CameraDevice.StateCallback cameraStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(@NonNull CameraDevice device) {
            cameraDevice = device;
            createCameraPreviewSession();
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice device) {
            device.close();
            cameraDevice = null;
        }

        @Override
        public void onError(@NonNull CameraDevice device, int error) {
            device.close();
            cameraDevice = null;
        }
    };

    /**
     * Sizes the SurfaceTexture's buffer to the view and requests a session with that single
     * surface; textureView's surface must already exist.
     */
    private void createCameraPreviewSession() {
        try {
            SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
            surfaceTexture.setDefaultBufferSize(textureView.getWidth(), textureView.getHeight());
            Surface previewSurface = new Surface(surfaceTexture);
            cameraDevice.createCaptureSession(Collections.singletonList(previewSurface), captureSessionStateCallback, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Once the session is configured, it starts a repeating preview request to the same
     * SurfaceTexture, unless the device was closed in the meantime. A configuration failure shows
     * a toast.
     */
    private final CameraCaptureSession.StateCallback captureSessionStateCallback = new CameraCaptureSession.StateCallback() {
        @Override
        public void onConfigured(@NonNull CameraCaptureSession session) {
            if (cameraDevice == null) {
                return;
            }
            cameraCaptureSession = session;
            try {
                CaptureRequest.Builder captureRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
                surfaceTexture.setDefaultBufferSize(textureView.getWidth(), textureView.getHeight());
                Surface previewSurface = new Surface(surfaceTexture);
                captureRequestBuilder.addTarget(previewSurface);
                cameraCaptureSession.setRepeatingRequest(captureRequestBuilder.build(), null, null);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onConfigureFailed(@NonNull CameraCaptureSession session) {
            Toast.makeText(VideoActivity.this, "Camera configuration failed.", Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * Closes the session and then the device, clearing both fields, so a second call does nothing.
     */
    private void closeCamera() {
        if (cameraCaptureSession != null) {
            cameraCaptureSession.close();
            cameraCaptureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
    }



    /**
     * Synthesizer used for answers; created in initData and again in the connect step.
     */
    private SpeechSynthesizer mTts;
    /**
     * Voice name used when ai_type is "0".
     */
    private String voicer = "xiaoyan";

    /**
     * Only isSpeaker gets true here; isMicrophone starts false, which means the microphone is on.
     * onContentReady later sets isSpeaker to false.
     */
    private boolean isMicrophone, isSpeaker = true;

    public VideoActivity() {
        // Required empty public constructor
    }

    /**
     * Removes the pending connect step so it cannot run after exit and clears the timer handler.
     * It then closes the connection and releases the ring sound, recognizer, synthesizer, both
     * players and the camera.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(initHandler!=null){
            initHandler.removeMessages(WHAT_SMS);
        }
        // Set when the call connects: the timer and the restart of listening run on it.
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
        if(mNettyClient!=null){
            mNettyClient.shutdownConnection();
            mNettyClient = null;
        }

        if(mediaPlayer!=null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if(mIat!=null){
            mIat.cancel();
            mIat.destroy();
        }
        if (mTts != null) {
            mTts.stopSpeaking();

            // 退出时释放连接
            mTts.destroy();
        }

        if (mExoPlayer != null) {
            mExoPlayer.stop();
            mExoPlayer.release();
        }

        if (mExoPlayerTwo != null) {
            mExoPlayerTwo.stop();
            mExoPlayerTwo.release();
        }
        closeCamera();
    }




}
