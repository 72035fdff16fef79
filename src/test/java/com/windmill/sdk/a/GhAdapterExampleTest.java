/*
 * Plays the mediation host under Robolectric. Each test sets up an adapter with the recording
 * listener and loads it with server extras, then drains the main looper so posted callbacks fire.
 * It checks the recorded event sequence, the bidding notice logged under the sigmob tag, and the
 * events of a show.
 */
package com.windmill.sdk.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import com.windmill.sdk.custom.WMCustomAdapter;
import com.windmill.sdk.models.BidPrice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Does the mediation host's part for the custom adapters g (rewarded video) and h (splash). */
@RunWith(RobolectricTestRunner.class)
public class GhAdapterExampleTest {
    /**
     * Shared by both tests but fresh per test, since JUnit creates a new instance for each test
     * method.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Records each callback as a string: the event alone, event:value, or event:price for a
     * BidPrice, so a whole sequence compares in one assertEquals.
     */
    private final WMCustomAdapter.Listener host = (event, value) -> events.add(
            value instanceof BidPrice ? event + ":" + ((BidPrice) value).getPrice()
                    : value != null ? event + ":" + value : event);

    private static void runPosted() {
        // Callbacks posted to the main looper run only when it is idled; without this the event
        // list would still be empty.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String lastSigmobLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("sigmob");
        // With no entry under the tag, get(-1) throws and fails the test; otherwise the last entry
        // reflects the most recent notification.
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void rewardAdapterG_biddingLoadShowAndWin() {
        g adapter = new g();
        adapter.setup("user-1", "load-1", 1, null, host);
        Map<String, Object> serverExtras = new HashMap<>();
        serverExtras.put("placementId", "reward-1");
        // This bid floor is what the expected loadBiddingSuccess:150 below carries.
        serverExtras.put("bidFloor", 150);

        adapter.loadAd(null, new HashMap<>(), serverExtras);
        runPosted();
        // The bidding price must be reported before loadSuccess; the order is part of the check.
        assertEquals(Arrays.asList("loadBiddingSuccess:150", "loadSuccess"), events);
        assertTrue(adapter.isReady());

        // A win at price 150; the log line must start with the win notice and the placement id.
        adapter.notifyBiddingResult(true, "150");
        assertTrue(lastSigmobLog().startsWith("win notification reward-1"));

        events.clear();
        // eCpm is added to the same extras map before show.
        serverExtras.put("eCpm", "150");
        adapter.showAd(null, new HashMap<>(), serverExtras);
        runPosted();
        assertEquals(Arrays.asList("videoAdShow", "videoAdPlayComplete", "videoAdReward:true", "videoAdClosed"), events);

        adapter.destroyAd();
        // After destroyAd, isReady must be false.
        assertFalse(adapter.isReady());
    }

    @Test
    public void splashAdapterH_headerBiddingLoadShowAndLoss() {
        h adapter = new h();
        // Here a non-null string is passed to setup, and the load below must report only
        // loadSuccess, with no bidding price event.
        adapter.setup("user-1", "load-2", 0, "hb-response", host);
        Map<String, Object> serverExtras = new HashMap<>();
        serverExtras.put("placementId", "splash-1");
        // A real FrameLayout on the Robolectric application, used as the container for both load
        // and show.
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());

        adapter.loadAd(null, container, new HashMap<>(), serverExtras);
        runPosted();
        assertEquals(Arrays.asList("loadSuccess"), events);
        assertTrue(adapter.isReady());

        // A loss at 90: the log must name the placement and carry LOSS_REASON=1.
        adapter.notifyBiddingResult(false, "90");
        assertTrue(lastSigmobLog().startsWith("loss notification splash-1"));
        assertTrue(lastSigmobLog().contains("LOSS_REASON=1"));

        events.clear();
        adapter.showAd(null, container, serverExtras);
        runPosted();
        // The show must report exactly these two events, in this order.
        assertEquals(Arrays.asList("splashAdShow", "splashAdClosed"), events);
    }
}
