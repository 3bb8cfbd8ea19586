package unnamed;

import galvinex.com.news.detail.impl.DetailFragment;

/**
 * The detail page of a post of no special kind.
 */
public class NewsDetailHost extends DetailFragment {
    /** Its video page's state: 0 while the video plays, which keeps the screen on. */
    public void updateVideoState(int state) {
        if (getView() != null) {
            getView().setKeepScreenOn(state == 0);
        }
    }
}
