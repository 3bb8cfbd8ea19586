/*
 * Sends one HTTP request per constructor call through OkHttp's asynchronous enqueue and delivers
 * the outcome through a Handler. The shorter constructors all lead to the six-argument one,
 * defaulting to POST with no extra headers. Success delivers the body text, and failure delivers
 * an ApiError built from the IOException. The request starts as a side effect of construction.
 */
package unnamed;

import android.os.Handler;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A tool to make string requests.
 */
public class StringRequest {

    public static String methodGet = "GET";
    public static String methodPost = "POST";

    private static final String tag = "HttpRequest";
    private static MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the object must be
     * constructed on a thread that has one, usually the main thread.
     */
    private Handler mainHandler = new Handler();

    public StringRequest(String url, String json) {
        // Convenience form: POST with a success listener that ignores the body and no error
        // listener.
        this(url, json, new SuccessListener<String>() {

            @Override
            public void onSuccess(String s) {
            }
        }, null);
    }

    public StringRequest(String httpMethod, String url, String json, Map<String, String> headerParams,
                         final SuccessListener<String> listener, final ResponseListener errorListener) {
        Request.Builder builder = new Request.Builder().url(url);
        // Only POST attaches the JSON body and the header map; for any other method, including
        // GET, json and headerParams are not sent.
        if (httpMethod.equals(methodPost)) {
            RequestBody body = RequestBody.create(jsonMediaType, json);
            builder.post(body);
            if (headerParams!= null) {
                for (String key: headerParams.keySet()) {
                    String value = headerParams.get(key);
                    // Null header values are skipped instead of being passed to addHeader.
                    if (value != null) {
                        builder.addHeader(key, value);
                    }
                }
            }
        }
        Request httpRequest = builder.build();

        // A new client is built for each request, with a 6-second limit covering the whole call.
        OkHttpClient client = new OkHttpClient.Builder()
                .callTimeout(6, TimeUnit.SECONDS)
                .build();
        Call call = client.newCall(httpRequest);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, final IOException e) {
                // Runs on an OkHttp thread; only the exception's class name is logged.
                Logger2.error(tag, e.getClass().getSimpleName());
                if (errorListener != null) {
                    final ApiError apiError = new ApiError(e.getMessage(), e.getCause());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            errorListener.onResponse(apiError);
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any HTTP status, including 4xx and 5xx, reaches onSuccess, because the response
                // status is not checked.
                if (listener != null) {
                    String responseBody;
                    if (response.body() != null) {
                        // string() reads the whole body into memory and closes it, which is why
                        // only the no-listener branch closes the response explicitly.
                        responseBody = response.body().string();
                    } else {
                        responseBody = null;
                    }
                    Logger2.debug(tag, responseBody);
                    final String result = responseBody;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(result);
                        }
                    });
                } else {
                    response.close();
                }
            }
        });
        // Logged after enqueue, so these lines can appear after the callbacks have already
        // started.
        Logger2.debug(tag, "url:" + url);
        Logger2.debug(tag, "params:" + json);
    }

    public StringRequest(String httpMethod, String url, String json,
                         SuccessListener<String> listener, ResponseListener errorListener) {
        this(httpMethod, url, json, null, listener, errorListener);
    }

    public StringRequest(String url, String json, SuccessListener<String> listener,
                         ResponseListener errorListener) {
        this(methodPost, url, json, listener, errorListener);
    }

    public StringRequest(String url, String json, SuccessListener<String> callback) {
        this(url, json, callback, null);
    }
}
