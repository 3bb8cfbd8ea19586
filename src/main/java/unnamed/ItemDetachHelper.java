/*
 * Tracks which list rows count as on screen while a RecyclerView scrolls, and reports rows
 * entering and leaving that set through the callback. The listener passed to rv.l keeps the
 * previous set of row tags. Each scroll rebuilds the set from the current children, reports the
 * set difference in each direction, then stores the new set as the baseline. Rows are identified
 * only by Integer view tags; other tags are logged and skipped.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

public class ItemDetachHelper {
    public static void attach(RecyclerView rv, FeedAdapterCallback callback) {
        rv.l(new RecyclerView.OnScrollListener() {
            private Set<Integer> visibleTags = new HashSet<>();
            private int totalDy = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy += dy;
                int containerHeight = recyclerView.getHeight();
                Set<Integer> nextVisibleTags = new HashSet();

                int childCount = recyclerView.getChildCount();
                for (int idx = 0; idx < childCount; ++idx) {
                    View listItem = recyclerView.getChildAt(idx);
                    Object itemTag = listItem.getTag();
                    int[] listItemLoc = new int[2];
                    listItem.getLocationOnScreen(listItemLoc);

                    int itemHeight;
                    if (itemTag == null) {
                        Logger2.log("ListViewItemDetachHelper", "tag from list item is null");
                    } else if (!(itemTag instanceof Integer)) {
                        Logger2.log("ListViewItemDetachHelper", "tag from list item is not int");
                    } else {
                        int tag = (int) itemTag;
                        itemHeight = listItem.getHeight();

                        // Compares the row's on-screen bottom with the RecyclerView's height. With
                        // height 1000 and row height 200, a top at 850 gives 1000 - 1050 = -50,
                        // above the -100 threshold, so the row counts; a top at 950 gives -150, so
                        // it does not.
                        float threshold = -itemHeight * 0.5f; //Threshold for overlap
                        int itemBottom = containerHeight - (listItemLoc[1] + itemHeight);
                        // Only the bottom side is tested, so a child counts whenever its vertical
                        // midpoint lies above that height; rows past the top edge are not excluded
                        // while they remain children.
                        if (itemBottom > threshold) {
                            Logger2.log("ListViewItemDetachHelper", "add current ->" + tag);
                            nextVisibleTags.add(tag);
                        }
                    }
                }

                // Items that became visible since the last scroll
                Set<Integer> intersection = new HashSet();
                // Tags that are new this scroll are reported as attached, before any detach calls
                // are made.
                intersection.addAll(nextVisibleTags);
                intersection.removeAll(visibleTags);
                for (Integer attachedItemTag : intersection) {
                    if (attachedItemTag != null) {
                        callback.onItemAttached(attachedItemTag);
                    }
                }

                // Items that are no longer visible
                intersection = new HashSet();
                intersection.addAll(visibleTags);
                intersection.removeAll(nextVisibleTags);
                for (Integer detachedItemTag : intersection) {
                    if (detachedItemTag != null) {
                        callback.onItemDetached(detachedItemTag);
                    }
                }
                // The baseline is replaced only after both passes, so each tag is reported once
                // per change.
                visibleTags.clear();
                visibleTags.addAll(nextVisibleTags);
            }
        });
    }
}
