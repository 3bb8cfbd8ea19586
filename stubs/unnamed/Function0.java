package unnamed;

/**
 * Stands in for kotlin.jvm.functions.Function0 under the name the code uses; it is that served
 * interface.
 */
public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
