// Stands in for the Application class of the csu.org.dependency.volley wrapper library (not served):
// the app-wide context and its request queue. Served OkHttp does the HTTP; its dispatcher queues
// the calls, and answers are delivered on the main looper.
package csu.org.dependency.volley;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

public class DefaultApplication extends Application {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static DefaultApplication instance;

    private OkHttpClient client;
    private Handler mainHandler;

    public static DefaultApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void addToRequestQueue(final Request request) {
        if (client == null) {
            client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();
            mainHandler = new Handler(Looper.getMainLooper());
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.url);
        // Only POST carries a body, so any other method string, such as PUT or DELETE, goes out as
        // a GET, whereas Volley sends each of its request methods as named.
        if ("POST".equals(request.method)) {
            builder.post(RequestBody.create(request.body == null ? "" : request.body, JSON));
        }
        if (request.headers != null) {
            for (java.util.Map.Entry<String, String> header : request.headers.entrySet()) {
                if (header.getValue() != null) builder.addHeader(header.getKey(), header.getValue());
            }
        }
        // Nothing is retried or cached here.
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(() -> request.deliverError(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body = response.body() == null ? null : response.body().string();
                final int code = response.code();
                response.close();
                mainHandler.post(() -> {
                    if (code >= 200 && code < 300) request.deliverResponse(body);
                    else request.deliverError(new IOException("HTTP " + code + " " + request.url));
                });
            }
        });
    }
}
