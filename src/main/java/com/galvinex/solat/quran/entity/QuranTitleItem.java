package com.galvinex.solat.quran.entity;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.galvinex.solat.common.entity.Favouritable;

import unnamed.ChapterInfo;

/**
 * One chapter of the Quran: its number, its name in each language, and where its verses start in
 * the verse sequence. Kept in the Quran database.
 */
@Table(name = "QuranTitleItem")
public class QuranTitleItem extends Favouritable implements ChapterInfo {

    @Column(name = "chapter")
    public int chapter;

    /** Index of the chapter's first verse among all verses, from 0. */
    @Column(name = "startingIndex")
    public int startingIndex;

    @Column(name = "totalVerse")
    public int totalVerse;

    @Column(name = "romajiTitleText")
    public String romajiTitleText;

    @Column(name = "arabicTitleText")
    public String arabicTitleText;

    @Column(name = "englishTitleText")
    public String englishTitleText;

    /** Malay and Indonesian names fall back to the English one where the data has none. */
    @Column(name = "malayTitleText")
    public String malayTitleText;

    @Column(name = "indonesianTitleText")
    public String indonesianTitleText;

    @Override
    protected boolean useDB2() {
        return true;
    }

    @Override
    public String getArabic() {
        return arabicTitleText;
    }

    @Override
    public String getEnglish() {
        return englishTitleText;
    }

    @Override
    public String getIndonesian() {
        return indonesianTitleText != null ? indonesianTitleText : englishTitleText;
    }

    @Override
    public String getMalay() {
        return malayTitleText != null ? malayTitleText : englishTitleText;
    }

    @Override
    public String getTitle() {
        return romajiTitleText;
    }

    @Override
    public String getTitle(int lang) {
        return romajiTitleText;
    }

    @Override
    public String getSeachable() {
        return romajiTitleText;
    }

    @Override
    public int getChapter() {
        return chapter;
    }

    @Override
    public int getStartIndex() {
        return startingIndex;
    }

    @Override
    public int getTotalVerse() {
        return totalVerse;
    }

    @Override
    public int getType() {
        return TYPE_QURAN;
    }

    @Override
    public long getDbId() {
        return getAAId();
    }

    @Override
    public String where() {
        return "chapter = " + chapter;
    }
}
