package unnamed;

/**
 * Stands in for Firebase Dynamic Links' DynamicLink parameter builders under the obfuscated name
 * the code uses: zy.b = AndroidParameters.Builder (a(package), b = minimum version code,
 * a() = build), zy.d = IosParameters.Builder (a(bundle id), b = App Store id, c = minimum
 * version, a() = build). The built parameters are the query parameters of a long dynamic link.
 */
public final class zy {
    private zy() {
    }

    public static final class b {
        private final String packageName;
        private int minimumVersion;

        private b(String packageName) {
            this.packageName = packageName;
        }

        public static b a(String packageName) {
            return new b(packageName);
        }

        public b b(int minimumVersion) {
            this.minimumVersion = minimumVersion;
            return this;
        }

        public String a() {
            return "apn=" + packageName + "&amv=" + minimumVersion;
        }
    }

    public static final class d {
        private final String bundleId;
        private String appStoreId = "";
        private String minimumVersion = "";

        private d(String bundleId) {
            this.bundleId = bundleId;
        }

        public static d a(String bundleId) {
            return new d(bundleId);
        }

        public d b(String appStoreId) {
            this.appStoreId = appStoreId;
            return this;
        }

        public d c(String minimumVersion) {
            this.minimumVersion = minimumVersion;
            return this;
        }

        public String a() {
            return "ibi=" + bundleId + "&isi=" + appStoreId + "&imv=" + minimumVersion;
        }
    }
}
