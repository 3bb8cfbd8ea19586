package unnamed;

/**
 * Stands in for kotlin.jvm.functions.Function0 under its obfuscated name f80; it is that served
 * interface.
 */
public interface f80<R> extends kotlin.jvm.functions.Function0<R> {
}
