package unnamed;

/**
 * The detail page of an article (an image post, subType 1): the post page.
 */
public class ArticleDetailFragment extends NewsDetailHost {
}
