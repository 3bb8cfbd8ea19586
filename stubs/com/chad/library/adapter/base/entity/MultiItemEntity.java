package com.chad.library.adapter.base.entity;

/**
 * Stands in for BaseRecyclerViewAdapterHelper's MultiItemEntity (not served): an item that says
 * which row type shows it.
 */
public interface MultiItemEntity {
    int getItemType();
}
