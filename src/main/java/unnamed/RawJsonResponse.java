package unnamed;

/**
 * One element of a wallet answer, kept as its JSON text.
 */
public class RawJsonResponse {
    private final String json;

    public RawJsonResponse(String json) {
        this.json = json;
    }
}
