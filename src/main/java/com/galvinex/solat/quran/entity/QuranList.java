package com.galvinex.solat.quran.entity;

import java.util.List;

/**
 * A page of verses the server answers, with the date they last changed.
 */
public class QuranList {
    public long lastModifiedDate;
    public List<QuranItem> contents;
}
