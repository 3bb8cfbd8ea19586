/*
 * Unchecked exception carrying a message and, optionally, the throwable that caused it.
 */
package unnamed;

public class ResourceException extends RuntimeException {
    public ResourceException(String message) {
        super(message);
    }

    public ResourceException(String message, Throwable cause) {
        super(message, cause);
    }
}
