package com.galvinex.solat.prayer;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.galvinex.solat.common.entity.Favouritable;

/**
 * A prayer text as the server sends it in prayer/content and the prayer list stores it.
 */
@Table(name = "PrayerItem")
public class PrayerItem extends Favouritable {

    @Column(name = "prayerTitleText")
    public String prayerTitleText;

    @Column(name = "cIndex")
    public int index;

    private int lang = 0;

    public void setLang(int lang) {
        this.lang = lang;
    }

    @Override
    public String getTitle(int language) {
        return prayerTitleText;
    }

    @Override
    public int getType() {
        return TYPE_PRAYER;
    }

    /**
     * Selects this row by its id.
     */
    @Override
    public String where() {
        return "mId = " + mId;
    }
}
