package unnamed;

/**
 * Stands in for kotlin.jvm.functions.Function1 under its obfuscated name h80, whose invoke is
 * named a; it is that served interface, and invoke hands on to a.
 */
public interface h80<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
    R a(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return a(p1);
    }
}
