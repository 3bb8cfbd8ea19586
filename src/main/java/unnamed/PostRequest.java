package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A paged request for posts: the first page, or the page after the cursor (the last post loaded).
 */
public class PostRequest extends NewsRequest {
    private boolean next;
    private boolean dataEmpty = true;
    private boolean refresh;
    private String cursor = "";

    public PostRequest(Context context, String url) {
        super(context, url);
    }

    public void setNext(boolean next) {
        this.next = next;
    }

    public void setDataEmpty(boolean dataEmpty) {
        this.dataEmpty = dataEmpty;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    @Override
    public JSONObject getBody() {
        JSONObject body = super.getBody();
        try {
            body.put("next", next);
            body.put("empty", dataEmpty);
            body.put("refresh", refresh);
            body.put("cursor", next ? cursor : "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return body;
    }
}
