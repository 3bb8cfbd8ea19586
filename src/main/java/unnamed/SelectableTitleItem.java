package unnamed;

/**
 * A verse row of the Quran reader's drawer menu: a chapter (or juz) and a 1-based verse in it.
 * Daily verses are marked selected.
 */
public class SelectableTitleItem implements HasItemType {
    private final ChapterInfo title;
    private final int index;
    private boolean selected;

    public SelectableTitleItem(ChapterInfo title, int index) {
        this.title = title;
        this.index = index;
    }

    public ChapterInfo getTitle() {
        return title;
    }

    public int getIndex() {
        return index;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
