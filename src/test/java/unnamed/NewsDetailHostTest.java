/*
 * Drives the home feed and the post page under Robolectric against the local BackendServer, using
 * real time and network rather than fixed data. The helper open taps the feed's first row through
 * touch events, takes the intent that tap started and builds the detail activity from it by hand,
 * since Robolectric records started activities without launching them. The helper wait alternates
 * looper idling with real sleeps so background loads can finish and post their results. The helper
 * count reads the number off a bottom bar label. The tests share no fields, only the default
 * EventBus and the one server that startOnce starts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvinex.news.NewsDetailActivity;

import galvinex.com.mplus.HomepageActivity;
import galvinex.com.mplus.R;
import galvinex.com.news.entity.v2.NewsItem;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A post tapped in the home feed opens the post page: a like and a comment made there show again
 * when it is opened anew, and "More" shares the post's link.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailHostTest {

    @Test
    public void aPostFromTheFeedKeepsItsLikeAndCommentAndSharesItsLink() throws Exception {
        BackendServer.startOnce();
        Application app = RuntimeEnvironment.getApplication();
        UserInfo user = new UserInfo();
        user.userId = 7;
        user.userName = "Aisyah";
        // The user is saved before the home activity is built, so the screens find a stored user
        // from their first setup.
        new LoginChecker(app).saveUser(user);
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        // Thirty 100 ms steps give the feed's first load time to arrive and bind; open later fails
        // if row 0 has no view holder yet.
        wait(3000);
        RecyclerView feed = home.findViewById(R.id.news_list_recycler);

        Activity post = open(feed);
        assertEquals("Sample post one: a note from the community board", text(post, R.id.news_detail_title));
        // Robolectric does not render WebView content, so the check reads its record of the last
        // loadDataWithBaseURL call on the WebView that is the container's first child.
        WebView content = (WebView) ((ViewGroup) post.findViewById(R.id.content_web)).getChildAt(0);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("First sample post, in full."));
        // Both counts are read before any click, so the later checks compare against these plus
        // one and do not depend on what the server starts with.
        int likes = count(post, R.id.bottom_news_like_text), comments = count(post, R.id.bottom_news_comment_text);
        post.findViewById(R.id.bottom_news_like_layout).performClick();
        post.findViewById(R.id.comment_label).performClick();
        // The dialog opened by the comment label is the latest one Robolectric has seen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_comment_et)).setText("Count me in");
        dialog.findViewById(R.id.comment_post_round_btn).performClick();
        // Lets the like and comment requests reach the server before the page is left.
        wait(1000);
        post.findViewById(R.id.bottom_news_share_icon).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.share_more).performClick();
        Intent shared = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The expected text is the backend.url property with the path appended directly, so the
        // property's value must already end where "post" can follow.
        assertEquals(System.getProperty("backend.url") + "post?id=p1&source=others", shared.getStringExtra(Intent.EXTRA_TEXT));
        // The second visit builds a new activity, so its counts and comments come from a fresh
        // load rather than from this page's state.
        post.finish();

        Activity again = open(feed);
        assertEquals(likes + 1, count(again, R.id.bottom_news_like_text));
        assertEquals(comments + 1, count(again, R.id.bottom_news_comment_text));
        RecyclerView list = again.findViewById(R.id.commentView);
        // The new comment is expected as the list's first child.
        assertEquals("Count me in", ((TextView) list.getChildAt(0).findViewById(R.id.comment_item_content)).getText().toString());
    }

    /** Counts of a poll post changed on another screen show in the feed's own copy of the post. */
    @Test
    public void aPollChangedElsewhereIsUpdatedInTheFeed() throws Exception {
        BackendServer.startOnce();
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        wait(3000);
        BaseQuickAdapter<?, ?> feed = (BaseQuickAdapter<?, ?>) ((RecyclerView) home.findViewById(R.id.news_list_recycler)).getAdapter();
        NewsItem poll = new NewsItem();
        poll.id = "p4";
        // indexOf matches by equals, so this needs NewsItem equality to match a feed item against
        // an object whose only set field is id "p4"; with no match, indexOf gives -1 and get
        // throws.
        NewsItem shown = (NewsItem) feed.getData().get(feed.getData().indexOf(poll));
        poll.polls = shown.polls;
        // One more like than the feed shows, so the final check passes only if the event's values
        // are written into the feed's own object.
        poll.setLikes(shown.getLikes() + 1);
        EventBus.getDefault().post(new PollChangedEvent(poll, -1));
        // No looper idling comes between posting and checking, so the feed's handling must already
        // have run when post returns.
        assertEquals(poll.getLikes(), shown.getLikes());
    }

    /** A post that is only a link opens that link, also when routed from the application. */
    @Test
    public void aLinkPostOpensFromTheApplication() {
        Application app = RuntimeEnvironment.getApplication();
        NewsItem link = new NewsItem();
        link.shareable = 3;
        link.shareUrl = "https://example.org/page";
        NewsRouter.companion.start(app, link);
        // The started intent's data must be the post's shareUrl, even though the start came from
        // an Application rather than an activity.
        assertEquals(link.shareUrl, shadowOf(app).getNextStartedActivity().getDataString());
    }

    /** Taps the feed's first post and opens the page it starts. */
    private static Activity open(RecyclerView feed) throws InterruptedException {
        // Fails with a NullPointerException if row 0 is not laid out.
        View row = feed.findViewHolderForAdapterPosition(0).itemView;
        // The row's left and top are relative to the feed, so this is the row's centre in the
        // feed's coordinates; for a row at left 0 that is 1080 wide, x is 540.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down followed by an up 50 ms later at the same point makes a tap that goes through the
        // list's own touch handling.
        feed.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        feed.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        wait(300);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The page is built from the intent the tap started, then given 1.5 s to load.
        Activity page = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        wait(1500);
        return page;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The count a bottom bar label shows after its name ("Like・3"). */
    private static int count(Activity activity, int id) {
        String label = text(activity, id);
        return Integer.parseInt(label.substring(label.indexOf('・') + 1));
    }

    /**
     * Runs millis / 100 steps, each advancing the main looper's clock 100 ms and sleeping 100 ms
     * of real time; 3000 gives 30 steps, 150 gives one, and anything under 100 does nothing.
     */
    private static void wait(int millis) throws InterruptedException {
        for (int i = 0; i < millis / 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }
}
