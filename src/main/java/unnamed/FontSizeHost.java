package unnamed;

/** A screen whose text size is chosen in the bottom menu. */
public interface FontSizeHost extends TextScalable {
}
