package galvinex.com.news.detail.impl.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical list that does not scroll by itself: it lays out all its rows and leaves scrolling
 * to the page around it.
 */
public class StaticLinearLayoutManager extends LinearLayoutManager {
    public StaticLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
