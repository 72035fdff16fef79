/*
 * Shows one generated text and lets the user copy it or generate it again. A NettyClient opened at
 * start sends each request as JSON and passes every JSON reply to a callback. The callback builds
 * up the decoded text and posts messages to sendMessageHandler, which either types the new
 * characters out one every 100 ms or shows a dialog. The isCreate flag blocks a new request while
 * one is streaming, and the shared index records how many characters are already on screen. A
 * rewarded video, offered on code 2002, triggers a resend marked as watched.
 */
package com.zenviro.xingqiu.create.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.TToast;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.google.gson.Gson;
import com.zenviro.xingqiu.App;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.bean.CreateBean;
import com.zenviro.xingqiu.chat.dialog.ChatNumEndDialog;
import com.zenviro.xingqiu.chat.dialog.EndVipDialog;
import com.zenviro.xingqiu.common.ad.AdRewardManager;
import com.zenviro.xingqiu.create.bean.AicreationBean;
import com.zenviro.xingqiu.create.model.CreateViewModel;
import com.zenviro.xingqiu.create.utils.RandomStringGenerator;
import com.mustbenjoy.guagua.common.module.netty.NettyClient;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CreateResultActivity extends Hilt_CreateResultActivity {

    @BindView(R.id.contentTv)
    AppCompatTextView contentTv;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    private ClipboardManager cm;
    private ClipData mClipData;
    /**
     * Request parameters are read once from the intent in onContentReady and resent unchanged with
     * every request.
     */
    private String number;
    private String editcontent;
    private String type;
    @BindView(R.id.titleTv)
    AppCompatTextView titleTv;
    /**
     * Id sent with each request. It starts from the intent extra, is replaced when a reply
     * finishes with over or length, and is cleared by a non-200, non-2001/2002 reply.
     */
    private String creation_id;
    /**
     * Reused request map. It is cleared before each send so keys from an earlier request, such as
     * is_advert, do not carry over.
     */
    private final Map<String, String> mHashMap = new HashMap<>();
    private NettyClient mNettyClient;
    /**
     * Handler driving the typewriter effect. It is replaced on each appendText call and cancelled
     * before a new request or a final replacement.
     */
    private Handler textHandler;
    /**
     * Whole decoded text received so far for the current request. Each streamed chunk is appended,
     * so it only grows until sendHttpMessage resets it.
     */
    private String textContent = "";
    /**
     * Characters already typed onto the screen for the current request; its length follows index.
     */
    private SpannableStringBuilder spannableStringBuilder;
    private CreateViewModel createViewModel;
    private final Gson mGson = new Gson();
    private SendMessageHandler sendMessageHandler;
    /**
     * Message codes for sendMessageHandler. The literal 3 is also used, for the final text
     * replacement.
     */
    public final int RECERIVE_OK_SEND_SHOWDIALOG = 4401;
    public final int RECERIVE_OK_NO_GOLD = 4423;
    public final int RECERIVE_OK_SEND = 4370;
    public final int SEND_TEXT = 0x1141;
    private String finish_reason;
    /**
     * False from the moment a request is sent until a reply ends it (stop, over, length or any
     * non-200 code). The create button and the resend after a rewarded video both check it.
     */
    private boolean isCreate = true;

    /**
     * Runs once per JSON reply. For code 200, finish_reason picks the path. On stop, on an empty
     * reason, or on any reason other than over or length, the chunk is appended and typing is
     * scheduled after 1 s, but only stop reopens requests. On over or length, the typed text is
     * dropped and message 3 is scheduled. Codes 2001 and 2002 schedule their dialogs, and any
     * other code types out the reply's msg.
     */
    private final Function1<String, Unit> mMarketWorthInfoDisposer = new Function1<String, Unit>() {
        @Override
        public Unit invoke(String s) {
            Log.d("长连接", "parse server response data:" + s + "\n");
            dismissProgressDialog();
            Gson gson = new Gson();
            CreateBean realInfo = gson.fromJson(s, CreateBean.class);
            if (realInfo != null) {
                if (realInfo != null) {
                    if (realInfo.getCode() == 200) {
                        if (realInfo != null) {
                            if (realInfo.getInfo() != null) {
                                CreateBean.InfoBean info = realInfo.getInfo();
                                finish_reason = info.getFinish_reason();
                                if (!TextUtils.isEmpty(info.getFinish_reason()) && info.getFinish_reason().equals("stop")) {
                                    textContent = CreateResultActivity.decode(textContent + info.getText());
                                    // Delayed through the handler so the text view is updated on
                                    // the thread that created sendMessageHandler.
                                    sendMessageHandler.sendEmptyMessageDelayed(RECERIVE_OK_SEND, 1000);
                                    isCreate = true;
                                } else if (!TextUtils.isEmpty(info.getFinish_reason()) && info.getFinish_reason().equals("over")
                                        || !TextUtils.isEmpty(info.getFinish_reason()) && info.getFinish_reason().equals("length")) {
                                    // creation_id is turned into text, so a missing value arrives
                                    // as "null". Both "null" and "0" count as no id and store an
                                    // empty string.
                                    if (!TextUtils.isEmpty(info.getCreation_id() + "") && !(info.getCreation_id() + "").equals("null") && !(info.getCreation_id() + "").equals("0")) {
                                        creation_id = info.getCreation_id() + "";
                                    } else {
                                        creation_id = "";
                                    }
                                    dismissProgressDialog();
                                    isCreate = true;
                                    infoText = info.getText();
                                    // Stops the typewriter so it cannot keep writing into the view
                                    // that message 3 is about to overwrite.
                                    if (textHandler != null) {
                                        textHandler.removeCallbacksAndMessages(null);
                                    }
                                    // Message 3 shows only this reply's decoded text, not the
                                    // accumulated textContent.
                                    sendMessageHandler.sendEmptyMessageDelayed(3, 1000);

                                } else {
                                    textContent = CreateResultActivity.decode(textContent + info.getText());
                                    sendMessageHandler.sendEmptyMessageDelayed(RECERIVE_OK_SEND, 1000);
                                }
                            }
                        }
                    } else if (realInfo.getCode() == 2001) {
                        //展示会员弹窗
                        dismissProgressDialog();
                        isCreate = true;
                        sendMessageHandler.sendEmptyMessage(RECERIVE_OK_SEND_SHOWDIALOG);
                    } else if (realInfo.getCode() == 2002) {
                        //观看广告
                        dismissProgressDialog();
                        isCreate = true;
                        sendMessageHandler.sendEmptyMessage(RECERIVE_OK_NO_GOLD);
                    } else {
                        // Any other code ends the request, forgets the creation id and types the
                        // server's msg into the view.
                        isCreate = true;
                        dismissProgressDialog();
                        creation_id = "";
                        textContent = realInfo.getMsg() + "";
                        appendText(textContent + "");
                    }
                }
            }
            return null;
        }
    };
    private String infoText;
    public boolean isVideoText = false;

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_create_result;
    }

    @Override
    public void onContentReady(@Nullable Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);

        MobclickAgent.onEvent(this, "creative_results");

        // Reads the request parameters. It opens the NettyClient before creating
        // sendMessageHandler, then either sends a request at once or shows the text passed in the
        // intent.
        number = getIntent().getStringExtra("number");
        editcontent = getIntent().getStringExtra("editcontent");
        type = getIntent().getStringExtra("type");
        setProgressText("创作中");
        setProgressContentText("");

        titleTv.setText(getIntent().getStringExtra("title") + "");

        String stringExtra = getIntent().getStringExtra("creation_id");
        if (!TextUtils.isEmpty(stringExtra)) {
            creation_id = stringExtra;
        }

        // sendHttpMessage sends nothing while mNettyClient is null, so the client is opened first.
        // The reply callback posts to sendMessageHandler, which is created right after.
        startPullNewsInfoTimer();
        sendMessageHandler = new SendMessageHandler(this);
        // state "1" starts a new request. Any other value shows the existing text extra without
        // contacting the server.
        if (getIntent().getStringExtra("state").equals("1")) {
            sendHttpMessage();
        } else {
            contentTv.setText(getIntent().getStringExtra("text") + "");
        }
    }

    @OnClick({R.id.copyLinear, R.id.createLinear, R.id.blackIv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.copyLinear:
                copy(contentTv.getText().toString().trim() + "");
                break;
            case R.id.createLinear:
                // While isCreate is false a reply is still streaming, so a second request is
                // refused with a toast.
                if (isCreate) {
                    sendHttpMessage();
                } else {
                    Toast.makeText(this, "创作中", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.blackIv:
                finish();
                break;
        }
    }

    /**
     * Copies the trimmed visible text to the system clipboard as plain text and confirms with a
     * toast.
     */
    private void copy(String s) {
        cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        mClipData = ClipData.newPlainText("Label", s);
        cm.setPrimaryClip(mClipData);
        Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Gets the CreateViewModel lazily and watches its creation results. A 200 reply with data
     * replaces the whole text, 2001 opens EndVipDialog, and other codes only close the progress
     * dialog.
     */
    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        if (createViewModel == null) {
            createViewModel = new ViewModelProvider(this).get(CreateViewModel.class);
        }
        //创建ai
        createViewModel.getAicreationDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissProgressDialog();
                Gson gson = new Gson();
                AicreationBean realInfo = gson.fromJson(s, AicreationBean.class);
                if (realInfo != null) {
                    if (realInfo.getCode() == 200) {
                        if (realInfo != null) {
                            if (realInfo.getData() != null) {
                                AicreationBean.DataBean data = realInfo.getData();
                                contentTv.setText("");
                                contentTv.setText(data.getText() + "");
                            }
                        }
                    } else if (realInfo.getCode() == 2001) {
                        //展示会员弹窗
                        new EndVipDialog(CreateResultActivity.this).show();
                    }
                }
            }
        });
    }

    public static String decode(String input) {
        if (input == null) return null;
        StringBuffer output = new StringBuffer();
        int i = 0;
        int length = input.length();
        while (i < length) {
            if (input.charAt(i) == '\\') {
                // i < length - 5 guarantees the four hex digits exist. A shorter tail or a bad
                // digit copies only the backslash and treats the rest as plain text.
                if (i < length - 5 && (input.charAt(i + 1) == 'u' || input.charAt(i + 1) == 'U')) {
                    try {
                        output.append((char) Integer.parseInt(input.substring(i + 2, i + 6), 16));
                        i += 5; // skip over the unicode sequence
                    } catch (NumberFormatException e) {
                        output.append(input.charAt(i)); // not valid unicode, just copy the backslash character
                    }
                } else {
                    output.append(input.charAt(i)); // not valid unicode, just copy the backslash character
                }
            } else {
                output.append(input.charAt(i));
            }
            i++;
        }
        return output.toString();
    }

    /**
     * Opens the client once for the activity's lifetime with the reply callback; onDestroy shuts
     * it.
     */
    private void startPullNewsInfoTimer() {
        mNettyClient = NettyClient.Companion.openCreateClient(mMarketWorthInfoDisposer);
    }

    /**
     * Shuts the connection first so no further reply is handled. It then drops pending typing and
     * reply messages that would touch the destroyed views.
     */
    @Override
    protected void onDestroy() {
        if (mNettyClient != null) {
            mNettyClient.shutdownConnection();
            mNettyClient = null;
        }
        if (textHandler != null) {
            textHandler.removeCallbacksAndMessages(null);
        }
        sendMessageHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Sends one request, but only when the client is open. It first resets the display (cancels
     * typing, starts a new empty builder, sets index to 0, clears the view and textContent) so the
     * streamed reply starts on an empty screen. It then builds the JSON body from the intent
     * values.
     */
    private void sendHttpMessage() {
        if (mNettyClient != null) {
            showProgressDialog();
            isCreate = false;
            if (textHandler != null) {
                textHandler.removeCallbacksAndMessages(null);
            }
            if (spannableStringBuilder != null) {
                spannableStringBuilder.clear();
                spannableStringBuilder = null;
            }
            index = 0;
            spannableStringBuilder = new SpannableStringBuilder();
            contentTv.setText("");
            textContent = "";
            mHashMap.clear();
            mHashMap.put("uid", SPUtils.getInstance().getString("uid", "0"));
            mHashMap.put("type", type);
            mHashMap.put("words", number);
            // The prompt is sent Base64-encoded. Base64.DEFAULT wraps lines and ends with a
            // newline, and getBytes() uses the platform default charset.
            mHashMap.put("prompt", "" + Base64.encodeToString(editcontent.getBytes(), Base64.DEFAULT));
            // Concatenation turns an unset creation_id into the text "null".
            mHashMap.put("creation_id", "" + creation_id);
            mHashMap.put("device", "2");
            // A fresh 10-character random string for each request.
            mHashMap.put("noncestr", "" + RandomStringGenerator.generateRandomString(10));
            mHashMap.put("version", "2.5.0");
            mHashMap.put("channelid", App.Companion.getChannelid() + "");
            // is_advert is sent only with the first request after a rewarded video, then the flag
            // is cleared.
            if (isVideoText) {
                mHashMap.put("is_advert", "1");
                isVideoText = false;
            }
            mNettyClient.send(mGson.toJson(mHashMap));
        }
    }

    /**
     * Handles the callback's messages on the thread that created it, the one running
     * onContentReady. It checks only that the weakly held activity still exists, then works on the
     * enclosing activity's fields.
     */
    class SendMessageHandler extends Handler {

        WeakReference<Activity> mActivity;

        SendMessageHandler(Activity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            final Activity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    // Types out whatever part of the accumulated textContent is not yet shown.
                    case RECERIVE_OK_SEND:
                        Log.e("长连接", textContent + "");
                        appendText(textContent + "");
                        break;
                    // Final text for over/length replies, which replaces everything typed so far.
                    case 3:
                        contentTv.setText("");
                        contentTv.setText(CreateResultActivity.decode(infoText + ""));
                        break;
                    case RECERIVE_OK_SEND_SHOWDIALOG: {
                        //展示会员弹窗
                        new EndVipDialog(CreateResultActivity.this).show();
                        break;
                    }
                    // Offers a rewarded video: the dialog's button starts loadAd, while dismissing
                    // the dialog closes the activity.
                    case RECERIVE_OK_NO_GOLD: {
                        ChatNumEndDialog findChildrenDialog = new ChatNumEndDialog(CreateResultActivity.this);
                        findChildrenDialog.setOnClick(new ChatNumEndDialog.DialogOnClick() {
                            @Override
                            public void dialogClick() {
                                //加载并展示激励广告
                                loadAd();
                            }
                        });
                        findChildrenDialog.setOnDismiss(new ChatNumEndDialog.OnDismiss() {
                            @Override
                            public void onDismiss() {
                                finish();
                            }
                        });
                        findChildrenDialog.show();
                        break;
                    }
                }
            }
        }
    }

    private int index = 0;
    /**
     * Milliseconds between typed characters.
     */
    private long delay = 100; // 延迟时间，可以根据需要调整

    /**
     * Reveals textContent one character per delay, starting at the shared index rather than 0.
     * Because textContent holds the whole reply so far, a later call types only the new tail. With
     * "ab" shown (index 2) and textContent "abcd", the first run appends 'c', then 'd' after 100
     * ms, and stops at index 4.
     */
    private void appendText(String textContent) {
        textHandler = new Handler();
        final char[] chars = textContent.toCharArray();
        textHandler.post(new Runnable() {
            @Override
            public void run() {
                if (index < chars.length) {
                    spannableStringBuilder.append(chars[index]);
                    contentTv.setText(spannableStringBuilder);
                    // Scrolls to the bottom after each character so the newest text stays visible.
                    scrollView.fullScroll(View.FOCUS_DOWN);
                    index++;
                }
                // 如果还有未添加的字符，则继续执行任务
                if (index < chars.length) {
                    textHandler.postDelayed(this, delay);
                }
            }
        });
    }

    private AdRewardManager mAdRewardManager;
    private boolean mIsLoadedAndShow;

    /**
     * Shows progress and loads a rewarded video. Since mIsLoadedAndShow is set, the cached
     * callback shows the video right away. A load failure shows a toast and logs the error code
     * and message.
     */
    private void loadAd() {
        showProgressDialog();
        mAdRewardManager = new AdRewardManager(this, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoCached() {
                dismissProgressDialog();
                Log.d("ChatFragment", "onRewardVideoCached....缓存成功");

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
                Toast.makeText(CreateResultActivity.this, "视频加载失败", Toast.LENGTH_SHORT).show();
                Log.e("ChatFragment", "load RewardVideo ad error : " + adError.code + ", " + adError.message);
                mAdRewardManager.printLoadFailAdnInfo();
            }
        });

        mIsLoadedAndShow = true; // 设置该参数为true,则在load成功后立即进行展示
        String currentAdUnitId = "YOUR_AD_UNIT_ID";

        mAdRewardManager.loadAdWithCallback(currentAdUnitId, 1);
    }

    /**
     * Shows the loaded ad only if it is ready; otherwise it shows a toast. When the ad closes with
     * a verified reward and eCPM info present, it waits 100 ms, sets isVideoText and resends
     * through the same isCreate check as the create button.
     */
    private void showRewardAd() {
        if (mAdRewardManager != null) {
            if (mAdRewardManager.getGMRewardAd() != null && mAdRewardManager.getGMRewardAd().isReady()) {
                //设置广告事件监听
                mAdRewardManager.getGMRewardAd().setRewardAdListener(new GMRewardedAdListener() {
                    private boolean rewardVerified;

                    @Override
                    public void onRewardedAdShow() {

                    }

                    @Override
                    public void onRewardedAdShowFail(AdError adError) {

                    }

                    @Override
                    public void onRewardClick() {

                    }

                    @Override
                    public void onRewardVerify(RewardItem rewardItem) {
                        // A null reward item counts as unverified, so closing the ad then triggers
                        // no resend.
                        rewardVerified = rewardItem != null && rewardItem.rewardVerify();
                    }

                    @Override
                    public void onRewardedAdClosed() {
                        if (!rewardVerified) return;
                        final GMRewardAd gmRewardAd = mAdRewardManager.getGMRewardAd();
                        if (gmRewardAd == null) return;
                        GMAdEcpmInfo showEcpm = gmRewardAd.getShowEcpm();
                        if (showEcpm == null) return;
                        showEcpm.getAdNetworkRitId();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isVideoText = true;
                                if (isCreate) {
                                    sendHttpMessage();
                                } else {
                                    Toast.makeText(CreateResultActivity.this, "创作中", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, 100);
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                //展示广告
                mAdRewardManager.getGMRewardAd().showRewardAd(CreateResultActivity.this);
                mAdRewardManager.printSHowAdInfo();
            } else {
                TToast.show(this, "当前广告不满足show的条件");
            }
        }
    }
}
