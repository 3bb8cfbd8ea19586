/*
 * Abstract fragment that lists Quran chapters, showing each chapter's Arabic title, its name in
 * the chosen language and its read progress as read count over total verses. onCreate sets up the
 * read tracker; onCreateView registers on EventBus, inflates the layout and wires the RecyclerView
 * and last-read row; onViewCreated reads the stored language, attaches a ContentLoader and calls
 * loadData, which subclasses supply along with openChapter. onDestroyView unregisters from
 * EventBus, pairing with the registration in onCreateView. A TickChangedEvent redraws every row so
 * the read counts follow ticks recorded by FavouriteRepository.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvinex.solat.R;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class QuranListFragment extends AbstractDetailFragment implements Reloadable {


    /**
     * Supplies the per-chapter read count shown in each row; it is created in onCreate so it
     * already exists when rows are bound.
     */
    protected ChapterReadTracker quranStorage;
    protected QuranFont quranFont;
    protected ProgressBar progressBar;

    protected QuranAdapter adapter;

    protected View lastReadView;
    protected TextView lastReadTv;
    protected TextView lastReadArabic;
    protected ContentLoader reloadHelper;
    private int lang;

    /**
     * Only ever cleared, by _$_clearFindViewByIdCache when the view is destroyed.
     */
    public Map<Integer, View> viewCache;

    public QuranListFragment() {
        super();
        viewCache = new LinkedHashMap<>();
    }

    protected final ProgressBar getProgressBar() {
        return progressBar;
    }

    protected final void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    protected final QuranFont getQuranFont() {
        return quranFont;
    }

    protected final void setQuranFont(QuranFont quranFont) {
        this.quranFont = quranFont;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        quranStorage = new ChapterReadTracker(getContext());
        // The reader's theme grid lists the themes this saves.
        new QuranApi().fetchThemes(getContext());
        log("onCreate");
    }

    @Override
    protected void dismissProgressDialog(Collection<?> models) {
        // Once the fragment is destroyed its views may be gone, so late progress updates are
        // ignored.
        if (isDestroyed) return;

        // The bar is hidden only when models arrived; a null or empty result leaves it visible.
        if (models != null && !models.isEmpty())
            getProgressBar().setVisibility(View.GONE);
    }

    @Override
    protected void showProgressDialog() {
        if (isDestroyed) return;

        getProgressBar().setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissProgressDialog() {
        if (isDestroyed) return;

        getProgressBar().setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        log("onCreateView");

        // Registered per view so redraws only happen while the list exists; onDestroyView
        // unregisters.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_chapter, container, false);
        // Created before the adapter binds any row, because convert reads it through getQuranFont.
        quranFont = new QuranFont(getContext());
        lastReadView = view.findViewById(R.id.lastRead);
        lastReadView.setOnClickListener(v -> onClickLastRead(v));

        lastReadTv = view.findViewById(R.id.tv_lastRead);
        lastReadArabic = view.findViewById(R.id.quran_item_arabic);
        RecyclerView recyclerView = view.findViewById(R.id.quran_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new QuranAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // open at the last read verse of this chapter when the user asked for it
                int verse = 0;
                // position + 1 turns the zero-based row into a chapter number, for example row 0
                // to chapter 1, so rows must be in chapter order; with the jump setting off the
                // chapter opens at verse 0.
                if (mGeneralStorage.jumpToLastRead()) {
                    verse = mGeneralStorage.getLastReadVerse(position + 1);
                }
                openChapter(getAdapter().getData(), view, position, verse);
                ChapterInfo chapter = getAdapter().getData().get(position);
                Analytics.logEvent(getContext(), "QuranRead", "chapter", chapter.getTitle());
            }
        });
        return view;
    }

    abstract protected void openChapter(List<? extends ChapterInfo> data, View v, int position, int verse);

    protected final View getLastReadView() {
        return lastReadView;
    }

    protected final void setLastReadView(View lastReadView) {
        this.lastReadView = lastReadView;
    }

    private void onClickLastRead(View v) {
        // Before any data has loaded, tapping the last-read row does nothing.
        if (getAdapter().getData() == null)
            return;
        String lastRead = mGeneralStorage.getLastReadQuran();
        for (ChapterInfo chapter : getAdapter().getData()) {
            // The stored last-read value is matched against chapter titles; if none match, nothing
            // opens.
            if (Objects.equals(chapter.getTitle(), lastRead)) {
                // Converts the chapter number back to a row position, for example chapter 2 to
                // position 1.
                openChapter(getAdapter().getData(), v, (chapter.getChapter() - 1), mGeneralStorage.getLastReadVerse());
                break;
            }
        }
    }

    public void _$_clearFindViewByIdCache() {
        viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // EventBus keeps references to its subscribers, so without this a destroyed view's
        // fragment would stay registered and keep receiving events.
        EventBus.getDefault().unregister(this);
        _$_clearFindViewByIdCache();
    }

    @Subscribe
    public final void onEvent(TickChangedEvent event) {
        // Each row's count comes from ChapterReadTracker in convert, so a full redraw shows the
        // read state that toggleTick just changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = view.findViewById(R.id.progressBar);
        // Read before loadData so the first rows bind with the stored language.
        lang = mGeneralStorage.getLang();
        reloadHelper = new ContentLoader(this);
        reloadHelper.attach(this);
        loadData();
    }

    protected final ContentLoader getReloadHelper() {
        return reloadHelper;
    }

    protected final void setReloadHelper(ContentLoader reloadHelper) {
        this.reloadHelper = reloadHelper;
    }

    protected abstract void loadData();

    @Override
    public boolean isEmpty() {
        List<ChapterInfo> data = adapter.getData();
        // A null data list counts as empty.
        return data != null ? data.isEmpty() : true;
    }

    protected final ChapterReadTracker getQuranStorage() {
        return quranStorage;
    }

    protected final void setQuranStorage(ChapterReadTracker quranStorage) {
        this.quranStorage = quranStorage;
    }

    public final void setLang(int lang) {
        this.lang = lang;
        // Rows are redrawn because convert picks the translated name from the current language.
        adapter.notifyDataSetChanged();
    }

    protected final QuranAdapter getAdapter() {
        return adapter;
    }

    protected final void setAdapter(QuranAdapter adapter) {
        this.adapter = adapter;
    }

    public final int getLang() {
        return lang;
    }

    protected final TextView getLastReadArabic() {
        return lastReadArabic;
    }

    protected final void setLastReadArabic(TextView lastReadArabic) {
        this.lastReadArabic = lastReadArabic;
    }

    protected final TextView getLastReadTv() {
        return lastReadTv;
    }

    protected final void setLastReadTv(TextView lastReadTv) {
        this.lastReadTv = lastReadTv;
    }

    @Override
    public void reload() {
        loadData();
    }

    public final class QuranAdapter extends BaseQuickAdapter<ChapterInfo, BaseViewHolder> {

        public QuranAdapter() {
            super(R.layout.quran_item);

        }

        @Override
        protected void convert(BaseViewHolder helper, ChapterInfo item) {
            // alternate row background colours
            helper.itemView.setBackgroundColor(helper.getRowPosition() % 2 == 0 ? Color.WHITE : Color.parseColor("#D6EFEA"));
            helper.setText(R.id.quran_item_latin, item.getTitle());
            helper.setText(R.id.quran_item_index, String.valueOf(item.getChapter()));
            SpannableString span = new SpannableString(item.getArabic());
            CharSequence quranText = getQuranFont().applyFont(span);
            helper.setText(R.id.quran_item_arabic, quranText);
            // Read count for this chapter as stored by ChapterReadTracker's markRead and
            // markUnread.
            int count = getQuranStorage().getReadCount(item.getChapter());
            String translation;
            // Language 0 is English, 1 Malay, 2 Indonesian; any other value falls back to English.
            switch (getLang()) {
                case 0:
                    translation = item.getEnglish();
                    break;

                case 2:
                    translation = item.getIndonesian();
                    break;

                case 1:
                    translation = item.getMalay();
                    break;

                default:
                    translation = item.getEnglish();
            }
            // For example, a translated name X with 3 verses read out of 7 shows as "X (3/7)".
            helper.setText(R.id.quran_item_english, translation + " (" + count + "/" + item.getTotalVerse() + ")");
        }
    }
}
