package unnamed;

/**
 * Stands in for kotlin.jvm.functions.Function1 under the name the code uses; it is that served
 * interface.
 */
public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
