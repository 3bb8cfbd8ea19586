// Stands in for AndroidVideoCache's HttpProxyCacheServer (not served). No cache is kept here:
// getProxyUrl answers the source URL, which the player then streams directly.
package unnamed;

import android.content.Context;

public class ProxyServer {

    public ProxyServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
