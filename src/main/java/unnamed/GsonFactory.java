package unnamed;

import com.google.gson.Gson;

/**
 * The one Gson the app parses responses and stores items with.
 */
public final class GsonFactory {
    private static final Gson gson = new Gson();

    public static Gson createGson() {
        return gson;
    }
}
