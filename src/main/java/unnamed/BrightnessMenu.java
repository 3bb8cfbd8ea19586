/*
 * Inflates a brightness seek bar, seeds it from stored brightness, reports every progress change
 * to the listener, and saves the value only when the touch ends. The conversion helpers read
 * seekBar's max, so they work only after attach has assigned seekBar.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.galvinex.solat.R;
import com.galvinex.solat.storage.GeneralStorage;

public class BrightnessMenu {

    private Context context;
    private BrightnessListener listener;
    private GeneralStorage storage;
    private SeekBar seekBar;

    public BrightnessMenu(Context c, BrightnessListener listener) {
        this.context = c;
        this.listener = listener;
        storage = new GeneralStorage(c);
    }

    // The seek bar runs inverted: progress 0 means full brightness
    private int brightnessToProgress(float brightness) {
        // Example with max 100: brightness 0.25 gives (1 - 0.25) * 100 = 75; the int cast
        // truncates any fraction.
        return (int) ((1 - brightness) * seekBar.getMax());
    }

    private float progressToBrightness(float progress) {
        float max = seekBar.getMax();
        // Inverse of brightnessToProgress: progress 75 of max 100 gives (100 - 75) / 100 = 0.25. A
        // max of 0 makes the float division yield NaN or infinity.
        return (max - progress) / max;
    }

    private void bindSeekBar() {
        final float brightness = storage.getBrightness();
        // Progress is set before the listener is attached, so seeding the bar reports no change.
        seekBar.setProgress(brightnessToProgress(brightness));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Starts at the stored value, so a touch that never moves the bar saves the same value
            // back.
            private float currentBrightness = brightness;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                currentBrightness = progressToBrightness(progress);
                listener.onBrightnessChanged(currentBrightness);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saving only on release avoids a storage write for every progress step.
                storage.setBrightness(currentBrightness);
            }
        });
    }

    public View attach(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.menu_component_bright, parent, false);
        seekBar = view.findViewById(R.id.bottom_menu_brightness_pb);
        bindSeekBar();
        return view;
    }
}
