/*
 * Builds an AlertDialog whose three SeekBars edit the red, green and blue bytes of one colour
 * field, which the swatch and the positive button share. Any bar change rebuilds that colour with
 * Color.rgb, so it becomes fully opaque. A dialog whose bars are never moved returns setColor's
 * value as given.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

/**
 * Stands in for the colour-picker dialog library (not served), under the name the code uses: a
 * dialog with a swatch and red, green and blue bars, starting on setColor's colour; its positive
 * button hands the colour chosen to the listener.
 */
public final class ColorPickerDialog {
    public interface OnColorPicked {
        void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
    }

    private final Context context;
    private int color = Color.WHITE;
    private int positiveText;
    private OnColorPicked listener;

    private ColorPickerDialog(Context context) {
        this.context = context;
    }

    public static ColorPickerDialog create(Context context) {
        return new ColorPickerDialog(context);
    }

    public ColorPickerDialog setColor(int color) {
        this.color = color;
        return this;
    }

    public ColorPickerDialog setPositiveButton(int textRes, OnColorPicked listener) {
        this.positiveText = textRes;
        this.listener = listener;
        return this;
    }

    public AlertDialog build() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        View swatch = new View(context);
        swatch.setBackgroundColor(color);
        content.addView(swatch, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pad * 3));
        int[] shifts = {16, 8, 0};
        SeekBar[] bars = new SeekBar[3];
        for (int i = 0; i < 3; i++) {
            bars[i] = new SeekBar(context);
            bars[i].setMax(255);
            bars[i].setProgress((color >> shifts[i]) & 0xff);
            content.addView(bars[i]);
        }
        SeekBar.OnSeekBarChangeListener onChange = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                color = Color.rgb(bars[0].getProgress(), bars[1].getProgress(), bars[2].getProgress());
                swatch.setBackgroundColor(color);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        for (SeekBar bar : bars) {
            bar.setOnSeekBarChangeListener(onChange);
        }
        return new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton(positiveText, (dialog, which) -> listener.onClick(dialog, color, new Integer[]{color}))
                .create();
    }
}
