package com.galvinex.solat.parytime.service;

import android.os.IBinder;

/**
 * What the persistent-notification service's binder offers its clients.
 */
public interface ServiceBinderHelper {

    /** Shows or removes the persistent prayer-time notification. */
    void setForeground(boolean enabled);

    static ServiceBinderHelper from(IBinder binder) {
        return (ServiceBinderHelper) binder;
    }
}
