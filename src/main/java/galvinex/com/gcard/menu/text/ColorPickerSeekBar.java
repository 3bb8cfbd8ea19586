package galvinex.com.gcard.menu.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.io.Serializable;

/**
 * A seek bar over the colours: black at the start, then the hues from red round to red at full
 * strength, then white at the end. The bar shows those colours.
 */
public class ColorPickerSeekBar extends SeekBar {
    private static final int HUES = 360;

    public interface OnColorSeekBarChangeListener extends Serializable {
        void onColorChanged(SeekBar seekBar, int color, boolean fromUser);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }

    public ColorPickerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(HUES + 1);
        int[] colors = new int[HUES / 60 + 3];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = colorAt(i == colors.length - 1 ? HUES + 1 : Math.min((i - 1) * 60 + 1, HUES));
        }
        setProgressDrawable(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors));
    }

    /** The colour at a position: 0 black, 1 to 360 the hues, 361 white. */
    public static int colorAt(int progress) {
        if (progress <= 0) {
            return Color.BLACK;
        }
        if (progress > HUES) {
            return Color.WHITE;
        }
        return Color.HSVToColor(new float[]{progress - 1, 1f, 1f});
    }

    /** Moves the thumb to the colour's place: its hue, or the black or white end. */
    public void setColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        if (hsv[2] < 0.5f) {
            setProgress(0);
        } else if (hsv[1] < 0.5f) {
            setProgress(HUES + 1);
        } else {
            setProgress(Math.round(hsv[0]) % HUES + 1);
        }
    }

    public void setOnColorSeekbarChangeListener(final OnColorSeekBarChangeListener listener) {
        if (listener == null) {
            setOnSeekBarChangeListener(null);
            return;
        }
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onColorChanged(seekBar, colorAt(progress), fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(seekBar);
            }
        });
    }
}
