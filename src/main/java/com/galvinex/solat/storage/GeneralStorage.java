/*
 * Stores the app's settings and one-shot flags as typed values in a Tray preference store named
 * "general". When that store is first created, it copies every key from the legacy
 * SharedPreferences file of the same name. Location, state, zone, method and country keep separate
 * values for automatic and manual mode, picked by the "auto" flag read on each call. Many
 * `is...`/`need...` methods also write: they mark a flag or bump a counter on every read, so they
 * answer differently on later calls. News and audio settings come from `SolatConfigs`, not from
 * this store.
 */
package com.galvinex.solat.storage;

import android.content.Context;
import android.location.Location;
import android.text.format.DateUtils;

import common.ie.SolatConfigs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.grandcentrix.tray.core.SharedPreferencesImport;
import unnamed.AdConfig;
import unnamed.CoordinateParser;
import unnamed.DateUtils3;
import unnamed.Logger2;
import unnamed.UserInfo;

public class GeneralStorage extends net.grandcentrix.tray.TrayPreferences {

    private Context context;
    private SolatConfigs configs;

    public static final int FLAG_NEWS = 1;
    public static final int FLAG_QURAN = 2;
    public static final int GUIDE_GREETING_CARD = 5;

    public GeneralStorage(Context context) {
        super(context, "general", 1);
        // Keeps the application context rather than the passed one, so the store doesn't hold an
        // Activity alive.
        this.context = context.getApplicationContext();
        configs = new SolatConfigs(this.context);
    }

    /**
     * Counts whole days from a `yyyyMMdd` date to today: both dates are parsed at local midnight
     * and the gap in milliseconds is divided by 86,400,000 with truncation. A start nine days back
     * gives 9. An empty date, or a parse failure after the stack trace is printed, gives 0.
     */
    private int getDaysFrom(String date) {
        int ret = 0;
        if (date.equals("")) {
            return ret;
        }
        String format = "yyyyMMdd";
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        try {
            Date dffl = sdf.parse(getCurrentDate());
            Date dffrom = sdf.parse(date);

            ret = (int) ((dffl.getTime() - dffrom.getTime()) / (3600 * 1000 * 24));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return ret;
    }

    private String getDailyVerseStartDate() {
        String sdate = getString("daily_verse_start_date", "");
        return sdate;
    }

    /**
     * The first call stores today as the start and so returns 0. Later calls count the days since
     * that first call.
     */
    public int getDailyVerseDays() {
        String sdate = getDailyVerseStartDate();
        if (sdate.equals("")) {
            sdate = setDailyVerseStartDate();
        }
        return getDaysFrom(sdate);
    }

    private String setDailyVerseStartDate() {
        String today = getCurrentDate();
        putString("daily_verse_start_date", today);
        return today;
    }

    private String getCurrentDate() {
        String format = "yyyyMMdd";
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        return sdf.format(
                new Date());

    }

    public void setMainActivityAlive(boolean alive) {
        put("mainActivityAlive", alive);
    }
    public boolean isMainActivityAlive() {
        return getBoolean("mainActivityAlive", false);
    }

    public void setHijriAdjustment(int adjustment) {
        put("adjustment", adjustment);
    }

    public int getHijriAdjustment() {
        // The default of 2 is the zero point: `getHijriAdjustValue` subtracts 2, so a stored 3
        // means +1 day.
        return getInt("adjustment", 2);
    }

    public String getLastKnownState() {
        boolean isAutomatic = getAutomatic();
        String postFix = isAutomatic ? "_auto" : "";
        String state = getString("state" + postFix, "");
        Logger2.log("PrayTime", "state: " + state + "," + isAutomatic);

        return state;
    }

    /**
     * An empty zone for the current mode falls back to that mode's state, which may itself be "".
     */
    public String getLastKnownZone() {
        boolean isAutomatic = getAutomatic();
        String postFix = isAutomatic ? "_auto" : "";
        String zone = getString("zone" + postFix, "");
        Logger2.log("PrayTime", "zone: " + zone+ "," + isAutomatic);
        if (zone == null || zone.isEmpty()) {
            return getLastKnownState();
        }
        return zone;
    }


    public void setAddressInfo(String state, String zone) {
        boolean isAutomatic = getAutomatic();
        String postFix = isAutomatic ? "_auto" : "";
        // Writes to the slot for the current mode, so changing the "auto" flag later hides these
        // values until that mode is chosen again.
        Logger2.log("PrayTime", "setAddress: " + state + ", " + zone + ", " + postFix);

        put("state" + postFix, state == null ? "" : state);
        put("zone" + postFix, zone == null ? "" : zone);
    }


    public boolean isAddressLocated() {
        return getBoolean("addressLocated", false);
    }

    public void setAddressLocated(boolean located) {
        put("addressLocated", located);
    }

    /**
     * Coordinates are stored as strings. Manual and automatic fixes go to separate keys, so saving
     * one never overwrites the other.
     */
    public void setLastKnownLocation(Location location, boolean isManual) {
        String postFix = isManual ? "_manual" : "";
        put("lat" + postFix, "" + location.getLatitude());
        put("lng" + (isManual ? "_manual" : ""), "" + location.getLongitude());
    }

    public Location getLastKnownLocation() {
        boolean isAutomatic = getAutomatic();
        String lat = getString("lat", "");
        String lng = getString("lng", "");
        // Null only when neither an automatic nor a manual latitude was ever saved.
        if (lat.isEmpty() && getString("lat_manual", "").isEmpty()) {
            return null;
        }
        // In manual mode, any manual key that is missing falls back to the automatic value read
        // above.
        if (!isAutomatic) {
            lat = getString("lat_manual", lat);
            lng = getString("lng_manual", lng);
        }
        Location location = new Location("");
        location.setLatitude(CoordinateParser.toDouble(lat));
        location.setLongitude(CoordinateParser.toDouble(lng));
        return location;
    }

    public String getLastModifiedDateQuranList() {
        return getString("last_modified_date_quran_list", "");
    }

    public void setLastModifiedDateQuranList(String lastModifiedDateQuranList) {
        put("last_modified_date_quran_list", lastModifiedDateQuranList);
    }

    public String getLastModifiedDateQuranTitle() {
        return getString("last_modified_date_quran_title", "");
    }

    public void setLastModifiedDateQuranTitle(String lastModifiedDateQuranTitle) {
        put("last_modified_date_quran_title", lastModifiedDateQuranTitle);
    }

    public String getLastModifiedDateAzan() {
        return getString("last_modified_date_azan", "");
    }

    public void setLastModifiedDateAzan(String lastModifiedDateAzan) {
        put("last_modified_date_azan", lastModifiedDateAzan);
    }

    public String getLastModifiedDateJuz() {
        return getString("last_modified_date_juz", "");
    }

    public void setLastModifiedDateJuz(String lastModifiedDateJuz) {
        put("last_modified_date_juz", lastModifiedDateJuz);
    }

    public String getLastModifiedDatePopAyat() {
        return getString("last_modified_date_pop_ayat", "");
    }

    public void setLastModifiedDatePopAyat(String lastModifiedDatePopAyat) {
        put("last_modified_date_pop_ayat", lastModifiedDatePopAyat);
    }

    public String getLastModifiedDateDoa() {
        return getString("last_modified_date_doa", "");
    }

    public void setLastModifiedDateDoa(String lastModifiedDateDoa) {
        put("last_modified_date_doa", lastModifiedDateDoa);
    }

    public String getLastModifiedDatePrayer() {
        return getString("last_modified_date_prayer", "");
    }

    public void setLastModifiedDatePrayer(String lastModifiedDatePrayer) {
        put("last_modified_date_prayer", lastModifiedDatePrayer);
    }

    public long getLastModifiedStateZone() {
        return getLong("last_modified_state_zone", 0);
    }

    public void setLastModifiedStateZone(long lastModifiedStateZone) {
        put("last_modified_state_zone", lastModifiedStateZone);
    }

    public boolean isLoadingPopularChapter() {
        return getBoolean("loadingPopChapter", false);
    }

    public void setLoadingPopularChapter(boolean loadingPopularChapter) {
        put("loadingPopChapter", loadingPopularChapter);
    }

    public boolean isLoadingPopularAyat() {
        return getBoolean("loadingPopAyat", false);
    }

    public void setLoadingPopularAyat(boolean loadingPopularAyat) {
        put("loadingPopAyat", loadingPopularAyat);
    }

    public boolean jumpToLastRead() {
        return getBoolean("jumpToLastRead", true);
    }

    public void jumpToLastRead(boolean jumpToLastRead) {
        put("jumpToLastRead", jumpToLastRead);
    }

    /**
     * Sequence 0 uses the key with no suffix.
     */
    public boolean isUpdateExecuted() {
        return isUpdateExecuted(0);
    }

    /**
     * Reads the flag and then always marks it, so the first call for a sequence returns false and
     * every later call returns true. Callers get one run per sequence.
     */
    public boolean isUpdateExecuted(int sequence) {
        String seq = sequence == 0 ? "" : sequence + "";
        String key = "bUpdateExcuted" + seq;
        boolean executed = getBoolean(key, false);
        updateExecuted(sequence);
        return executed;
    }

    /**
     * Same read-then-mark pattern as `isUpdateExecuted`, but on a separate "vUpdateExcuted" key
     * family; even sequence 0 gets its number appended.
     */
    public boolean isVersionUpdateExecuted(int seq) {
        String key = "vUpdateExcuted" + seq;
        boolean executed = getBoolean(key, false);
        updateVersionExecuted(seq);
        return executed;
    }

    private void updateExecuted(int sequence) {
        String seq = sequence == 0 ? "" : sequence + "";
        String key = "bUpdateExcuted" + seq;
        put(key, true);
    }

    public void updateVersionExecuted(int seq) {
        String key = "vUpdateExcuted" + seq;
        put(key, true);
    }

    public long getLastUpdateTime() {
        return getLong("last_update_time", 0);
    }

    public void setLastUpdateTime(long last_update_time) {
        put("last_update_time", last_update_time);
    }

    public String getLastReadQuran() {
        return getString("last_read_quran", "");
    }

    public void setLastReadQuran(String last_read_quran) {
        put("last_read_quran", last_read_quran);
    }

    public String getLastReadJuz() {
        return getString("last_read_juz", "");
    }

    public void setLastReadJuz(String last_read_juz) {
        put("last_read_juz", last_read_juz);
    }

    public String getLastReadDoa() {
        return getString("last_read_doa", "");
    }

    public void setLastReadDoa(String last_read_doa) {
        put("last_read_doa", last_read_doa);
    }

    public String getLastReadPrayer() {
        return getString("last_read_prayer", "");
    }

    public void setLastReadPrayer(String last_read_prayer) {
        put("last_read_prayer", last_read_prayer);
    }

    /**
     * Returns the stored value plus one: nothing stored gives 1, and a stored 4 gives 5. The
     * setter stores its argument unchanged.
     */
    public int getLastReadVerse() {
        int verseNumber = getInt("last_read_verse", 0);
        return ++verseNumber;
    }

    public void setLastReadVerse(int verseNumber) {
        put("last_read_verse", verseNumber);
    }

    /**
     * Per-chapter form with the same +1 on read, keyed as "last_read_verse:" plus the chapter
     * number.
     */
    public int getLastReadVerse(int chapterNumber) {
        int verseNumber = getInt("last_read_verse:" + chapterNumber, 0);
        return ++verseNumber;
    }

    public void setLastReadVerse(int chapterNumber, int verseNumber) {
        put("last_read_verse:" + chapterNumber, verseNumber);
    }

    public void updateLastReadVerseTime() {
        put("last_read_verse_ms", System.currentTimeMillis());
    }

    public long getLastReadVerseTime() {
        return getLong("last_read_verse_ms", 0);
    }

    public String getLoadingPage() {
        return getString("loading_page", "");
    }

    public void setLoadingPage(String loadingPage) {
        put("loading_page", loadingPage);
    }

    /**
     * One-shot: true only on the very first call, because the flag is cleared as it is read.
     */
    public boolean isFirstLaunch() {
        boolean isFirstLaunch = getBoolean("firstLaunch", true);
        if (isFirstLaunch) {
            put("firstLaunch", false);
        }
        return isFirstLaunch;
    }

    public long getLastPopTime() {
        return getLong("last_pop_time", 0);
    }

    public void setLastPopTime(long last_pop_time) {
        put("last_pop_time", last_pop_time);
    }

    public long getLastModifiedDateQuranPatch() {
        return getLong("lastModifiedDateQuranPatch", 0);
    }

    public void setLastModifiedDateQuranPatch(long last_modified_date_quran_patch) {
        put("lastModifiedDateQuranPatch", last_modified_date_quran_patch);
    }

    public Long getLastModifiedDateGCardItems() {
        return getLong("last_modified_date_gcard_items", 0);
    }

    public void setLastModifiedDateGCardItems(long last_modified_date_gcard_items) {
        put("last_modified_date_gcard_items", last_modified_date_gcard_items);
    }

    public void setLandingPageJson(String landingPageJson) {
        put("landing_page_json", landingPageJson);
    }

    public String getLandingPageJson() {
        return getString("landing_page_json", "");
    }

    public void setPhotoCommunityJson(String photoCommunityJson) {
        putString("photo_community_json", photoCommunityJson);
    }

    public String getPhotoCommunityJson() {
        // The default is null, not "", so `ableToShareToMG` is true once any value has been
        // stored, even an empty string.
        return getString("photo_community_json", null);
    }

    public boolean ableToShareToMG() {
        return getPhotoCommunityJson() != null;
    }

    public void setPostcardEnabledStatus(int status) {
        put("postcardEnabledStatus", status);
    }

    public int getPostcardEnabledStatus() {
        return getInt("postcardEnabledStatus", 1);
    }


    /**
     * Reads the same key as `getTextSizeChange`, with the same default of 1.
     */
    public float getTextSizeFromSettingBeforeVersion12() {
        return getFloat("text_size_change", 1f);
    }

    public void setSmartLockGuideTime(long date) {
        put("smartLock", date);
    }

    /**
     * The first call stores the current time, so the guide clock starts at the first query, not at
     * install.
     */
    public long getSmartLockGuideTime() {
        long time = getLong("smartLock", 0);
        if (time == 0) {
            setSmartLockGuideTime(System.currentTimeMillis());
            time = System.currentTimeMillis();
        }
        return time;
    }

    /**
     * Every call raises the counter, so only the second call ever returns true.
     */
    public boolean needSmartLockGuide() {
        int times = getInt("smartLockGuide", 0);
        put("smartLockGuide", ++times);
        return times == 2;
    }

    public void needAnnotation(boolean needAnnotation) {
        put("annotation", needAnnotation);
    }

    public boolean needAnnotation() {
        return getBoolean("annotation", true);
    }

    public void needGuideOnQuran(boolean needGuideOnQuran) {
        put("needGuideOnQuran", needGuideOnQuran);
    }

    public boolean needGuideOnQuran() {
        return getBoolean("needGuideOnQuran", true);
    }

    public void setTextSizeChange(float text_size_change) {
        put("text_size_change", text_size_change);
    }

    public float getTextSizeChange() {
        return getFloat("text_size_change", 1);
    }

    public void setBrightness(float bright_change) {
        put("bright_change", bright_change);
    }

    public float getBrightness() {
        return getFloat("bright_change", 0);
    }

    public int getLang() {
        return getInt("lang", 0);
    }

    public int getQiblatTheme() {
        return getInt("QiblatTheme", 0);
    }

    public void setQiblatTheme(int qiblatTheme) {
        put("QiblatTheme", qiblatTheme);
    }

    public Long getLastModifiedDateQiblat() {
        return getLong("last_modified_date_qiblat", 0);
    }

    public void setLastModifiedDateQiblat(long lastModifiedDate) {
        put("last_modified_date_qiblat", lastModifiedDate);
    }

    public void hasRatedUs(boolean hasRated) {
        put("hasRatedUs", hasRated);
    }

    public boolean hasRatedUs() {
        return getBoolean("hasRatedUs", false);
    }

    /**
     * Clears both first-time flags together. `isFirstTime(String)` uses its own "firstTime-" keys
     * and is not affected.
     */
    public void setNotFirstTime() {
        put("firstTimeMplus", false);
        put("firstTime", false);
    }

    public boolean isFirstTime() {
        return getBoolean("firstTime", true);
    }

    public boolean isFirstTimeUsingMuslimPlus() {
        return getBoolean("firstTimeMplus", true);
    }

    public void setCurrentTopic(String position, String title) {
        put("current_topic_" + position, title);
    }

    public String getCurrentTopic(String position) {
        return getString("current_topic_" + position, null);
    }

    /**
     * One-shot, like `isFirstLaunch`, on its own key.
     */
    public boolean isFirstTimeLoadingAds() {
        boolean firstTimeLoadingAds = getBoolean("firstTimeLoadingAds", true);
        if (firstTimeLoadingAds) {
            put("firstTimeLoadingAds", false);
        }
        return firstTimeLoadingAds;
    }

    public int getTheme() {
        return getInt("theme", 0);
    }

    public void setTheme(int theme) {
        put("theme", theme);
    }

    /**
     * Read-then-mark per guide type. For example, `GUIDE_GREETING_CARD` uses key "guide5", and
     * only its first query returns false.
     */
    public boolean isGuideDisplayed(int guideType) {
        String guideTypeKey = "guide" + guideType;
        boolean guideDisplayed = getBoolean(guideTypeKey, false);
        put(guideTypeKey, true);
        return guideDisplayed;
    }

    /**
     * -1 marks "never recorded". With `save` false, the current time is returned each call and
     * nothing is stored until a call passes true.
     */
    public long getFirstTime(String type, boolean save) {
        String key = "firstTimeMs-" + type;
        long firstTime = getLong(key, -1);
        if (firstTime == -1) {
            firstTime = System.currentTimeMillis();
            if (save) {
                put(key, firstTime);
            }
        }
        return firstTime;
    }

    public boolean isFirstTime(String type) {
        String key = "firstTime-" + type;
        boolean firstTime = getBoolean(key, true);
        if (firstTime) {
            put(key, false);
        }
        return firstTime;
    }

    /**
     * Counts every call and returns true only on the third.
     */
    public boolean needCallShowGuide() {
        int noOfTimes = getInt("CallShowGuide", 0);
        noOfTimes++;
        put("CallShowGuide", noOfTimes);
        return noOfTimes == 3;
    }

    public boolean isLegacyNewsEnabled() {
        return getBoolean("newsEnable", false);
    }

    public boolean isNewsEnabled() {
        return (Boolean) configs.get(SolatConfigs.Keys.INSTANCE.getNewsEnabledKey(), false);
    }

    /**
     * The ad config's key is appended, so each ad setup tracks its own last display time.
     */
    public Long getLastDisplayedInterstitial() {
        return getLong("last_displayed_interstitial" + AdConfig.instance.getKey(), 0);
    }

    public void setLastDisplayedInterstitial(long lastDisplayedInterstitial) {
        put("last_displayed_interstitial" + AdConfig.instance.getKey(), lastDisplayedInterstitial);
    }

    public int getAzanNotificationPlayedCount() {
        return getInt("azanNotificationPlayCount", 0);
    }

    /**
     * Raises the played count by one. `onAzanNotificationLaunched` resets it to 0.
     */
    public void onAzanNotificationPlayed() {
        int azanNotificationPlayedCount = getAzanNotificationPlayedCount();
        put("azanNotificationPlayCount", ++azanNotificationPlayedCount);
    }

    public void onAzanNotificationLaunched() {
        clearAzanNotificationPlayedCount();
    }

    public void clearAzanNotificationPlayedCount() {
        put("azanNotificationPlayCount", 0);
    }

    /**
     * With no stored time the default 0 lies far in the past, so the first check reports a reload
     * is needed.
     */
    public boolean needReloadNews() {
        long lastNewsLoadTime = getLong("lastNewsLoadTime", 0);
        return !DateUtils.isToday(lastNewsLoadTime);
    }

    public void updateLastNewsLoadTime() {
        put("lastNewsLoadTime", System.currentTimeMillis());
    }

    public Long getLastModifiedDateQuranThemes() {
        return getLong("last_modified_date_quran_themes", 0);
    }

    public void setLastModifiedDateQuranThemes(long last_modified_date_quran_themes) {
        put("last_modified_date_quran_themes", last_modified_date_quran_themes);
    }

    public void setQuranTheme(String url) {
        put("quranThemeUrl", url);
    }

    public String getQuranTheme() {
        return getString("quranThemeUrl", "");
    }

    public String get99NameMp3Url() {
        return (String) configs.get(SolatConfigs.Keys.INSTANCE.getNamesAudioUrlKey(), "http://res.prayer-app.example/audios/99names/99names_v1.mp3");
    }

    /**
     * Turns the stored adjustment into a signed day offset around the default of 2, so the default
     * gives 0.
     */
    public int getHijriAdjustValue() {
        return getHijriAdjustment() - 2;
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public long getFeedAdDisplayTime() {
        return getLong("feedAdDisplayTime", 0);
    }

    public void updateFeedAdDisplayTime() {
        put("feedAdDisplayTime", System.currentTimeMillis());
    }

    public boolean hasNewNews() {
        return getBoolean("hasNewNews", false);
    }

    public void setHasNewNews(boolean hasNewNews) {
        put("hasNewNews", hasNewNews);
    }

    /**
     * Read-then-mark: false on the first call, true afterwards.
     */
    public boolean isSpecialImported() {
        boolean imported = getBoolean("imported", false);
        put("imported", true);
        return imported;
    }

    public boolean isJumpToLastReadNotified() {
        boolean notified = getBoolean("isJumpToLastReadNotified", false);
        if (!notified)
            put("isJumpToLastReadNotified", true);
        return notified;
    }

    public boolean isNewsHubEnable() {
        return getBoolean("news_hub_enabled", true);
    }

    public void setNewsHubEnable(boolean newsHubEnable) {
        put("news_hub_enabled", newsHubEnable);
    }

    public void putLong(String key, long value) {
        put(key, value);
    }

    /**
     * Counts every call and returns true for the first three calls only.
     */
    public boolean needSmartLockNotification() {
        int times = getInt("smartLockNotification", 0);
        put("smartLockNotification", ++times);
        return times <= 3;
    }

    public void setDisableNewsHubByUser() {
        put("news_hub_disable_by_user", true);
    }

    public boolean hasUserEverChangeNewsHub() {
        return getBoolean("news_hub_disable_by_user", false);
    }



    /**
     * Tray calls this when the store is first created at version 1. Each key in the legacy
     * "general" SharedPreferences is imported under the same name, so older installs keep their
     * settings.
     */
    @Override
    protected void onCreate(int initialVersion) {
        super.onCreate(initialVersion);
        for (String key : getContext().getSharedPreferences("general", Context.MODE_PRIVATE).getAll().keySet()) {
            migrate(new SharedPreferencesImport(getContext(), "general", key, key));
        }
    }


    public boolean getAutomatic() {
        return getBoolean("auto", true);
    }

    public void setAutomatic(boolean isAutomatic) {
        put("auto", isAutomatic);
    }

    public String getMethod() {
        return getMethod(getAutomatic());
    }

    // Falls back to the method stored for the other mode when none is stored for this one.
    public String getMethod(boolean isAutomatic) {
        String postFix = isAutomatic ? "_auto" : "";
        String method = getString("method" + postFix, "");
        // When both mode slots are empty, the result is "".
        if (method.equals("") && isAutomatic) {
            postFix = "";
            method = getString("method" + postFix, "");
        } else if (method.equals("")) {
            postFix = "_auto";
            method = getString("method" + postFix, "");
        }
        return method;
    }

    public void setMethod(String method, boolean isAutomatic) {
        String postFix = isAutomatic ? "_auto" : "";
        put("method" + postFix, method);
    }

    public String getCountry() {
        return getCountry(getAutomatic());
    }

    /**
     * The mode is appended as text ("countrytrue" or "countryfalse"). A plain "country" key is
     * used as the fallback when the current mode has nothing stored.
     */
    public String getCountry(boolean isAutomatic) {
        String country = getString("country" + isAutomatic, getString("country", ""));
        return country;
    }

    public void setCountry(String country) {
        put("country" + getAutomatic(), country);
    }

    /**
     * Versions are kept per `quran` string and default to 2.
     */
    public int getAAVersion(String quran) {
        return getInt("AAVersion" + quran, 2);

    }

    public int getLoopTime() {
        return getInt("loopTime", 1);
    }

    /**
     * Cycles the loop setting through 0 to 3: from the default 1 it becomes 2, and 3 wraps to 0.
     */
    public int changeLoopTime() {
        int loop = getLoopTime();
        loop = (loop + 1) % 4;
        put("loopTime", loop);
        return loop;
    }


    public void setAAVersion(String quran, int version) {
        put("AAVersion" + quran, version);
    }

    public boolean isNotificationEnabled() {
        return getBoolean("isNotificationEnabled", false);
    }

    public void setNotificationEnabled(boolean enabled) {
        putBoolean("isNotificationEnabled", enabled);

    }


    /**
     * Push channels are on unless explicitly turned off for that id.
     */
    public boolean isPushEnable(int id) {
        return getBoolean("push_enabled" + id, true);
    }

    public void setPushEnable(int id, boolean enable) {
        put("push_enabled" + id, enable);
    }

    /**
     * The stored "lang" value is an index into this array, so the order must not change without
     * migrating stored values.
     */
    public static class LanguageCodes {
        public static final String[] CODES = new String[]{
                "en", "ms", "id", "hi", "ur", "ar-jal", "ar-muy"
        };
    }

    /**
     * Runs its detection only once, marking "lang_auto_set" first. It returns the earlier flag, so
     * it gives false on the run that sets the language and true on every later call.
     */
    public boolean autoSetLang() {
        boolean isIndonesiaLanguage = "id".equals(DateUtils3.getLanguageCode());
        boolean autoSet = getBoolean("lang_auto_set", false);
        String currentAppLanaguage = Locale.getDefault().getLanguage();
        if (!autoSet) {
            put("lang_auto_set", true);
            // When `DateUtils3.getLanguageCode()` isn't "id", the first entry whose two-letter
            // prefix matches the device language wins. A device set to "ms" gets index 1, "ar"
            // always gets index 5, and no match gives 0.
            if (!isIndonesiaLanguage) {
                String[] codes = LanguageCodes.CODES;
                for (int i = 0; i < codes.length; i++) {
                    if (currentAppLanaguage.equals(new Locale(codes[i].substring(0, 2)).getLanguage())) {
                        setLang(i);
                        return autoSet;
                    }
                }
                setLang(0);
                return autoSet;
            }
            // Both sides go through `Locale`, so the match doesn't depend on whether the platform
            // reports Indonesian under its legacy or its current ISO code.
            if (currentAppLanaguage.equals(new Locale("in").getLanguage())) {
                setLang(2);
            } else {
                setLang(0);
            }
        }
        return autoSet;
    }

    public String getLangString() {
        String[] isoCodes = LanguageCodes.CODES;
        return isoCodes[getLang()];
    }
    /**
     * Moves a stored index 1 ("ms") to 2 ("id"). Any other value is left as it is.
     */
    public void resetLanguageForIndo() {
        if(getLang() == 1)
            setLang(2);
    }

    public void setLang(int lang) {
        getLangString();
        put("lang", lang);
    }

    public String getUserName() {
        return getString("userName", "");
    }

    public String getUserAviator() {
        return getString("aviator", "");
    }

    public String getLoginPlatform() {
        return getString("platform", "");
    }

    public void setUserInfo(UserInfo userInfo) {
        put("userId", userInfo.userId);
        put("userName", userInfo.userName);
        put("aviator", userInfo.aviator);
    }


    public void setUserAviator(String aviator) {
        put("aviator", aviator);
    }

    /**
     * Puts -1 in place of the user id and empties the name and avatar. The login platform key is
     * kept.
     */
    public void logout() {
        put("userId", -1);
        put("userName", "");
        put("aviator", "");
    }
}
