package unnamed;

/**
 * A Quran reader that shows one chapter and can jump to one of its verses (zero-based).
 */
public interface ChapterReaderFragment {
    ChapterInfo getTitle();

    void selectVerse(int verse);
}
