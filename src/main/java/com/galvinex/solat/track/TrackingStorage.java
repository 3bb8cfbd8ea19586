package com.galvinex.solat.track;

import android.content.Context;

/**
 * Prayer tracker: whether a prayer of a day (yyyyMMdd) was marked as prayed, in the tray store
 * "tracking" under date + ":" + prayer key.
 */
public class TrackingStorage extends net.grandcentrix.tray.TrayPreferences {

    public TrackingStorage(Context context) {
        super(context, "tracking", 1);
    }

    public void put(String date, String key, boolean prayed) {
        put(date + ":" + key, prayed);
    }

    public boolean get(String date, String key) {
        return getBoolean(date + ":" + key, false);
    }
}
