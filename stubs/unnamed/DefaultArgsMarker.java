package unnamed;

/**
 * Stands in for kotlin.jvm.internal.DefaultConstructorMarker under the name the code uses: the
 * type of the synthetic last parameter of default-argument and companion constructors, always
 * passed null, so it is never made.
 */
public final class DefaultArgsMarker {
    private DefaultArgsMarker() {
    }
}
