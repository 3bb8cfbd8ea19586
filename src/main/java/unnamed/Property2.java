package unnamed;

/**
 * Property that also exposes its delegate object and a delegating getter type.
 */
public interface Property2<V> extends ExtendedProperty<V>, Delegating<V> {
    V get();

    Object getDelegate();

    PropertyGetter<V> getGetter();

    interface PropertyGetter<V> extends ExtendedPropertyGetter<V>, Delegating<V> {}
}
