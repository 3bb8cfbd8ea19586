package unnamed;

/** Build switches: whether this is a debug build. */
public final class DebugConfig {
    public static boolean enabled;

    private DebugConfig() {
    }
}
