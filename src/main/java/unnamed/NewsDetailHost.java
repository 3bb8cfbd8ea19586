package unnamed;

import galvinex.com.news.detail.impl.DetailFragment;

/**
 * The detail page of a post of no special kind.
 */
public class NewsDetailHost extends DetailFragment {
}
