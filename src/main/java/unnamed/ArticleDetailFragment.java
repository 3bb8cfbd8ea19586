package unnamed;

import galvinex.com.news.detail.impl.DetailFragment;

/**
 * The detail page of an article.
 */
public class ArticleDetailFragment extends DetailFragment {
}
