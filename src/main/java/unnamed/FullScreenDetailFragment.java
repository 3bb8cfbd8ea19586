package unnamed;

import galvinex.com.news.detail.impl.DetailFragment;

/**
 * The detail page of a full-screen post; it opens without the detail theme (NewsRouter's request code 0).
 */
public class FullScreenDetailFragment extends DetailFragment {
}
