/*
 * Maps the text scale linearly onto the seek bar. attach sets the bar from the stored scale, each
 * move sends the new scale to the host, and the end of a drag stores it. Both conversions read the
 * bar's max, so they work only after attach has found the seek bar.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.galvinex.solat.R;
import com.galvinex.solat.storage.GeneralStorage;

/**
 * Bottom-menu component with a seek bar for the text scale, 0.75 to 1.25 as the pinch on the pages
 * allows; the host applies it at once and it is stored when the drag ends.
 */
public class FontSizeMenu {

    private static final float MIN_SCALE = .75f;
    private static final float MAX_SCALE = 1.25f;

    private Context context;
    private FontSizeHost host;
    private GeneralStorage storage;
    private SeekBar seekBar;

    public FontSizeMenu(Context c, FontSizeHost host) {
        this.context = c;
        this.host = host;
        storage = new GeneralStorage(c);
    }

    private int scaleToProgress(float scale) {
        // For example, with a max of 100 a scale of 1.0 gives (1.0 - 0.75) / 0.5 * 100 = 50;
        // rounding picks the nearest step.
        return Math.round((scale - MIN_SCALE) / (MAX_SCALE - MIN_SCALE) * seekBar.getMax());
    }

    private float progressToScale(int progress) {
        return MIN_SCALE + (MAX_SCALE - MIN_SCALE) * progress / seekBar.getMax();
    }

    public View attach(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.menu_component_font, parent, false);
        seekBar = view.findViewById(R.id.bottom_menu_text_size_pb);
        // The listener is added only after this call, so the starting position does not reach the
        // host.
        seekBar.setProgress(scaleToProgress(storage.getTextSizeChange()));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The host is told on every step, so the text follows the finger while dragging.
                host.applyTextScale(progressToScale(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Storing only when the drag ends writes once per gesture instead of on every
                // step.
                storage.setTextSizeChange(progressToScale(seekBar.getProgress()));
            }
        });
        return view;
    }
}
