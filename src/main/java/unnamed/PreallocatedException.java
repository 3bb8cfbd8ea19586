/*
 * Supplies an exception without a stack trace. When stack traces are disabled, one shared instance
 * with an emptied trace is returned; otherwise each call makes a new instance.
 */
package unnamed;

public final class PreallocatedException extends StacklessException {
    private static final PreallocatedException PREALLOCATED = new PreallocatedException();

    static {
        PREALLOCATED.setStackTrace(StacklessException.EMPTY_STACK_TRACE);
    }

    private PreallocatedException() {
    }

    public static PreallocatedException getInstance() {
        return StacklessException.STACK_TRACES_ENABLED ? new PreallocatedException() : PREALLOCATED;
    }
}
