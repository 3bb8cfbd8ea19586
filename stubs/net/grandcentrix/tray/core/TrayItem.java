package net.grandcentrix.tray.core;

// Stand-in for Tray's TrayItem (net.grandcentrix.tray.core, not served): one stored key and its value.

public class TrayItem {

    private final String key;
    private final String value;

    public TrayItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
