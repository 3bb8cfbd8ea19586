package unnamed;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;

import java.util.Collection;

/**
 * A group row of the Quran reader's drawer menu (title and icon), whose verse rows show below it
 * while it is expanded. A link group opens a screen instead of expanding.
 */
public class MenuGroup extends AbstractExpandableItem<HasItemType> implements HasItemType {
    private final int titleRes;
    private final int iconRes;
    private boolean link;

    public MenuGroup(int titleRes, int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isLink() {
        return link;
    }

    public void setLink(boolean link) {
        this.link = link;
    }

    public void addAll(Collection<? extends HasItemType> items) {
        for (HasItemType item : items) {
            addSubItem(item);
        }
    }

    public void clear() {
        if (mSubItems != null) {
            mSubItems.clear();
        }
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
