package unnamed;

import java.util.List;

/**
 * The base interface for an expandable data set.
 */
public interface ExpandableItem<T> {

    /**
     * Whether is expanded or not
     *
     * @return Boolean value, true expand, false fold.
     */
    boolean isExpanded();

    /**
     * Whether to switch the expanded state
     *
     * @param expanded new expand state
     */
    void setExpanded(boolean expanded);

    /**
     * A property of the item that determines the level of the layer.
     *
     * @return int level
     */
    int getLevel();

    /**
     * Return the list of child item.
     *
     * @return List of data
     */
    List<T> getSubItems();
}
