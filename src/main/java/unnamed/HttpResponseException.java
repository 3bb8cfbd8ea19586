/*
 * Unchecked exception for an HTTP error response that keeps the response code and copies of the
 * request and response headers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpResponseException extends RuntimeException {
  private final int responseCode;
  private final Map<String, List<String>> requestHeaders;
  private final Map<String, List<String>> responseHeaders;

  public HttpResponseException(int responseCode, Map<String, List<String>> requestHeaders, Map<String, List<String>> responseHeaders) {
    super(StringFormatter.format("response code error: %d, \n request headers: %s \n response headers: %s", responseCode, requestHeaders, responseHeaders));
    this.responseCode = responseCode;
    // requestHeaders must not be null because copyHeaders iterates it; a null response header map
    // becomes an empty map.
    this.requestHeaders = copyHeaders(requestHeaders);
    this.responseHeaders = responseHeaders != null ? copyHeaders(responseHeaders) : new HashMap<>();
  }

  /**
   * Copies the map and each value list, so later changes to the caller's headers leave the stored
   * ones unchanged.
   */
  private static Map<String, List<String>> copyHeaders(Map<String, List<String>> headers) {
    Map copy = new HashMap();

    for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
      copy.put(entry.getKey(), new ArrayList(entry.getValue()));
    }

    return copy;
  }
}
