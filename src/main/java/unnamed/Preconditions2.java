/*
 * Static checks that throw IllegalArgumentException, NullPointerException or IllegalStateException
 * when their condition fails, and otherwise return normally. checkNotNull returns its argument, so
 * it can be used inline in an assignment.
 */
package unnamed;

/**
 * Subset of Guava-style precondition checks.
 */
public final class Preconditions2 {

    public static void checkArgument(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * Throws a NullPointerException with no message; the two-argument overload supplies one.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    public static void checkState(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalStateException(errorMessage);
        }
    }
}
