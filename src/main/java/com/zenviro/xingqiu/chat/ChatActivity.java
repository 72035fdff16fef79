/*
 * Runs a chat screen in which the user types or dictates a prompt. The prompt is shown as a
 * bubble, stored through ChatDbManager, and sent as JSON over a long-lived client that is opened
 * in onContentReady. Replies arrive on the client callback and are parsed into ChatBean. They are
 * then turned into messages on SendMessageHandler, which removes the "thinking" placeholder,
 * re-enables input and appends the answer bubble. receriveHandler times the placeholder, the
 * network send and the answer insertion. Stored history is paged in on pull-to-refresh; on a first
 * visit with no history, a preset problem and answer from the Intent are played back instead of a
 * request.
 */
package com.zenviro.xingqiu.chat;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.feedback.impl.IPermissionRequestInterrupt;
import com.alibaba.sdk.android.feedback.impl.InterruptCallback;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.activity.VipActivity;
import com.zenviro.xingqiu.chat.adapter.ChatRecyclerAdapter;
import com.zenviro.xingqiu.chat.animator.SlideInOutBottomItemAnimator;
import com.zenviro.xingqiu.chat.bean.ChatBean;
import com.zenviro.xingqiu.chat.db.ChatDbManager;
import com.zenviro.xingqiu.chat.db.ChatMessageBean;
import com.zenviro.xingqiu.chat.dialog.StartVipDialog;
import com.zenviro.xingqiu.chat.model.ChatViewModel;
import com.zenviro.xingqiu.chat.utils.JsonParser;
import com.zenviro.xingqiu.chat.utils.ScreenUtil;
import com.zenviro.xingqiu.chat.utils.SensitiveWordsUtils;
import com.zenviro.xingqiu.chat.utils.SoftKeyBoardListener;
import com.zenviro.xingqiu.chat.widget.pulltorefresh.PullToRefreshLayout;
import com.zenviro.xingqiu.chat.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.zenviro.xingqiu.chat.widget.pulltorefresh.WrapContentLinearLayoutManager;
import com.zenviro.xingqiu.chat.widget.pulltorefresh.base.PullToRefreshView;
import com.zenviro.xingqiu.create.activity.SetUpActivity;
import com.zenviro.xingqiu.create.model.CreateViewModel;
import com.zenviro.xingqiu.home.bean.UserInfoBean;
import com.zenviro.xingqiu.main.ui.activity.MainActivity;
import com.mustbenjoy.guagua.common.module.netty.NettyClient;
import com.permissionx.guolindev.PermissionX;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import me.xfans.lib.voicewaveview.VoiceWaveView;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivity extends Hilt_ChatActivity implements ChatRecyclerAdapter.ChatOnLongClickListener {
    /**
     * Set by loadRecords and cleared only when PULL_TO_REFRESH_DOWN is handled, so downLoad starts
     * no second load while one is pending.
     */
    public boolean isDown = false;//记录当前是否加载中
    /**
     * Filled in initListener from ScreenUtil.getNavigationBarHeight.
     */
    public int bottomStatusHeight = 0;//底部栏高度
    @BindView(R.id.content_lv)
    PullToRefreshLayout pullList;
    /**
     * The page most recently returned by loadPages; its size becomes chatPosition.
     */
    public List<ChatMessageBean> pagelist = new ArrayList<>();
    /**
     * Reused request body: sendHttpMessage clears and refills it before each serialization with
     * mGson.
     */
    private final Map<String, String> mHashMap = new HashMap<>();
    /**
     * Opened in startPullNewsInfoTimer with mMarketWorthInfoDisposer as its data callback; shut
     * down and nulled in onDestroy, after which sendHttpMessage sends nothing.
     */
    private NettyClient mNettyClient;
    public ChatRecyclerAdapter tbAdapter;
    /**
     * Backing list shared with tbAdapter, so indexes here are adapter positions and each add or
     * remove needs a matching notify call on the main thread.
     */
    public List<ChatMessageBean> tblist = new ArrayList<>();
    private WrapContentLinearLayoutManager wcLinearLayoutManger;
    private ChatViewModel chatViewModel;
    private CreateViewModel mineViewModel;
    private SpeechSynthesizer mTts;
    /**
     * Starts at the value of getPages(number) and drops by one after each non-empty load, until
     * page 0 is reached.
     */
    public int page = 0;//当前页下标
    /**
     * Page size passed to both getPages and loadPages.
     */
    public int number = 50;//每页多少条
    public ChatDbManager mChatDbManager;
    @BindView(R.id.mess_et)
    EditText mEditTextContent;
    @BindView(R.id.editIv)
    AppCompatImageView editIv;
    @BindView(R.id.videoIv)
    AppCompatImageView videoIv;
    @BindView(R.id.videoTv)
    AppCompatTextView videoTv;
    @BindView(R.id.relateChat)
    RelativeLayout relateChat;
    @BindView(R.id.convert_button)
    AppCompatImageView convertButton;
    @BindView(R.id.cancel_button)
    AppCompatImageView cancelButton;
    @BindView(R.id.textTv)
    AppCompatTextView textTv;
    @BindView(R.id.titleTv)
    AppCompatTextView titleTv;
    @BindView(R.id.voiceWaveView3)
    VoiceWaveView voiceWaveView3;
    @BindView(R.id.videoRelate)
    RelativeLayout videoRelate;
    @BindView(R.id.sound_wave_view)
    SoundWaveView soundWaveView;
    @BindView(R.id.view_keybord)
    View view_keybord;
    private final Gson mGson = new Gson();
    /**
     * what codes for SendMessageHandler; handleMessage switches on them, so only their
     * distinctness matters.
     */
    public final int SEND_OK = 4368;
    public final int REFRESH = 17;
    public final int RECERIVE_OK = 4369;
    public final int RECERIVE_OK_SEND = 4370;
    public final int RECERIVE_OK_SEND_SHOWDIALOG = 4401;
    public final int SEND_OK_2 = 4402;
    public final int PULL_TO_REFRESH_DOWN = 273;

    /**
     * Decoded reply text written by the server callback and read when RECERIVE_OK_SEND builds the
     * answer bubble.
     */
    private String textContent;

    private SendMessageHandler sendMessageHandler;

    @BindView(R.id.sendTv)
    AppCompatTextView sendTv;
    private PullToRefreshRecyclerView myList;
    @BindView(R.id.scroll_view)
    HorizontalScrollView scrollView;
    /**
     * Passed to createRecognizer; the init result code is ignored.
     */
    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
        }
    };
    private ChatClick chatClick;

    public void setChatClick(ChatClick chatClick) {
        this.chatClick = chatClick;
    }

    /**
     * Created in onContentReady after initSendVideo; the voice listeners only use it later, on
     * user gestures.
     */
    private SpeechRecognizer mIat;
    /**
     * Wires the hold-to-talk panel. A long press on videoTv shows videoRelate and starts a fresh
     * session, and lifting the finger stops it. The convert button sends the preview text, and the
     * cancel button only hides the panel.
     */
    private void initSendVideo() {
        videoRelate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videoRelate.setVisibility(View.GONE);
            }
        });
        convertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the recognized text only if it is non-blank and free of sensitive words,
                // then ends any running session and closes the panel.
                if (!TextUtils.isEmpty(textTv.getText().toString().trim())) {
                    if (SensitiveWordsUtils.contains(textTv.getText().toString() + "")) {
                        Toast.makeText(ChatActivity.this, "输入内容包含敏感词，请重新输入", Toast.LENGTH_SHORT).show();
                    } else {
                        SendText(textTv.getText().toString() + "");
                    }
                }
                if (null != mIat) {
                    mIat.stopListening();
                    mIat.cancel();
                }
                videoRelate.setVisibility(View.GONE);
            }
        });
        // ACTION_DOWN falls through to false, which leaves the view's own handling in place to
        // detect the long press that starts recognition; MOVE and UP are consumed here.
        videoTv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_MOVE:
                        // Records which side of startX the finger is currently on, as LEFT or
                        // RIGHT.
                        int tempLastPosition = event.getX() > startX ? RIGHT : LEFT;
                        if (tempLastPosition != lastPosition) {
                            lastPosition = tempLastPosition;
                        }
                        return true;

                    case MotionEvent.ACTION_UP:
                        // -1 is neither LEFT nor RIGHT, so it marks that no press is active.
                        lastPosition = -1;
                        mIat.stopListening();
                        mIat.cancel();
                        return true;

                }
                return false;
            }

            private float startX;
        });
        videoTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                boolean rightNow = view.getX() > view.getWidth() / 2;
                lastPosition = rightNow ? RIGHT : LEFT;
                // Clears the preview and the old fragments so printResult rebuilds text only from
                // this session, and reapplies the parameters before listening.
                videoRelate.setVisibility(View.VISIBLE);
                textTv.setText("");
                mIatResults.clear();
                setParam();
                mIat.startListening(mRecognizerListener);
                return true;
            }
        });
    }

    private MainActivity.MyOnTouchListener myOnTouchListener;

    /**
     * The listener is called from dispatchTouchEvent for every touch on the screen; it hides the
     * keyboard and makes the text field focusable again. It returns false, and its result is
     * ignored anyway.
     */
    private void initTouch() {
        myOnTouchListener = new MainActivity.MyOnTouchListener() {
            @Override
            public boolean onTouch(MotionEvent event) {
                //获取输入法管理器
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(videoIv.getWindowToken(), 0);
                    mEditTextContent.setClickable(true);
                    mEditTextContent.setFocusable(true);
                    mEditTextContent.setFocusableInTouchMode(true);
                    mEditTextContent.requestFocusFromTouch();
                }
                return false;
            }
        };
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before normal dispatch; because super is always called, the touch still reaches the
        // views.
        if (myOnTouchListener != null) {
            myOnTouchListener.onTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    private String mEngineType = SpeechConstant.TYPE_CLOUD;
    private String resultType = "json";
    private static final int LEFT = 0;
    private static final int RIGHT = 1;
    private int lastPosition = RIGHT;

    /**
     * Clears all parameters first, so that values from an earlier session cannot linger, and then
     * sets engine, result format, language and endpoint settings. Each session's audio is written
     * to iat.wav under the app's "msc" external files folder, overwriting the previous one.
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
        mIat.setParameter(SpeechConstant.ACCENT, "mandarin");
        mIat.setParameter(SpeechConstant.VAD_BOS, "10000");
        mIat.setParameter(SpeechConstant.VAD_EOS, "10000");
        mIat.setParameter(SpeechConstant.ASR_PTT, "1");
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, getExternalFilesDir("msc").getAbsolutePath() + "/iat.wav");
    }

    /**
     * Insertion-ordered map from the result's sn field to its text, so fragments concatenate in
     * arrival order and a repeated sn replaces its earlier text.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
        }

        @Override
        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
        }

        // isLast is not checked, so each partial result refreshes the preview immediately.
        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            if (resultType.equals("json")) {
                printResult(results);
            }
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {

        }

        // Shows the SDK's plain error description; the panel stays open.
        @Override
        public void onError(SpeechError error) {
            Toast.makeText(ChatActivity.this, "" + error.getPlainDescription(true), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }

    };

    /**
     * Stores the fragment under its sn and rebuilds the whole preview from the map. For example,
     * sn "1" with "你好" followed by sn "2" with "世界" shows "你好世界". If the JSON cannot be read, sn
     * stays null and the null key is used.
     */
    private void printResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());
        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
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

    /**
     * Sent with every prompt and replaced from each 200 reply. It is set to "" for an empty or
     * "null" id and for other error codes. Before the first reply it is null, and the + "" in
     * sendHttpMessage sends it as the text "null".
     */
    private String session_id;//会话id
    /**
     * Taken from the Intent; when there is no stored history, problem is shown as the user's
     * message and answer as the reply.
     */
    private String problem;
    private String answer;

    /**
     * The order matters here. findView must come before initData, which configures myList.
     * initData creates sendMessageHandler, which AddOneData (called from initListener) and the
     * server callback post to. The sensitive-word list is loaded before any send is possible. The
     * wave view then gets a fixed set of bar heights and is started.
     */
    @Override
    public void onContentReady(@Nullable Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        chatType = getIntent().getIntExtra("chatType", 0);
        problem = getIntent().getStringExtra("problem");
        answer = getIntent().getStringExtra("answer");
        String itemTitle = getIntent().getStringExtra("title");
        titleTv.setText(itemTitle + "");
        Window window = this.getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        SensitiveWordsUtils.init(this);
        startPullNewsInfoTimer();
        findView(); //初始化view
        initData(); //初始化数据
        initListener();
        initEditHight();
        initTouch();
        initSendVideo();
        mIat = SpeechRecognizer.createRecognizer(this, mInitListener);
        voiceWaveView3.addHeader(14);
        voiceWaveView3.addBody(27);
        voiceWaveView3.addBody(17);
        voiceWaveView3.addBody(38);
        voiceWaveView3.addBody(91);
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

    /**
     * Builds the synthesizer and hands it to the adapter, then attaches the layout manager, the
     * slide animator and the adapter to myList.
     */
    private void initData() {
        SpeechSynthesizer.getSynthesizer();
        mTts = SpeechSynthesizer.createSynthesizer(ChatActivity.this, mTtsInitListener);
        tbAdapter = new ChatRecyclerAdapter(ChatActivity.this, tblist, mTts);
        wcLinearLayoutManger = new WrapContentLinearLayoutManager(ChatActivity.this, LinearLayoutManager.VERTICAL, false);
        myList.setLayoutManager(wcLinearLayoutManger);
        myList.setItemAnimator(new SlideInOutBottomItemAnimator(myList));
        myList.setAdapter(tbAdapter);
        tbAdapter.notifyDataSetChanged();
        tbAdapter.setOnLongClickListener(this);
        // Must exist before AddOneData's delayed runnable fires and before any server reply is
        // handled, since both use it.
        sendMessageHandler = new SendMessageHandler(this);
        tbAdapter.isPicRefresh = true;//加载图片
    }

    /**
     * Reports a synthesizer init failure with its error code; success is silent.
     */
    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            if (code != ErrorCode.SUCCESS) {
                Toast.makeText(ChatActivity.this, "初始化失败,错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Sizes the view_keybord spacer to the keyboard height while the keyboard is shown and
     * collapses it to 0 when it hides, so the input bar sits above the keyboard.
     */
    private void initEditHight() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view_keybord.getLayoutParams();
                layoutParams.height = height;
                view_keybord.setLayoutParams(layoutParams);
            }

            @Override
            public void keyBoardHide(int height) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view_keybord.getLayoutParams();
                layoutParams.height = 0;
                view_keybord.setLayoutParams(layoutParams);
            }
        });
    }


    /**
     * Takes the RecyclerView from pullList; the cast of its animator requires the default animator
     * to be a SimpleItemAnimator.
     */
    protected void findView() {
        PullToRefreshView pullrefreshview = new PullToRefreshView(this);
        pullList.setSlideView(pullrefreshview.getSlideView(1));
        myList = (PullToRefreshRecyclerView) pullList.returnMylist();
        ((SimpleItemAnimator) myList.getItemAnimator()).setSupportsChangeAnimations(false);//去闪烁
    }

    /**
     * Creates the database manager before page is computed from it, and installs the pull handler.
     * isLoad ensures that a pull before the first loadRecords has finished does nothing.
     */
    protected void initListener() {
        mChatDbManager = new ChatDbManager();
        PullToRefreshLayout.pulltorefreshNotifier pullnotifier = new PullToRefreshLayout.pulltorefreshNotifier() {
            @Override
            public void onPull() {
                //防止在没初始化完聊天记录时加载聊天记录
                if (isLoad) {
                    downLoad();
                }
            }
        };
        page = (int) mChatDbManager.getPages(number);
        pullList.setpulltorefreshNotifier(pullnotifier);//设置上啦刷新的监听
        bottomStatusHeight = ScreenUtil.getNavigationBarHeight(ChatActivity.this);
        AddOneData();//添加默认一跳数据
    }

    /**
     * Creates each view model only once. On a user-info response with code 200 and non-null nested
     * data, it copies nickname, phone, copy_url, coin and avatar into SPUtils. Other codes show
     * the server message, and parse errors are only printed.
     */
    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        if (chatViewModel == null) {
            chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        }
        if (mineViewModel == null) {
            mineViewModel = new ViewModelProvider(this).get(CreateViewModel.class);
        }
        mineViewModel.getUserInfoDataSource().observe(this, data -> {
            //当数据发生变化时，就会调用这个方法，所以在这个方法中进行数据更新操作就可以。
            dismissProgressDialog();
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.optString("code").equals("200")) {
                        UserInfoBean bannerBean = new Gson().fromJson(data, UserInfoBean.class);
                        if (bannerBean != null) {
                            if (bannerBean.getCode() == 200) {
                                if (bannerBean.getData() != null && bannerBean.getData().getData() != null) {
                                    SPUtils.getInstance().put("nickname", bannerBean.getData().getData().getNickname());
                                    SPUtils.getInstance().put("phone", bannerBean.getData().getData().getPhone());
                                    SPUtils.getInstance().put("copy_url", bannerBean.getData().getData().getCopy_url());
                                    SPUtils.getInstance().put("coin", bannerBean.getData().getData().getCoin());
                                    SPUtils.getInstance().put("avatar", bannerBean.getData().getData().getAvatar());
                                }
                            } else {
                                Toast.makeText(this, bannerBean.getMessage() + "", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        toast(jsonObject.optString("message"), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public static String decode(String dataStr) {
        if (dataStr == null) {
            return null;
        }
        final StringBuffer buffer = new StringBuffer();
        int total = dataStr.length();
        for (int i = 0; i < total; i++) {
            if (dataStr.charAt(i) == '\\') {
                // i < total - 5 guarantees that the four digits at i+2..i+5 exist.
                if (i < total - 5 && (dataStr.charAt(i + 1) == 'u' || dataStr.charAt(i + 1) == 'U')) {
                    try {
                        buffer.append((char) Integer.parseInt(dataStr.substring(i + 2, i + 6), 16));
                        // Together with the loop's i++, this skips all six characters of the
                        // escape.
                        i = i + 5;
                    } catch (NumberFormatException x) {
                        buffer.append(dataStr.charAt(i));
                    }
                } else {
                    buffer.append(dataStr.charAt(i));
                }
            } else {
                buffer.append(dataStr.charAt(i));
            }
        }
        return buffer.toString();
    }

    private void startPullNewsInfoTimer() {
        mNettyClient = NettyClient.Companion.openRunInfoClient(mMarketWorthInfoDisposer);
    }

    //接口返回数据
    private final Function1<String, Unit> mMarketWorthInfoDisposer = data -> {

        Log.d("长连接", "parse server response data:" + data + "\n");
        ChatBean chatBean = new Gson().fromJson(data, ChatBean.class);
        if (chatBean != null) {
            // The removal is queued before the message sent below on the same handler, so the
            // placeholder is gone before the reply bubble is added.
            sendMessageHandler.post(() -> {
                if (tblist != null && tblist.size() > 0) {
                    tblist.remove(tblist.size() - 1);
                    tbAdapter.notifyItemRemoved(tblist.size());
                }
            });
            if (chatBean.getCode() == 200) {
                if (chatBean != null) {
                    if (chatBean.getInfo() != null) {
                        textContent = decode(chatBean.getInfo().getText() + "");
                        // A literal "null" id from the server is treated the same as a missing
                        // one.
                        if (TextUtils.isEmpty(chatBean.getInfo().getSession_id()) || chatBean.getInfo().getSession_id().equals("null")) {
                            session_id = "";
                        } else {
                            session_id = chatBean.getInfo().getSession_id();
                        }
                    }
                }
                sendMessageHandler.sendEmptyMessage(RECERIVE_OK_SEND);
            } else if (chatBean.getCode() == 2001) {
                sendMessageHandler.sendEmptyMessage(RECERIVE_OK_SEND_SHOWDIALOG);
            } else {
                session_id = "";
                textContent = chatBean.getMessage() + "";
                sendMessageHandler.sendEmptyMessage(RECERIVE_OK_SEND);
            }

        }

        return null;
    };

    /**
     * Sends the current content field, not the edit text. uid defaults to "0" when SPUtils has
     * none, and sign is always empty.
     */
    private void sendHttpMessage() {
        if (mNettyClient != null) {
            mHashMap.clear();
            mHashMap.put("uid", SPUtils.getInstance().getString("uid", "0"));
            mHashMap.put("prompt", content + "");
            mHashMap.put("session_id", session_id + "");
            mHashMap.put("sign", "");
            mNettyClient.send(mGson.toJson(mHashMap));
        }
    }

    @OnClick({R.id.blackIv, R.id.setIv, R.id.serviceIv, R.id.vipIv, R.id.editIv, R.id.videoIv, R.id.videoTv, R.id.mess_et, R.id.sendTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.blackIv://返回
                finish();
                break;
            case R.id.setIv://设置
                startActivity(new Intent(this, SetUpActivity.class));
                break;
            case R.id.serviceIv://客服反馈
                // Registers an explanatory dialog for each of the camera, album and audio
                // permissions that the feedback SDK may request, then opens the feedback screen
                // 500 ms later.
                com.alibaba.sdk.android.feedback.impl.FeedbackAPI.setPermissionInterrupt("camera", new IPermissionRequestInterrupt() {
                    @Override
                    public void interrupt(Context context, String permission, String[] resources, InterruptCallback callback) {
                        Log.d("DemoApplication", "interrupt " + permission + " permission request");
                        showDialog(context, "相机", "拍照问题进行反馈", callback);
                    }
                });
                com.alibaba.sdk.android.feedback.impl.FeedbackAPI.setPermissionInterrupt("album", new IPermissionRequestInterrupt() {
                    @Override
                    public void interrupt(Context context, String permission, String[] resources, InterruptCallback callback) {
                        Log.d("DemoApplication", "interrupt " + permission + " permission request");
                        showDialog(context, "相册", "选择问题照片进行反馈", callback);
                    }
                });
                com.alibaba.sdk.android.feedback.impl.FeedbackAPI.setPermissionInterrupt("audio_record", new IPermissionRequestInterrupt() {
                    @Override
                    public void interrupt(Context context, String permission, String[] resources, InterruptCallback callback) {
                        Log.d("DemoApplication", "interrupt " + permission + " permission request");
                        showDialog(context, "录音", "录制语音描述进行反馈", callback);
                    }
                });
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        com.alibaba.sdk.android.feedback.impl.FeedbackAPI.openFeedbackActivity();
                    }
                }, 500);
                break;
            case R.id.vipIv://VIP会员
                startActivity(new Intent(this, VipActivity.class));
                break;
            // Switches to keyboard mode by showing the text field and enabling send.
            case R.id.editIv://键盘录入
                videoIv.setVisibility(View.VISIBLE);
                mEditTextContent.setVisibility(View.VISIBLE);
                editIv.setVisibility(View.GONE);
                videoTv.setVisibility(View.GONE);
                sendTv.setEnabled(true);
                sendTv.setBackgroundResource(R.drawable.chat_send_bg);
                break;
            // Voice mode is entered only if all three permissions are granted. It hides the text
            // field, shows hold-to-talk, disables send, hides the keyboard and collapses the
            // spacer. A denial only shows a toast.
            case R.id.videoIv://语音录入
                ArrayList<String> permissionList = new ArrayList<>();
                permissionList.add(Manifest.permission.RECORD_AUDIO);
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                PermissionX.init(this)
                        .permissions(permissionList).request((allGranted, grantedList, deniedList) -> {
                    if (!allGranted) {
                        Toast.makeText(ChatActivity.this, "拒绝可能会导致部分功能无法正常工作", Toast.LENGTH_SHORT).show();
                    } else {
                        videoIv.setVisibility(View.INVISIBLE);
                        mEditTextContent.setVisibility(View.GONE);
                        editIv.setVisibility(View.VISIBLE);
                        videoTv.setVisibility(View.VISIBLE);
                        sendTv.setEnabled(false);
                        sendTv.setBackgroundResource(R.drawable.chat_send_false_bg);
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) view_keybord.getLayoutParams();
                            relativeParams.height = 0;
                            view_keybord.setLayoutParams(relativeParams);
                        }
                    }
                });
                break;
            case R.id.mess_et://点击定位消息
                // Clamped to 0 so an empty list still gives a valid position.
                int tempPosition = tbAdapter.getItemCount() - 1;
                if (tempPosition < 0) {
                    tempPosition = 0;
                }
                myList.smoothScrollToPosition(tempPosition);
                break;
            case R.id.sendTv://发送消息
                sendMessage();
                break;
            default:
                break;
        }
    }

    /**
     * The confirm button lets the SDK continue to the system permission prompt; the cancel button
     * stops the request.
     */
    private void showDialog(final Context context, String permission, String des, final InterruptCallback callback) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle("即将进行敏感权限授权");
        // set dialog message
        alertDialogBuilder
                .setMessage(permission + "权限作用：" + des)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // 发起真实的权限申请，拉取系统权限申请弹窗
                        callback.goOnRequest();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // SDK将不会发起权限申请，用户将不能正常使用权限对应的功能
                        callback.stopRequest();
                    }
                });
        // show it
        alertDialogBuilder.show();
    }

    /**
     * Loads on a background thread; the isDown check prevents a second thread while one is
     * pending.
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

    /**
     * Replaces tblist with one page. For example, with page 2 and number 50, it loads page 2 and
     * shows those rows, and page becomes 1 for the next pull. Once page 0 is loaded, or is empty,
     * the pull indicator is completed and hidden. chatPosition keeps the loaded count for
     * scrolling.
     */
    private void loadRecords() {
        isDown = true;
        if (pagelist != null) {
            pagelist.clear();
        }
        pagelist = mChatDbManager.loadPages(page, number, chatType);
        chatPosition = pagelist.size();
        if (pagelist.size() != 0) {
            tblist.clear();
            tblist.addAll(pagelist);
            sendMessageHandler.sendEmptyMessage(PULL_TO_REFRESH_DOWN);
            //判断是否为第一页,是则下拉刷新框隐藏,否则page-1
            if (page == 0) {
                sendMessageHandler.post(() -> {
                    pullList.refreshComplete();
                    pullList.setPullGone();
                });
            } else {
                page = page - 1;
            }

        } else {
            //判断是否为第一页,是则下拉刷新框隐藏
            if (page == 0) {
                sendMessageHandler.post(() -> {
                    pullList.refreshComplete();
                    pullList.setPullGone();
                });
            }
        }
        // Set after the first load, whatever it returned, so later pulls are allowed.
        isLoad = true;
    }

    //加载默认一条数据
    private void AddOneData() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mChatDbManager.loadAll(chatType).size() <= 0) {
                    content = answer;
                    tblist.add(getTbub(1, 1, problem, ""));
                    sendMessageHandler.sendEmptyMessage(SEND_OK_2);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            netMsgText();
                        }
                    }, 1000);
                } else {
                    //第一次进入预加载第一页的聊天数据
                    downLoad();
                }
            }
        }, 1000);

    }

    private boolean isLoad = false;

    /**
     * 点击"发送"按钮后调用该函数显示即将发送的消息并做一定的处理
     */
    protected void sendMessage() {
        if (!TextUtils.isEmpty(mEditTextContent.getText().toString()) && !mEditTextContent.getText().toString().equals("")) {
            if (SensitiveWordsUtils.contains(mEditTextContent.getText().toString() + "")) {
                Toast.makeText(ChatActivity.this, "输入内容包含敏感词，请重新输入", Toast.LENGTH_SHORT).show();
                return;
            }
            SendText(mEditTextContent.getText().toString() + "");
        }
    }

    /**
     * The last prompt, or the preset answer. sendHttpMessage and receriveHandler case 0 read it,
     * and receriveMsgText writes it.
     */
    String content = "";

    /**
     * Adds a saved user bubble; SEND_OK then clears and disables input. One second later,
     * receriveHandler case 1 shows the placeholder and sends the request. Input stays disabled
     * until RECERIVE_OK_SEND or the VIP path.
     */
    public void SendText(String content) {
        this.content = content;
        tblist.add(getTbub(1, 1, content, ""));
        sendMessageHandler.sendEmptyMessage(SEND_OK);
        this.content = content;
        receriveHandler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * Builds and saves the reply on a worker thread, keeping the database insert off the main
     * thread. The add is posted before RECERIVE_OK is sent, so the list grows before the notify
     * runs.
     */
    private void receriveMsgText(String contentStr) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                content = contentStr;
                ChatMessageBean chatMessageBean = getTbub(1, 0, contentStr + "", "");
                sendMessageHandler.post(() -> tblist.add(chatMessageBean));
                sendMessageHandler.sendEmptyMessage(RECERIVE_OK);
            }
        }).start();
    }

    /**
     * The placeholder is unsaved (isSaved 0) and is later removed as the last item, either by the
     * server callback or by SEND_OK_2.
     */
    private void netMsgText() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                content = content;
                ChatMessageBean chatMessageBean = getTbub(0, 0, "我正在思考，请稍等片刻...", "请求中");
                sendMessageHandler.post(() -> tblist.add(chatMessageBean));
                sendMessageHandler.sendEmptyMessage(RECERIVE_OK);
            }
        }).start();
    }

    private int chatType;
    public int chatPosition;

    /**
     * type 1 is used for the user's prompts and 0 for replies and the placeholder. A positive
     * chatType is stored as userId, which tags the record with the chat type. Only isSaved > 0
     * writes the record to the database.
     */
    public ChatMessageBean getTbub(int isSaved, int type, String val, String itemId) {

        ChatMessageBean chatMessage = new ChatMessageBean();
        if (chatType > 0) {
            chatMessage.setUserId(chatType + "");
        }
        chatMessage.setType(type);
        chatMessage.setUserContent(val);
        chatMessage.setItemId(itemId);
        if (isSaved > 0)
            mChatDbManager.insert(chatMessage);
        return chatMessage;
    }

    /**
     * Created in initData on the main thread, so handleMessage runs there. Messages are ignored
     * once the weakly held activity has been collected.
     */
    class SendMessageHandler extends Handler {
        WeakReference<Activity> mActivity;

        SendMessageHandler(Activity activity) {
            mActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final Activity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    // Locks all three inputs while a reply is pending, then shows the just-added
                    // prompt.
                    case SEND_OK: {
                        mEditTextContent.setText("");
                        mEditTextContent.setEnabled(false);
                        sendTv.setEnabled(false);
                        videoTv.setEnabled(false);
                        sendTv.setBackgroundResource(R.drawable.chat_send_false_bg);
                        tbAdapter.isPicRefresh = true;

                        tbAdapter.notifyItemInserted(tblist.size() - 1);
                        myList.smoothScrollToPosition(tbAdapter.getItemCount() - 1);
                    }
                    break;
                    // Shows the scripted problem bubble. Two seconds later it removes the last
                    // item from tblist and, one second after that, asks receriveHandler to add the
                    // answer from content.
                    case SEND_OK_2: {
                        tbAdapter.isPicRefresh = true;
                        tbAdapter.notifyItemInserted(tblist.size() - 1);
                        myList.smoothScrollToPosition(tbAdapter.getItemCount() - 1);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (tblist != null && tblist.size() > 0) {
                                    tblist.remove(tblist.size() - 1);
                                }
                                receriveHandler.sendEmptyMessageDelayed(0, 1000);
                            }
                        }, 2000);
                    }
                    break;
                    case RECERIVE_OK: {
                        //加载图片
                        tbAdapter.isPicRefresh = true;
                        tbAdapter.notifyItemInserted(tblist.size() - 1);
                        myList.smoothScrollToPosition(tbAdapter.getItemCount() - 1);
                    }
                    break;
                    // Waits 1 s, then unlocks input and adds textContent as a saved reply.
                    case RECERIVE_OK_SEND: {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mEditTextContent.setEnabled(true);
                                sendTv.setEnabled(true);
                                videoTv.setEnabled(true);
                                sendTv.setBackgroundResource(R.drawable.chat_send_bg);
                                receriveMsgText(textContent + "");
                            }
                        }, 1000);
                    }
                    break;
                    // The 2001 path: videoTv is enabled again, but the text field and send button
                    // stay as they were, and the VIP dialog opens VipActivity when clicked.
                    case RECERIVE_OK_SEND_SHOWDIALOG: {
                        videoTv.setEnabled(true);
                        tbAdapter.isPicRefresh = true;
                        tbAdapter.notifyDataSetChanged();
                        myList.smoothScrollToPosition(tbAdapter.getItemCount() - 1);
                        StartVipDialog startVipDialog = new StartVipDialog(ChatActivity.this);
                        startVipDialog.setOnClick(new StartVipDialog.DialogOnClick() {
                            @Override
                            public void dialogClick() {
                                startActivity(new Intent(ChatActivity.this, VipActivity.class));
                            }
                        });
                        startVipDialog.show();
                    }
                    break;
                    // Scrolls to the last loaded row and clears isDown so the next pull can load.
                    case PULL_TO_REFRESH_DOWN: {
                        pullList.refreshComplete();
                        tbAdapter.notifyDataSetChanged();
                        myList.smoothScrollToPosition(chatPosition - 1);
                        isDown = false;
                    }
                    break;
                    // Full refresh followed by a scroll to the last item, clamped to 0.
                    case REFRESH: {
                        tbAdapter.isPicRefresh = true;
                        tbAdapter.notifyDataSetChanged();
                        int tempPosition = tbAdapter.getItemCount() - 1;
                        if (tempPosition < 0) {
                            tempPosition = 0;
                        }
                        myList.smoothScrollToPosition(tempPosition);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Created on the main thread. Case 0 adds a reply from content, and case 1 adds the
     * placeholder and then sends the request.
     */
    private final Handler receriveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    receriveMsgText(content);
                    break;
                case 1:
                    netMsgText();
                    sendHttpMessage();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Refreshes user info on every resume once mineViewModel exists; the observer stores the
     * result.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mineViewModel != null){
            mineViewModel.GetUserInfo();
        }
    }
    /**
     * Closes the connection and drops queued messages on both handlers, so that no delayed step
     * touches views after destruction, then stops and releases both speech engines.
     */
    @Override
    protected void onDestroy() {
        if (mNettyClient != null) {
            mNettyClient.shutdownConnection();
            mNettyClient = null;
        }
        receriveHandler.removeCallbacksAndMessages(null);
        sendMessageHandler.removeCallbacksAndMessages(null);
        if (mTts != null) {
            mTts.stopSpeaking();
            //退出时释放连接
            mTts.destroy();
        }
        if (mIat != null) {
            //退出时释放连接
            mIat.cancel();
            mIat.destroy();
        }
        super.onDestroy();
    }


    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_chat;
    }

    @Override
    public void onLongClick(int position, ChatMessageBean chatMessageBean, AppCompatTextView textView) {

    }

    public interface ChatClick {
        void chatOnClick();
    }

    /**
     * Returns true when the touch lies outside an EditText's window bounds. For example, a 300x50
     * field at (20, 100) covers x 20..320 and y 100..150, so a touch at (10, 120) returns true.
     * The edges count as outside, and any view that is not an EditText returns false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }
}
