package unnamed;

/**
 * The detail page as its presenter sees it.
 */
public interface NewsDetailView {
}
