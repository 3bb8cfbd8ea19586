package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours the tajweed rules the finders tag in a verse's Arabic text, for verses that carry no
 * annotations of their own.
 */
public class TajweedParser {
    private final PurchaseProvider[] finders = {new TagParser(), new TokenSegmenter()};

    public Spanned getSpanned(String text) {
        SpannableString spanned = new SpannableString(text);
        for (PurchaseProvider finder : finders) {
            for (PositionState state : finder.getPurchases(text)) {
                spanned.setSpan(new ForegroundColorSpan(state.coordinate.color), state.start,
                    Math.min(state.end, text.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spanned;
    }
}
