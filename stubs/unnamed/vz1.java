package unnamed;

// Stand-in for Tray's TrayItem under its obfuscated name "vz1" (not served): a() is the key.

public class vz1 extends StorageItem {

    public vz1(String key, String value) {
        super(key, value);
    }

    public String a() {
        return getKey();
    }
}
