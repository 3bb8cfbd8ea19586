/*
 * Maps a verse row in the second database and serves it through the IDoaItem getters. save(lang)
 * updates the row kept for the same chapter and verse, or adds one, then does the same for that
 * verse's QuranTranslation in the given language. type and annotations carry no Column annotation,
 * so they are set in memory and never stored.
 */
package com.galvinex.solat.quran.entity;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.galvinex.solat.common.doa.IDoaItem;

import java.util.List;

import unnamed.HasItemType;

/**
 * One verse, kept in the Quran database, with the user's tick, favourite and note.
 */
@Table(name = "QuranItem")
public class QuranItem extends IDoaItem implements HasItemType {

    @Column(name = "chapter")
    public int chapter;
    @Column(name = "verse")
    public int verse;
    @Column(name = "cIndex")
    public int index;
    @Column(name = "arabicText")
    public String arabicText;
    @Column(name = "romajiText")
    public String romajiText;
    @Column(name = "translateText")
    public String translateText;
    @Column(name = "shareUrl")
    public String shareUrl;
    @Column(name = "mp3Url")
    public String mp3Url;
    @Column(name = "belongToQuran")
    public long belongToQuran;
    @Column(name = "belongToJuz")
    public long belongToJuz;

    /** The row kind in the reader: 0 a verse, 1 the basmalah shown above a chapter. */
    public int type;

    /**
     * Not a column: filled in memory and not written by save().
     */
    public List<Annotation> annotations;

    @Override
    protected boolean useDB2() {
        return true;
    }

    /**
     * Stores the verse over the row kept for its chapter and verse, and its translation under
     * lang, where a translated verse is looked up.
     */
    public void save(String lang) {
        // The lookup reuses an existing row's id, so saving the same chapter and verse again
        // writes over that row instead of adding a second one.
        QuranItem stored = new Select().from(QuranItem.class).where("chapter = ? and verse = ?", chapter, verse).executeSingle2();
        if (stored != null) {
            mId = stored.getAAId();
        }
        // Runs after the id is set, so the write lands on the row found above when there is one.
        save();
        // The lookup is by chapter, verse and lang; when none is found a new row is made, so
        // saving the same verse twice in one language updates a single translation.
        QuranTranslation translation = new Select().from(QuranTranslation.class)
                .where("chapter = ? and verse = ? and lang = ?", chapter, verse, lang).executeSingle2();
        if (translation == null) {
            translation = new QuranTranslation();
        }
        translation.chapter = chapter;
        translation.verse = verse;
        translation.lang = lang;
        translation.translateText = translateText;
        translation.shareUrl = shareUrl;
        translation.save();
    }

    @Override
    public int getItemType() {
        return type;
    }

    @Override
    public String getArabic() {
        return arabicText;
    }

    @Override
    public String getRomaji() {
        return romajiText;
    }

    @Override
    public String getTranslate() {
        return translateText;
    }

    @Override
    public String getShareUrl() {
        return shareUrl;
    }

    @Override
    public String mp3Url() {
        return mp3Url;
    }

    /**
     * Left empty: a verse carries one translation text, so switching language changes nothing
     * here.
     */
    @Override
    public void setLang(int lang) {
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public String getTitle(int language) {
        // Chapter and verse joined by a colon, e.g. chapter 2, verse 255 gives "2:255"; language
        // is ignored.
        return chapter + ":" + verse;
    }

    @Override
    public int getType() {
        return TYPE_QURAN;
    }

    @Override
    public String where() {
        // Selects by chapter and verse rather than by id, the same key save(lang) looks up.
        return "chapter = " + chapter + " and verse = " + verse;
    }
}
