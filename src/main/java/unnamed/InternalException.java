/*
 * Unchecked exception, optionally carrying a message; callers need not declare it.
 */
package unnamed;

public final class InternalException extends RuntimeException {
    public InternalException() {
    }

    public InternalException(final String s) {
        super(s);
    }
}
