package unnamed;

/**
 * Stands in for kotlin.Unit where the code reads it as Unit.a or Unit.INSTANCE: both are the
 * served kotlin.Unit.INSTANCE. (As a type the code names kotlin.Unit itself.)
 */
public final class Unit {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
