/*
 * Static scoring helpers that all delegate to one shared StringComparator, each score using a
 * different comparison mode of that backend.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class TextSimilarity {

    private static FeatureFlags flags = new FeatureFlags();
    private static StringComparator backend = new DefaultMatchBackend();

    public static int primaryScore(String a, String b) {
        return backend.compareExact(a, b);
    }

    /**
     * Returns 0 without calling the backend unless the flag id is in the shared FeatureFlags set;
     * tertiaryScoreIfEnabled works the same way.
     */
    public static int primaryScoreIfEnabled(String a, String b, int flag) {
        return flags.isEnabled(flag) ? primaryScore(a,b) : 0;
    }

    public static int secondaryScore(String a, String b) {
        return backend.compareCaseInsensitive(a, b);
    }

    public static int tertiaryScore(String a, String b) {
        return backend.compareLocalized(a, b);
    }

    public static int tertiaryScoreIfEnabled(String a, String b, int flag) {
        return flags.isEnabled(flag) ? tertiaryScore(a,b) : 0;
    }

    public static int quaternaryScore(String a, String b) {
        return backend.compareTrimmed(a, b);
    }

    public static class FeatureFlags {
        /**
         * Starts empty, so every flag reads as disabled until an id is added.
         */
        private Set<Integer> enabledIds = new HashSet<>();

        boolean isEnabled(int flag) {
            return enabledIds.contains(flag);
        }
    }
}
