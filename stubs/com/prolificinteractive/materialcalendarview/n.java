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
        IslamicCalendar hijri = new IslamicCalendar();
        hijri.setCalculationType(IslamicCalendar.CalculationType.ISLAMIC_CIVIL);
        hijri.setTimeInMillis(day.getTimeInMillis());
        hijri.add(IslamicCalendar.DATE, adjustDays);
        DateFormat format = DateFormat.getPatternInstance(hijri, withMonthName ? "d MMMM y" : "d/M/y", Locale.getDefault());
        return format.format(hijri);
    }
}
