package unnamed;

/** A screen that dims to the brightness chosen in the bottom menu (1 = full). */
public interface BrightnessListener {
    void onBrightnessChanged(float brightness);
}
