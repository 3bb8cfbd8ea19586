/*
 * Wraps a Platform chosen by SDK level: ModernPlatform from Android P (API 28) up, LegacyPlatform
 * below, both built from the same host, port and IP version. Equality and hash code delegate to
 * that platform.
 */
package unnamed;

import android.os.Build;

public final class PlatformHolder {

    Platform platform;

    public PlatformHolder(String hostname, int port, int ipVersion) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.platform = new ModernPlatform(hostname,port,ipVersion);
        } else {
            this.platform = new LegacyPlatform(hostname,port,ipVersion);
        }
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlatformHolder)) {
            return false;
        }
        return (platform.equals(((PlatformHolder)other).platform));
    }

    @Override
    public int hashCode() {
        return platform.hashCode();
    }

}
