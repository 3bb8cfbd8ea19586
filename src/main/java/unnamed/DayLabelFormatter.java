package unnamed;

import android.text.SpannableStringBuilder;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.format.TitleFormatter;

/**
 * Formats a day as the label at index date.getMonth() followed by a space and date.getYear().
 */
public class DayLabelFormatter implements TitleFormatter {
    private final CharSequence[] labels;
    public DayLabelFormatter(CharSequence[] labels) {

        if (labels == null) {
            throw new IllegalArgumentException("Label array cannot be null");
        }
        // At least 12 labels are required because format() indexes the array with date.getMonth().
        if (labels.length < 12) {
            throw new IllegalArgumentException("Label array is too short");
        }
        this.labels = labels;
    }

    @Override
    public CharSequence format(CalendarDay date) {
        return new SpannableStringBuilder()
                .append(labels[date.getMonth()])
                .append(" ")
                .append(String.valueOf(date.getYear()));
    }
}
