package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import backend.BackendServer;
import com.galvinex.news.NewsDetailActivity;

import galvinex.com.mplus.R;
import galvinex.com.news.entity.v2.NewsItem;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A post opened in its detail page shows its title, then the text the server's detail gives.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailHostTest {

    @Test
    public void showsThePostsTitleAndText() throws Exception {
        BackendServer.startOnce();
        NewsItem item = new NewsItem();
        item.id = "p3";
        item.title = "Sample post three: volunteers wanted for Saturday";
        NewsDetailActivity.Companion.start(RuntimeEnvironment.getApplication(), NewsDetailHost.class,
                BaseNewsFragment.createArguments(item), 34);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        TextView text = activity.findViewById(R.id.news_detail_brief);
        for (int i = 0; i < 50 && text.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }

        assertEquals(item.title, ((TextView) activity.findViewById(R.id.news_detail_title)).getText().toString());
        assertEquals("Third sample post.", text.getText().toString());
    }
}
