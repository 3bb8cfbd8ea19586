package net.grandcentrix.tray;

// Stand-in for Tray's TrayPreferences under its obfuscated name "a" (net.grandcentrix.tray, not
// served); all the work is in TrayPreferences.

import android.content.Context;

public class a extends TrayPreferences {

    public a(Context context, String module, int version) {
        super(context, module, version);
    }
}
