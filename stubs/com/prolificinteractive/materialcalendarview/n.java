package com.prolificinteractive.materialcalendarview;

import android.icu.text.DateFormat;
import android.icu.util.IslamicCalendar;

import java.util.Calendar;
import java.util.Locale;

/**
 * Stands in for the Hijri date helper that the app's calendar view library carries (short name
 * n): the Hijri date of a day, moved by the user's adjustment in days, through the platform's
 * Islamic calendar.
 */
public final class n {

    /** The Hijri date of the day, e.g. "3 Rajab 1446"; withMonthName false gives digits only. */
    public static String a(Calendar day, int adjustDays, boolean withMonthName) {
        return format(day, adjustDays, withMonthName ? "d MMMM y" : "d/M/y", Locale.getDefault());
    }

    /** The Hijri date of the day in the skeleton (e.g. "MMMM"), in the locale's names. */
    static String format(Calendar day, int adjustDays, String skeleton, Locale locale) {
        IslamicCalendar hijri = hijri(day, adjustDays);
        return DateFormat.getPatternInstance(hijri, skeleton, locale).format(hijri);
    }

    static IslamicCalendar hijri(Calendar day, int adjustDays) {
        IslamicCalendar hijri = new IslamicCalendar();
        hijri.setCalculationType(IslamicCalendar.CalculationType.ISLAMIC_CIVIL);
        hijri.setTimeInMillis(day.getTimeInMillis());
        hijri.add(IslamicCalendar.DATE, adjustDays);
        return hijri;
    }
}
