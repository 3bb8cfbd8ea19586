/*
 * Property that yields its value as a no-argument function and exposes its delegate and getter.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface Property2<V> extends ExtendedProperty<V>, Function0<V> {
    V get();

    Object getDelegate();

    PropertyGetter<V> getGetter();

    interface PropertyGetter<V> extends ExtendedPropertyGetter<V>, Function0<V> {}
}
