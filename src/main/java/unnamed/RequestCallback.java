package unnamed;

import java.io.IOException;

/**
 * Callback for a new request
 */
public interface RequestCallback {
    /**
     * @param response Response to the request
     */
    void onResponse(Call call, Response response) throws IOException;

    /**
     * @param e Exception of the failed request
     */
    void onFailure(Call call, IOException e);
}
