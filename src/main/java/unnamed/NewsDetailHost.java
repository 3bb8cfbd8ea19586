package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import galvinex.com.news.R;
import galvinex.com.news.detail.impl.NewsDetailFragment;

/**
 * The detail page of a post of no special kind: the post page of NewsDetailFragment in its layout,
 * under its own toolbar.
 */
public class NewsDetailHost extends NewsDetailFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.news_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupActionBar();
    }

    /** Its video page's state: 0 while the video plays, which keeps the screen on. */
    public void updateVideoState(int state) {
        if (getView() != null) {
            getView().setKeepScreenOn(state == 0);
        }
    }
}
