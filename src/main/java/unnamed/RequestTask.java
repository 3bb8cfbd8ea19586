package unnamed;

import org.json.JSONObject;

/**
 * A list request: where it goes and what it posts.
 */
public interface RequestTask {
    String getUrl();

    JSONObject getBody();
}
