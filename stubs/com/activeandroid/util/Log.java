package com.activeandroid.util;

// Stand-in for ActiveAndroid's Log (com.activeandroid, not served); hands on to android.util.Log.

public final class Log {

    private Log() {
    }

    public static int d(String tag, String msg) {
        return android.util.Log.d(tag, msg);
    }
}
