/*
 * A stored entry in the Juz table that exposes its chapter, start line, verse count and romanized
 * title through ChapterInfo and Favouritable. Both getTitle forms and getSeachable return
 * romajiInfoText, and getEnglish returns arabicInfoText. The Arabic, Indonesian and Malay getters
 * return empty strings. Rows are matched by chapter in where(), while getDbId reports getAAId().
 */
package com.galvinex.solat.juz.entity;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.galvinex.solat.common.entity.Favouritable;

import unnamed.ChapterInfo;

@Table(name = "Juz")
public class JuzTitleItem
extends Favouritable
implements ChapterInfo {

    @Column(name = "chapter")
    public int chapter;

    @Column(name = "startLineIndex")
    public int startLineIndex;

    @Column(name = "arabicInfoText")
    public String arabicInfoText;

    /**
     * The field name differs from its column romajiTitleText, so raw queries must use the column
     * name.
     */
    @Column(name = "romajiTitleText")
    public String romajiInfoText;

    @Column(name = "verseLineCount")
    public int verseLineCount;

    @Column(name = "isPopular")
    public boolean isPopular;


    @Override
    public String getArabic() {
        return "";
    }

    @Override
    public int getChapter() {
        return chapter;
    }

    @Override
    protected boolean useDB2() {
        // Returning true sends this entity's persistence to the second database in Favouritable.
        return true;
    }

    @Override
    public String getEnglish() {
        return arabicInfoText;
    }

    @Override
    public String getIndonesian() {
        return "";
    }

    @Override
    public String getMalay() {
        return "";
    }

    @Override
    public String getSeachable() {
        return romajiInfoText;
    }

    @Override
    public int getStartIndex() {
        return startLineIndex;
    }

    @Override
    public String getTitle() {
        return romajiInfoText;
    }

    @Override
    public String getTitle(int lang) {
        // The lang argument is ignored, so every language gets the same romanized title.
        return romajiInfoText;
    }

    @Override
    public int getTotalVerse() {
        return verseLineCount;
    }

    @Override
    public int getType() {
        // Type code 4 tells this kind apart from DoaItem, which returns 3.
        return 4;
    }

    @Override
    public long getDbId() {
        return getAAId();
    }

    @Override
    public String where() {
        // The condition uses chapter, not the row id; for example, chapter 3 gives "chapter = 3"
        // and matches every row with that chapter.
        return "chapter = " + chapter;
    }
}
