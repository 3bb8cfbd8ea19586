/*
 * Fetches the app environment from the backend and polls until the "inhouse_banners" setting has
 * been saved. It then routes a poll item to its detail activity and polls until an ImageView
 * appears anywhere inside the ad slot. Clicking that banner must start an intent whose data is the
 * campaign's store page.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import backend.BackendServer;
import com.galvinex.news.NewsDetailActivity;

import common.ie.SolatConfigs;

import galvinex.com.mplus.R;
import galvinex.com.news.entity.v2.NewsItem;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The server's environment names an in-house campaign for the post detail's ad slot: a poll's
 * detail page shows the campaign's banner, and a tap opens the campaign's store page.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignBannerTest {

    @Test
    public void detailSlotShowsTheConfiguredCampaign() throws Exception {
        BackendServer.startOnce();
        Application app = RuntimeEnvironment.getApplication();
        // fetchAppEnv is passed null. Its effect is seen only through SolatConfigs, which is
        // polled up to 50 times.
        new AppEnvLoader().fetchAppEnv(null);
        for (int i = 0; i < 50 && new SolatConfigs(app).get("inhouse_banners", "").isEmpty(); i++) {
            idle();
        }

        NewsItem item = new NewsItem();
        item.id = "p4";
        // Only id, subType and title are set; NewsRouter builds the detail intent from this item
        // alone.
        item.subType = 5;
        item.title = "Sample poll: which day suits the next meeting?";
        NewsRouter.companion.start(app, item);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        ViewGroup slot = activity.findViewById(R.id.news_detail_ad_place_holder);
        // Waits up to 80 rounds, each of 100 ms looper time and 50 ms sleep, for the banner view
        // to be added to the slot.
        for (int i = 0; i < 80 && !(find(slot) instanceof ImageView); i++) {
            idle();
        }

        ImageView banner = (ImageView) find(slot);
        assertTrue(banner != null);
        banner.performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.quranreader", store.getDataString());
    }

    /**
     * Returns the first ImageView found, searching each nested group before its later siblings. A
     * null group, or one with no ImageView, gives null.
     */
    private static Object find(ViewGroup group) {
        if (group == null) return null;
        for (int i = 0; i < group.getChildCount(); i++) {
            Object child = group.getChildAt(i);
            if (child instanceof ImageView) return child;
            if (child instanceof ViewGroup && find((ViewGroup) child) != null) return find((ViewGroup) child);
        }
        return null;
    }

    /**
     * One polling step: 100 ms of looper time, and 50 ms of real time for background threads to
     * deliver.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(50);
    }
}
