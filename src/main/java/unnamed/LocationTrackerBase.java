/*
 * Abstract LocationTracker subclass that only forwards the Context to its superclass.
 */
package unnamed;

import android.content.Context;

public abstract class LocationTrackerBase  extends LocationTracker {

    public LocationTrackerBase(Context context) {
        super(context);
    }

}
