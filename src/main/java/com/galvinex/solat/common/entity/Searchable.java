package com.galvinex.solat.common.entity;

/**
 * An item that search matches by one text.
 */
public interface Searchable {
    String getSeachable();
}
