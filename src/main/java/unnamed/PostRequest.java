package unnamed;

import android.content.Context;

import galvinex.com.news.entity.v2.NewsItem;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A paged request for posts: the first page while the list is empty; then, asked for the next
 * (a refresh), the posts newer than the newest loaded, otherwise the page after the cursor (the
 * last post loaded).
 */
public class PostRequest extends NewsRequest {
    private boolean next;
    private boolean dataEmpty = true;
    private boolean refresh;
    private String cursor = "";
    private String latest = "";

    public PostRequest(Context context, String url) {
        super(context, url);
    }

    public void setNext(boolean next) {
        this.next = next;
    }

    public void setDataEmpty(boolean dataEmpty) {
        this.dataEmpty = dataEmpty;
    }

    /** Whether it asks for the first page: the list has no posts yet. */
    public boolean isFirstPage() {
        return dataEmpty;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    /** Keeps the newest and the last post of what came back. */
    public void onLoaded(List<NewsItem> list) {
        if (list == null || list.isEmpty()) return;
        if (dataEmpty || next) latest = list.get(0).getNewsId();
        if (dataEmpty || !next) cursor = list.get(list.size() - 1).getNewsId();
    }

    @Override
    public JSONObject getBody() {
        JSONObject body = super.getBody();
        try {
            body.put("next", next);
            body.put("empty", dataEmpty);
            body.put("refresh", refresh);
            body.put("cursor", dataEmpty ? "" : cursor);
            body.put("latest", dataEmpty ? "" : latest);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return body;
    }
}
