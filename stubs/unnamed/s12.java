package unnamed;

/**
 * Stands in for kotlin.Unit under its obfuscated name s12: s12.a is the served
 * kotlin.Unit.INSTANCE.
 */
public final class s12 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private s12() {
    }
}
