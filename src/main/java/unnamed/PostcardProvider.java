/*
 * Serves postcard styles and verse text through the BillingService methods and runs an interactive
 * verse-selection flow. The constructor builds twelve ItemSpec styles and loads parallel arrays of
 * verse titles and contents from resources. getResponseCode and getStatus return the style count
 * and the verse count. purchase and queryHistory fill a style with text and return it. connect()
 * takes stored titles, or fetches and saves them, then shows a picker dialog. The chosen verse's
 * translation is read locally or fetched, and a VerseSelectedEvent is posted to the default
 * EventBus.
 */
package unnamed;

import android.content.Context;

import com.galvinex.solat.quran.entity.QuranItem;
import com.galvinex.solat.quran.entity.QuranList;
import com.galvinex.solat.quran.entity.QuranTitleItem;
import com.galvinex.solat.quran.entity.QuranTitleList;
import com.galvinex.solat.storage.GeneralStorage;

import java.util.List;
import java.util.stream.Collectors;
import org.greenrobot.eventbus.EventBus;

public final class PostcardProvider implements BillingService {
    private final Context context;
    private final String lang;
    private final int color;
    private final GeneralStorage storage;
    private final ItemSpec[] items;
    private final String[] titles;
    private final String[] contents;


    public PostcardProvider(Context context) {
        this.context = context;
        storage = new GeneralStorage(context);
        lang = storage.getLangString();
        color = context.getResources().getColor(R.color.colorPrimary);
        // Array order fixes the style index that purchase and queryHistory use. The colour
        // argument is either colorPrimary or -1.
        items = new ItemSpec[]{
                new ItemSpec(R.drawable.bg_postcard_1, 0, false, color, new Float[]{
                        0.08f, 0.75f, 0.05f, 0.08f
                }),
                new ItemSpec(R.drawable.bg_postcard_8, 1, false, -1, null),
                new ItemSpec(R.drawable.bg_postcard_9, 0, false, color, new Float[]{
                        0.05f, 0.8f, 0.05f, 0.05f
                }),
                new ItemSpec(R.drawable.bg_postcard_10, 1, true, -1, null),
                new ItemSpec(R.drawable.bg_postcard_11, 1, true, -1, null),
                new ItemSpec(R.drawable.bg_postcard_12, 1, false, color, null),
                new ItemSpec(R.drawable.bg_postcard_14, 1, true, -1, null),
                new ItemSpec(R.drawable.bg_postcard_2, 1, true, -1, null),
                new ItemSpec(R.drawable.bg_postcard_3, 1, true, -1, null),
                new ItemSpec(R.drawable.bg_postcard_4, 1, false, color, null),
                new ItemSpec(R.drawable.bg_postcard_5, 1, false, color, null),
                new ItemSpec(R.drawable.bg_postcard_7, 1, true, -1, null)
        };
        // titles and contents are parallel, both indexed by the verse argument of queryHistory.
        titles = context.getResources().getStringArray(R.array.postcard_verse_titles);
        contents = context.getResources().getStringArray(R.array.postcard_verses);
    }

    @Override
    public int getResponseCode() {
        // Returns the number of styles, 12, not a response code.
        return items.length;
    }

    @Override
    public ItemSpec purchase(String content, String title, int p) {
        // The same ItemSpec instance is returned for an index each time, and its title and
        // description are overwritten, so an earlier result changes too. An index outside 0 to 11
        // throws ArrayIndexOutOfBoundsException.
        ItemSpec item = items[p];
        item.setTitle(title);
        item.setDescription(content);
        return item;
    }

    @Override
    public String getProductId(int p) {
        return titles[p];
    }

    @Override
    public ItemSpec queryHistory(int verse, int style) {
        // style picks the shared ItemSpec, and verse picks the text from the two resource arrays.
        ItemSpec item = items[style];
        item.setTitle(titles[verse]);
        item.setDescription(contents[verse]);
        return item;
    }

    @Override
    public int getStatus() {
        return titles.length;
    }

    @Override
    public void connect() {
        // Stored titles are used when present; otherwise they are fetched, and onTitlesLoaded
        // continues the flow.
        FavouriteRepository repo = new FavouriteRepository();
        List<QuranTitleItem> titles = repo.getTitles();
        if (!titles.isEmpty()) {
            pickVerse(titles);
        } else {
            new QuranApi().fetchTitles("", this::onTitlesLoaded, null);
        }
    }

    private void pickVerse(final List<? extends QuranTitleItem> titleList) {
        new QuranPickerDialog(context, titleList).showDialog((title, verse) -> {
            FavouriteRepository repo = new FavouriteRepository();
            // The local lookup uses title + 1 together with the picked verse and the language read
            // at construction.
            QuranItem item = repo.findTranslatedItem(title + 1, verse, lang);
            if (item == null) {
                // top is the global index just past the previous title's range. Title 0 with verse
                // 5 gives index 5 and page 4. If the previous title starts at 7 and has 10 verses,
                // verse 1 gives top 17 and page 17.
                int top = title > 0 ? titleList.get(title - 1).getStartIndex() + titleList.get(title - 1).totalVerse : 0;
                int index = top + verse;
                fetchQuranPart(titleList, index - 1, title, verse);
            } else {
                showTranslation(titleList.get(title), item, verse);
            }
        }, 0, 0);
    }

    private void onTitlesLoaded(QuranTitleList quranTitleList) {
        // The modified date is stored even when the fetched list has no contents.
        storage.setLastModifiedDateQuranTitle(String.valueOf(quranTitleList.lastModifiedDate));

        // Titles are saved before the picker opens; a null or empty list opens nothing.
        if (quranTitleList.contents != null && quranTitleList.contents.size() > 0) {
            for (QuranTitleItem title : quranTitleList.contents) {
                title.save();
            }

            pickVerse(quranTitleList.contents);
        }
    }

    private void fetchQuranPart(List<? extends QuranTitleItem> titleList, int page, int position, int verse) {
        String lang = storage.getLangString();
        QuranApi api = new QuranApi();
        // Requests a single item at the given page, using the language read from storage at call
        // time.
        api.fetchQuranPairs(lang, page, 1, new QuranPartCallback(page, this, titleList, lang, position, verse));
    }

    private void showTranslation(QuranTitleItem quranTitleItem, QuranItem translationItem, int p) {
        String content = translationItem.translateText;
        // Only an ASCII lowercase first letter is raised, so "in the" becomes "In the". The event
        // title has the form "Name: 3", where 3 is the picked verse.
        if (!content.isEmpty() && (content.charAt(0) >= 'a' && content.charAt(0) <= 'z')) {
            char c = Character.toUpperCase(translationItem.translateText.charAt(0));
            content = c + content.substring(1);
        }
        EventBus.getDefault().post(new VerseSelectedEvent(quranTitleItem.romajiTitleText + ": " + p, content));
    }

    private void assignQuranTitle(List<? extends QuranTitleItem> titleList, QuranItem quranItem) {
        // The item takes the db id of a title whose half-open range [startingIndex, startingIndex
        // + totalVerse) holds its index. If several titles match, the last one wins; if none
        // match, the field is left unchanged.
        for (QuranTitleItem title : titleList.stream().filter(item -> {
            return quranItem.index >= item.startingIndex && quranItem.index < item.startingIndex + item.totalVerse;
        }).collect(Collectors.toList())) {
            quranItem.belongToQuran = title.getDbId();
        }
    }

    public String getLang() {
        return lang;
    }

    /**
     * Carries the picked title position, the verse, the page and the language from fetchQuranPart
     * to the moment the fetched item arrives.
     */
    public static final class QuranPartCallback implements QuranApi.QuranListListener {
        final int page;
        final PostcardProvider provider;
        final List<QuranTitleItem> titles;
        final String lang;
        final int position;
        final int verse;

        QuranPartCallback(int page, PostcardProvider provider, List<? extends QuranTitleItem> titles, String lang, int position, int verse) {
            this.page = page;
            this.provider = provider;
            this.titles = (List<QuranTitleItem>) titles;
            this.lang = lang;
            this.position = position;
            this.verse = verse;
        }

        @Override
        public void onLoaded(QuranList quranList) {
            // A null or empty result is ignored. Otherwise the first item is given index = page,
            // linked to its title, saved under lang and shown under the title at position.
            if (quranList == null) return;
            if (quranList.contents != null && quranList.contents.size() > 0) {
                QuranItem quranItem = quranList.contents.get(0);
                quranItem.index = page;
                provider.assignQuranTitle(titles, quranItem);
                quranItem.save(lang);
                provider.showTranslation(this.titles.get(position), quranItem, verse);
            }
        }
    }
}
