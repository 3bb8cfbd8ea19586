/*
 * A stored prayer entry with Arabic and romanized text, plus titles, translations and share URLs
 * for three languages. setLang stores a code that getShareUrl and getTranslate read: 1 picks the
 * Malay fields, 2 the Indonesian ones and any other value the English ones. getTitle takes its own
 * code with the same mapping, where the Bahasa title stands for 1. Items are equal when their mp3
 * strings match.
 */
package com.galvinex.solat.doa.entity;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.galvinex.solat.common.doa.IDoaItem;
import com.galvinex.solat.common.entity.Searchable;

import unnamed.LocaleUtils;

@Table(name = "DoaItem")
public class DoaItem extends IDoaItem implements Searchable {

    @Column(name = "doaArabicText")
    public String doaArabicText;
    @Column(name = "doaRomajiText")
    public String doaRomajiText;


    @Column(name = "doaTitleText")
    public String doaTitleText;
    @Column(name = "doaBahasaTitleText")
    public String doaBahasaTitleText;
    @Column(name = "doaIndonesiaTitleText")
    public String doaIndonesiaTitleText;

    /**
     * The column name differs from the field name, so raw queries must use doaEnglishTextwd.
     */
    @Column(name = "doaEnglishTextwd")
    public String doaEnglishText;
    @Column(name = "doaIndonesiaText")
    public String doaIndonesiaText;
    @Column(name = "doaMalayText")
    public String doaMalayText;

    @Column(name = "doaEnglishUrl")
    public String doaEnglishUrl;
    @Column(name = "doaIndonesiaUrl")
    public String doaIndonesiaUrl;
    @Column(name = "doaMalayUrl")
    public String doaMalayUrl;

    @Column(name = "mp3")
    public String mp3;

    /**
     * Only the type id is persisted; doaType has no Column annotation and is not saved with the
     * row.
     */
    @Column(name = "doaType")
    public long doaTypeId;
    public DoaType doaType;

    @Column(name = "cIndex")
    public int index;

    //language
    private int lang = 0;


    @Override
    public boolean equals(Object object) {
        // Comparison uses mp3 alone, so two rows with different ids but the same audio count as
        // equal.
        return object != null
                && object instanceof DoaItem
                && ((DoaItem) object).mp3.equals(mp3);
    }


    @Override
    public String getArabic() {
        return doaArabicText;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public String getRomaji() {
        return doaRomajiText;
    }

    @Override
    public String getSeachable() {
        return doaTitleText;
    }

    @Override
    public String getShareUrl() {
        if (lang == 2) return doaIndonesiaUrl;
        if (lang == 1) return doaMalayUrl;
        return doaEnglishUrl;
    }

    @Override
    public String getTitle(int lang) {
        switch (lang) {
            case 2: return doaIndonesiaTitleText;
            case 1: return doaBahasaTitleText;
            default:
            // default sits before case 0 and both return the English title, so for example lang 5
            // gives doaTitleText.
            case 0: return doaTitleText;
        }
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public String mp3Url() {
        // Returns the mp3 value as rewritten by LocaleUtils.toChinaUrl, not the stored string
        // itself.
        return LocaleUtils.toChinaUrl(mp3);
    }

    @Override
    public void setLang(int lang) {
        this.lang = lang;
    }

    @Override
    public String getTranslate() {
        if (lang == 2) return doaIndonesiaText;
        if (lang == 1) return doaMalayText;
        else return doaEnglishText;
    }

    @Override
    public String where() {
        // Builds a condition on mId; for example, mId 12 gives "Id = 12".
        return "Id = " + mId;
    }
}
