/*
 * Maps prayer keys to drawable resource ids using one map built when the class initialises.
 * Lookups go through the companion, which falls back to the sunrise drawable for any key not in
 * the map.
 */
package unnamed;

import com.galvinex.praytime.R;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PrayerIcons {

    private static final Map<String, Integer> icons;

    public static final class Companion {
        public final Map<String, Integer> getIcons() {
            return PrayerIcons.getIconMap();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /** Returns the drawable for the given prayer key, falling back to the sunrise icon. */
        public final int iconFor(String key) {
            // A null key is rejected here, before the map lookup.
            Intrinsics.checkNotNullParameter(key, "key");
            Integer num = getIcons().get(key);
            // Example: "zohor" yields ic_zuhr, but "Zohor" is not in the map because string keys
            // match exactly, so it yields ic_sunrise, the same as "syuruk".
            return num != null ? num.intValue() : R.drawable.ic_sunrise;
        }
    }

    public static final Companion companion = new Companion(null);

    static {
        Map map = MapsKt.mapOf(TuplesKt.to("subuh", Integer.valueOf(R.drawable.ic_fajr)), TuplesKt.to("syuruk", Integer.valueOf(R.drawable.ic_sunrise)), TuplesKt.to("asar", Integer.valueOf(R.drawable.ic_asar)), TuplesKt.to("isyak", Integer.valueOf(R.drawable.ic_isha)), TuplesKt.to("maghrib", Integer.valueOf(R.drawable.ic_maghrib)), TuplesKt.to("zohor", Integer.valueOf(R.drawable.ic_zuhr)));
        icons = map;
    }

    public static final Map getIconMap() {
        return icons;
    }
}
