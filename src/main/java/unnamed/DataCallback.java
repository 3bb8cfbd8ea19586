/*
 * Single-method callback through which a result arrives as an ActionSource.
 */
package unnamed;

public interface DataCallback {
    void onResult(ActionSource source);
}
