package com.galvinex.solat.quran.entity;

import java.util.List;

/**
 * The chapter titles the server answers, with the date they last changed.
 */
public class QuranTitleList {
    public long lastModifiedDate;
    public List<QuranTitleItem> contents;
}
