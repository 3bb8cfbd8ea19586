/*
 * Calls NewsProvider directly against a backend started here with BackendServer.start rather than
 * startOnce, and points backend.url at it. load hands the provider a callback that collects item
 * titles and sets a done flag on success or on error. It then pumps the main looper for up to 100
 * rounds until the flag is set. An error therefore shows up as an empty list, not an exception.
 */
package galvinex.com.mplus.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;
import com.sun.net.httpserver.HttpServer;

import galvinex.com.news.detail.comments.AbstractUser;
import galvinex.com.news.entity.v2.NewsItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.NewsListCallback;
import unnamed.NewsProviderHolder;
import unnamed.PostRequest;

/**
 * The home feed's provider pages the backend's posts: the first page, then nothing after its last
 * post and nothing newer than its first.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsProviderTest {
    /**
     * Static and created on first use, so later runs in the same class loader reuse the running
     * server.
     */
    private static HttpServer backend;

    @Test
    public void pagesTheBackendsPosts() throws Exception {
        if (backend == null) {
            // Port 0 lets the system pick a free port; BackendServer.url then reports the address
            // actually bound.
            backend = BackendServer.start(0);
            System.setProperty("backend.url", BackendServer.url(backend));
        }
        NewsProvider provider = (NewsProvider) NewsProviderHolder.Companion.createProvider();
        PostRequest request = new PostRequest(RuntimeEnvironment.getApplication(), provider.provideUrl());

        List<String> titles = load(provider, request);
        assertEquals(4, titles.size());
        assertEquals("Sample post one: a note from the community board", titles.get(0));

        // After the first page, clearing the empty flag and then setting next each make the
        // provider ask for a further page. The backend has no further posts for either request, so
        // both must return nothing.
        request.setDataEmpty(false);
        assertEquals(0, load(provider, request).size());
        request.setNext(true);
        assertEquals(0, load(provider, request).size());
    }

    private static List<String> load(NewsProvider provider, PostRequest request) throws InterruptedException {
        List<String> titles = new ArrayList<>();
        // A one-element array lets the anonymous callback set the flag, because captured locals
        // must be effectively final.
        boolean[] done = {false};
        provider.getNews(request, new NewsListCallback() {
            @Override
            public void onSuccess(List<NewsItem> list, String props, AbstractUser user, List<AbstractUser> users) {
                for (NewsItem item : list) titles.add(item.getTitle());
                done[0] = true;
            }

            @Override
            public void onError() {
                done[0] = true;
            }
        });
        for (int i = 0; i < 100 && !done[0]; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return titles;
    }
}
