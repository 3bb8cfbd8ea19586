// Stands in for the Android part of EventBus (the "eventbus" AAR, not served), which the served
// eventbus-java looks for by this name when it runs on Android and refuses to run without: a log,
// and no main-thread poster, so events reach their subscribers on the thread that posts them.
package org.greenrobot.eventbus.android;

import org.greenrobot.eventbus.Logger;

public class AndroidComponentsImpl extends AndroidComponents {
    public AndroidComponentsImpl() {
        super(new Logger.JavaLogger("EventBus"), null);
    }
}
