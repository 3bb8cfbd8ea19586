/*
 * Maps Gravity constants to RectBounder instances and returns the one for a requested gravity.
 * CENTER and CENTER_VERTICAL share one CenterRectBounder, which is also the fallback for unknown
 * ids.
 */
package unnamed;

import android.util.SparseArray;
import android.view.Gravity;

public class HandlerRegistry implements ViewFactory {

    private SparseArray<RectBounder> handlers = new SparseArray<>();

    public HandlerRegistry() {
        final CenterRectBounder viewHelper
                = new CenterRectBounder();
        final TopRectBounder searchbar
                = new TopRectBounder();

        final RectClamper outerHandler
                = new RectClamper();

        handlers.put(Gravity.TOP, searchbar);
        handlers.put(Gravity.BOTTOM, outerHandler);
        handlers.put(Gravity.CENTER, viewHelper);
        // используется и по умолчанию
        handlers.put(Gravity.CENTER_VERTICAL, viewHelper);
    }

    @Override
    public RectBounder createView(int id) {
        // Lookup is by exact key, so a combined value such as Gravity.TOP | Gravity.START matches
        // no entry and falls back to the center handler.
        RectBounder emitter = handlers.get(id);
        return emitter == null ?
                handlers.get(Gravity.CENTER_VERTICAL)
                : emitter;
    }
}
