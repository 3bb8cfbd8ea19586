package unnamed;

/**
 * Which kept posts a list shows from the device: the rows of the first condition, topped up from
 * the second to the limit.
 */
public interface NewsPageQuery {
    String firstWhere();

    String secondWhere();

    int limit();
}
