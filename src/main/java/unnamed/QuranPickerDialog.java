package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

/**
 * Lets the user pick a verse: a chapter (or juz) from the titles and a verse number within it.
 */
public class QuranPickerDialog {
    public interface OnVersePicked {
        /** chapter: the index in the titles; verse: from 1. */
        void onPicked(int chapter, int verse);
    }

    private final Context context;
    private final List<? extends ChapterInfo> titles;

    public QuranPickerDialog(Context context, List<? extends ChapterInfo> titles) {
        this.context = context;
        this.titles = titles;
    }

    /** Shows the pickers on the chapter and verse at the given indexes. */
    public void showDialog(OnVersePicked listener, int chapter, int verse) {
        String[] names = new String[titles.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = (i + 1) + ". " + titles.get(i).getTitle();
        }
        NumberPicker chapters = new NumberPicker(context);
        chapters.setMinValue(0);
        chapters.setMaxValue(names.length - 1);
        chapters.setDisplayedValues(names);
        chapters.setValue(chapter);
        NumberPicker verses = new NumberPicker(context);
        verses.setMinValue(1);
        verses.setMaxValue(Math.max(1, titles.get(chapter).getTotalVerse()));
        verses.setValue(verse + 1);
        chapters.setOnValueChangedListener((picker, oldValue, newValue) -> verses.setMaxValue(Math.max(1, titles.get(newValue).getTotalVerse())));
        LinearLayout content = new LinearLayout(context);
        content.addView(chapters, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3));
        content.addView(verses, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton(R.string.ok, (dialog, which) -> listener.onPicked(chapters.getValue(), verses.getValue()))
                .show();
    }
}
