/*
 * Turns a prayer key into display text: known lowercase keys map to string resources, other names
 * pass through unchanged, and the result's first letter is capitalised.
 */
package unnamed;

import android.content.Context;

import com.galvinex.praytime.R;

import java.util.HashMap;

public class PrayerNameLocalizer {
    private HashMap<String, Integer> prayerNameResIds = new HashMap<>();

    public PrayerNameLocalizer() {
        prayerNameResIds.put("imsak", R.string.imsak);
        prayerNameResIds.put("subuh", R.string.subuh);
        prayerNameResIds.put("syuruk", R.string.syuruk);
        prayerNameResIds.put("zohor", R.string.zohor);
        prayerNameResIds.put("asar", R.string.asar);
        prayerNameResIds.put("maghrib", R.string.maghrib);
        prayerNameResIds.put("isyak", R.string.isyak);
        prayerNameResIds.put("duha", R.string.duha);
        prayerNameResIds.put("terbit", R.string.terbit);
    }

    public String localize(Context context, String prayerName) {
        // Lookup is case-sensitive, so a key such as "Subuh" misses and is kept as given.
        Integer i = prayerNameResIds.get(prayerName);
        if (i != null) {
            prayerName = context.getString(i);
        }

        // The name must be non-empty, since charAt(0) throws otherwise; e.g. an unmatched
        // "maghrib" becomes "Maghrib".
        String first = "" + prayerName.charAt(0);
        return prayerName.replaceFirst(first, first.toUpperCase());
    }
}
