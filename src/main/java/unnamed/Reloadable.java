package unnamed;

/**
 * Content that can report being empty and be loaded again.
 */
public interface Reloadable {
    boolean isEmpty();

    void reload();
}
