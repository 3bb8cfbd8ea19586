package unnamed;

/**
 * The failure of a request: the network error, a status that was not 2xx, or a body that did not
 * parse.
 */
public class ApiError extends Exception {

    public ApiError(String message) {
        super(message);
    }

    public ApiError(String message, Throwable cause) {
        super(message, cause);
    }
}
