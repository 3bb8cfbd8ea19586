package com.prolificinteractive.materialcalendarview;

// Stands in for the Hijri date helper of the material-calendarview fork the app was built with
// (the served 1.4.3 has none): the Hijri (Umm al-Qura) date of a day, moved by the user's
// adjustment of -2..+2 days, through java.time's HijrahDate.

import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;
import java.util.Calendar;
import java.util.Locale;

public final class n {

    private static final String[] MONTHS = {"Muharram", "Safar", "Rabi'ul Awwal", "Rabi'ul Akhir",
            "Jumadil Awwal", "Jumadil Akhir", "Rajab", "Sha'ban", "Ramadan", "Shawwal", "Dhul Qa'dah",
            "Dhul Hijjah"};
    private static final String[] MONTHS_ID = {"Muharram", "Safar", "Rabiul Awal", "Rabiul Akhir",
            "Jumadil Awal", "Jumadil Akhir", "Rajab", "Syakban", "Ramadhan", "Syawal", "Zulkaidah",
            "Zulhijah"};

    private n() {
    }

    /** Year, month (1-12) and day of the Hijri date of cal's day. */
    static int[] b(Calendar cal, int adjust) {
        LocalDate day = LocalDate.of(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1,
                cal.get(Calendar.DAY_OF_MONTH)).plusDays(adjust);
        HijrahDate hijri = HijrahDate.from(day);
        return new int[]{hijri.get(ChronoField.YEAR), hijri.get(ChronoField.MONTH_OF_YEAR),
                hijri.get(ChronoField.DAY_OF_MONTH)};
    }

    static String monthName(int month, boolean indo) {
        return (indo ? MONTHS_ID : MONTHS)[month - 1];
    }

    /** "12 Ramadan 1445" (without the year when withYear is false), in Indonesian names for id. */
    public static String a(Calendar cal, int adjust, boolean withYear) {
        String language = Locale.getDefault().getLanguage();
        return a(cal, adjust, withYear, "in".equals(language) || "id".equals(language));
    }

    static String a(Calendar cal, int adjust, boolean withYear, boolean indo) {
        int[] hijri = b(cal, adjust);
        String date = hijri[2] + " " + monthName(hijri[1], indo);
        return withYear ? date + " " + hijri[0] : date;
    }
}
