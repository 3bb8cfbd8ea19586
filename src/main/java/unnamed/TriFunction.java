/*
 * Declares type parameters for three inputs and a result, but no methods.
 */
package unnamed;

public interface TriFunction<P1, P2, P3, R> {
}
