package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.style.TypefaceSpan;

/**
 * The typeface of Quran text, from the asset "arabic.ttf"; the system's default where the app
 * ships none.
 */
public final class QuranFont {
    private final Typeface typeface;

    public QuranFont(Context context) {
        Typeface font;
        try {
            font = Typeface.createFromAsset(context.getAssets(), "arabic.ttf");
        } catch (RuntimeException e) {
            font = Typeface.DEFAULT;
        }
        typeface = font;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    /** Sets the whole text in the Quran typeface. */
    public CharSequence applyFont(Spannable text) {
        text.setSpan(new TypefaceSpan(typeface), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
