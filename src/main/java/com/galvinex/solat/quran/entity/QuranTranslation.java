/*
 * Rows in the second database hold one language's text and share link for a verse.
 * QuranItem.save(lang) finds or creates them by chapter, verse and lang.
 */
package com.galvinex.solat.quran.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * A verse's translation in one language.
 */
@Table(name = "QuranTranslation")
public class QuranTranslation extends Model {

    @Column(name = "chapter")
    public int chapter;
    @Column(name = "verse")
    public int verse;
    @Column(name = "lang")
    public String lang;
    @Column(name = "translateText")
    public String translateText;
    @Column(name = "shareUrl")
    public String shareUrl;

    @Override
    protected boolean useDB2() {
        return true;
    }
}
