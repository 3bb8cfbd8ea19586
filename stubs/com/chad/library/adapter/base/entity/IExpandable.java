package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * Stands in for BaseRecyclerViewAdapterHelper's IExpandable (not served): a row that holds child
 * rows, shown below it while it is expanded.
 */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
