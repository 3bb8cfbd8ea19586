package unnamed;

/**
 * Stands in for kotlin.jvm.functions.Function0 under the name Delegating (a no-argument callback
 * run through invoke); it is that served interface.
 */
public interface Delegating<R> extends kotlin.jvm.functions.Function0<R> {
}
