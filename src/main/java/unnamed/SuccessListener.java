package unnamed;

/**
 * Receives the parsed result of a request that succeeded.
 */
public interface SuccessListener<T> {
    void onSuccess(T response);
}
