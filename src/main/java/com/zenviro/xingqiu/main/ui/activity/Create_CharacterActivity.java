/*
 * Runs a step-by-step flow for creating an assistant character. In the flow the user picks a
 * gender, then enters a nickname, then watches a five-second progress animation, and finally sees
 * a looping muted video with a button to log in. The "type" extra from the Intent, stored in
 * upType, picks the mode: 0 runs the full flow, while 1 and 2 open only the gender page or only
 * the nickname page and send the choice through MineViewModel.userModify. The guide list loaded by
 * MainViewModel is kept in data and read later by initVideo and the login button. The gender
 * choice (type) and the nickname (name) are also shared fields. The music volume is saved when the
 * video starts, restored in onPause and muted again in onResume.
 */
package com.zenviro.xingqiu.main.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.library.YLCircleImageView;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.main.adapter.CreateListAdapter;
import com.zenviro.xingqiu.main.bean.GuideBean;
import com.zenviro.xingqiu.main.model.MainViewModel;
import com.zenviro.xingqiu.main.model.MineViewModel;
import com.zenviro.xingqiu.main.utils.EventBusUtils;
import com.zenviro.xingqiu.main.view.MarqueeRecyclerView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 创建数字人
 * */
@AndroidEntryPoint
public class Create_CharacterActivity extends Hilt_Create_CharacterActivity{
    @BindView(R.id.topTv)
    AppCompatTextView topTv;

    @BindView(R.id.topRecycler)
    MarqueeRecyclerView recyclerView;

    @BindView(R.id.videoView)
    VideoView videoView;

    @BindView(R.id.videoRelate)
    RelativeLayout videoRelate;

    @BindView(R.id.progressBar)
    CircularProgressBar progressBar;

    @BindView(R.id.loginIv)
    AppCompatImageView loginIv;

    @BindView(R.id.twoTv)
    AppCompatTextView twoTv;

    @BindView(R.id.realte_one)
    NestedScrollView realte_one;

    @BindView(R.id.realte_two)
    RelativeLayout realte_two;

    @BindView(R.id.realte_Three)
    RelativeLayout realte_Three;

    @BindView(R.id.nameEt)
    AppCompatEditText nameEt;

    @BindView(R.id.hearImg)
    YLCircleImageView hearImg;

    @BindView(R.id.titleIv_Three)
    AppCompatImageView titleIv_Three;

    @BindView(R.id.btnTv_bind)
    AppCompatTextView btnTv_bind;

    @BindView(R.id.contentTv)
    AppCompatTextView contentTv;


    @BindView(R.id.blackIv)
    AppCompatImageView blackIv;

    @BindView(R.id.blackIv_Two)
    AppCompatImageView blackIv_Two;

    @BindView(R.id.blackIv_Three)
    AppCompatImageView blackIv_Three;

    /**
     * Assistant id sent to LoginPhoneActivity; it is set only when the login button finds a guide
     * entry for the chosen gender, and otherwise keeps its earlier value, starting at 0.
     */
    private int ai_pid;
    private MainViewModel mainViewModel;
    private MineViewModel mineViewModel;
    private String videoUrl;
    /**
     * Music stream volume saved before muting, or -1 when no saved value is pending restore.
     */
    private int savedMusicVolume = -1;
    /**
     * Set by onPause after it restores the volume, so that onResume mutes the stream again.
     */
    private boolean remuteOnResume;
    /**
     * These three fields drive initProgress: the bar animates from 0 to 100 over 5000 ms, that is,
     * from empty to full in five seconds.
     */
    int currentProgress = 0;
    int durationInMillis = 5000;
    int maxProgress = 100;

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_guide_page;
    }

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        // The dialog shown here is dismissed by the guide observer when the result arrives.
        showProgressDialog();
        // The guide call needs mainViewModel to be assigned already by observeViewModels.
        mainViewModel.guide();
        initRecycler();
        upType = getIntent().getIntExtra("type",0);//0 游客
        pid = getIntent().getIntExtra("ai_pid",0);
        // Mode 1 shows only the gender page with its close button. Mode 2 shows only the nickname
        // page, whose back button then finishes the activity.
        if(upType == 1){
            topTv.setVisibility(View.GONE);
            realte_one.setVisibility(View.VISIBLE);
            realte_two.setVisibility(View.GONE);
            realte_Three.setVisibility(View.GONE);
            loginIv.setVisibility(View.GONE);
            blackIv.setVisibility(View.VISIBLE);
        }else if(upType == 2){
            realte_one.setVisibility(View.GONE);
            realte_two.setVisibility(View.VISIBLE);
            realte_Three.setVisibility(View.GONE);
            blackIv_Two.setVisibility(View.VISIBLE);
            twoTv.setVisibility(View.GONE);
            blackIv.setVisibility(View.GONE);
        }
    }

    /**
     * Mutes music and then plays the create_video of the guide entry that matches the chosen
     * gender, looping it. If the guide data or a gender is missing, videoUrl stays unset and
     * nothing plays.
     */
    private void initVideo() {
        // This sets the device-wide music stream to 0, not just this video's volume. The earlier
        // volume is restored when the screen pauses.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            int streamType = AudioManager.STREAM_MUSIC; //流类型（通常为音乐）
            int volume = 0;  //调整后的音量（0静音）
            int flags = 0;  //标志（0表示无特殊要求）
            // The step-three page can be reached more than once, so the volume is saved only when
            // none is pending; this stops a second call from saving the muted 0 over the real
            // volume.
            if (savedMusicVolume < 0) {
                savedMusicVolume = audioManager.getStreamVolume(streamType);
            }
            audioManager.setStreamVolume(streamType, volume, flags); //设置音量
        }
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        mediaController.setVisibility(View.GONE);
        videoView.setMediaController(mediaController);
        // Gender type 1 (female) uses guide entry 0, and type 2 (male) uses entry 1 only when at
        // least two entries exist.
        if (data !=null && data.size()>0) {
            switch (type) {
                case 1:
                    videoUrl = "" + data.get(0).getCreate_video();
                    break;
                case 2:
                    if (data.size() > 1) {
                        videoUrl = "" + data.get(1).getCreate_video();
                    }
                    break;
            }
        }
        if (videoUrl == null) {
            return;
        }
        Uri uri = Uri.parse(videoUrl);
        videoView.setVideoURI(uri);
        videoView.setOnTouchListener(null);
        // Restarting from position 0 when the video finishes makes it loop for as long as the page
        // is open.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoView.seekTo(0); // 视频播放完毕后重置视频播放位置到起始位置
                videoView.start();   // 开始播放视频
            }
        });
        videoView.start();
    }

    /**
     * Fills the marquee list with five step labels and starts its auto-scroll. The scroll listener
     * tells the adapter which label is currently first visible.
     */
    private void initRecycler() {
        // Integer.MAX_VALUE / 2 is 1073741823, which is passed to the adapter as its item count
        // even though only five labels exist.
        final int itemsCount = Integer.MAX_VALUE / 2;
        final CreateListAdapter createListAdapter = new CreateListAdapter(Create_CharacterActivity.this,itemsCount);
        final List<String> strings =  new ArrayList<>();
        strings.add("创建动态形象");
        strings.add("建立专属数据库");
        strings.add("接入Ai语言模型");
        strings.add("设定昵称");
        strings.add("细节优化");
        createListAdapter.setData(strings);
        recyclerView.setAutoRun(true);
        recyclerView.setAdapter(createListAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    // Folds the adapter position back onto the five labels; for example, position
                    // 12 gives 12 % 5 = 2, the third label.
                    int firstIndex = firstVisibleItem % strings.size();
                    createListAdapter.setFirstVisibleItem(firstIndex);
                    createListAdapter.notifyDataSetChanged();
                }
            }
        });
        recyclerView.start();
    }

    /**
     * Animates the circular bar and, when the animation ends, swaps the loading view for the
     * result view: it hides the bar and the list, shows the video area, the greeting built from
     * name and the login button, and changes the title image.
     */
    private void initProgress() {
        final ValueAnimator animator = ValueAnimator.ofInt(currentProgress, maxProgress);
        animator.setDuration(durationInMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int progress = (int) animation.getAnimatedValue();
                progressBar.setProgress(progress);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                videoRelate.setVisibility(View.VISIBLE);
                contentTv.setVisibility(View.VISIBLE);
                contentTv.setText("Hi～，我是"+name+"，你的Ai数字人助理，我很喜欢你给我起的这个名字");
                btnTv_bind.setVisibility(View.VISIBLE);
                blackIv_Three.setVisibility(View.VISIBLE);
                titleIv_Three.setImageResource(R.mipmap.create_character_titleiv_4);
                // The video starts only after the progress finishes, and this is where the music
                // stream gets muted.
                initVideo();
            }
        });
        animator.start();
    }

    /**
     * Slides view_left off to the left and then brings view_right in from the right, each for 200
     * ms in sequence. On a screen 1080 px wide, view_left goes from 0 to -1080 and view_right from
     * 1080 to 0.
     */
    private void startAnimationLeft(View view_left,View view_right) {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view_left, "translationX", 0f, -screenWidth);
        animator1.setDuration(200);
        animator1.setInterpolator(new AccelerateInterpolator());
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view_right, "translationX", screenWidth, 0f);
        animator2.setDuration(200);
        animator2.setInterpolator(new AccelerateInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(animator1, animator2);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view_left.setVisibility(View.GONE);
            }
        });
        animatorSet.start();
        // After 300 ms, which is 100 ms into the second slide, view_right is made visible and the
        // nickname field takes focus and shows the keyboard. This also happens on the slide from
        // the nickname page to step three.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view_right.setVisibility(View.VISIBLE);
                nameEt.requestFocus();
                ((InputMethodManager) Create_CharacterActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(nameEt, InputMethodManager.SHOW_IMPLICIT);
            }
        },300);
    }

    /**
     * Mirror of startAnimationLeft, used for going back: view_left moves out to the right and
     * view_right comes in from the left, then view_left is hidden.
     */
    private void startAnimationRight(View view_left,View view_right) {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view_left, "translationX", 0f, screenWidth);
        animator1.setDuration(200);
        animator1.setInterpolator(new AccelerateInterpolator());
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view_right, "translationX", -screenWidth, 0f);
        animator2.setDuration(200);
        animator2.setInterpolator(new AccelerateInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(animator1, animator2);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view_left.setVisibility(View.GONE);
            }
        });
        animatorSet.start();
        // view_right becomes visible at once, without the 300 ms delay used by startAnimationLeft.
        view_right.setVisibility(View.VISIBLE);
    }

    /**
     * Gender picked in the full flow: 1 from the female button and 2 from the male button, with 0
     * until a choice is made.
     */
    private int type = 0;
    private String name;
    /**
     * Stores the gender, sets the matching head image, and slides from the gender page to the
     * nickname page.
     */
    public void setSex(int type) {
        this.type = type;
        switch (type){
            case 1:
                hearImg.setImageResource(R.mipmap.create_character_headiv);
                break;
            case 2:
                hearImg.setImageResource(R.mipmap.create_character_headiv_2);
                break;
        }
        startAnimationLeft(realte_one,realte_two);
    }

    /**
     * Dispatches every button in the flow. Several cases behave differently by upType, and upType
     * 1 ignores the nickname page's back button.
     */
    @OnClick({R.id.blackIv_Three,R.id.blackIv_Two,R.id.blackIv,R.id.btnTv_bind,R.id.btnTv_Two,R.id.loginIv,R.id.maleIv,R.id.femaleIv})
    public void onClick(View view) {
        switch (view.getId()) {
            // Resets step three to its loading state and clears the nickname, then slides back to
            // the nickname page, so that the next "next" click plays the progress again.
            case R.id.blackIv_Three:
                name="";
                nameEt.setText("");
                progressBar.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                videoRelate.setVisibility(View.GONE);
                contentTv.setVisibility(View.GONE);
                contentTv.setText("");
                btnTv_bind.setVisibility(View.GONE);
                blackIv_Three.setVisibility(View.GONE);
                titleIv_Three.setImageResource(R.mipmap.create_character_titleiv_3);
                startAnimationRight(realte_Three,realte_two);
                break;
            case R.id.blackIv:
                finish();
                break;
            case R.id.blackIv_Two:
                // On the nickname page, mode 2 closes the activity and mode 0 slides back to the
                // gender page and hides the keyboard.
                if (upType == 2){
                    finish();
                }else{
                    if (upType == 0) {
                        startAnimationRight(realte_two,realte_one);
                        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(nameEt.getWindowToken(), 0);
                        }
                    }
                }
                break;
            case R.id.btnTv_bind://立即登录
                // Stores the chosen entry's start_video in SPUtils under "start_video" before
                // login, using the same gender-to-index rule as initVideo.
                if (data !=null && data.size() >0) {
                    switch (type) {
                        case 1:
                            ai_pid = data.get(0).getId();
                            SPUtils.getInstance().put("start_video",data.get(0).getStart_video());
                            break;
                        case 2:
                            if (data.size() > 1) {
                                ai_pid = data.get(1).getId();
                                SPUtils.getInstance().put("start_video",data.get(1).getStart_video());
                            }
                            break;
                    }
                }
                // The "type" extra is sent as the String "1" here and "0" from loginIv, not as an
                // int.
                startActivity(new Intent(this, LoginPhoneActivity.class).putExtra("ai_pid", ai_pid).putExtra("ai_nickname",""+name).putExtra("type","1"));
                break;
            case R.id.btnTv_Two://下一步
                // An empty nickname stops the step here with a toast and leaves the keyboard open.
                if (TextUtils.isEmpty(nameEt.getText().toString())) {
                    Toast.makeText(this, "昵称不能为空，请输入昵称后重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(nameEt.getWindowToken(), 0);
                }
                name = nameEt.getText().toString();
                // Mode 2 sends the nickname with 0 as the first argument, whereas the gender
                // buttons send 2 or 1 in that position with an empty name. Mode 0 moves on to step
                // three.
                if (upType == 2){
                    showProgressDialog();
                    mineViewModel.userModify(0,""+name,"","");
                }else {
                    if (upType == 0) {
                        startAnimationLeft(realte_two, realte_Three);
                        // Waits 300 ms so that the progress begins after step three has started to
                        // become visible.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initProgress();
                            }
                        }, 300);
                    }
                }
                break;
            case R.id.loginIv://立即登录
                startActivity(new Intent(this, LoginPhoneActivity.class).putExtra("type", "0"));
                break;
            case R.id.maleIv://男
                // Mode 1 sends the gender to the server and closes when the server answers; mode 0
                // moves on to the nickname page instead.
                if (upType ==1){
                    showProgressDialog();
                    mineViewModel.userModify(2,"","","");
                }else {
                    if (upType == 0) {
                        setSex(2);
                    }
                }
                break;
            case R.id.femaleIv://女
                if (upType ==1){
                    showProgressDialog();
                    mineViewModel.userModify(1,"","","");
                }else {
                    if (upType == 0) {
                        setSex(1);
                    }
                }
                break;
        }
    }

    /**
     * Puts back the saved music volume whenever the activity leaves the foreground. For example, a
     * saved volume of 7 is restored to 7, the saved value resets to -1, and the re-mute flag is
     * set.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (savedMusicVolume >= 0) {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedMusicVolume, 0);
            }
            savedMusicVolume = -1;
            remuteOnResume = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (remuteOnResume) {
            remuteOnResume = false;
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                savedMusicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            }
        }
    }

    /**
     * Guide entries from the server; this stays null until a reply with code 200 and non-null data
     * arrives.
     */
    private List<GuideBean.DataBean> data;
    private int upType = 0;
    private int pid;

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        if (mainViewModel == null) {
            mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        }
        if (mineViewModel == null) {
            mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        }
        mainViewModel.getGuideDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                dismissProgressDialog();
                GuideBean bean = new Gson().fromJson(result, GuideBean.class);
                if (bean != null) {
                    // A reply without code 200 or without data leaves data unchanged and shows the
                    // server message; a null parse result is ignored silently.
                    if (bean.getCode()==200 && bean.getData() !=null) {
                        data = bean.getData();
                    }else {
                        Toast.makeText(Create_CharacterActivity.this,""+bean.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Answers the userModify calls made in modes 1 and 2.
        mineViewModel.getUserModifyDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                dismissProgressDialog();
                try {
                    JSONObject json = new JSONObject(result);
                    int code = json.optInt("code");
                    // Code 200 posts the change event and finishes the activity. Every other code,
                    // including 3001, only shows the "msg" field and keeps the page open.
                    switch (code) {
                        case 200:
                            EventBusUtils.postEvent("更换数字人");
                            Toast.makeText(Create_CharacterActivity.this,"更新成功",Toast.LENGTH_SHORT).show();
                            finish();
                            break;
                        case 3001:
                            Toast.makeText(Create_CharacterActivity.this, "" + json.optString("msg"), Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toast.makeText(Create_CharacterActivity.this, "" + json.optString("msg"), Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    // An unparsable reply is printed, and no message is shown to the user.
                    e.printStackTrace();
                }
            }
        });
    }

}
