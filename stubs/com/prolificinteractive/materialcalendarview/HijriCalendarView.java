package com.prolificinteractive.materialcalendarview;

// Stands in for the Hijri additions of the material-calendarview fork the app was built with (the
// served 1.4.3 has none): each day shows its Hijri day under the Gregorian one, the title the Hijri
// months of the shown month, event days carry a dot.

import android.content.Context;
import android.icu.util.IslamicCalendar;
import android.util.AttributeSet;

import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class HijriCalendarView extends MaterialCalendarView {

    private final Set<CalendarDay> eventDays = new HashSet<>();
    private int hijriAdjust;
    private boolean indoFormat;

    public HijriCalendarView(Context context) {
        this(context, null);
    }

    public HijriCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDayFormatter(day -> day.getDay() + "\n" + n.hijri(day.getCalendar(), hijriAdjust).get(IslamicCalendar.DATE));
        setTitleFormatter(this::title);
        addDecorator(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                return eventDays.contains(day);
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.addSpan(new DotSpan(5, 0xFF4CAF50));
            }
        });
    }

    private CharSequence title(CalendarDay month) {
        Calendar first = Calendar.getInstance();
        month.copyTo(first);
        first.set(Calendar.DAY_OF_MONTH, 1);
        Calendar last = (Calendar) first.clone();
        last.set(Calendar.DAY_OF_MONTH, last.getActualMaximum(Calendar.DAY_OF_MONTH));
        Locale locale = indoFormat ? new Locale("id") : Locale.getDefault();
        String from = n.format(first, hijriAdjust, "MMMM", locale);
        String to = n.format(last, hijriAdjust, "MMMM", locale);
        String hijri = from.equals(to) ? from : from + " - " + to;
        return android.text.format.DateFormat.format("MMMM yyyy", first) + "\n" + hijri + " "
                + n.format(last, hijriAdjust, "y", locale);
    }

    public void setIndoFormat(boolean indoFormat) {
        this.indoFormat = indoFormat;
        refresh();
    }

    private void refresh() {
        setTitleFormatter(this::title);
        invalidateDecorators();
    }

    /** The user's Hijri adjustment in days, -2..+2. */
    public void a(int hijriAdjust) {
        this.hijriAdjust = hijriAdjust;
        refresh();
    }

    /** Selects the day and shows its month. */
    public void a(CalendarDay day) {
        setSelectedDate(day);
        setCurrentDate(day);
    }

    /** Marks a day that has an event. */
    public void d(CalendarDay day) {
        eventDays.add(day);
        invalidateDecorators();
    }
}
