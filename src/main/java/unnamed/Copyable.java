/*
 * A self-typed interface: with takes a class and an Action over that class and returns T.
 */
package unnamed;

public interface Copyable<T extends Copyable<T>> {
    <U> T with(final Class<U> klass, final Action<? super U> fn);
}
