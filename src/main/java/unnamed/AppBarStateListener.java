/*
 * Turns each AppBarLayout offset into one of four states, calling onStateChanged only when the bar
 * newly becomes fully expanded or fully collapsed. States in between are recorded without a
 * callback.
 */
package unnamed;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {
    public enum State {EXPANDED, EXPANDING, COLLAPSED, COLLAPSING}

    /**
     * Starts EXPANDED, so an initial zero offset fires no callback.
     */
    protected State state = State.EXPANDED;

    private int lastOffset = 0;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        if (offset == 0) {
            if (state != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            state = State.EXPANDED;
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            if (state != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            state = State.COLLAPSED;

        } else if (Math.abs(offset) > lastOffset) {
            state = State.COLLAPSING;
        } else {
            state = State.EXPANDING;
        }

        lastOffset = Math.abs(offset);
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
