package unnamed;

/**
 * Called with overscroll info, a position and a distance whenever the value changes.
 */
public interface ScrollListener {
    public void onValueChanged(OverscrollInfo scrollInfo, int position, float distance);
}
