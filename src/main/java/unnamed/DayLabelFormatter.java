package unnamed;

import android.text.SpannableStringBuilder;

import com.prolificinteractive.materialcalendarview.CalendarDay;

/**
 * Formats a day as the label at index date.h() followed by a space and date.i().
 */
public class DayLabelFormatter implements sx1 {
    private final CharSequence[] labels;
    public DayLabelFormatter(CharSequence[] labels) {

        if (labels == null) {
            throw new IllegalArgumentException("Label array cannot be null");
        }
        // At least 12 labels are required because a() indexes the array with date.h().
        if (labels.length < 12) {
            throw new IllegalArgumentException("Label array is too short");
        }
        this.labels = labels;
    }

    @Override
    public CharSequence a(CalendarDay date) {
        return new SpannableStringBuilder()
                .append(labels[date.h()])
                .append(" ")
                .append(String.valueOf(date.i()));
    }
}
