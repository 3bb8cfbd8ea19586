/*
 * Sends a POST request, parses the string response into the given class with a Gson instance, and
 * passes the result to the success listener. The shorter constructors pass null for the headers,
 * and the shortest also passes null for the error listener.
 */
package unnamed;

import java.util.Map;

public class GsonRequest<T> extends HttpRequest2 {
    private boolean flag;

    public GsonRequest(String url, Class<T> clazz, String str, SuccessListener<T> listener) {
        this(url, clazz, str, listener, null);
    }

    public GsonRequest(String url, Class<T> clazz, String str, SuccessListener<T> listener, ResponseListener errorListener) {
        this(url, clazz, str, null, listener, errorListener);
    }

    public GsonRequest(String url, final Class<T> clazz, String str, Map<String, String> headers, final SuccessListener<T> listener, final ResponseListener errorListener) {
        // This string-level success listener wraps the typed one; when the typed listener is null,
        // the response is dropped without parsing.
        super(HttpRequest2.methodPost, url, str, headers, new SuccessListener<String>() {
            @Override
            public void onSuccess(String response) {
                if (listener != null) {
                    try {
                        T obj = GsonFactory.createGson().fromJson(response, clazz);
                        listener.onSuccess(obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (errorListener != null) {
                            errorListener.onResponse(new ApiError("json parser error"));
                        }
                    }
                }
            }
        }, errorListener);
        this.flag = false;
    }
}
