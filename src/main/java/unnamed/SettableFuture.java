/*
 * Future whose result, failure or delegated future is supplied from outside. It makes the
 * inherited completion methods public. Each call returns what the superclass does.
 */
package unnamed;

public final class SettableFuture<V> extends AbstractSettableFuture<V> {
    /**
     * Private, so instances come only from create().
     */
    private SettableFuture() {
    }

    public static <V> SettableFuture<V> create() {
        return new SettableFuture<>();
    }

    @Override
    public boolean set(V v) {
        return super.set(v);
    }

    @Override
    public boolean setException(Throwable th) {
        return super.setException(th);
    }

    @Override
    public boolean setFuture(ObservableFuture<? extends V> future) {
        return super.setFuture(future);
    }
}
