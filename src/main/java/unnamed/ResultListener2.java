/*
 * Callback that receives either a Dispatchable result or the Exception that prevented one.
 */
package unnamed;

public interface ResultListener2 {
    void onResult(Dispatchable<?> dispatchable);
    void onError(Exception e);
}
