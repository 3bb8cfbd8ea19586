// Stands in for the Volley request type that the csu.org.dependency.volley wrapper queues (Volley is
// not served): what to send, and where the queue hands the answer.
package csu.org.dependency.volley;

import java.util.Map;

public abstract class Request {
    public final String method;
    public final String url;
    public final String body;
    public final Map<String, String> headers;

    protected Request(String method, String url, String body, Map<String, String> headers) {
        this.method = method;
        this.url = url;
        this.body = body;
        this.headers = headers;
    }

    /** Called on the main thread with the body of a 2xx answer. */
    public abstract void deliverResponse(String response);

    /** Called on the main thread when the request failed or the status was not 2xx. */
    public abstract void deliverError(Exception error);
}
