/*
 * Shows a five-second loading screen: a bundled video loops in an ExoPlayer while a marquee list
 * cycles through progress captions, then passes the "id" extra on to FortuneActivity and finishes.
 * onContentReady reads the id, then sets up the list and then the video. A Handler holds the
 * delayed navigation task, and onDestroy clears that Handler and releases the player. Back presses
 * are ignored, so the screen runs until the timer fires.
 */
package com.zenviro.xingqiu.fortune.acticity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.common.ui.activity.BaseAcitivity;
import com.zenviro.xingqiu.main.adapter.CreateListAdapter;
import com.zenviro.xingqiu.main.view.MarqueeRecyclerView;

import java.util.ArrayList;

public class FortuneNetActivity extends BaseAcitivity {
    @BindView(R.id.topRecycler)
    MarqueeRecyclerView recyclerView;
    @BindView(R.id.styled_player_view)
    StyledPlayerView playerView;
    private ExoPlayer mExoPlayer;
    private String id;
    /**
     * Holds the delayed navigation task so onDestroy can cancel it by clearing all of this
     * Handler's callbacks.
     */
    private final Handler mHandler = new Handler();

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        id = getIntent().getStringExtra("id");
        initRecyclerView();
        initVideo();
    }

    private void initVideo() {
        mExoPlayer = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(mExoPlayer);
        playerView.setControllerAutoShow(false);
        playerView.hideController();
        // Consumes every touch and hides the controls, so taps never bring up the playback
        // controller.
        playerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                playerView.hideController();
                return true;
            }
        });
        // Builds an android.resource URI from the package name and the raw resource id, which
        // points at the video packaged with the app.
        Uri videoUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.datafortune);
        MediaItem mediaItem = MediaItem.fromUri(videoUri);
        mExoPlayer.setMediaItem(mediaItem);
        mExoPlayer.prepare();
        // With a single media item, REPEAT_MODE_ALL loops the clip until the activity is
        // destroyed.
        mExoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        mExoPlayer.play();
        mExoPlayer.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                Player.Listener.super.onIsPlayingChanged(isPlaying);
                if (isPlaying) {
                    mExoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
                    mExoPlayer.play();
                }
            }
        });
        // After 5000 ms this opens FortuneActivity with the id and finishes this screen;
        // concatenating with "" means a missing extra is passed on as the text "null".
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(FortuneNetActivity.this, FortuneActivity.class).putExtra("id", id + ""));
                finish();
            }
        }, 5000L);
    }

    /**
     * Left empty so the back button does nothing while the loading sequence runs.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending navigation first, so it cannot start FortuneActivity after this
        // activity is gone; the player is then stopped and released only if initVideo created it.
        mHandler.removeCallbacksAndMessages(null);
        if (mExoPlayer != null) {
            mExoPlayer.stop();
            mExoPlayer.release();
        }
    }

    private void initRecyclerView() {
        // Half of Integer.MAX_VALUE makes the list effectively endless, and each position maps
        // onto the seven captions by modulo.
        int bigNumber = Integer.MAX_VALUE / 2;
        final CreateListAdapter createListAdapter = new CreateListAdapter(this, bigNumber);
        final ArrayList<String> strings = new ArrayList<>();
        strings.add("正在注入您的信息");
        strings.add("正在分析星象运势");
        strings.add("正在分析星辰八字");
        strings.add("Ai智慧人测算");
        strings.add("桃花运分析");
        strings.add("事业运分析");
        strings.add("综合运势分析");
        createListAdapter.setData(strings);
        recyclerView.setAutoRun(true);
        recyclerView.setAdapter(createListAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(FortuneNetActivity.this, RecyclerView.VERTICAL, false));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // 获取滚动的那个item position 根绝此可以知道文案进行到了哪一个环节
                    int position = layoutManager.findFirstVisibleItemPosition();
                    // 获取滚动的那个item 根绝此可以知道文案进行到了哪一个环节
                    int index = position % strings.size();
                    // For example, first visible position 9 gives 9 % 7 = 2, the third caption;
                    // the adapter is then fully refreshed on every scroll callback.
                    createListAdapter.setFirstVisibleItem(index);
                    // 刷新文案
                    createListAdapter.notifyDataSetChanged();
                }

            }
        });
        // Called last, after the adapter and layout manager are attached.
        recyclerView.start();
    }

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_fortune_net;
    }
}
