/*
 * Contract for tracking child views by their on-screen rectangles: current and selected position,
 * visibility and offset queries, and saving or restoring that state.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcelable;
import android.util.Pair;
import android.view.View;

import java.util.List;

public interface ChildLayoutHelper {

    void setChildRects(List<Pair<Rect, View>> rects);

    void setCurrent(int position);

    boolean isItemVisible(int position);

    Integer getSelectedPosition();

    int getChildOffset(int childPosition);

    void reset();

    Parcelable saveState();

    void restoreState(Parcelable savedState);
}
