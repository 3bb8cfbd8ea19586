/*
 * Picks a random notification message for a prayer time. The entry's key, lowercased, selects one
 * of nine string-array resources, and a random index from 0 to 9 selects a line from it. If any
 * step of the lookup fails, it falls back to a generic message naming the last known zone.
 */
package unnamed;

import android.content.Context;

import com.galvinex.praytime.R;
import com.galvinex.solat.home.entity.PrayTimeEntity;
import com.galvinex.solat.storage.GeneralStorage;

import java.util.HashMap;
import java.util.Random;

public class AzanTextResolver
{

    public static String getAzanText(Context context, PrayTimeEntity pt)
    {
        HashMap<String, Integer> rq = new HashMap<>();
        rq.put("imsak", R.array.array_imsak);
        rq.put("subuh", R.array.array_subuh);
        rq.put("terbit", R.array.array_terbit);
        rq.put("duha", R.array.array_duha);
        rq.put("syuruk", R.array.array_syuruk);
        rq.put("zohor", R.array.array_zohor);
        rq.put("asar", R.array.array_asar);
        rq.put("maghrib", R.array.array_maghrib);
        rq.put("isyak", R.array.array_isyak);

        String msg = null;
        Random rand = new Random();
        // rand.nextInt() % 10 lies in -9..9, so abs gives 0..9; for example, -23 % 10 = -3, which
        // becomes 3.
        int n = Math.abs(rand.nextInt() % 10);
        try
        {
            int arrayId = rq.get(pt.key.toLowerCase());
            msg = context.getResources().getStringArray(arrayId)[n];
        } catch (Exception e)
        {
            e.printStackTrace();
            msg = context.getString(R.string.azan_noti_msg, new GeneralStorage(context).getLastKnownZone());
        }

        return msg;
    }
}
