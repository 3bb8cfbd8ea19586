/*
 * Supplies the layout and the view ids that LoadMoreBase uses for its loading, load-failed and
 * load-ended states.
 */
package unnamed;

import galvinex.com.common.R;

public final class LoadMoreView extends LoadMoreBase {

    @Override public int getLayoutId() {
        return R.layout.quick_view_load_more;
    }

    @Override protected int getLoadingId() {
        return R.id.load_more_loading_view;
    }

    @Override protected int getLoadFailId() {
        return R.id.load_more_load_fail_view;
    }

    @Override protected int getLoadEndId() {
        return R.id.load_more_load_end_view;
    }

}
