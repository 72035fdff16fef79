/*
 * Robolectric tests of the subject tab in MainActivity: the news flash list's paging, pull to
 * refresh and empty state, its inline and full-screen video, the share card's daily coin reward,
 * and a topic card opening its web page. Tests change the server's shared news list, so each test
 * keeps a copy made before it runs and restores the list afterward. page() opens the main screen,
 * taps the tab and waits for the wanted child fragment. settle() and the looper-idling click()
 * keep animations and click handling moving the way a device frame loop would.
 */
package com.zenviro.xingqiu.subject;

import static com.zenviro.xingqiu.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import com.blankj.utilcode.util.SPUtils;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.common.ui.activity.WebActivity;
import com.zenviro.xingqiu.main.ui.activity.MainActivity;
import com.zenviro.xingqiu.subject.adapter.NewsFlashAdapter;
import com.zenviro.xingqiu.subject.fragment.NewsFlashFragment;
import com.zenviro.xingqiu.subject.fragment.SpecialSubjectFragment;
import com.zenviro.xingqiu.subject.view.JiaoZibiyanjing;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import server.State;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SubjectFragmentTest {
    /**
     * The logged-in user for this test; its coins are read straight from the server.
     */
    private State.User user;
    /**
     * Set by page() and used later by settle(), screenshots and nextStarted.
     */
    private MainActivity main;
    /**
     * Copy of the server's news rows taken before each test; the rows are arrays whose third
     * element is the shown content.
     */
    private final List<String[]> news = new ArrayList<>();

    @BeforeClass
    public static void up() throws Exception {
        server();
    }

    @Before
    public void login() throws Exception {
        user = loggedIn();
        news.addAll(server().state().news);
    }

    @After
    public void restore() throws Exception {
        // Refills the server's own list object rather than replacing it, so code holding that list
        // keeps seeing the change.
        server().state().news.clear();
        server().state().news.addAll(news);
    }

    /** Opens the app's main screen and taps the subject tab. */
    private <T extends Fragment> T page(Class<T> type) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.linearInvitation));
        // Waits until the subject fragment is added and a child of the requested type, or a
        // subclass, has its view.
        return until(() -> {
            if (main.getSubjectFragment() == null || !main.getSubjectFragment().isAdded()) return null;
            for (Fragment f : main.getSubjectFragment().getChildFragmentManager().getFragments())
                if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            return null;
        });
    }

    /** Draws a few frames so the pagers' smooth scrolls finish. */
    private void settle() {
        // A 4x4 bitmap is enough to draw into. Each draw of the decor view runs one frame, and 30
        // frames 40 ms apart give 1.2 s of animation time.
        android.graphics.Canvas c = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {
            main.getWindow().getDecorView().draw(c);
            idle(40);
        }
    }

    /** A tap; then the main looper runs, as on a device, so ButterKnife takes the next tap too. */
    private static void click(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A finger pulls the refresh layout down from its top, a frame at a time. */
    private static void pullToRefresh(View refresh) {
        // All events share one down time. Event times advance 16 ms per move while the looper
        // idles 20 ms.
        long t = android.os.SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 500, 100, 0));
        // From y 100 to 1500 in 70 px steps, which makes 21 moves in a straight vertical drag at x
        // 500.
        for (int y = 100; y <= 1500; y += 70) {
            refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t += 16, android.view.MotionEvent.ACTION_MOVE, 500, y, 0));
            idle(20);
        }
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 16, android.view.MotionEvent.ACTION_UP, 500, 1500, 0));
    }

    private static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void newsPagesLoadPageOnAndRefresh() throws Exception {
        NewsFlashFragment f = page(NewsFlashFragment.class);
        RecyclerView rv = list(f);
        NewsFlashAdapter adapter = (NewsFlashAdapter) rv.getAdapter();
        assertNotNull(until(() -> adapter.getItemCount() > 0 ? adapter : null));
        // The first page holds 20 rows, and the first row carries today's date.
        assertEquals(20, adapter.getItemCount());
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), adapter.getData().get(0).getYmd());
        settle();
        screenshot(main, "subject_news");
        View row = rv.getLayoutManager().findViewByPosition(0);
        assertEquals(adapter.getData().get(0).getContent(), ((TextView) row.findViewById(R.id.tv_fast_content)).getText().toString());
        // Each row's share label shows State.SHARE_REWARD.
        assertEquals("分享+" + State.SHARE_REWARD, ((TextView) row.findViewById(R.id.shareTv)).getText().toString());
        // the second row carries a video: its player shows
        assertEquals(View.VISIBLE, rv.getLayoutManager().findViewByPosition(1).findViewById(R.id.jiaozi_play).getVisibility());
        // scrolled to the end: the next page is appended
        rv.scrollToPosition(19);
        // Scrolling to the last loaded row loads more until the adapter holds every row of the
        // saved news list.
        assertNotNull(until(() -> adapter.getItemCount() == news.size() ? adapter : null));
        // pull to refresh: page 1 again, with the news that came in meanwhile on top
        server().state().news.add(0, new String[]{"0", "23:59", "刚刚发布的快讯", "", ""});
        rv.scrollToPosition(0);
        idle(300);
        pullToRefresh(f.getView().findViewById(R.id.refreshLayout));
        assertNotNull(until(() -> "刚刚发布的快讯".equals(adapter.getData().get(0).getContent()) ? adapter : null));
    }

    /** What the display does when a started player's video view attaches: hands it a surface. */
    private static void surfaceShown() {
        // The listener is called by hand with a fresh texture at 640x360, because nothing in the
        // test displays the texture view.
        JZMediaManager.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(false), 640, 360);
    }

    @Test
    public void newsVideoPlaysFullScreenAndBackThenTheNextOneTakesOver() throws Exception {
        // a minute of video whose first frame shows after 0.1 s; on Wi-Fi, where the list starts videos by itself
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            // Sixty seconds long, with the video-rendering-start info raised 100 ms into playback.
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(60_000, 0);
            info.scheduleInfoAtOffset(100, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            return info;
        });
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // A row with a non-empty last element goes in at index 2, so the rows at positions 1 and 2
        // both carry a video.
        server().state().news.add(2, new String[]{"0", "09:00", "AI写作新增短视频脚本模板。", "", "news_2b"});
        NewsFlashFragment f = page(NewsFlashFragment.class);
        RecyclerView rv = list(f);
        until(() -> rv.getAdapter().getItemCount() > 0 ? rv : null);
        settle();
        View row = rv.getLayoutManager().findViewByPosition(1);
        JiaoZibiyanjing first = row.findViewById(R.id.jiaozi_play);
        click(first.startButton);
        // Starting alone is not enough, because the player needs a surface before it reaches the
        // playing state.
        surfaceShown();
        assertNotNull(until(() -> first.currentState == Jzvd.CURRENT_STATE_PLAYING ? first : null));
        // the player's full-screen button: a full-screen player over the window, whose same button comes back
        click(first.fullscreenButton);
        JiaoZibiyanjing full = main.findViewById(R.id.jz_fullscreen_id);
        assertEquals(Jzvd.SCREEN_WINDOW_FULLSCREEN, full.currentScreen);
        settle();
        screenshot(main, "subject_news_video_full");
        click(full.fullscreenButton);
        // Tapping full screen again removes the full-screen player, and the list's player keeps
        // playing.
        assertNull(main.findViewById(R.id.jz_fullscreen_id));
        assertEquals(Jzvd.CURRENT_STATE_PLAYING, first.currentState);
        // scrolled past it: the next video starts by itself and the first is released
        rv.smoothScrollBy(0, row.getBottom());
        settle();
        JiaoZibiyanjing next = rv.getLayoutManager().findViewByPosition(2).findViewById(R.id.jiaozi_play);
        surfaceShown();
        assertNotNull(until(() -> next.currentState == Jzvd.CURRENT_STATE_PLAYING ? next : null));
        // The first player is back in its normal, unplayed state.
        assertEquals(Jzvd.CURRENT_STATE_NORMAL, first.currentState);
    }

    @Test
    public void noNewsShowsTheEmptyState() throws Exception {
        server().state().news.clear();
        NewsFlashFragment f = page(NewsFlashFragment.class);
        View empty = f.getView().findViewById(R.id.noDataRelate);
        assertNotNull(until(() -> empty.getVisibility() == View.VISIBLE ? empty : null));
        // With no news, the empty view shows and the list is hidden.
        assertEquals(View.GONE, list(f).getVisibility());
    }

    @Test
    public void newsTakenDownMeanwhileLeaveTheEmptyStateAfterARefresh() throws Exception {
        NewsFlashFragment f = page(NewsFlashFragment.class);
        NewsFlashAdapter adapter = (NewsFlashAdapter) list(f).getAdapter();
        assertNotNull(until(() -> adapter.getItemCount() > 0 ? adapter : null));
        settle();
        // Cleared only after the first load, so the refresh has to turn a filled list into the
        // empty state.
        server().state().news.clear();
        pullToRefresh(f.getView().findViewById(R.id.refreshLayout));
        View empty = f.getView().findViewById(R.id.noDataRelate);
        assertNotNull(until(() -> empty.getVisibility() == View.VISIBLE ? empty : null));
        assertEquals(View.GONE, list(f).getVisibility());
    }

    @Test
    public void sharedNewsCardGivesTheRewardUntilTheDailyLimit() throws Exception {
        NewsFlashFragment f = page(NewsFlashFragment.class);
        RecyclerView rv = list(f);
        until(() -> rv.getAdapter().getItemCount() > 0 ? rv : null);
        idle(300);
        // The share card's link is read from this stored key.
        SPUtils.getInstance().put("copy_url", server().baseUrl() + "page/invite.html?code=" + user.uid);
        click(rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.shareLinear));
        Intent open = nextStarted(main);
        assertEquals(NewsFlashActivity.class.getName(), open.getComponent().getClassName());
        int coin = user.coin;
        // Four shares. The first three each add 20 coins and show the reward dialog, and the
        // fourth hits the daily limit. For the third share (n = 2), the expected balance is coin +
        // 60.
        for (int i = 0; i < 4; i++) {
            org.robolectric.android.controller.ActivityController<NewsFlashActivity> c = Robolectric.buildActivity(NewsFlashActivity.class, open).setup();
            NewsFlashActivity a = c.get();
            idle(800);
            if (i == 0) screenshot(a, "subject_news_share");
            assertEquals(server().state().news.get(0)[2], ((TextView) a.findViewById(R.id.tv_fast_content)).getText().toString());
            assertNotNull(((android.widget.ImageView) a.findViewById(R.id.iv_share_qr)).getDrawable());
            click(a.findViewById(R.id.share_wechat));
            // back from the share sheet
            c.pause().resume();
            if (i < 3) {
                final int n = i;
                assertNotNull(until(() -> user.coin == coin + (n + 1) * 20 ? user : null));
                android.app.Dialog d = until(() -> {
                    // Finds the reward dialog among the shown dialogs by its goldTv view. It is
                    // dismissed afterward so the next round finds the next dialog.
                    for (android.app.Dialog x : ShadowDialog.getShownDialogs()) if (x.isShowing() && x.findViewById(R.id.goldTv) != null) return x;
                    return null;
                });
                assertEquals("灵气+20", ((TextView) d.findViewById(R.id.goldTv)).getText().toString());
                d.dismiss();
            } else {
                assertNotNull(until(() -> "今日分享奖励已领完".equals(ShadowToast.getTextOfLatestToast()) ? user : null));
                // The over-limit share adds nothing, so the balance stays at the three-share
                // total.
                assertEquals(coin + 60, user.coin);
            }
        }
    }

    @Test
    public void topicCardOpensItsPage() throws Exception {
        SpecialSubjectFragment f = page(SpecialSubjectFragment.class);
        // The topic fragment already has a view from page(), but its list is read only after
        // tapping the tab with id videoLinear.
        click(main.getSubjectFragment().getView().findViewById(R.id.videoLinear));
        RecyclerView rv = list(f);
        assertNotNull(until(() -> rv.getAdapter().getItemCount() > 0 ? rv : null));
        settle();
        screenshot(main, "subject_topics");
        View card = rv.getLayoutManager().findViewByPosition(0);
        assertEquals("AI写作入门", ((TextView) card.findViewById(R.id.titleTv)).getText().toString());
        click(card);
        Intent web = nextStarted(main);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("Ai专题", web.getStringExtra("title"));
        // The card opens WebActivity with that title and a url on the test server's base address.
        assertEquals(server().baseUrl() + "page/subject_writing.html", web.getStringExtra("url"));
    }
}
