/*
 * Computes a value once, on first get, and returns that cached result afterwards. Double-checked
 * locking makes only one thread run the provider.
 */
package unnamed;

public class LazyValue<T> implements Provider2<T> {

    // Marks that the value has not been computed yet
    private static final Object UNINITIALIZED = new Object();

    /**
     * Volatile so a thread that sees a non-sentinel value also sees the finished result without
     * taking the lock.
     */
    private volatile Object value = UNINITIALIZED;

    private volatile Provider2<T> provider;

    public LazyValue(Provider2<T> provider2) {
        this.provider = provider2;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = this.value;
        Object obj = UNINITIALIZED;
        if (result == obj) {
            synchronized (this) {
                result = this.value;
                // Checked again under the lock, because another thread may have filled the value
                // between the first read and entering the block.
                if (result == obj) {
                    result = this.provider.get();
                    this.value = result;
                    // Drops the provider once it has produced a value. If get() throws, this line
                    // is skipped and the next call retries. A null result is cached, since null
                    // differs from the sentinel.
                    this.provider = null;
                }
            }
        }
        return (T) result;
    }
}
