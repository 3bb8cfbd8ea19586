/*
 * Turns a QuranItem's Arabic text into styled Spanned text. When Settings2 enables annotation,
 * each annotated range is wrapped in an HTML font tag whose color comes from the rule-to-color map
 * in the "annotation" preferences. The result is cached per item, while an item without
 * annotations is parsed as plain HTML and not cached. When annotation is disabled, TajweedParser
 * renders the text instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.Spanned;

import com.galvinex.solat.quran.entity.Annotation;
import com.galvinex.solat.quran.entity.QuranItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class QuranAnnotationParser {
    private final String tag;
    private final SharedPreferences prefs;
    private final Map<String, ?> colors;
    /**
     * Holds results of the annotated path only, keyed by QuranItem equality; entries stay for this
     * parser's lifetime.
     */
    private final HashMap<QuranItem, Spanned> spannedCache;

    public QuranAnnotationParser(Context context) {
        tag = "QuranAnotationParser";
        prefs = context.getSharedPreferences("annotation", Context.MODE_PRIVATE);
        colors = prefs.getAll();
        spannedCache = new HashMap<>();
        for (String key : colors.keySet()) {
            Object color = colors.get(key);
            new StringBuilder().append(key).append(", ").append(color);
        }
    }

    public final Spanned getAnnotatedText(QuranItem quran) {
        Spanned spanned;
        if (Settings2.instance.isAnnotationEnabled()) {
            Spanned cachedSpanned = spannedCache.get(quran);
            if (cachedSpanned != null) {
                return cachedSpanned;
            }
            ArrayList parts = new ArrayList<>();
            // currentPos marks the left edge of text already emitted; it starts at the end and
            // moves left to each annotation's start.
            int currentPos = quran.arabicText.length();
            List<Annotation> annotations = quran.annotations;
            if (annotations != null) {
                // Walk the annotations from last to first, collecting the text pieces in reverse order
                for (int i = annotations.size(); --i >= 0;) {
                    Annotation annotation = annotations.get(i);
                    try {
                        // Example, length 10 with annotations [2,4) and [6,8): i=1 adds [8,10)
                        // then tagged [6,8), leaving pos 6; i=0 adds [4,6) then tagged [2,4),
                        // leaving pos 2; then the leftover [0,2) is added. This needs sorted,
                        // non-overlapping annotations; an out-of-range one makes substring throw,
                        // and the catch skips the rest of that step.
                        String suffix = quran.arabicText.substring(annotation.getEnd(), currentPos);
                        parts.add(suffix);
                        String fontTag = getFontTag(annotation.getRule());
                        String infix = quran.arabicText.substring(annotation.getStart(), annotation.getEnd());
                        parts.add(fontTag + infix + "</font>");
                        currentPos = annotation.getStart();
                    } catch (Exception err) {
                    }
                }
                if (currentPos > 0) {
                    String remaining = quran.arabicText.substring(0, currentPos);
                    parts.add(remaining);
                }
                StringBuilder fullText = new StringBuilder();
                // Reading parts backwards restores source order: [0,2), tag, [4,6), tag, [8,10).
                for (int index = parts.size(); --index >= 0;) {
                    fullText.append((String) parts.get(index));
                }
                fullText.append("  .");
                spanned = Html.fromHtml(fullText.toString());
                spannedCache.put(quran, spanned);
            } else {
                spanned = Html.fromHtml(quran.arabicText);
            }
        } else {
            spanned = new TajweedParser().getSpanned(quran.arabicText + "  .");
        }
        return spanned;
    }

    public final String getFontTag(String rule) {
        Object color = colors.get(rule);
        // An unknown rule still gets an opening font tag, so the appended closing tag stays
        // balanced.
        return color == null ? "<font>" : "<font color=\"" + color + "\">";
    }

    public final long getLastModified() {
        // Returns 0 when no timestamp has been stored.
        return prefs.getLong("lastmodifiedrules", 0);
    }

    public final void setLastModified(long lastModified) {
        prefs.edit().putLong("lastmodifiedrules", lastModified).apply();
    }

    public final void setColor(String rule, String value) {
        List values = StringUtils.split(value, new String[]{","}, false, 0, 6, null);
        try {
            // Example: "255,128,0" becomes "#ff8000". Fewer than three parts, or a non-numeric
            // part, throws; the exception is caught and nothing is stored.
            String sb = String.format("#%02x%02x%02x", Arrays.copyOf(new Object[]{Integer.parseInt((String) values.get(0)), Integer.parseInt((String) values.get(1)), Integer.parseInt((String) values.get(2))}, 3));
            prefs.edit().putString(rule, sb).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
