/*
 * Callback invoked with an ApiError when a response arrives.
 */
package unnamed;

public interface ResponseListener {
  void onResponse(ApiError apiError);
}
