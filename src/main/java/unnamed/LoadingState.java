package unnamed;

import org.json.JSONObject;

/**
 * The suggested-authors request: it posts the app's common fields, and keeps whether its answer
 * is still awaited.
 */
public class LoadingState implements RequestTask {
    private boolean loading;

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public String getUrl() {
        return ApiUrls.baseUrl + "content/author/suggested";
    }

    @Override
    public JSONObject getBody() {
        return new SaasClient().getParams();
    }
}
