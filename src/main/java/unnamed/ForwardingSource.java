package unnamed;

import java.io.IOException;

/** A {@link Source} which forwards calls to another. Useful for subclassing. */
public abstract class ForwardingSource implements Source {
    /**
     * Only close and timeout forward here. Any other Source methods are left to subclasses.
     */
    private final Source delegate;

    public ForwardingSource(Source delegate) {
        this.delegate = delegate;
    }

    /** Returns the {@link Source} that all method calls are delegated to. */
    public final Source getDelegate() {
        return delegate;
    }

    /** @see Source#close */
    @Override
    public void close() throws IOException {
        delegate.close();
    }

    /** @see Source#timeout */
    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }

    @Override
    public String toString() {
        // For example, a subclass named Foo prints "Foo(" plus the delegate's toString plus ")".
        return getClass().getSimpleName() + "(" + delegate + ")";
    }
}
