package unnamed;

// Stand-in for Tray's TrayItem (net.grandcentrix.tray, not served): one stored key and its value.

public class StorageItem {

    private final String key;
    private final String value;

    public StorageItem(String key, String value) {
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
