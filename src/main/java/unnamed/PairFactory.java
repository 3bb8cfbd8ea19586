/*
 * Builds a Pair2 from two values, with both types inferred.
 */
package unnamed;

public final class PairFactory {
  public static final <A, B> Pair2<A, B> of(final A first, final B second) {
    return new Pair2<>(first, second);
  }
}
