package com.galvinex.solat.quran.entity;

import java.util.List;

/**
 * Verse translations the server answers for one language, with the date they last changed.
 */
public class TranslationList {
    public long lastModifiedDate;
    public List<QuranTranslation> contents;
}
