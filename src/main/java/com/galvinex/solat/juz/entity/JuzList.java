package com.galvinex.solat.juz.entity;

import java.util.List;

/**
 * The juz titles the server answers, with the date they last changed.
 */
public class JuzList {
    public long lastModifiedDate;
    public List<JuzTitleItem> contents;
}
