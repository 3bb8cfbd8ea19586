package unnamed;

/** A chapter reader whose bottom menu offers the verse picker. */
public interface VerseMenuHost extends ChapterReaderFragment {
}
