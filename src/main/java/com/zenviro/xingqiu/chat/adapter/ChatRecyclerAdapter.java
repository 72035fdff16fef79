/*
 * Binds a chat list of three row kinds, chosen by each message's type: a header row with a nested
 * skill list, AI reply rows that can be read aloud, and user rows that show the stored avatar and
 * nickname. Read-aloud state is shared by all rows through isPlayingMap, tags, isClick,
 * positionClick, videoIv and animationDrawable, which both the row click handler and the
 * synthesizer listener update. Tapping an AI row marks only that row as playing, redraws every
 * row, and then starts or stops synthesis of its text. Long-pressing any message opens a popup to
 * copy its text or hand it to ChatListOnClick.delete. A user row whose gold is unclaimed marks
 * itself claimed through ChatUpdateData after a delay.
 */
package com.zenviro.xingqiu.chat.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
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
import java.util.Set;

import pl.droidsonroids.gif.GifImageView;

public class ChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private AnimationDrawable animationDrawable;


    private static final long SHOW_DELAY = 100L;
    private static final long RESET_DELAY = 130L;
    /**
     * Holds the most recent long-press popup so that a new popup, or dissMsgPop, can dismiss it
     * first; it is null until the first long press.
     */
    private CustomPop msgPop;
    private Context context;
    /**
     * Row types that ChatMessageBean.getType() must return; onCreateViewHolder inflates one layout
     * for each value.
     */
    public static final int FROM_USER_MSG = 0;
    public static final int TO_USER_MSG = 1;
    public static final int HEAD_USER_MSG = 2;
    /**
     * The constructor replaces this with the caller's list without copying it, so changes the
     * caller makes through its own reference or getUserList appear after a notify call.
     */
    private List<ChatMessageBean> userList = new ArrayList<>();
    private ChatListOnClick onClick;

    public void dissMsgPop() {
        if (msgPop != null) {
            msgPop.dismiss();
        }
    }

    public List<ChatMessageBean> getUserList() {
        return userList;
    }

    public void setChatListOnClick(ChatListOnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * titleClick fires when an AI row's gold strip is tapped, with the shared problem text, the
     * row's trimmed text and its position; delete fires from the popup's second item.
     */
    public interface ChatListOnClick {
        void titleClick(String problem, String answer, int position);

        void delete(ChatMessageBean bean);
    }

    /**
     * Question text passed to titleClick for every AI row; it is one shared value set by
     * setProblem, not stored per message.
     */
    private String problem = "";

    public void setProblem(String problem) {
        this.problem = problem;
    }

    private SpeechSynthesizer mTts;
    /**
     * Never reassigned in this class, so setParam always takes its cloud branch.
     */
    private String mEngineType = "cloud";

    private List<IndexHomeBean.DataBean.SkillListBean> skillList = new ArrayList<>();

    /**
     * Replaces the skill list and redraws all rows; the header row builds a new nested adapter
     * from this list on each bind.
     */
    public void setData(List<IndexHomeBean.DataBean.SkillListBean> skill) {
        this.skillList = skill;
        notifyDataSetChanged();
    }


    public ChatRecyclerAdapter(Context context, List<ChatMessageBean> UserList, SpeechSynthesizer mTts) {
        this.context = context;
        this.userList = UserList;
        this.mTts = mTts;

        // Starts empty, so every AI row first binds as not playing.
        isPlayingMap = new HashMap<>();

    }

    public boolean isPicRefresh = true;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case FROM_USER_MSG:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_msgfrom_list_item, parent, false);
                holder = new AIMsgViewHolder(view);
                break;
            case TO_USER_MSG:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_msgto_list_item, parent, false);
                holder = new UserMsgViewHolder(view);
                break;
            case HEAD_USER_MSG:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_head_list_item, parent, false);
                holder = new HeadMsgViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatMessageBean msg = userList.get(position);
        // A holder marked non-recyclable is not reused for another position, so the listeners
        // below that capture this position and bean stay paired with this view.
        holder.setIsRecyclable(false);
        // The type chooses both the cast and the layout method, so it must match the holder type
        // that onCreateViewHolder created for this position.
        int ret = getItemViewType(position);
        switch (ret) {
            case HEAD_USER_MSG:
                headMsgLayout((HeadMsgViewHolder) holder, position);
                break;
            case FROM_USER_MSG:
                AIMsgUserLayout((AIMsgViewHolder) holder, msg, position);
                break;
            case TO_USER_MSG:
                RightUserLayout((UserMsgViewHolder) holder, msg, position);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return userList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }


    /**
     * Views of an AI reply row: videoIv shows while the row is idle and hides while videoGifIv
     * runs the playing animation; net_iv shows while the reply is pending.
     */
    class AIMsgViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView videoIv, videoGifIv;
        private TextView content;
        private AppCompatTextView goldTv;
        private LinearLayout goldLinear;
        private RelativeLayout realteLayout;
        private LinearLayout linearLayout;
        private RelativeLayout videoRelate;
        private GifImageView net_iv;

        public AIMsgViewHolder(View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.content);
            net_iv = itemView.findViewById(R.id.net_iv);
            videoIv = itemView.findViewById(R.id.videoIv);
            videoGifIv = itemView.findViewById(R.id.videoGifIv);
            goldLinear = itemView.findViewById(R.id.goldLinear);
            goldTv = itemView.findViewById(R.id.goldTv);
            videoRelate = itemView.findViewById(R.id.videoRelate);
            linearLayout = itemView.findViewById(R.id.linearLayout);
            realteLayout = itemView.findViewById(R.id.realteLayout);
        }
    }


    /**
     * Builds a new vertical ChatHeadListAdapter on each bind and fills it with the current
     * skillList.
     */
    private void headMsgLayout(HeadMsgViewHolder holder, int position) {
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        ChatHeadListAdapter adapterHead = new ChatHeadListAdapter(context);
        holder.recyclerView.setAdapter(adapterHead);
        adapterHead.setData(skillList);

        holder.otherIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, ChatOtherActivity.class));
            }
        });
    }

    /**
     * Playing flag for each adapter position, where a missing key counts as not playing; it is
     * keyed by index, not by message.
     */
    private HashMap<Integer, Boolean> isPlayingMap;

    private void AIMsgUserLayout(AIMsgViewHolder holder, ChatMessageBean bean, int position) {
        boolean isPlaying = false;
        // Restores this row's state on rebind, because notifyDataSetChanged redraws every row from
        // scratch and a playing row has to restart its own animation.
        if (isPlayingMap.containsKey(position)) {
            isPlaying = isPlayingMap.get(position);
        }
        if (isPlaying) {
            holder.videoIv.setVisibility(View.INVISIBLE);
            holder.videoGifIv.setBackgroundResource(R.drawable.voice_gif);
            AnimationDrawable animationDrawable = (AnimationDrawable) holder.videoGifIv.getBackground();
            animationDrawable.start();
        } else {
            holder.videoIv.setVisibility(View.VISIBLE);
            holder.videoGifIv.setBackgroundResource(0);
        }
        // The item id "请求中" marks a pending reply: the loading gif shows and the play control
        // hides until the id changes.
        if (bean.getItemId().equals("请求中")) {
            holder.net_iv.setVisibility(View.VISIBLE);
            holder.videoRelate.setVisibility(View.GONE);
        } else {
            holder.net_iv.setVisibility(View.GONE);
            holder.videoRelate.setVisibility(View.VISIBLE);
        }
        holder.content.setText(bean.getUserContent() + "");
        holder.goldTv.setText(" 分享+" + bean.getGold_Num());
        // The gold strip hides when the reward is already claimed (Is_Gold 1) or is 0; for
        // example, Is_Gold 0 with Gold_Num 5 shows " 分享+5".
        if (bean.getIs_Gold() == 1) {
            holder.goldLinear.setVisibility(View.GONE);
        } else {
            if (bean.getGold_Num() == 0) {
                holder.goldLinear.setVisibility(View.GONE);
            } else {
                holder.goldLinear.setVisibility(View.VISIBLE);
            }
        }

        holder.videoRelate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles this row's flag, with a missing key read as false.
                boolean isPlaying = isPlayingMap.containsKey(position) && isPlayingMap.get(position);
                // 更新当前item的播放状态
                isPlayingMap.put(position, !isPlaying);
                // 更新除当前item之外的所有item的播放状态为false
                Set<Integer> keys = isPlayingMap.keySet();
                // Sets every other known position to false so that at most one row is marked
                // playing; for example, {2:true} becomes {2:false, 5:true} after a tap on row 5.
                for (int key : keys) {
                    if (key != position) {
                        isPlayingMap.put(key, false);
                    }
                }
                // 刷新数据集，显示最新状态
                notifyDataSetChanged();

                // Saves this row's icon and position so that onCompleted can restore the icon and
                // clear the map entry when speech ends.
                videoIv = holder.videoIv;
                positionClick = position;
                // The tag is set and read back at once, so tagPosition always equals position.
                holder.videoRelate.setTag(position);
                Object tag = holder.videoRelate.getTag();
                int tagPosition;
                if (tag != null) {
                    tagPosition = Integer.valueOf(tag + "");
                } else {
                    tagPosition = -1;
                }
                // tags holds the row tapped last, or -1 before any tap; a tap on a different row
                // stops the old animation and speech and sets isClick so that the new row starts
                // speaking.
                if (tags != tagPosition) {
                    if (tags != -1) {
                        animationDrawable.stop();
                        holder.videoIv.setVisibility(View.VISIBLE);
                        mTts.stopSpeaking();
                        isClick = true;
                    }
                }
                tags = tagPosition;
                // isClick true means this tap starts speech, and false means speech is running and
                // this tap stops it; for example, a first tap on row 3 starts it, and a second tap
                // on row 3 finds isClick false and stops it.
                if (isClick) {
                    mTts.stopSpeaking();
                    // Deletes the cached tts_pcmFile.pcm before each new synthesis; setParam sends
                    // output to a different file, tts.pcm under the msc files directory.
                    pcmFile = new File(context.getExternalCacheDir().getAbsolutePath(), "tts_pcmFile.pcm");
                    pcmFile.delete();
                    // Parameters must be set before startSpeaking so that the voice, stream and
                    // format apply to this utterance.
                    setParam();
                    mTts.startSpeaking(bean.getUserContent() + "", mTtsListener);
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

        // Reports the row's current text, trimmed, together with the shared problem text and the
        // position captured at bind time.
        holder.goldLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.titleClick(problem + "", holder.content.getText().toString().trim(), position);
                }
            }
        });
        // The popup anchors to the text view, so Copy takes the text as currently shown.
        holder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showCustomPop(holder.content, bean);
                return true;
            }
        });
    }

    class HeadMsgViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private AppCompatImageView otherIv;

        public HeadMsgViewHolder(final View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            otherIv = itemView.findViewById(R.id.otherIv);
        }
    }

    class UserMsgViewHolder extends RecyclerView.ViewHolder {
        private TextView nicknameTv;
        private YLCircleImageView headicon;
        private AppCompatTextView content;
        private LinearLayout goldLinear;
        private AppCompatTextView goldTv;
        private RelativeLayout realteLayout;

        public UserMsgViewHolder(View itemView) {
            super(itemView);
            headicon = itemView.findViewById(R.id.tb_my_user_icon);
            nicknameTv = itemView.findViewById(R.id.nicknameTv);
            content = itemView.findViewById(R.id.mycontent);
            goldLinear = itemView.findViewById(R.id.goldLinear);
            goldTv = itemView.findViewById(R.id.goldTv);
            realteLayout = itemView.findViewById(R.id.realteLayout);
        }


    }

    /**
     * Fills a user row with the avatar URL and nickname from SPUtils; an empty stored URL falls
     * back to the bundled default avatar.
     */
    private void RightUserLayout(UserMsgViewHolder holder, ChatMessageBean bean, int position) {
        String userHeadUrl = SPUtils.getInstance().getString("userHeadurl", "");
        if (!TextUtils.isEmpty(userHeadUrl + "")) {
            Glide.with(context).load(userHeadUrl).into(holder.headicon);
        } else {
            holder.headicon.setImageResource(R.mipmap.chat_avatar_right);
        }
        holder.nicknameTv.setText(SPUtils.getInstance().getString("nickname") + "");
        holder.content.setVisibility(View.VISIBLE);
        holder.content.setText(bean.getUserContent() + "");
        if (bean.getGold_Num() == 0) {
            holder.goldLinear.setVisibility(View.GONE);
        }
        holder.goldTv.setText("+" + bean.getGold_Num());
        // While unclaimed, a task 1.5 s later marks the bean claimed, passes it to updateData and
        // hides the strip; if no ChatUpdateData is set when the task runs, nothing changes.
        if (bean.getIs_Gold() == 1) {
            holder.goldLinear.setVisibility(View.GONE);
        } else {
            // A no-argument Handler posts to the Looper of the current thread, which is the thread
            // running the bind.
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (updateData != null) {
                        bean.setIs_Gold(1);
                        updateData.updateData(bean);
                        holder.goldLinear.setVisibility(View.GONE);
                    }
                }
            };
            handler.postDelayed(runnable, 1500);
        }

        holder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showCustomPop(holder.content, bean);
                return true;
            }
        });
    }

    /**
     * Receives a user message after its gold is marked claimed, so the caller can save the change.
     */
    public interface ChatUpdateData {
        void updateData(ChatMessageBean bean);
    }

    public ChatUpdateData updateData;

    public void setUpdateData(ChatUpdateData updateData) {
        this.updateData = updateData;
    }

    /**
     * Dismisses any open popup first so that only one shows; Copy sends the view's text to the
     * clipboard, and Delete hands the bean to ChatListOnClick when one is set.
     */
    private void showCustomPop(TextView targetView, ChatMessageBean bean) {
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
                    onClick.delete(bean);
                }
            }
        });
        msgPop.show();
    }

    private SelectTextHelper mSelectableTextHelper;

    private ClipboardManager cm;
    private ClipData mClipData;

    /**
     * Puts the text on the system clipboard as plain text with the label "Label" and confirms with
     * a short toast.
     */
    private void copy(String text) {
        cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        mClipData = ClipData.newPlainText("Label", text);
        cm.setPrimaryClip(mClipData);
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Of these callbacks, only onCompleted changes state, and onBufferProgress only logs.
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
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

        // Runs when synthesis ends; the error is not inspected, so any ending clears the tapped
        // row's flag, redraws, shows the saved icon and sets isClick so that the next tap starts
        // again.
        @Override
        public void onCompleted(SpeechError error) {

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
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
            Log.e("MscSpeechLog_", "percent =" + percent);
        }
    };

    /**
     * Position of the row tapped last; -1 means no row has been tapped yet.
     */
    private int tags = -1;
    private int positionClick;
    private AppCompatImageView videoIv;
    public ChatRecyclerAdapter.VoiceListener voiceListener;

    private File pcmFile;

    /**
     * Clears earlier parameters, then sets the cloud engine with the voice chosen by the stored
     * "ai_type" ("0" or "1"; any other value sets no voice), speed 70, pitch 50 and volume 50,
     * plays on the music stream without requesting audio focus, and saves PCM audio to
     * msc/tts.pcm.
     */
    private void setParam() {
        mTts.setParameter("params", null);
        if (mEngineType.equals("cloud")) {
            mTts.setParameter("engine_type", "cloud");
            mTts.setParameter("tts_data_notify", "1");
            String voiceType = SPUtils.getInstance().getString("ai_type");
            switch (voiceType) {
                case "0":
                    mTts.setParameter("voice_name", "xiaoyan");
                    break;
                case "1":
                    mTts.setParameter("voice_name", "xiaoyu");
                    break;
            }
            mTts.setParameter("speed", "70");
            mTts.setParameter("pitch", "50");
            mTts.setParameter("volume", "50");
        } else {
            mTts.setParameter("engine_type", "local");
            mTts.setParameter("voice_name", "");   //设置合成
        }
        mTts.setParameter("stream_type", String.valueOf(AudioManager.STREAM_MUSIC));
        mTts.setParameter("request_audio_focus", "false");

        mTts.setParameter("audio_format", "pcm");

        mTts.setParameter("tts_audio_path",
                context.getExternalFilesDir("msc").getAbsolutePath() + "/tts.pcm");
    }

    /**
     * Shared by every row: true when the next tap should start speech rather than stop it.
     */
    private boolean isClick = true;


    public void setVoiceListener(ChatRecyclerAdapter.VoiceListener voiceListener) {
        this.voiceListener = voiceListener;
    }

    public interface VoiceListener {
        void startVoice();

        void endVoice();
    }

    /**
     * Unregisters the holder from SelectTextEventBus whenever RecyclerView recycles it.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // RecyclerView回收ViewHolder时的回调
        // 在这里进行相应的清理操作
        SelectTextEventBus.Companion.getInstance().unregister(holder);
    }
}
