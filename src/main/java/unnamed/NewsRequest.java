package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * A request for a page of posts at a url; it posts the app's common fields.
 */
public class NewsRequest implements RequestTask {
    private final String url;

    public NewsRequest(Context context, String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public JSONObject getBody() {
        return new SaasClient().getParams();
    }
}
