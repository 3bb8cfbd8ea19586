// Stands in for AndroidVideoCache's HttpProxyCacheServer (not served). No cache is kept here:
// getProxyUrl answers the source URL, which the player then streams directly.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
