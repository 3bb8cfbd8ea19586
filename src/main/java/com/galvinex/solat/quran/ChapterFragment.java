package com.galvinex.solat.quran;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;

import com.activeandroid.query.Select;
import com.galvinex.solat.R;
import com.galvinex.solat.quran.entity.QuranTitleItem;
import com.galvinex.solat.quran.entity.QuranTitleList;

import csu.org.dependency.volley.DefaultApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import galvinex.com.common.base.BaseTerminalActivity;
import unnamed.ApiUrls;
import unnamed.ChapterInfo;
import unnamed.GsonRequest;
import unnamed.QuranListFragment;

/**
 * The chapter list: the titles kept in the Quran database, or, while it holds none, the titles
 * the server answers, saved there. Opened with "squran.chapter" and "squran.verse" (a daily
 * verse), it opens that chapter at that verse once the titles are in.
 */
public class ChapterFragment extends QuranListFragment {

    /** The chapter reader, hosted by the terminal activity. */
    private static final String READER = "unnamed.QuranDetailFragment2";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getHostActivity().setTitle(R.string.home_quran);
    }

    @Override
    protected void loadData() {
        List<QuranTitleItem> titles = new Select().all().from(QuranTitleItem.class).orderBy("chapter").execute2();
        if (!titles.isEmpty()) {
            showTitles(titles);
            return;
        }
        showProgressDialog();
        fetchTitles();
    }

    /**
     * The request QuranApi.fetchTitles sends (QuranApi is not in the build yet), for every title:
     * the table is empty.
     */
    private void fetchTitles() {
        JSONObject params = new JSONObject();
        try {
            params.put("lastModifiedDate", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DefaultApplication.getInstance().addToRequestQueue(new GsonRequest<>(ApiUrls.apiUrl + "quran/titles?v=1",
                QuranTitleList.class, params.toString(), this::onTitlesLoaded, reloadHelper.getErrorListener()));
    }

    private void onTitlesLoaded(QuranTitleList titleList) {
        mGeneralStorage.setLastModifiedDateQuranTitle(String.valueOf(titleList.lastModifiedDate));
        if (titleList.contents != null) {
            for (QuranTitleItem title : titleList.contents) {
                title.save();
            }
        }
        if (isDestroyed) return;
        showTitles(new Select().all().from(QuranTitleItem.class).orderBy("chapter").execute2());
    }

    private void showTitles(List<QuranTitleItem> titles) {
        dismissProgressDialog(titles);
        getAdapter().setNewData(new ArrayList<ChapterInfo>(titles));
        showLastRead();
        Bundle args = getArguments();
        if (args != null && args.containsKey("squran.chapter")) {
            int chapter = args.getInt("squran.chapter");
            args.remove("squran.chapter");
            if (chapter >= 1 && chapter <= titles.size()) {
                openChapter(getAdapter().getData(), null, chapter - 1, args.getInt("squran.verse"));
            }
        }
    }

    /** The last-read row names the chapter and verse last read; it stays hidden before any. */
    private void showLastRead() {
        String lastRead = mGeneralStorage.getLastReadQuran();
        getLastReadView().setVisibility(View.GONE);
        for (ChapterInfo chapter : getAdapter().getData()) {
            if (Objects.equals(chapter.getTitle(), lastRead)) {
                getLastReadTv().setText(lastRead + ": " + mGeneralStorage.getLastReadVerse());
                getLastReadArabic().setText(getQuranFont().applyFont(new SpannableString(chapter.getArabic())));
                getLastReadView().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void openChapter(List<? extends ChapterInfo> data, View v, int position, int verse) {
        // The reader's arguments, as QuranDetailFragment2.newInstanceWithSource builds them; the
        // host opens it by name, as NewsRouter opens this list.
        Intent intent = new Intent(getContext(), BaseTerminalActivity.class);
        intent.putExtra(BaseTerminalActivity.EXTRA_FRAGMENT, READER);
        intent.putExtra("extra_data", new ArrayList<>(data));
        intent.putExtra("index", position);
        intent.putExtra("flag", 0);
        intent.putExtra("verse", verse);
        intent.putExtra("from_source", "chapter");
        startActivity(intent);
    }

    public final void changeLanguage(int lang) {
        setLang(lang);
    }
}
