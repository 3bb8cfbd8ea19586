package unnamed;

import android.view.View;

/**
 * Reports touch start and end on views, the current selection, and reset.
 */
public interface ViewInteractionCallback {
    NewsItemView getSelection();

    void reset();

    boolean onTouchStart(View view);

    boolean onTouchEnd(View view);
}
