/*
 * Holds one prayer text as a database row, with its title, order index, Arabic and romanized text
 * and three translations. Through the IDoaItem overrides, the same screens that show doas can show
 * prayers. setLang stores which translation getTranslate returns. Sharing and audio give null, and
 * where() builds a row condition from the id.
 */
package com.galvinex.solat.prayer;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.galvinex.solat.common.doa.IDoaItem;

/**
 * A prayer text as the server sends it in prayer/content and the prayer list stores it.
 */
@Table(name = "PrayerItem")
public class PrayerItem extends IDoaItem {

    @Column(name = "prayerTitleText")
    public String prayerTitleText;

    /**
     * The Java field index is kept in the column cIndex, so queries must use that name.
     */
    @Column(name = "cIndex")
    public int index;

    @Column(name = "prayerArabicText")
    public String prayerArabicText;
    @Column(name = "prayerRomajiText")
    public String prayerRomajiText;
    @Column(name = "prayerEnglishText")
    public String prayerEnglishText;
    @Column(name = "prayerMalayText")
    public String prayerMalayText;
    @Column(name = "prayerIndonesiaText")
    public String prayerIndonesiaText;

    /**
     * Not a column, so it is never saved: each loaded row starts at 0 (English) until setLang is
     * called.
     */
    private int lang = 0;

    @Override
    public void setLang(int lang) {
        this.lang = lang;
    }

    @Override
    public String getArabic() {
        return prayerArabicText;
    }

    @Override
    public String getRomaji() {
        return prayerRomajiText;
    }

    /**
     * Like the doas: 2 is Indonesian, 1 Malay, anything else English.
     */
    @Override
    public String getTranslate() {
        // For example, setLang(2) gives the Indonesian text, while 3 or -1 fall through to
        // English.
        if (lang == 2) return prayerIndonesiaText;
        if (lang == 1) return prayerMalayText;
        return prayerEnglishText;
    }

    /**
     * Prayers come with no share link and no recitation.
     */
    @Override
    public String getShareUrl() {
        return null;
    }

    @Override
    public String mp3Url() {
        return null;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public String getTitle(int language) {
        // The language is ignored, so every language gets the same title.
        return prayerTitleText;
    }

    @Override
    public int getType() {
        return TYPE_PRAYER;
    }

    @Override
    public String where() {
        // For example, a row whose mId is 5 gives "Id = 5".
        return "Id = " + mId;
    }
}
