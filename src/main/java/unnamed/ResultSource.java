/*
 * ActionSource that reports a boolean outcome through ResultCallback.
 */
package unnamed;

public interface ResultSource extends ActionSource  {

    interface ResultCallback {
        void onResult(boolean result);

    }
}
