/*
 * Builds an HTTP/1.1 request line: method, a space, the target, then the protocol. The target is
 * the full URL only when a non-HTTPS request goes through an HTTP proxy; otherwise it is the path
 * plus any query.
 */
package unnamed;

import java.net.Proxy;
import kotlin.jvm.internal.Intrinsics;

public final class RequestLineBuilder {
  public static final RequestLineBuilder instance = new RequestLineBuilder();

  private RequestLineBuilder() {
  }

  private boolean shouldUseAbsoluteUri(HttpRequest request, Proxy.Type proxyType) {
    return !request.isHttps() && proxyType == Proxy.Type.HTTP;
  }

  public final String buildRequestLine(HttpRequest request, Proxy.Type proxyType) {
    Intrinsics.checkNotNullParameter(request, "request");
    Intrinsics.checkNotNullParameter(proxyType, "proxyType");


    StringBuilder sb = new StringBuilder();
    sb.append(request.method());
    sb.append(' ');
    RequestLineBuilder rb = RequestLineBuilder.instance;
    if (rb.shouldUseAbsoluteUri(request, proxyType)) {
      sb.append(request.url());
    } else {
      sb.append(rb.buildUrlPath(request.url()));
    }

    sb.append(" HTTP/1.1");
    return sb.toString();
  }

  /**
   * A null query drops the '?': path /a with query x=1 gives /a?x=1, and with no query gives /a.
   */
  public final String buildUrlPath(HttpUrl httpUrl) {
    Intrinsics.checkNotNullParameter(httpUrl, "url");


    String url = httpUrl.path();
    String query = httpUrl.query();
    if (query != null) {
      return url + '?' + query;
    }
    return url;
  }
}
