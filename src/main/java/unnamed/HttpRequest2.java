package unnamed;

import csu.org.dependency.volley.Request;

import java.util.Map;

/**
 * A string request for the app's request queue: DefaultApplication.addToRequestQueue sends it and
 * hands the answer to the listeners on the main thread. With no method given it is a POST of json.
 */
public class HttpRequest2 extends Request {

    public static String methodPost = "POST";

    private final SuccessListener<String> listener;
    private final ResponseListener errorListener;

    public HttpRequest2(String httpMethod, String url, String json, Map<String, String> headers,
                        SuccessListener<String> listener, ResponseListener errorListener) {
        super(httpMethod, url, json, headers);
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public HttpRequest2(String url, String json, SuccessListener<String> listener, ResponseListener errorListener) {
        this(methodPost, url, json, null, listener, errorListener);
    }

    public HttpRequest2(String url, String json, SuccessListener<String> listener) {
        this(url, json, listener, null);
    }

    public HttpRequest2(String url, String json) {
        this(url, json, null, null);
    }

    @Override
    public void deliverResponse(String response) {
        Logger2.debug("HttpRequest2", url + " -> " + response);
        if (listener != null) {
            listener.onSuccess(response);
        }
    }

    @Override
    public void deliverError(Exception error) {
        Logger2.error("HttpRequest2", url + ": " + error);
        if (errorListener != null) {
            errorListener.onResponse(new ApiError(error.getMessage(), error));
        }
    }
}
