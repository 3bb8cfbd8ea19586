/*
 * Maps an ad slot type number to a remote config key, then turns that key into an ad id. getAdId
 * pairs each of nine slot numbers from AdProperties.ids with a key from AdConfig.keys and looks up
 * the requested type. It passes the key, or an empty string when the type is unknown, to
 * AdConfig.resolveAdId and logs the mapping.
 */
package unnamed;

import android.content.Context;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class AdIdProvider {
    private final Context context;

    public AdIdProvider(Context context) {
        this.context = context;
    }

    public final String getAdId(int typeAdId) {
        Pair[] pairs = new Pair[9];
        AdProperties.Ids ids = AdProperties.ids;
        Integer firstType = ids.slot8();
        AdConfig.RemoteConfigKey keys = AdConfig.keys;
        pairs[0] = TuplesKt.to(firstType, keys.slot8Key());
        pairs[1] = TuplesKt.to(ids.slot2(), keys.slot2Key());
        pairs[2] = TuplesKt.to(ids.slot6(), keys.slot6Key());
        pairs[3] = TuplesKt.to(ids.slot5(), keys.slot5Key());
        pairs[4] = TuplesKt.to(ids.slot9(), keys.slot9Key());
        pairs[5] = TuplesKt.to(ids.slot3(), keys.slot3Key());
        pairs[6] = TuplesKt.to(ids.slot4(), keys.slot4Key());
        pairs[7] = TuplesKt.to(ids.slot7(), keys.slot7Key());
        pairs[8] = TuplesKt.to(ids.slot1(), keys.slot1Key());

        // The int argument is boxed to Integer to match the map's keys; if two slots share a
        // number, mapOf keeps the later pair.
        String adId = (String) MapsKt.mapOf(pairs).get(typeAdId);
        if (adId == null) {
            adId = "";
        }
        String id = new AdConfig().resolveAdId(adId);
        Logger2.log("IEAdProp", "getId: " + typeAdId + ", " + adId + " -> " + id);
        return id;
    }
}
