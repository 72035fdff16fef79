/*
 * Adapter that lays out a chat list whose rows are picked by each message's getType(): assistant
 * replies, the user's own messages, and a header row that hosts a nested ChatHeadListAdapter of
 * skill entries. Assistant rows have a play control that starts or stops speech through the single
 * SpeechSynthesizer passed in, and a tap on one row stops speech started from another. Playing
 * state is shared between the click handler and mTtsListener through isPlayingMap, isClick, tags,
 * positionClick, videoIv and animationDrawable, and most changes rebind every row with
 * notifyDataSetChanged. Long-pressing message text opens a CustomPop with copy and delete, and
 * delete is handed to ChatListOnClick. User rows set the message's gold flag after a delay and
 * report it through ChatUpdateData.
 */
package com.zenviro.xingqiu.chat.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.library.YLCircleImageView;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.activity.ChatOtherActivity;
import com.zenviro.xingqiu.chat.bean.IndexHomeBean;
import com.zenviro.xingqiu.chat.db.ChatMessageBean;
import com.zenviro.xingqiu.chat.view.CustomPop;
import com.zenviro.xingqiu.chat.view.SelectTextEventBus;
import com.xiaoguang.selecttext.SelectTextHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class CallRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes that must match ChatMessageBean.getType(); any other value matches no case
     * in onCreateViewHolder, so itemViewHolder stays null.
     */
    public static final int FROM_USER_MSG = 0;
    public static final int TO_USER_MSG = 1;
    public static final int HEAD_USER_MSG = 2;
    /**
     * Holds the caller's list itself, since the constructor stores the reference it is given, and
     * getUserList hands out that same list.
     */
    private List<ChatMessageBean> userList = new ArrayList<>();
    private Context context;
    private SpeechSynthesizer mTts;
    /**
     * Nothing in this class assigns it again, so setParam always takes its cloud branch.
     */
    private String mEngineType = "cloud";

    /**
     * Skill entries given to each header row's nested adapter when that row is bound.
     */
    private List<IndexHomeBean.DataBean.SkillListBean> strings = new ArrayList<>();

    public boolean isPicRefresh = true;


    /**
     * Closes the long-press menu opened by showCustomPop, if one has been created, so the host can
     * close it from outside the adapter.
     */
    public void dissMsgPop() {
        if (msgPop != null) {
            msgPop.dismiss();
        }
    }

    public List<ChatMessageBean> getUserList() {
        return userList;
    }

    /**
     * The synthesizer is shared by every assistant row, so only one message is spoken at a time.
     */
    public CallRecyclerAdapter(Context context, List<ChatMessageBean> userList, SpeechSynthesizer mTts) {
        this.context = context;
        this.userList = userList;
        this.mTts = mTts;
        isPlayingMap = new HashMap<>();
    }

    public void setChatListOnClick(ChatListOnClick onClick) {
        this.onClick = onClick;
    }

    private ChatListOnClick onClick;

    public ChatUpdateData updateData;

    public void setProblem(String problem) {
        this.problem = problem;
    }

    private String problem = "";

    /**
     * Maps a row position to whether that row shows the playing animation. A missing key counts as
     * not playing, and after a tap at most one key is true.
     */
    private HashMap<Integer, Boolean> isPlayingMap;

    /**
     * Keeps the reference rather than a copy, then rebinds every row; the header row passes the
     * list to a new nested adapter, which copies it.
     */
    public void setData(List<IndexHomeBean.DataBean.SkillListBean> strings) {

        this.strings = strings;

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder itemViewHolder = null;
        View view = null;
        switch (viewType) {
            case FROM_USER_MSG:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_msgfrom_list_item_call, parent, false);
                itemViewHolder = new AIMsgViewHolder(view);
                break;
            case TO_USER_MSG:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_msgto_list_item_call, parent, false);
                itemViewHolder = new UserMsgViewHolder(view);
                break;
            case HEAD_USER_MSG:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_head_list_item, parent, false);
                itemViewHolder = new HeadMsgViewHolder(view);
                break;
        }
        return itemViewHolder;
    }

    /**
     * True when the next tap on a play control should start speech; the click handler flips it and
     * onCompleted sets it back to true.
     */
    private boolean isClick = true;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatMessageBean msg = userList.get(position);
        // Marks the holder as not recyclable, so RecyclerView does not put it back in its pool for
        // reuse by another position while this flag stays false.
        holder.setIsRecyclable(false);
        switch (getItemViewType(position)) {
            case FROM_USER_MSG:
                AIMsgUserLayout((AIMsgViewHolder) holder, msg, position);
                break;
            case TO_USER_MSG:
                RightUserLayout((UserMsgViewHolder) holder, msg, position);
                break;
            case HEAD_USER_MSG:
                headMsgLayout((HeadMsgViewHolder) holder, position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The row kind comes from the message itself, so list order alone decides where the
        // header, user and assistant rows appear.
        return userList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }


    class AIMsgViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout goldLinear;
        private AppCompatTextView goldTv;
        private TextView content;
        private GifImageView net_iv;
        private RelativeLayout videoRelate;
        private AppCompatImageView videoIv;
        private AppCompatImageView videoGifIv;
        private LinearLayout linearLayout;
        private RelativeLayout realteLayout;

        public AIMsgViewHolder(View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.content);
            net_iv = (GifImageView) itemView.findViewById(R.id.net_iv);
            videoIv = (AppCompatImageView) itemView.findViewById(R.id.videoIv);
            videoGifIv = (AppCompatImageView) itemView.findViewById(R.id.videoGifIv);
            goldLinear = (LinearLayout) itemView.findViewById(R.id.goldLinear);
            goldTv = (AppCompatTextView) itemView.findViewById(R.id.goldTv);
            videoRelate = (RelativeLayout) itemView.findViewById(R.id.videoRelate);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout);
            realteLayout = (RelativeLayout) itemView.findViewById(R.id.realteLayout);

        }
    }

    class HeadMsgViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;

        private AppCompatImageView otherIv;


        public HeadMsgViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            otherIv = (AppCompatImageView) itemView.findViewById(R.id.otherIv);

        }
    }

    private AnimationDrawable animationDrawable;

    /**
     * Each bind builds a new vertical layout manager and a new ChatHeadListAdapter, which copies
     * the current strings. Tapping otherIv starts ChatOtherActivity from the adapter's context.
     */
    private void headMsgLayout(HeadMsgViewHolder holder, int position) {
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        ChatHeadListAdapter chatHeadListAdapter = new ChatHeadListAdapter(context);
        holder.recyclerView.setAdapter(chatHeadListAdapter);
        chatHeadListAdapter.setData(strings);
        holder.otherIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, ChatOtherActivity.class));
            }
        });

    }

    /**
     * Icon and position of the row tapped last, kept so mTtsListener.onCompleted can restore that
     * row after speech ends.
     */
    private AppCompatImageView videoIv;
    private int positionClick;

    private void AIMsgUserLayout(AIMsgViewHolder holder, ChatMessageBean chatMsg, int position) {
        // Rebuilds the play control from isPlayingMap on every bind. For example, with the map {3:
        // true}, row 3 hides the static icon and runs the voice_gif animation, and all other rows
        // show the static icon with no background.
        boolean chatPlaying = isPlayingMap.containsKey(position) && isPlayingMap.get(position);
        if (chatPlaying) {
            holder.videoIv.setVisibility(View.INVISIBLE);
            holder.videoGifIv.setBackgroundResource(R.drawable.voice_gif);
            AnimationDrawable animationDrawable = (AnimationDrawable) holder.videoGifIv.getBackground();
            animationDrawable.start();
        } else {
            holder.videoIv.setVisibility(View.VISIBLE);
            holder.videoGifIv.setBackgroundResource(0);
        }
        // When the item id equals this fixed marker string, net_iv is shown. Either way
        // videoRelate is hidden.
        if (chatMsg.getItemId().equals("请求中")) {
            holder.net_iv.setVisibility(View.VISIBLE);
            holder.videoRelate.setVisibility(View.GONE);
        } else {
            holder.net_iv.setVisibility(View.GONE);
            holder.videoRelate.setVisibility(View.GONE);
        }
        holder.content.setText("" + chatMsg.getUserContent());
        holder.goldTv.setText(" 分享+" + chatMsg.getGold_Num());
        if (chatMsg.getIs_Gold() == 1 || chatMsg.getGold_Num() == 0) {
            holder.goldLinear.setVisibility(View.GONE);
        } else {
            holder.goldLinear.setVisibility(View.GONE);
        }
        // Updates the map first and rebinds so every row shows the new state, then decides whether
        // to stop speech started from another row and whether this tap starts or stops speaking.
        holder.videoRelate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isPlaying = isPlayingMap.containsKey(position) && isPlayingMap.get(position);
                isPlayingMap.put(position, !isPlaying);
                // Example: with the map {2: true, 5: false}, a tap on row 5 stores 5 → true, and
                // this loop sets 2 → false.
                for (int i : isPlayingMap.keySet()) {
                    if (i != position) {
                        isPlayingMap.put(i, false);
                    }
                }
                notifyDataSetChanged();
                videoIv = holder.videoIv;
                positionClick = position;
                // The tag is set to position just before it is read, so tag always equals position
                // here.
                holder.videoRelate.setTag(position);
                int tag = -1;
                if (holder.videoRelate.getTag() != null) {
                    tag = Integer.valueOf("" + holder.videoRelate.getTag());
                    // Example: tags is 2 and row 5 is tapped. Both conditions hold, so the
                    // previous animation and speech stop and isClick becomes true, and the code
                    // below starts speaking row 5. On the first tap ever, tags is -1 and nothing
                    // is stopped.
                    if (CallRecyclerAdapter.this.tags != tag && CallRecyclerAdapter.this.tags != -1) {
                        animationDrawable.stop();
                        holder.videoIv.setVisibility(View.VISIBLE);
                        mTts.stopSpeaking();
                        isClick = true;
                    }
                }

                // Remember this row so the next tap can tell whether it came from a different row.
                CallRecyclerAdapter.this.tags = tag;

                if (isClick) {
                    // Stops any current speech, deletes the cached pcm file and re-applies every
                    // parameter before speaking the message text, with mTtsListener receiving the
                    // completion.
                    mTts.stopSpeaking();
                    pcmFile = new File(context.getExternalCacheDir().getAbsolutePath(), "tts_pcmFile.pcm");
                    pcmFile.delete();
                    setParam();
                    mTts.startSpeaking(chatMsg.getUserContent() + "", mTtsListener);
                    isClick = false;
                    holder.videoIv.setVisibility(View.INVISIBLE);
                    holder.videoGifIv.setBackgroundResource(R.drawable.voice_gif);
                    animationDrawable = (AnimationDrawable) holder.videoGifIv.getBackground();
                    animationDrawable.start();
                    if (voiceListener != null) {
                        voiceListener.startVoice();
                    }
                } else {
                    animationDrawable.stop();
                    holder.videoIv.setVisibility(View.VISIBLE);
                    mTts.stopSpeaking();
                    isClick = true;
                    if (voiceListener != null) {
                        voiceListener.endVoice();
                    }
                }
            }
        });
        holder.goldLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    // Passes the current problem string, the row's trimmed text and its position
                    // to the host.
                    onClick.titleClick("" + problem, "" + holder.content.getText().toString().trim(), position);
                }
            }
        });
        // Returning true consumes the long press, so no click is delivered after the menu opens.
        holder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //默认的popWindow您可以尝试 改进 或者自定义
                showCustomPop(holder.content, chatMsg);
                return true;
            }
        });
    }

    private ClipData mClipData;

    /**
     * Position of the row last tapped for speech; -1 until the first tap.
     */
    private int tags = -1;

    /**
     * Host callbacks: titleClick for the gold area of an assistant row, and delete for the delete
     * item of the long-press menu.
     */
    public interface ChatListOnClick {
        void titleClick(String title, String context, int position);

        void delete(ChatMessageBean chatMsg);
    }

    private void RightUserLayout(UserMsgViewHolder holder, ChatMessageBean message, int position) {
        // Uses the stored head image URL when one is present and falls back to the bundled avatar
        // otherwise; the nickname also comes from SPUtils.
        String imageurl = SPUtils.getInstance().getString("userHeadurl", "");
        if (!TextUtils.isEmpty("" + imageurl)) {
            Glide.with(context).load(imageurl).into(holder.headicon);
        } else {
            holder.headicon.setImageResource(R.mipmap.chat_avatar_right);
        }
        holder.nicknameTv.setText("" + SPUtils.getInstance().getString("nickname"));
        holder.content.setVisibility(View.VISIBLE);
        holder.content.setText("" + message.getUserContent());
        if (message.getGold_Num() == 0) {
            holder.goldLinear.setVisibility(View.GONE);
        }
        holder.goldTv.setText("+" + message.getGold_Num());
        // If the gold flag is still 0, after 1500 ms the flag is set to 1 on the bean, the host is
        // told through updateData, and the gold view is hidden. Because the flag stays on the
        // bean, later binds take the first branch and schedule nothing. If updateData is null when
        // the runnable fires, nothing changes and the next bind schedules it again.
        if (message.getIs_Gold() == 1) {
            holder.goldLinear.setVisibility(View.GONE);
        } else {
            // The Handler is created during binding on the main thread, so the delayed runnable
            // also runs there and may touch the views.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (updateData != null) {
                        message.setIs_Gold(1);
                        updateData.updateData(message);
                        holder.goldLinear.setVisibility(View.GONE);
                    }
                }
            }, 1500);
        }

        holder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //默认的popWindow您可以尝试 改进 或者自定义
                showCustomPop(holder.content, message);
                return true;
            }
        });
    }


    public void setUpdateData(ChatUpdateData updateData) {
        this.updateData = updateData;
    }

    private CustomPop msgPop;

    /**
     * Dismisses any open menu first so at most one is showing, then offers copy of the view's
     * current text and delete, which is forwarded to ChatListOnClick.
     */
    private void showCustomPop(TextView targetView, ChatMessageBean chatMsg) {
        if (msgPop != null) {
            msgPop.dismiss();
        }
        msgPop = new CustomPop(context, targetView, true);
        msgPop.setItemWrapContent();
        msgPop.addItem("复制", new CustomPop.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                copy(targetView.getText().toString() + "");
            }
        });
        msgPop.addItem("删除", new CustomPop.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                if (onClick != null) {
                    onClick.delete(chatMsg);
                }
            }
        });
        msgPop.show();
    }


    private ClipboardManager cm;

    /**
     * Puts the text on the system clipboard as plain text, then confirms with a short toast.
     */
    private void copy(String content) {
        cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // 创建普通字符型ClipData
        mClipData = ClipData.newPlainText("Label", content);

        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);

        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    class UserMsgViewHolder extends RecyclerView.ViewHolder {
        private YLCircleImageView headicon;
        private TextView nicknameTv;
        private AppCompatTextView content;
        private LinearLayout goldLinear;
        private AppCompatTextView goldTv;
        private RelativeLayout realteLayout;

        public UserMsgViewHolder(View itemView) {
            super(itemView);
            headicon = (YLCircleImageView) itemView.findViewById(R.id.tb_my_user_icon);
            nicknameTv = (TextView) itemView.findViewById(R.id.nicknameTv);
            content = (AppCompatTextView) itemView.findViewById(R.id.mycontent);
            goldLinear = (LinearLayout) itemView.findViewById(R.id.goldLinear);
            goldTv = (AppCompatTextView) itemView.findViewById(R.id.goldTv);
            realteLayout = (RelativeLayout) itemView.findViewById(R.id.realteLayout);
        }
    }

    private SelectTextHelper mSelectableTextHelper;

    private File pcmFile;

    /**
     * 合成回调监听。
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
            // Logs buffering progress only; playback state is not changed here.
            Log.e("MscSpeechLog_", "percent =" + percent);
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

        @Override
        public void onCompleted(SpeechError error) {
            // Clears the playing flag and rebinds, stops the last started animation, shows the
            // remembered icon, and sets isClick back to true so the next tap starts speech again.
            isPlayingMap.put(positionClick, false);
            notifyDataSetChanged();
            animationDrawable.stop();
            videoIv.setVisibility(View.VISIBLE);
            mTts.stopSpeaking();
            isClick = true;
            if (voiceListener != null) {
                voiceListener.endVoice();
            }
        }

        @Override
        public void onSpeakBegin() {

        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    /**
     * Clears all parameters first so nothing from an earlier call carries over, then sets engine,
     * voice, speed, pitch, volume, stream and output file.
     */
    private void setParam() {
        // 清空参数
        mTts.setParameter("params", null);
        if (mEngineType.equals("cloud")) {
            //设置合成引擎
            mTts.setParameter("engine_type", "cloud");
            //设置返回音频数据
            mTts.setParameter("tts_data_notify", "1");
            //设置发音人
            String ai_type = SPUtils.getInstance().getString("ai_type");
            // "0" and "1" each select a voice by name. Any other value leaves voice_name unset
            // after the clear above.
            switch (ai_type) {
                case "0":
                    mTts.setParameter("voice_name", "xiaoyan");
                    break;
                case "1":
                    mTts.setParameter("voice_name", "xiaoyu");
                    break;
            }

            //设置合成语速
            mTts.setParameter("speed", "70");
            //设置合成音调
            mTts.setParameter("pitch", "50");
            //设置合成音量
            mTts.setParameter("volume", "50");

        } else {
            mTts.setParameter("engine_type", "local");
            //设置本地合成发音人
            mTts.setParameter("voice_name", "");
        }

        //设置播放器音频流类型
        mTts.setParameter("stream_type", "50");
        // 设置播放合成音频时不打断音乐播放
        mTts.setParameter("request_audio_focus", "false");

        // 设置音频格式与保存路径
        mTts.setParameter("audio_format", "pcm");
        // Synthesized audio is saved as pcm to tts.pcm in the app's msc external files folder.
        // This is a different file from pcmFile in the cache folder, which the click handler
        // deletes.
        mTts.setParameter("tts_audio_path", context.getExternalFilesDir("msc").getAbsolutePath() + "/tts.pcm");
    }

    /**
     * Lets the host save a message after a user row has set its gold flag to 1.
     */
    public interface ChatUpdateData {
        void updateData(ChatMessageBean chatMsg);
    }

    public VoiceListener voiceListener;

    public void setVoiceListener(VoiceListener voiceListener) {
        this.voiceListener = voiceListener;
    }

    /**
     * startVoice fires when a tap starts speech; endVoice fires when a tap stops it or when
     * synthesis completes.
     */
    public interface VoiceListener {
        void startVoice();

        void endVoice();
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        //注销对象,不用写类型了
        SelectTextEventBus.Companion.getInstance().unregister(holder);
    }
}
