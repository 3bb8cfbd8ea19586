package unnamed;

import kotlin.Unit;

/**
 * Shared no-op callback; invoke does nothing and returns Unit.
 */
final class EmptyCallback extends Lambda implements Delegating {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    EmptyCallback() {
        super(0);
    }

    public final void run() {
    }

    @Override
    public Object invoke() {
        this.run();
        return Unit.INSTANCE;
    }
}
