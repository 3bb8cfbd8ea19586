package unnamed;

/**
 * The type and subtype of the post whose detail page is open.
 */
public final class NewsDetailConfig {
    public static int type;
    public static int subType;

    private NewsDetailConfig() {
    }
}
