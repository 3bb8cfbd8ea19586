/*
 * Keeps per-prayer azan settings in two stores. Its own Tray module "praySound" holds each
 * prayer's mode under "int" plus the key: 0 disabled, 1 sound off, 2 sound on. A
 * PrayerPreferencesMigration instance holds the daily played flags, reminder minutes, sound paths
 * and per-prayer sound keys. AzanPlayer reads modes, sound keys and reminder minutes here and
 * marks prayers played, while the bulk setters write modes for today's prayers taken from
 * PrayTimeSchedule.
 */
package com.galvinex.solat.parytime;

import android.content.Context;

import com.galvinex.praytime.R;
import com.galvinex.solat.home.entity.PrayTimeEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.grandcentrix.tray.TrayPreferences;
import net.grandcentrix.tray.core.SharedPreferencesImport;
import net.grandcentrix.tray.core.TrayItem;
import unnamed.DateUtils2;
import unnamed.Logger2;
import unnamed.PrayerPreferencesMigration;

public class PraySoundStore extends TrayPreferences {

    /**
     * Backs the played flags, reminder offsets and sound paths; the mode keys live in this class's
     * own Tray module instead.
     */
    private PrayerPreferencesMigration store;

    /** The azan the app ships, played until another sound is chosen. */
    private static final String AZAN_ASSET = "assets://azan.wav";

    /**
     * Tray calls this when the module is first created; it copies every entry of the old
     * "praySound" SharedPreferences file under the same key, so earlier settings carry over.
     */
    @Override
    protected void onCreate(int initialVersion) {
        super.onCreate(initialVersion);
        
        for (String key : getContext().getSharedPreferences("praySound", Context.MODE_PRIVATE).getAll().keySet()) {
            migrate(new SharedPreferencesImport(getContext(), "praySound", key, key));
        }
    }

    public PraySoundStore(Context context) {
        super(context, "praySound", 1);
        store = new PrayerPreferencesMigration(context);
    }

    public boolean hasPlayed(String key) {
        return hasPlayedOn(DateUtils2.getCurrentDate(), key);
    }

    /**
     * The flag key is the date string followed by the prayer key, so each prayer gets a fresh flag
     * every day.
     */
    public boolean hasPlayedOn(String date, String key) {
        return store.getBoolean(date + key, false);
    }

    public void markAzanPlayed(String key) {
        store.put(DateUtils2.getCurrentDate() + key, true);
    }

    public void setReminderMode(String key, int value) {
        put("int" + key, value);
    }

    private void setAllDisabled() {
        // Only prayers stored for today are changed; a key with no row today keeps its mode.
        Set<PrayTimeEntity> set = PrayTimeSchedule.query.getTodayPrayTimes();

        if (set != null) {
            for (PrayTimeEntity entity : set) {
                put("int" + entity.key, 0);
            }
        }
    }

    private void setAllSoundOff() {
        Set<PrayTimeEntity> set = PrayTimeSchedule.query.getTodayPrayTimes();

        if (set != null) {
            for (PrayTimeEntity entity : set) {
                put("int" + entity.key, 1);
            }
        }
    }

    private void setAllSoundOn() {
        Set<PrayTimeEntity> set = PrayTimeSchedule.query.getTodayPrayTimes();
        if (set != null) {
            for (PrayTimeEntity entity : set) {
                put("int" + entity.key, 2);
            }
        }
    }

    // common modes: 0 = all on, 1 = all off, anything else = all disabled
    public void setAllModes(int value) {
        // The common codes differ from the stored modes: common 0 stores 2 and common 2 stores 0,
        // which matches the values getCommonReminderMode returns.
        if (value == 0) {
            setAllSoundOn();
        } else if (value == 1) {
            setAllSoundOff();
        } else {
            setAllDisabled();
        }
    }

    /**
     * Steps 2 to 0, 0 to 1 and 1 to 2, then saves the result; an unset key other than SYURUK
     * starts from its default of 2 and becomes 0, disabled.
     */
    public int cycleReminderMode(String key) {
        int last = getReminderMode(key);

        last = (last + 1) % 3;
        setReminderMode(key, last);
        return last;
    }

    public int cycleAllModes() {
        // A mixed state gives -1, which steps to 0 and turns every prayer on; from all sound on
        // (0), the next call stores 1 for every prayer.
        int last = getCommonReminderMode();
        last = (last + 1) % 3;

        if (last == 0) {
            setAllSoundOn();
        } else if (last == 1) {
            setAllSoundOff();
        } else {
            setAllDisabled();
        }
        return last;
    }

    public int getReminderMode(String key) {
        // Unset keys default to 1 for SYURUK in any letter case and to 2 for every other prayer.
        return getInt("int" + key,
                "SYURUK".equalsIgnoreCase(key) ? 1 : 2);
    }

    public String getReminderKey(String key) {
        // The "subuh" match is case-sensitive. Both paths default to the shipped azan when unset.
        return store.getString("reminder_key:" + key, "subuh".equals(key) ? getSubuhPath() : getAzanPath());
    }

    /**
     * Returns 0 if every prayer has sound on, 1 if every prayer has sound off,
     * 2 if every prayer is disabled, otherwise -1.
     */
    public int getCommonReminderMode() {
        boolean allSoundOn = true;
        boolean allSoundOff = true;
        boolean allDisabled = true;


        // Every "int" key in the module counts, including prayers not stored today; with no such
        // keys all three flags stay true and 0 is returned.
        for (TrayItem entry : getAll()) {
            String key = entry.getKey();

            Logger2.log("PraySound", key + " -> " + getBoolean(key, false));

            if (key.startsWith("int")) {
                int value = getInt(key, 0);

                allSoundOn = allSoundOn && value == 2;
                allSoundOff = allSoundOff && value == 1;
                allDisabled = allDisabled && (value == 0);
            }
        }

        if (allSoundOn) {
            return 0;
        }
        if (allSoundOff) {
            return 1;
        }
        if (allDisabled) {
            return 2;
        }

        return -1;
    }

    public void setAzanPath(String path) {
        this.store.put("azan_path", path);
    }

    public String getAzanPath() {
        return store.getString("azan_path", AZAN_ASSET);
    }

    public void setSubuhPath(String path) {
        this.store.put("subuh_path", path);
    }

    public String getSubuhPath() {
        return store.getString("subuh_path", AZAN_ASSET);
    }

    /**
     * Works once per prefix: the first call sets a flag and returns the counts, and later calls
     * return null. Each matching key in the PrayerPreferencesMigration store is counted under its
     * first eight characters.
     */
    public Map<String, Integer> getPlayedCounts(String prefix) {
        String key = "getAzanPlayedDataMap" + prefix;
        boolean triggered = store.getBoolean(key, false);

        if (!triggered) {
            // set the trigger
            store.put(key, true);

            Map<String, Integer> counts = new HashMap<>();

            for (TrayItem entry : store.getAll()) {
                String allKey = entry.getKey();
                if (allKey.startsWith(prefix)) {
                    String date = allKey.substring(0, 8);

                    Integer count = counts.get(date);
                    if (count == null) {
                        count = 0;
                    }

                    counts.put(date, count + 1);
                }
            }

            return counts;
        }

        return null;
    }

    public int getDefaultReminder() {
        return store.getInt("default_reminder", 0);
    }

    /**
     * Any mode other than 0, 1 or 2 falls back to the disabled icon.
     */
    public int getWhiteIcon(int mode) {

        if (mode == 0) {
            return R.drawable.ic_disable_white;
        } else if (mode == 1) {
            return R.drawable.ic_sound_off_white;
        } else if (mode == 2) {
            return R.drawable.ic_sound_on_white;
        }

        return R.drawable.ic_disable_white;
    }

    public int getWhiteIconForKey(String key) {
        int mode = getReminderMode(key);
        return getWhiteIcon(mode);
    }

    /**
     * Uses the same mapping as getWhiteIcon with the gray drawables; unknown modes fall back to
     * the disabled one.
     */
    public int getGrayIconForKey(String key) {
        int mode = getReminderMode(key);
        if (mode == 0) {
            return R.drawable.ic_disable_gray;
        } else if (mode == 1) {
            return R.drawable.ic_sound_off_gray;
        } else if (mode == 2) {
            return R.drawable.ic_sound_on;
        }

        return R.drawable.ic_disable_gray;
    }

    /**
     * An unknown mode gives an empty label instead of throwing.
     */
    public String getModeLabel(Context context, int mode) {
        switch (mode) {
            case 2:
                return context.getString(R.string.azan_on);
            case 1:
                return context.getString(R.string.azan_off);
            case 0:
                return context.getString(R.string.azan_disabled);
            default:
                return "";
        }
    }

    /**
     * The per-prayer offset that AzanPlayer compares with minutesBetween and negates for alarms;
     * unset keys fall back to default_reminder, which is itself 0 when unset.
     */
    public int getReminderMinutes(String key) {
        return (store.getInt("reminder" + key, getDefaultReminder()));
    }
}
