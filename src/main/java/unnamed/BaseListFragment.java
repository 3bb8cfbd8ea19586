package unnamed;

import android.content.Intent;
import android.view.View;

import galvinex.com.common.base.BaseTerminalActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A Quran list (QuranListFragment) whose subclass only loads the titles: it shows them with
 * showTitles, and a tapped row opens the chapter reader on that list, as ChapterFragment does.
 */
public abstract class BaseListFragment extends QuranListFragment {

    protected void showTitles(List<? extends ChapterInfo> titles) {
        if (titles == null) return;
        getAdapter().setNewData(new ArrayList<ChapterInfo>(titles));
    }

    @Override
    protected void openChapter(List<? extends ChapterInfo> data, View v, int position, int verse) {
        Intent intent = new Intent(getContext(), BaseTerminalActivity.class);
        intent.putExtra(BaseTerminalActivity.EXTRA_FRAGMENT, "unnamed.QuranDetailFragment2");
        intent.putExtra("extra_data", new ArrayList<>(data));
        intent.putExtra("index", position);
        intent.putExtra("flag", 0);
        intent.putExtra("verse", verse);
        intent.putExtra("from_source", "juz");
        startActivity(intent);
    }
}
