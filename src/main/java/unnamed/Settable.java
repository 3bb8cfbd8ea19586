package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A property whose value can also be set.
 *
 * @param <V> The value type of the property.
 */
public interface Settable<V> extends Property2<V>, MutableValue {
  /**
   * Returns the setter of this property.
   */
  Setter<V> getSetter();

  /**
   * A Setter is also a one-argument function returning Unit, so it can be passed where a Function1
   * is expected.
   */
  public interface Setter<V> extends PropertySetter<V>, Function1<V, Unit> {}
}
