package com.galvinex.solat.prayer;

import java.util.List;

/**
 * The prayer texts the server answers in prayer/content, with the date they last changed.
 */
public class PrayerList {
    public long lastModifiedDate;
    public List<PrayerItem> contents;
}
