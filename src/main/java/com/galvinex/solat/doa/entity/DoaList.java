package com.galvinex.solat.doa.entity;

import java.util.List;

/**
 * The doas the server answers, each with its type, and the date they last changed.
 */
public class DoaList {
    public long lastModifiedDate;
    public List<DoaItem> contents;
}
