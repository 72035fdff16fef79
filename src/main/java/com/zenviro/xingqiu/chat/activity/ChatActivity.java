/*
 * Runs a chat screen where a question is typed, spoken or picked from a prompt catalogue, stored
 * locally, and sent as a Base64 prompt over a long-lived NettyClient connection. Replies arrive in
 * mMarketWorthInfoDisposer, build up in textContent, and go to SendMessageHandler on the main
 * looper, which types them one character at a time into the last list row through appendText and
 * re-enables input when the reply ends. The quota fields (ask_question_status, is_use_up, coin
 * amounts) come from the index-home request made on every onResume. When asking is blocked, a
 * dialog offers a rewarded video whose close claims coins and resends the question. Older history
 * is read from ChatDbManager in pages of 50 on a worker thread when the list is pulled down.
 */
package com.zenviro.xingqiu.chat.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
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
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.zenviro.xingqiu.App;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.SoundWaveView;
import com.zenviro.xingqiu.chat.adapter.ChatRecyclerAdapter;
import com.zenviro.xingqiu.chat.animator.SlideInOutBottomItemAnimator;
import com.zenviro.xingqiu.chat.bean.CoinChangeBean;
import com.zenviro.xingqiu.chat.bean.CreateBean;
import com.zenviro.xingqiu.chat.bean.IndexHomeBean;
import com.zenviro.xingqiu.chat.bean.InstructDataBean;
import com.zenviro.xingqiu.chat.db.ChatDbManager;
import com.zenviro.xingqiu.chat.db.ChatMessageBean;
import com.zenviro.xingqiu.chat.dialog.ChatNumEndDialog;
import com.zenviro.xingqiu.chat.dialog.EndVipDialog;
import com.zenviro.xingqiu.chat.dialog.GoldDialog;
import com.zenviro.xingqiu.chat.model.ChatViewModel;
import com.zenviro.xingqiu.chat.utils.JsonParser;
import com.zenviro.xingqiu.chat.utils.ScreenUtil;
import com.zenviro.xingqiu.chat.utils.SensitiveWordsUtils;
import com.zenviro.xingqiu.chat.utils.SoftKeyBoardListener;
import com.zenviro.xingqiu.chat.widget.pulltorefresh.PullToRefreshLayout;
import com.zenviro.xingqiu.chat.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.zenviro.xingqiu.chat.widget.pulltorefresh.WrapContentLinearLayoutManager;
import com.zenviro.xingqiu.chat.widget.pulltorefresh.base.PullToRefreshView;
import com.zenviro.xingqiu.common.ad.AdRewardManager;
import com.zenviro.xingqiu.create.activity.SetUpActivity;
import com.zenviro.xingqiu.create.model.CreateViewModel;
import com.zenviro.xingqiu.main.model.MineViewModel;
import com.zenviro.xingqiu.main.ui.activity.MainActivity;
import com.zenviro.xingqiu.main.utils.EventBusUtils;
import com.mustbenjoy.guagua.common.module.netty.NettyClient;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.umeng.analytics.MobclickAgent;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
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
 * Implements ChatUpdateData so the adapter can hand back an edited row, which updateData writes to
 * the database.
 */
@AndroidEntryPoint //hilt注入
public class ChatActivity extends Hilt_ChatActivity implements ChatRecyclerAdapter.ChatUpdateData {
    @BindView(R.id.relateChat)
    RelativeLayout relateChat;
    @BindView(R.id.cancel_button)
    AppCompatImageView cancelButton;
    @BindView(R.id.voiceWaveView3)
    VoiceWaveView voiceWaveView3;
    @BindView(R.id.sound_wave_view)
    SoundWaveView soundWaveView;
    @BindView(R.id.convert_button)
    AppCompatImageView convertButton;
    /**
     * Shows the live speech recognition text; the convert button sends whatever text is shown
     * here.
     */
    @BindView(R.id.textTv)
    AppCompatTextView textTv;
    /**
     * Panel shown while a voice question is being recorded; it is hidden again by the cancel and
     * convert buttons.
     */
    @BindView(R.id.videoRelate_layout)
    RelativeLayout videoRelate;
    /**
     * Hold-to-talk button: a long press starts recognition and lifting the finger stops it.
     */
    @BindView(R.id.videoTv)
    AppCompatTextView videoTv;
    @BindView(R.id.editIv)
    AppCompatImageView editIv;
    @BindView(R.id.scroll_view)
    HorizontalScrollView scrollView;
    @BindView(R.id.instructIv)
    AppCompatImageView instructIv;
    @BindView(R.id.sendTv)
    AppCompatTextView sendTv;
    /**
     * Spacer whose height tracks the soft keyboard, so the input row stays above the keyboard.
     */
    @BindView(R.id.view_keybord)
    View view_keybord;
    @BindView(R.id.titleTv)
    AppCompatTextView titleTv;
    @BindView(R.id.content_lv)
    PullToRefreshLayout pullList;
    @BindView(R.id.mess_et)
    EditText mEditTextContent;
    @BindView(R.id.videoIv)
    AppCompatImageView videoIv;

    /**
     * Blocks a second page load while one is running; set at the start of loadRecords and cleared
     * only by PULL_TO_REFRESH_DOWN, which is sent only when the loaded page is non-empty.
     */
    public boolean isDown=false;
    public int bottomStatusHeight = 0;
    /**
     * Rows of the most recently loaded history page; loadRecords copies them into tblist.
     */
    public List<ChatMessageBean>  pagelist=new ArrayList<>();
    /**
     * Request fields for the connection, cleared and refilled for each question.
     */
    private final Map<String, String> mHashMap = new HashMap<>();
    /**
     * The list the adapter draws, shared by reference; every change must be followed by a notify
     * call. appendText and removeLastRow always work on its last element.
     */
    public List<ChatMessageBean> tblist = new ArrayList<>();
    /**
     * Page index for the next history load; it starts from getPages and counts down toward 0 with
     * each non-empty load.
     */
    public int page=0;
    public int number=50;
    private final Gson mGson = new Gson();
    /**
     * Message codes for SendMessageHandler; the ten values are all distinct, so each case in
     * handleMessage matches exactly one code.
     */
    public final int SEND_OK=0x1110;
    public final int REFRESH = 0x11;
    public final int RECERIVE_OK=0x1111;
    public final int RECERIVE_OK_SEND=0x1112;
    public final int RECERIVE_OK_SEND_SHOWDIALOG=0x1131;
    public final int SEND_OK_2=0x1132;
    public final int RECERIVE_OK_NO_GOLD=0x1147;
    public final int RECERIVE_OK_SEND_BTN_OVER=0x1142;
    public final int OVER_ADDDATA=0x1143;
    public final int PULL_TO_REFRESH_DOWN = 0x0111;
    public ChatRecyclerAdapter tbAdapter;
    private WrapContentLinearLayoutManager wcLinearLayoutManger;
    private PullToRefreshRecyclerView myList;
    public ChatDbManager mChatDbManager;
    private ChatClick chatClick;
    /**
     * chatType selects the conversation: it filters database reads and becomes each row's userId
     * when above 0. Asking is allowed only while ask_question_status is 1; is_use_up is refreshed
     * from each server reply.
     */
    private int chatType,enjoy_coin,question_coin,ask_question_status,is_use_up;
    /**
     * problem and answer seed an empty conversation; session_id goes with every prompt; decode
     * holds the decoded text of a reply that ended with "over" or "length".
     */
    private String problem,answer,session_id,invite_link,decode;
    /**
     * Main-looper handler that drives the typing effect; initAppendText replaces it before every
     * reply.
     */
    private Handler textHandler;
    private CreateViewModel createViewModel;
    private ChatViewModel chatViewModel;
    private MineViewModel mineViewModel;
    /**
     * Set to true before an ad is requested, so the cache callback shows the video as soon as it
     * is ready.
     */
    private boolean mIsLoadedAndShow;
    /**
     * Size of the last loaded page; PULL_TO_REFRESH_DOWN scrolls to index chatPosition - 1, the
     * last row of that page.
     */
    public int chatPosition;
    private SendMessageHandler sendMessageHandler;
    private String textContent;//当前句子
    /**
     * Characters of the current reply typed so far; its length is compared with the full text to
     * detect the end of typing.
     */
    private SpannableStringBuilder spannableStringBuilder;
    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_chat;
    }
    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        // The progress dialog is dismissed when the index-home or coin-change response reaches its
        // observer.
        showProgressDialog();

        chatType=getIntent().getIntExtra("chatType",0);
        problem=getIntent().getStringExtra("problem");
        answer=getIntent().getStringExtra("answer");
        String title=getIntent().getStringExtra("title");
        titleTv.setText(""+title);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        SensitiveWordsUtils.init(this);
        // Receives the prompt picked in the catalogue (type "2").
        EventBusUtils.register(this);
        // Opens the connection before the views exist; its callback posts to sendMessageHandler,
        // which is created later inside findView, so replies are handled only after the later
        // setup steps have run.
        startPullNewsInfoTimer();
        // findView has to run first: through initData it creates tbAdapter and sendMessageHandler,
        // which the listeners and touch handlers set up next depend on.
        findView();
        initListener();
        initEditHight();
        initTouch();
        initSendVideo();
        //初始化语音对象
        mIat = SpeechRecognizer.createRecognizer(this, mInitListener);

        // Builds the animated wave from header, body and footer bars, then starts it.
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
    private void initSendVideo(){
        // An empty click listener makes the panel clickable, so taps on it are consumed instead of
        // reaching the views underneath.
        videoRelate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Only hides the panel; recognition itself is stopped by the finger lifting off videoTv.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videoRelate.setVisibility(View.GONE);
            }
        });
        convertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends only non-blank recognized text free of sensitive words, and only when
                // asking is allowed. The recognizer is stopped and the panel hidden in every case.
                if(!TextUtils.isEmpty(textTv.getText().toString().trim())){
                    if(SensitiveWordsUtils.contains(""+textTv.getText().toString())){
                        Toast.makeText(ChatActivity.this,"输入内容包含敏感词，请重新输入",Toast.LENGTH_SHORT).show();
                    }else if(ask_question_status==1){
                        SendText(""+textTv.getText().toString());
                    }else {
                        ChatNumEndDialog dialog=new ChatNumEndDialog(ChatActivity.this);
                        dialog.setOnClick(new ChatNumEndDialog.DialogOnClick() {
                            @Override
                            public void dialogClick() {
                                loadAd();
                            }
                        });
                        dialog.show();
                    }
                }
                if(mIat!=null){
                    mIat.stopListening();//停止录制
                    mIat.cancel();
                }
                videoRelate.setVisibility(View.GONE);
            }
        });
        // ACTION_DOWN falls to the default branch and returns false, so the view's own handling
        // still runs and can fire the long press; MOVE and UP are consumed here.
        videoTv.setOnTouchListener(new View.OnTouchListener() {
            private float startX;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        float moveX = event.getX();
                        //判断手指在起点的左侧还是右侧
                        int currentPosition = moveX > startX ? 1 : 0;

                        if (currentPosition != lastPosition) {
                            lastPosition = currentPosition;
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        lastPosition = -1;
                        // Lifting the finger ends the recognition session that onLongClick
                        // started; results already received stay in textTv for the convert button.
                        mIat.stopListening();//停止录制
                        mIat.cancel();
                        return true;
                    default:
                        return false;
                }
            }
        });
        // Opens the panel, clears the previous text and partial results, reapplies the recognizer
        // parameters and starts listening; returning true prevents a normal click from following.
        videoTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //点击长按时，定位手指触摸屏幕的X坐标
                int currentPosition = v.getX() > v.getWidth() / 2 ? 1 : 0;
                lastPosition = currentPosition; //修改初始位置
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
     * Installs a listener that hides the keyboard on every touch the activity receives, then makes
     * the edit box focusable again so the next tap can reopen it.
     */
    private void initTouch(){
        myOnTouchListener = new MainActivity.MyOnTouchListener() {
            @Override
            public boolean onTouch(MotionEvent ev){
                InputMethodManager imm = (InputMethodManager) ChatActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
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

    /**
     * Every touch event, moves included, passes through the listener before normal dispatch; the
     * listener's return value is ignored.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (myOnTouchListener != null) {
            myOnTouchListener.onTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    private String mEngineType = "cloud";
    private String resultType="json";
    private int lastPosition=1;
    /**
     * Called before each listening session; the "params" reset clears values left over from the
     * previous session before the new ones are set.
     */
    public void setParam() {
        // 清空参数
        mIat.setParameter("params", null);
        // 设置听写引擎
        mIat.setParameter("engine_type", mEngineType);
        // 设置返回结果格式
        mIat.setParameter("result_type", resultType);
        // 设置语言
        mIat.setParameter("language", "zh_cn");
        // 设置语言区域
        mIat.setParameter("accent", "mandarin");
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter("vad_bos", "10000");
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter("vad_eos", "10000");
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter("asr_ptt", "1");
        // 设置音频保存格式和路径
        mIat.setParameter("audio_format", "wav");
        mIat.setParameter("asr_audio_path",
                getExternalFilesDir("msc").getAbsolutePath() + "/iat.wav");
    }

    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int i) {

        }
    };
    private SpeechRecognizer mIat;// 语音听写对象

    /**
     * Only results and errors are acted on; errors are shown as a short toast with the SDK's
     * description.
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {
        @Override
        public void onBeginOfSpeech() {
        }
        @Override
        public void onEndOfSpeech() {
        }
        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // resultType is fixed to "json" in this class, so every result reaches printResult.
            if(resultType.equals("json")) {
                printResult(results);
            }
        }
        @Override
        public void onError(SpeechError error) {
            Toast.makeText(ChatActivity.this, error.getPlainDescription(true)+"", Toast.LENGTH_SHORT).show();
        }
        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {

        }
    };
    /**
     * Keyed by the result's "sn" field. Insertion order is kept and a repeated sn replaces its
     * text in place, so "你好" under sn 1 and "世界" under sn 2 display as "你好世界".
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<>();//用HashMap存储听写结果
    /**
     * Set once the first history load finishes; pulling the list does nothing until then.
     */
    private boolean isLoad=false;

    /**
     * Parses the text and the sn of one partial result, stores it, and redraws the whole
     * recognized sentence.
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
        mIatResults.put(sn, text);//把返回的数据添加到map中
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {//遍历map把结果输出
            resultBuffer.append(mIatResults.get(key));
        }
        textTv.setText(resultBuffer.toString());
    }

    /**
     * One second after the first index-home reply, either seeds an empty conversation or loads the
     * newest history page.
     */
    private void AddOneData(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Seed trace: the problem row is saved as a user row; 500 ms later netMsgText adds
                // the unsaved thinking row; at 2.5 s SEND_OK_2 types answer over that last row and
                // saves answer separately to the database.
                if(mChatDbManager.loadAll(chatType).size()<=0){
                    initAppendText();
                    content=answer;
                    tblist.add(getTbub(1,1,problem,"",1,question_coin));
                    // That handler waits 2.5 s and then types answer.
                    sendMessageHandler.sendEmptyMessage(SEND_OK_2);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            netMsgText();
                        }
                    },500);
                }else {
                    downLoad();
                }
            }
        },1000);
    }

    /**
     * Creates the speech synthesizer and the adapter over tblist, then configures the list; it
     * also creates sendMessageHandler, which later steps rely on.
     */
    private void initData() {
        SpeechSynthesizer.getSynthesizer();
        mTts = SpeechSynthesizer.createSynthesizer(this, mTtsInitListener);
        tbAdapter = new ChatRecyclerAdapter(this,tblist,mTts);
        tbAdapter.setUpdateData(this);
        MyScrollListener listener = new MyScrollListener();
        myList.addOnScrollListener(listener);
        tbAdapter.setChatListOnClick(new ChatRecyclerAdapter.ChatListOnClick() {
            @Override
            public void titleClick(String problem, String content,int position) {
                // The user-list entry at position - 1 is taken as the question paired with the
                // tapped answer and sent to the share screen with the answer and the invite link.
                if(tbAdapter.getUserList()!=null&&tbAdapter.getUserList().size()>0){
                    String userProblem=""+tbAdapter.getUserList().get(position-1).getUserContent();
                    startActivity(new Intent(ChatActivity.this,ChatShareActivity.class)
                            .putExtra("problem",userProblem)
                            .putExtra("content",content)
                            .putExtra("invite_link",""+invite_link));
                    MobclickAgent.onEvent(ChatActivity.this,"share_chatcontent");
                }
            }

            @Override
            public void delete(ChatMessageBean chatMessageBean) {
            }
        });
        wcLinearLayoutManger = new WrapContentLinearLayoutManager(this, WrapContentLinearLayoutManager.VERTICAL, false);
        // Stacking from the end keeps a short conversation pinned to the bottom of the screen,
        // next to the input.
        wcLinearLayoutManger.setStackFromEnd(true);

        myList.setLayoutManager(wcLinearLayoutManger);
        // 手动设置 RecyclerView 不可获取焦点
        myList.setFocusable(false);
        // Replaces the animator whose change animations findView turned off; appendText later sets
        // it to null while typing.
        myList.setItemAnimator(new SlideInOutBottomItemAnimator(myList));
        myList.setAdapter(tbAdapter);
        tbAdapter.notifyDataSetChanged();

        sendMessageHandler=new SendMessageHandler(this);
        tbAdapter.isPicRefresh = true;

    }

    /**
     * Resizes the spacer to the reported keyboard height on show and to 0 on hide.
     */
    private void initEditHight() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                //显示软键盘时
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view_keybord
                        .getLayoutParams();
                layoutParams.height = height;
                view_keybord.setLayoutParams(layoutParams);
            }

            @Override
            public void keyBoardHide(int height) {
                //隐藏软键盘时
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view_keybord
                        .getLayoutParams();
                layoutParams.height = 0;
                view_keybord.setLayoutParams(layoutParams);
            }
        });
    }

    private SpeechSynthesizer mTts;
    /**
     * Only a failed initialization is reported, as a toast with the error code.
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
     * Makes AddOneData run only for the first successful index-home reply, although onResume asks
     * for one on every resume.
     */
    private boolean isData=true;

    /**
     * Fetches the recycler view from the pull-to-refresh layout, turns off change animations on
     * its current animator, and then builds the adapter.
     */
    protected void findView() {
        PullToRefreshView pullToRefreshView = new PullToRefreshView(this);
        pullList.setSlideView(pullToRefreshView.getSlideView(1));
        myList = (PullToRefreshRecyclerView) pullList.returnMylist();
        ((SimpleItemAnimator) myList.getItemAnimator()).setSupportsChangeAnimations(false);

        initData();
    }

    protected void initListener(){
        // Created here, after findView, so anything that reads or writes rows must run after
        // initListener.
        mChatDbManager= new ChatDbManager();
        // Pulling down loads the next older page, but only after the first load has finished.
        PullToRefreshLayout.pulltorefreshNotifier pullnotifier=new PullToRefreshLayout.pulltorefreshNotifier(){
            @Override
            public void onPull() {
                if(isLoad){
                    downLoad();
                }
            }
        };
        // The starting page comes from getPages with a page size of 50, narrowed to int.
        page= (int) mChatDbManager.getPages(number, chatType);
        pullList.setpulltorefreshNotifier(pullnotifier);
        bottomStatusHeight = ScreenUtil.getNavigationBarHeight(this);
        mEditTextContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus dismisses any open message popup in the adapter.
                if(hasFocus){
                    tbAdapter.dissMsgPop();
                }
            }
        });
        mEditTextContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both branches hide the instruction icon and show the send button, so send stays
                // visible whether or not text is present; sendMessage ignores empty text.
                if(s.length()>0){
                    instructIv.setVisibility(View.GONE);
                    sendTv.setVisibility(View.VISIBLE);
                }else {
                    instructIv.setVisibility(View.GONE);
                    sendTv.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        if (chatViewModel == null) {
            chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        }
        if (createViewModel == null) {
            createViewModel = new ViewModelProvider(this).get(CreateViewModel.class);
        }
        if (mineViewModel == null) {
            mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        }

        //领取奖励返回
        mineViewModel.getCoinChangeDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String json) {
                dismissProgressDialog();
                try {
                    JSONObject jsonObject=new JSONObject(json);
                    int code=jsonObject.optInt("code");
                    if (code == 200) {
                        CoinChangeBean coinChangeBean = new Gson().fromJson(json,
                                CoinChangeBean.class);
                        if(coinChangeBean!=null&&coinChangeBean.getData()!=null){
                            GoldDialog dialog=new GoldDialog(ChatActivity.this);
                            dialog.setGold("灵气+"+coinChangeBean.getData().getNum());
                            dialog.show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Stores the quota and coin values on code 200 and starts the first load once; any other
        // code shows the server message. A null bean does nothing.
        chatViewModel.getIndexhomeDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String j) {
                dismissProgressDialog();
                IndexHomeBean bean = new Gson().fromJson(j,
                        IndexHomeBean.class);
                if (bean != null){
                    if(bean.getCode() == 200&&bean.getData()!=null){
                        IndexHomeBean.DataBean dataBean = bean.getData();

                        enjoy_coin=dataBean.getEnjoy_coin();
                        question_coin=dataBean.getQuestion_coin();
                        ask_question_status=dataBean.getAsk_question_status();
                        invite_link=dataBean.getInvite_link();
                        if(isData){
                            isData=false;
                            AddOneData();
                        }

                    }else {
                        Toast.makeText(ChatActivity.this, ""+bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private NettyClient mNettyClient;
    // 处理长连接返回的数据
    private final Function1<String, Unit> mMarketWorthInfoDisposer = new Function1<String, Unit>() {
        @Override
        public Unit invoke(String s) {
            Log.d("长连接", "parse server response data:" + s + "\n");
            CreateBean bean = new Gson().fromJson(s, CreateBean.class);
            if (bean != null
                    && bean != null) {
                if (bean.getCode() == 200) {
                    if (bean != null && bean.getInfo() != null) {
                        CreateBean.InfoBean infoBean = bean.getInfo();
                        question_coin=infoBean.getQuestion_reward();
                        enjoy_coin=infoBean.getShare_reward();
                        is_use_up = infoBean.getIs_use_up();//用户提问次数是否用完（0否  1是）

                        // A chunk with an empty finish reason, or with "stop", is appended to
                        // textContent and typed 300 ms later. Because index and the builder
                        // persist, typing resumes where it stopped: after "你" is typed, the text
                        // "你好" only adds "好".
                        if(TextUtils.isEmpty(infoBean.getFinish_reason())){
                            textContent=decode(textContent+infoBean.getText());
                            sendMessageHandler.sendEmptyMessageDelayed(RECERIVE_OK_SEND,300);
                        }else {
                            if(infoBean.getFinish_reason().equals("stop")){
                                textContent=decode(textContent+infoBean.getText());
                                sendMessageHandler.sendEmptyMessageDelayed(RECERIVE_OK_SEND,300);
                            }else if((!TextUtils.isEmpty(infoBean.getFinish_reason())&&infoBean.getFinish_reason().equals("over")
                                    ||(!TextUtils.isEmpty(infoBean.getFinish_reason())&&infoBean.getFinish_reason().equals("length")))){
                                decode=decode(infoBean.getText()+"");
                                sendMessageHandler.sendEmptyMessageDelayed(OVER_ADDDATA,300);
                            }
                        }
                    }
                } else if(bean.getCode() == 2001){
                    sendMessageHandler.post(removeLastRow);
                    sendMessageHandler.sendEmptyMessage(RECERIVE_OK_SEND_SHOWDIALOG);
                }else if(bean.getCode() == 2002){
                    //金币不足
                    sendMessageHandler.post(removeLastRow);
                    sendMessageHandler.sendEmptyMessage(RECERIVE_OK_NO_GOLD);
                }else{
                    session_id="";
                    textContent=""+bean.getMsg();
                    sendMessageHandler.sendEmptyMessage(RECERIVE_OK_SEND);
                }
            }
            return null;
        }
    };

    /**
     * Reads the next page on a new worker thread unless a load is already running.
     */
    private void downLoad() {
        if(!isDown){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    loadRecords();
                }
            }).start();
        }
    }
    /**
     * Runs on the worker thread: it reads the page there and posts all changes to tblist and the
     * views to the main looper.
     */
    private void loadRecords() {
        isDown = true;
        if(pagelist!=null){
            pagelist.clear();
        }
        pagelist=mChatDbManager.loadPages(page,number,chatType);

        chatPosition=pagelist.size();
        sendMessageHandler.post(new Runnable() {
            @Override
            public void run() {
        if(pagelist.size()!=0){
            if(pagelist!=null&&pagelist.size()>=2){
                // With at least two rows, the second-to-last row's text is passed to the adapter
                // as the current problem.
                tbAdapter.setProblem(""+pagelist.get(pagelist.size()-2).getUserContent());
            }
            // The list is replaced by the page rather than extended, so after a load it holds only
            // that page.
            tblist.clear();
            tblist.addAll(pagelist);
            sendMessageHandler.sendEmptyMessage(PULL_TO_REFRESH_DOWN);
            // Page trace: with page 2 the load shows page 2 and page becomes 1; the next pull
            // shows page 1; loading page 0 ends refreshing and hides the pull header. An empty
            // page at 0 does the same.
            if(page==0){
                pullList.refreshComplete();
                pullList.setPullGone();
            }else{
                page--;
            }
        }else{
            if(page==0){
                pullList.refreshComplete();
                pullList.setPullGone();
            }
        }
        isLoad=true;
            }
        });
    }
    /**
     * Sends the edit text only when it is non-empty and contains no sensitive word; when is_use_up
     * is 1 the ad dialog appears instead. Reached from sendTv only after ask_question_status has
     * also been checked.
     */
    protected void sendMessage() {
        boolean flag = ( mEditTextContent.getText().length() > 0
                || !mEditTextContent.getText().toString().equals(""));
        if(flag){
            if(SensitiveWordsUtils.contains(""+ mEditTextContent.getText().toString())){
                Toast.makeText(ChatActivity.this,"输入内容包含敏感词，请重新输入",Toast.LENGTH_SHORT).show();
            }else {
                if(is_use_up==1){
                    ChatNumEndDialog dialog=new ChatNumEndDialog(ChatActivity.this);
                    dialog.setOnClick(new ChatNumEndDialog.DialogOnClick() {
                        @Override
                        public void dialogClick() {
                            loadAd();
                        }
                    });
                    dialog.show();
                }else {
                    SendText(""+ mEditTextContent.getText().toString());
                }
            }
        }
    }

    private AdRewardManager mAdRewardManager;
    /**
     * Loads a rewarded video behind a progress dialog. Because mIsLoadedAndShow is set before the
     * request, the cached callback shows the video at once; a failure only shows a toast.
     */
    private void loadAd() {
        showProgressDialog();
        mAdRewardManager = new AdRewardManager(this, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoAdLoad() {
                dismissProgressDialog();

                mAdRewardManager.printLoadAdInfo();
                mAdRewardManager.printLoadFailAdnInfo();
            }

            @Override
            public void onRewardVideoCached() {
                dismissProgressDialog();
                Log.d("ChatFragment", "onRewardVideoCached....缓存成功");
                if (mIsLoadedAndShow) {
                    showRewardAd();
                }
            }

            @Override
            public void onRewardVideoLoadFail(final AdError adError) {
                dismissProgressDialog();
                Toast.makeText(ChatActivity.this,"视频加载失败",Toast.LENGTH_SHORT).show();
                Log.e("ChatFragment", "load RewardVideo ad error : " + adError.code + ", " + adError.message);

                mAdRewardManager.printLoadFailAdnInfo();

            }

        });
        mIsLoadedAndShow=true;
        mAdRewardManager.loadAdWithCallback("YOUR_REWARD_AD_UNIT_ID", 1);
    }

    /**
     * Shows the cached video if it is ready; otherwise it shows a toast and stops.
     */
    private void showRewardAd() {
        if (mAdRewardManager == null) {
            return;
        }
        if (mAdRewardManager.getGMRewardAd() == null || !mAdRewardManager.getGMRewardAd().isReady()) {
            TToast.show(ChatActivity.this, "当前广告不满足show的条件");
            return;
        }
        mAdRewardManager.getGMRewardAd().setRewardAdListener(new GMRewardedAdListener() {
            // Per-show flag; only a verified reward lets onRewardedAdClosed claim coins and
            // resend.
            private boolean rewardVerified;

            @Override
            public void onRewardClick() {
            }

            @Override
            public void onRewardedAdShow() {
            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                rewardVerified = rewardItem != null && rewardItem.rewardVerify();
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
            }

            // After the video closes, claims the reward (type "5" with the ad network id). 100 ms
            // later it resends the current text as an ad-backed question. If the reward was not
            // verified or no eCPM info exists, nothing is claimed or sent.
            @Override
            public void onRewardedAdClosed() {
                if (!rewardVerified) {
                    return;
                }
                GMRewardAd gmRewardAd = mAdRewardManager.getGMRewardAd();
                if (gmRewardAd == null) {
                    return;
                }
                GMAdEcpmInfo showEcpm = gmRewardAd.getShowEcpm();
                if (showEcpm == null) {
                    return;
                }
                String ad_network_rit_id = showEcpm.getAdNetworkRitId();
                showProgressDialog();

                // Reward claim; the coin-change observer shows the result and dismisses the
                // progress dialog.
                mineViewModel.coinChange("5",""+ad_network_rit_id);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isVideoText=true;
                        // Resends the edit text if present, otherwise content, the text of the
                        // last send or receive; isVideoText marks this request as ad-backed.
                        SendText(TextUtils.isEmpty(mEditTextContent.getText()) ? content : ""+ mEditTextContent.getText().toString());
                    }
                },100);
            }


            @Override
            public void onSkippedVideo() {
            }
        });
        mAdRewardManager.getGMRewardAd().showRewardAd(this);
        mAdRewardManager.printSHowAdInfo();
    }

    public interface ChatClick{
        void chatOnClick();
    }
    /**
     * One-shot flag read and cleared by the next sendHttpMessage.
     */
    public boolean isVideoText=false;
    /**
     * Index of the next character to type; reset to 0 by initAppendText.
     */
    private int index = 0;
    /**
     * Milliseconds between typed characters, so a 30-character reply takes about 3 s to appear.
     */
    private long delay = 100;

    public void setChatClick(ChatClick chatClick){
        this.chatClick=chatClick;
    }
    /**
     * Codes for receriveHandler: LEFT adds a saved reply row with content, RIGHT adds the thinking
     * row and sends the request.
     */
    private static final int LEFT=0;
    private static final int RIGHT=1;
    /**
     * Created during field initialization, so it is bound to the main looper.
     */
    private Handler receriveHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case LEFT:
                    receriveMsgText(content);
                    break;
                case RIGHT:
                    netMsgText();
                    sendHttpMessage();
                    break;
            }
        }
    };
    /**
     * Saves and shows the user row, disables input through SEND_OK, and after one second triggers
     * RIGHT. netMsgText only posts, so the request goes out before the thinking row is appended on
     * the next pass of the main loop.
     */
    public void SendText(String text){
        this.content=text;
        tblist.add(getTbub(1, 1,text,"", 0,question_coin));

        sendMessageHandler.sendEmptyMessage(SEND_OK);
        this.content = text;

        receriveHandler.sendEmptyMessageDelayed(RIGHT,1000);//发送消息
    }
    /**
     * Saves and queues a reply row with the given text from a new thread, then asks the main
     * looper to show it.
     */
    private void receriveMsgText(final String text){
        new Thread(new Runnable() {
            @Override
            public void run() {
                content=text;
                tblist.add(getTbub(1,0,""+text,""));
                sendMessageHandler.sendEmptyMessage(RECERIVE_OK);
            }
        }).start();

    }
    /**
     * The text of the last question or reply; sendHttpMessage encodes it as the prompt.
     */
    String content="";
    /** Takes the thinking row off the list; posted to the main thread when the server refuses. */
    private final Runnable removeLastRow = new Runnable() {
        @Override
        public void run() {
            // After removal the old last index equals the new size: with 5 rows, index 4 is
            // removed, 4 remain, and item 4 is reported removed.
            if(tblist!=null&&tblist.size()>0){
                tblist.remove(tblist.size()-1);
                tbAdapter.notifyItemRemoved(tblist.size());
            }
        }
    };

    /**
     * The placeholder is not saved (first argument 0), has "请求中" as its item id, and stays last so
     * appendText overwrites it and removeLastRow can drop it.
     */
    private void netMsgText() {
        receriveHandler.post(new Runnable() {
            @Override
            public void run() {
                content=content;
                tblist.add(getTbub(0,0,"我正在思考，请稍等片刻...","请求中", 1,0));

                sendMessageHandler.sendEmptyMessage(RECERIVE_OK);
            }
        });
    }
    /**
     * Does nothing while no connection is open. Resets the typing state first so the reply starts
     * from an empty builder.
     */
    private void sendHttpMessage(){
        if (mNettyClient != null) {
            MobclickAgent.onEvent(this,"Chat_Message");

            initAppendText();

            mHashMap.clear();
            mHashMap.put("uid", SPUtils.getInstance().getString("uid","0"));
            // Base64.DEFAULT wraps lines, so long prompts contain line breaks inside the encoded
            // value; the bytes come from the platform default charset.
            mHashMap.put("prompt",""+ Base64.encodeToString(content.getBytes(),Base64.DEFAULT));
            mHashMap.put("session_id",""+session_id);
            mHashMap.put("sign", "");
            mHashMap.put("use_type", "23");
            mHashMap.put("device", "2");
            mHashMap.put("version", "2.5.0");
            if(isVideoText){
                mHashMap.put("is_advert", "1");//看完激励视频后的提问
                isVideoText=false;
            }
            mHashMap.put("channelid", ""+ App.Companion.getChannelid());
            mNettyClient.send(mGson.toJson(mHashMap));
        }
    }

    /**
     * Clears the builder, index, textContent and decode, and binds a new textHandler to the
     * calling thread's looper, which is the main one for every caller here.
     */
    private void initAppendText() {
        if(spannableStringBuilder!=null){
            spannableStringBuilder.clear();
            spannableStringBuilder=null;
        }
        if(textHandler!=null) {
            textHandler = null;
        }
        textHandler = new Handler();
        decode="";
        textContent="";
        index=0;
        spannableStringBuilder=new SpannableStringBuilder();
    }
    /**
     * Each tick adds one character, rewrites the last row with the whole builder (unsaved, with
     * enjoy_coin), and reposts itself every delay ms until all characters are shown.
     */
    private void appendText(String text,int a) {
        char[] chars = text.toCharArray();

        textHandler.post(new Runnable() {
            @Override
            public void run() {
                if (index < chars.length) {
                    spannableStringBuilder.append(chars[index]);
                    index++;

                    // Removing the item animator makes each per-character change redraw in place
                    // without an animation.
                    myList.setItemAnimator(null);

                    int pos = tblist.size()-1;
                    tblist.set(pos, getTbub(0,0,String.valueOf(spannableStringBuilder),"",0,enjoy_coin));

                    tbAdapter.notifyItemChanged(pos);


                    // Only a call with a equal to 1 re-enables input once its text is fully shown.
                    // For "你好吗" the characters land at 0, 100 and 200 ms, and the third meets the
                    // length check.
                    if(spannableStringBuilder.length()==chars.length&&a==1){
                        sendMessageHandler.sendEmptyMessageDelayed(RECERIVE_OK_SEND_BTN_OVER,1000);
                    }

                }
                if (index < chars.length) {
                    textHandler.postDelayed(this, delay);
                }
            }
        });
    }
    public static String decode(String str) {
        if (str == null) {
            return null;
        }

        StringBuffer sb = new StringBuffer();

        int length = str.length();
        char character;
        for (int i = 0; i < length; i++) {
            character = str.charAt(i);

            switch (character) {
                case '\\':
                    if ((i < (length - 5))
                            && ((str.charAt(i + 1) == 'u') || (str.charAt(i + 1) == 'U'))) {
                        try {
                            sb.append((char) Integer.parseInt(str.substring(i + 2, i + 6),
                                    16));

                            i += 5;
                        } catch (NumberFormatException localNumberFormatException) {
                            sb.append(str.charAt(i));
                        }
                        break;
                    }

                default:
                    sb.append(str.charAt(i));
            }
        }

        return sb.toString();
    }

    /**
     * Opens the connection that delivers every reply to mMarketWorthInfoDisposer.
     */
    private void startPullNewsInfoTimer() {
        mNettyClient = NettyClient.Companion.openRunInfoClient(mMarketWorthInfoDisposer);
    }

    /**
     * Inner class, so it reaches the activity's fields directly; the weak reference only decides
     * whether a message is acted on or dropped. Built on the main thread, so its work runs there.
     */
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

                        case PULL_TO_REFRESH_DOWN:
                            pullList.refreshComplete();
                            tbAdapter.notifyDataSetChanged();
                            // Scrolls to the last row of the page just loaded and allows the next
                            // load.
                            myList.smoothScrollToPosition(chatPosition-1);
                            isDown = false;
                            break;
                        case REFRESH:
                            //推送新消息
                            tbAdapter.isPicRefresh = true;
                            tbAdapter.notifyDataSetChanged();
                            if (tbAdapter.getItemCount()-1>=0) {
                                myList.smoothScrollToPosition(tbAdapter.getItemCount()-1);
                            }
                            break;
                        // Clears the box and disables text, send, instruction and voice input
                        // until the reply ends.
                        case SEND_OK:
                            mEditTextContent.setText("");
                            mEditTextContent.setEnabled(false);
                            sendTv.setEnabled(false);
                            instructIv.setEnabled(false);
                            videoTv.setEnabled(false);
                            sendTv.setBackgroundResource(R.drawable.chat_send_false_bg);

                            tbAdapter.isPicRefresh = true;
                            tbAdapter.notifyItemInserted(tblist.size() - 1);
                            myList.smoothScrollToPosition(tbAdapter.getItemCount()-1);
                            break;

                        case SEND_OK_2:
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mEditTextContent.setText("");
                                    mEditTextContent.setEnabled(false);
                                    sendTv.setEnabled(false);
                                    videoTv.setEnabled(false);
                                    sendTv.setBackgroundResource(R.drawable.chat_send_false_bg);
                                    appendText(""+answer,1);//动态打印输出自动回复的函文字
                                    // Saves answer to the database as a reply row; the typed list
                                    // row is not saved.
                                    getTbub(1, 0,""+answer,"", 1,0);
                                }
                            },2500);

                            break;

                        case RECERIVE_OK:

                            tbAdapter.isPicRefresh = true;
                            tbAdapter.notifyItemInserted(tblist.size() - 1);
                            myList.smoothScrollToPosition(tbAdapter.getItemCount()-1);
                            break;
                        // a is 0, so streamed typing never re-enables input; that waits for
                        // OVER_ADDDATA.
                        case RECERIVE_OK_SEND:

                            appendText(""+textContent,0);//动态打印输出自动回复的函文字
                            break;
                        // Re-enables all inputs after 500 ms and offers the rewarded video.
                        case RECERIVE_OK_NO_GOLD:

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mEditTextContent.setEnabled(true);
                                    sendTv.setEnabled(true);
                                    videoTv.setEnabled(true);
                                    instructIv.setEnabled(true);
                                    sendTv.setBackgroundResource(R.drawable.chat_send_bg);
                                }
                            },500);
                            tbAdapter.notifyDataSetChanged();
                            ChatNumEndDialog dialog=new ChatNumEndDialog(ChatActivity.this);
                            dialog.setOnClick(new ChatNumEndDialog.DialogOnClick() {
                                @Override
                                public void dialogClick() {
                                    loadAd();
                                }
                            });
                            dialog.show();
                            break;
                        case RECERIVE_OK_SEND_BTN_OVER:
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mEditTextContent.setEnabled(true);
                                    sendTv.setEnabled(true);
                                    instructIv.setEnabled(true);
                                    videoTv.setEnabled(true);
                                    sendTv.setBackgroundResource(R.drawable.chat_send_bg);
                                }
                            },100);
                            break;
                        // Only the database copy is written here; the list keeps the text typed so
                        // far.
                        case OVER_ADDDATA:
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mEditTextContent.setEnabled(true);
                                    sendTv.setEnabled(true);
                                    instructIv.setEnabled(true);
                                    videoTv.setEnabled(true);
                                    sendTv.setBackgroundResource(R.drawable.chat_send_bg);
                                }
                            },100);
                            //保存完整回复到数据库
                            getTbub(1, 0,""+decode,"", 0,enjoy_coin);
                            break;
                        // Re-enables only the voice and instruction buttons before showing the VIP
                        // dialog.
                        case RECERIVE_OK_SEND_SHOWDIALOG:
                            videoTv.setEnabled(true);
                            instructIv.setEnabled(true);
                            tbAdapter.isPicRefresh = true;
                            tbAdapter.notifyDataSetChanged();
                            myList.smoothScrollToPosition(tbAdapter.getItemCount()-1);
                            new EndVipDialog(ChatActivity.this).show();
                            break;
                    }

                }
            }
    }

    /**
     * Dismisses the adapter's message popup whenever the list is dragged or flung.
     */
    public class MyScrollListener extends RecyclerView.OnScrollListener {
        public MyScrollListener() {
            super();
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE://滑动停止

                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING://手指拖动
                    tbAdapter.dissMsgPop();
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING://惯性状态

                    tbAdapter.dissMsgPop();
                    break;
            }
        }
    }

    /**
     * Builds a row for this conversation; it is inserted into the database only when a is above 0.
     * isRight is 1 for user rows and 0 for replies here.
     */
    public ChatMessageBean getTbub(int a,int isRight, String text,String playBackPath){
        ChatMessageBean tb = new ChatMessageBean();
        if(chatType>0){
            tb.setUserId(""+chatType);
        }
        tb.setType(isRight);
        tb.setUserContent(text);
        tb.setItemId(playBackPath);
        if(a>0){
            mChatDbManager.insert(tb);
        }
        return  tb;
    }
    /**
     * Same as the four-argument form, with is_gold and gold_num also set on the row.
     */
    public ChatMessageBean getTbub(int a,int isRight, String text,String playBackPath,int is_gold,int gold_num){
        ChatMessageBean tb = new ChatMessageBean();
        if(chatType>0){
            tb.setUserId(""+chatType);
        }
        tb.setType(isRight);
        tb.setUserContent(text);
        tb.setItemId(playBackPath);
        tb.setIs_Gold(is_gold);
        tb.setGold_Num(gold_num);
        if(a>0){
            mChatDbManager.insert(tb);
        }
        return  tb;
    }

    @OnClick({R.id.blackIv, R.id.mess_et, R.id.instructIv, R.id.serviceIv,R.id.vipIv,R.id.setIv, R.id.videoIv, R.id.editIv, R.id.sendTv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.blackIv:
                finish();
                break;
            case R.id.sendTv:
                // Blocked asking shows the dialog that leads to a rewarded video.
                if(ask_question_status==1){
                    sendMessage();
                }else {
                    ChatNumEndDialog dialog=new ChatNumEndDialog(ChatActivity.this);
                    dialog.setOnClick(new ChatNumEndDialog.DialogOnClick() {
                        @Override
                        public void dialogClick() {
                            loadAd();
                        }
                    });
                    dialog.show();
                }

                break;
            case R.id.mess_et:// 点击聊天输入框

                // Targets the last row; with fewer than two rows the index becomes 0, e.g. a count
                // of 0 gives -1, which is changed to 0.
                int pos = tbAdapter.getItemCount() - 1;
                if (pos - 1 >= 0) {
                    pos = pos;
                } else {
                    pos = 0;
                }
                myList.smoothScrollToPosition(pos);
                break;
            case R.id.instructIv:// 指令大全
                startActivity(new Intent(this, InstructActivity.class).putExtra("type","2"));
                break;
            case R.id.serviceIv:// 意见反馈
                // Replaces the feedback SDK's camera, album and recording permission prompts with
                // dialogs that explain the use first, then opens the feedback screen after 500 ms.
                FeedbackAPI.setPermissionInterrupt(
                        "camera",
                        new IPermissionRequestInterrupt() {
                            @Override
                            public void interrupt(Context currentActivity, String permission, String[] permissionRequest, InterruptCallback callback) {
                                Log.d("DemoApplication", "interrupt " + permission + " permission request");
                                showDialog(currentActivity, "相机", "拍照问题进行反馈", callback);
                            }
                        });
                // 替换阿里百川反馈系统的相册权限请求
                FeedbackAPI.setPermissionInterrupt(
                        "album",
                        new IPermissionRequestInterrupt() {
                            @Override
                            public void interrupt(Context currentActivity, String permission, String[] permissionRequest, InterruptCallback callback) {
                                Log.d("DemoApplication", "interrupt " + permission + " permission request");
                                showDialog(currentActivity, "相册", "选择问题照片进行反馈", callback);
                            }
                        });
                // 替换阿里百川反馈系统的录音权限请求
                FeedbackAPI.setPermissionInterrupt(
                        "audio_record",
                        new IPermissionRequestInterrupt() {
                            @Override
                            public void interrupt(Context currentActivity, String permission, String[] permissionRequest, InterruptCallback callback) {
                                Log.d("DemoApplication", "interrupt " + permission + " permission request");
                                showDialog(currentActivity, "录音", "录制语音描述进行反馈", callback);
                            }
                        });

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //唤起百川反馈Activity的一行调用
                        FeedbackAPI.openFeedbackActivity();
                    }
                },500);
                break;
            case R.id.setIv:// 设置
                startActivity(new Intent(this, SetUpActivity.class));
                break;
            case R.id.vipIv:// VIP界面
                // Chooses the VIP screen from stored flags: is_bx 1 wins, then vip_page_type 2,
                // otherwise the default screen.
                if(SPUtils.getInstance().getInt("is_bx",0)==1){
                    startActivity(new Intent(this, InstructVipActivity.class));
                }else {
                    if(SPUtils.getInstance().getInt("vip_page_type")==2){
                        startActivity(new Intent(this, PayVipActivity.class));
                    }else {
                        startActivity(new Intent(this, VipActivity.class));
                    }
                }
                break;
            case R.id.videoIv:// 语音提问
                //录音及文件读写权限
                ArrayList<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.RECORD_AUDIO);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                PermissionX.init(this)
                        .permissions(permissions)
                        .request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                // Switches to voice mode only when every permission is granted; a
                                // partial grant leaves the screen unchanged.
                                if (allGranted) {
                                    videoIv.setVisibility(View.INVISIBLE);
                                    mEditTextContent.setVisibility(View.GONE);
                                    editIv.setVisibility(View.VISIBLE);

                                    videoTv.setVisibility(View.VISIBLE);

                                    sendTv.setEnabled(false);
                                    sendTv.setBackgroundResource(R.drawable.chat_send_false_bg);
                                    InputMethodManager imm = (InputMethodManager) ChatActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    if (imm != null) {
                                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view_keybord
                                                .getLayoutParams();
                                        layoutParams.height = 0;
                                        view_keybord.setLayoutParams(layoutParams);
                                    }
                                }
                            }
                        });
                break;
            // Returns to text mode and turns the send button back on.
            case R.id.editIv:// 文字提问
                videoIv.setVisibility(View.VISIBLE);
                mEditTextContent.setVisibility(View.VISIBLE);
                editIv.setVisibility(View.GONE);

                videoTv.setVisibility(View.GONE);

                sendTv.setEnabled(true);
                sendTv.setBackgroundResource(R.drawable.chat_send_bg);
                break;
        }
    }
    /**
     * The positive button continues the SDK's permission request, and the negative button stops
     * it.
     */
    private void showDialog(Context currentActivity, String permissionName, String description, InterruptCallback
            callback) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(currentActivity);
        dialog.setTitle("即将进行敏感权限授权");
        dialog.setMessage(permissionName + "权限作用：" + description);
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                //授权
                callback.goOnRequest();
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                //不授权
                callback.stopRequest();
            }
        });
        dialog.show();
    }

    @Override
    public void updateData(ChatMessageBean chatMessageBean) {
        // Does nothing until initListener has created the database manager.
        if(mChatDbManager!=null){
            mChatDbManager.update(chatMessageBean);
        }
    }

    // 提示词大全 (type "2"): the chosen prompt is asked here.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetInstruct(InstructDataBean instructDataBean) {
        // Subscribed on the main thread, so SendText's list and handler work runs there.
        SendText(""+instructDataBean.getContent());
    }

    @Override
    protected void onDestroy() {
        // Releases the event bus, connection, synthesizer and recognizer before the base class
        // tears down.
        EventBusUtils.unregister(this);
        if(mNettyClient!=null){
            mNettyClient.shutdownConnection();
            mNettyClient=null;
        }
        if(mTts!=null){
            mTts.stopSpeaking();
            // 退出时释放连接
            mTts.destroy();
        }
        if(mIat!=null){
            mIat.cancel();
            mIat.destroy();
        }
        super.onDestroy();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Asks for fresh quota every time the screen returns, e.g. after a purchase; the observer
        // updates the fields, while AddOneData runs only on the first reply.
        chatViewModel.indexHome();
    }
}
