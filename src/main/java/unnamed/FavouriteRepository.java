/*
 * Reads and writes verse, prayer and supplication rows through ActiveAndroid Select and Update
 * queries, and reports user changes over EventBus. The three mutators share one pattern: look for
 * a stored row matching item.where(), update only the changed column if found, otherwise clear mId
 * and save the whole item as a new row, then post an event. toggleTick also updates per-chapter
 * read counts in ChapterReadTracker, which the chapter list shows. The Quran readers rebuild each
 * verse by querying again by chapter and verse, then copying translation, annotations and the
 * user's tick, favourite and note onto it.
 */
package unnamed;

import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.galvinex.solat.common.entity.Favouritable;
import com.galvinex.solat.doa.entity.DoaItem;
import com.galvinex.solat.prayer.PrayerItem;
import com.galvinex.solat.quran.entity.Annotation;
import com.galvinex.solat.quran.entity.QuranItem;
import com.galvinex.solat.quran.entity.QuranTitleItem;
import com.galvinex.solat.quran.entity.QuranTranslation;

import csu.org.dependency.volley.DefaultApplication;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

public final class FavouriteRepository {

    /**
     * Only the note column is overwritten when a matching row exists, so a stored tick or
     * favourite is kept rather than replaced by whatever the passed object holds.
     */
    public final void saveNote(Favouritable item) {
        if (new Select().from(item.getClass()).where(item.where()).exists()) {
            new Update(item.getClass()).set("note = ?", item.note).where(item.where()).execute();
        } else {
            // No stored row matches this item, so the id is cleared; in ActiveAndroid a null id
            // makes the save insert a new row instead of updating by id.
            item.mId = null;
            item.save(false);
        }
        // Posted after the write, so a subscriber that re-reads the database sees the new note.
        EventBus.getDefault().post(new NoteChangedEvent(item));
    }

    public final void toggleFavourite(Favouritable item) {
        // The flag is flipped before the write, so the stored value is the new state; for example,
        // favourite false becomes true and the existing row is set to favourite = 1.
        item.favourite = !item.favourite;
        if (new Select().from(item.getClass()).where(item.where()).exists()) {
            // Booleans are stored as 0 or 1 because getFavourites and getTickedItems filter on
            // favourite = 1 and tick = 1.
            int favourite = item.favourite ? 1 : 0;
            new Update(item.getClass()).set("favourite = ?", favourite).where(item.where()).execute();
        } else {
            item.mId = null;
            item.save(false);
        }

        if (item instanceof QuranItem) {
            StringBuilder sb = new StringBuilder("remove: ");
            QuranItem quranItem = (QuranItem) item;
            sb.append(quranItem.getAAId())
                    .append(", ")
                    .append(quranItem.chapter)
                    .append(':')
                    .append(quranItem.verse);
        }

        EventBus.getDefault().post(new FavouriteChangedEvent(item));
    }

    /**
     * Same existence check and insert fallback as toggleFavourite, applied to the tick column.
     */
    public final void toggleTick(Favouritable item) {
        item.tick = !item.tick;
        if (new Select().from(item.getClass()).where(item.where()).exists()) {
            int tick = item.tick ? 1 : 0;
            new Update(item.getClass()).set("tick = ?", tick).where(item.where()).execute();
        } else {
            item.mId = null;
            item.save(false);
        }

        if (item instanceof QuranItem) {
            // Ticking a verse marks its chapter read and unticking marks it unread;
            // QuranListFragment redraws on the TickChangedEvent below and shows these counts per
            // chapter.
            if (item.tick) {
                DefaultApplication application = DefaultApplication.getInstance();
                new ChapterReadTracker(application).markRead(((QuranItem) item).chapter);
            } else {
                DefaultApplication application = DefaultApplication.getInstance();
                new ChapterReadTracker(application).markUnread(((QuranItem) item).chapter);
            }
        }

        EventBus.getDefault().post(new TickChangedEvent(item));
    }


    public final QuranItem findQuranItemByVerse(int chapter, int verse) {
        return new Select().from(QuranItem.class).where("chapter = ? and verse = ?", Integer.valueOf(chapter), Integer.valueOf(verse)).executeSingle2();
    }

    /**
     * page is the first cIndex and size the count, giving the half-open range [page, page + size);
     * for example, page 20 and size 10 load cIndex 20 to 29.
     */
    public final List<QuranItem> getQuranItems(int page, int size, String lang) {
        List<QuranItem> items = new Select().from(QuranItem.class).where("cIndex >= ? and cIndex < ?", Integer.valueOf(page), Integer.valueOf(size + page)).execute2();
        if (items != null) {
            for (QuranItem quran : items) {
                // The setting is checked per verse, and annotations are looked up by the verse's
                // getAAId value, which Annotation rows hold in belongTo.
                if (Settings2.instance.isAnnotationEnabled()) {
                    Number aaId = quran.getAAId();
                    quran.annotations = getAnnotations(aaId.longValue());
                }
                // Translation text and share URL are copied only when a row exists for this
                // chapter, verse and language; otherwise the loaded verse keeps its own values.
                QuranTranslation findTranslation = findTranslation(quran, lang);
                if (findTranslation != null) {
                    quran.translateText = findTranslation.translateText;
                    quran.shareUrl = findTranslation.shareUrl;
                }
                // copy the user's tick, favourite and note onto the loaded verse
                QuranItem findQuranItem = findQuranItem(quran.chapter, quran.verse);
                if (findQuranItem != null) {
                    quran.tick = findQuranItem.tick;
                    quran.favourite = findQuranItem.favourite;
                    quran.note = findQuranItem.note;
                }
            }
        }
        return items;
    }

    public final List<QuranTitleItem> getTitles() {
        List<QuranTitleItem> execute2 = new Select().all().from(QuranTitleItem.class).execute2();
        return execute2;
    }

    /**
     * Every returned item is given the language before it reaches the caller; a null result is
     * passed through unchanged.
     */
    public final List<DoaItem> getDoas(int lang, long doaType) {
        List<DoaItem> execute = new Select().all().from(DoaItem.class).where("doaType = ?", Long.valueOf(doaType)).execute();
        if (execute != null) {
            for (DoaItem doaItem : execute) {
                doaItem.setLang(lang);
            }
        }
        return execute;
    }

    public final List<PrayerItem> getPrayers(int lang) {
        List<PrayerItem> execute = new Select().all().from(PrayerItem.class).execute();
        if (execute != null) {
            for (PrayerItem prayerItem : execute) {
                prayerItem.setLang(lang);
            }
        }
        return execute;
    }

    public final List<Annotation> getAnnotations(long belongTo) {
        return new Select().from(Annotation.class).where("belongTo = ?", Long.valueOf(belongTo)).execute2();
    }

    /**
     * Favourite rows are re-fetched one by one through findQuranItemByVerse, and the flag is
     * copied onto the fetched object; a verse the second lookup does not find is left out of the
     * result.
     */
    public final List<QuranItem> getFavourites() {
        List<QuranItem> items = new Select().from(QuranItem.class).where("favourite = 1").execute();
        List<QuranItem> eItems = new ArrayList<>();
        for (QuranItem quranItem : items) {
            QuranItem findQuranItemByVerse = findQuranItemByVerse(quranItem.chapter, quranItem.verse);
            if (findQuranItemByVerse != null) {
                findQuranItemByVerse.favourite = quranItem.favourite;
                eItems.add(findQuranItemByVerse);
            }
        }
        return eItems;
    }

    public final QuranItem findQuranItem(int chapter, int verse) {
        return new Select().from(QuranItem.class).where("chapter = ? and verse = ?", Integer.valueOf(chapter), Integer.valueOf(verse)).executeSingle();
    }

    public final List<QuranItem> getNotedItems() {
        // In SQL a NULL note does not satisfy note != '', so only verses with a non-empty stored
        // note are returned.
        List<QuranItem> items = new Select().from(QuranItem.class).where("note != ?", "").execute();
        List<QuranItem> eItems = new ArrayList<>();
        for (QuranItem quranItem : items) {
            QuranItem findQuranItemByVerse = findQuranItemByVerse(quranItem.chapter, quranItem.verse);
            if (findQuranItemByVerse != null) {
                findQuranItemByVerse.note = quranItem.note;
                eItems.add(findQuranItemByVerse);
            }
        }
        return eItems;
    }

    /**
     * Same re-fetch and copy as getFavourites, keeping the tick flag instead.
     */
    public final List<QuranItem> getTickedItems() {
        List<QuranItem> items = new Select().from(QuranItem.class).where("tick = 1").execute();
        List<QuranItem> eItems = new ArrayList<>();
        for (QuranItem quranItem : items) {
            QuranItem findQuranItemByVerse = findQuranItemByVerse(quranItem.chapter, quranItem.verse);
            if (findQuranItemByVerse != null) {
                findQuranItemByVerse.tick = quranItem.tick;
                eItems.add(findQuranItemByVerse);
            }
        }
        return eItems;
    }

    public final QuranTranslation findTranslation(QuranItem quran, String lang) {
        return new Select().from(QuranTranslation.class).where("chapter = ? and verse = ? and lang = ? ", Integer.valueOf(quran.chapter), Integer.valueOf(quran.verse), lang).executeSingle2();
    }

    public final QuranItem findTranslatedItem(int chapter, int verse, String lang) {
        QuranItem item = new Select().from(QuranItem.class).where("chapter = ? and verse = ?", Integer.valueOf(chapter), Integer.valueOf(verse)).executeSingle2();
        // a verse without a translation in this language is treated as not found
        if (item != null) {
            QuranTranslation quranTranslation = findTranslation(item, lang);
            if (quranTranslation != null) {
                // Only translateText is filled here; shareUrl is copied in getQuranItems but not
                // in this lookup.
                item.translateText = quranTranslation.translateText;
            } else {
                item = null;
            }
        }
        return item;
    }
}
