/*
 * Shows the Quran reader themes in a two-column grid. The saved theme name is read from general
 * storage and the QuranTheme rows are loaded with an ActiveAndroid select. The list, the saved
 * name and this fragment go to QuranThemeAdapter, which reads storage back through
 * getGeneralStorage when a different theme is tapped.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Select;
import com.galvinex.solat.R;
import com.galvinex.solat.common.fragment.BaseFragment;
import com.galvinex.solat.common.quran.QuranTheme;
import com.galvinex.solat.storage.GeneralStorage;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists Quran reader themes in a two-column grid, with the built-in theme always first. Selection
 * is handled by QuranThemeAdapter.
 */
public final class QuranThemeFragment extends BaseFragment {
    /**
     * Emptied whenever the view is destroyed; nothing in this class adds entries.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    private RecyclerView recyclerView;

    /**
     * Gives QuranThemeAdapter's static click handler access to this fragment's mGeneralStorage.
     */
    public static final GeneralStorage getGeneralStorage(QuranThemeFragment fragment) {
        return fragment.mGeneralStorage;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quran_theme, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        String quranTheme = mGeneralStorage.getQuranTheme();
        List execute = new Select().from(QuranTheme.class).execute();

        // The built-in entry's theme name is empty, and the adapter compares names, so this entry
        // gets the tick when the saved name is also empty.
        execute.add(0, new QuranTheme("", "drawable://" + R.drawable.quran_theme_1));

        RecyclerView recycler = recyclerView;

        int itemLayout = R.layout.item_quran_theme;
        // The saved name is captured once here, so the tick stays put until the screen is rebuilt;
        // the adapter finishes the host activity after a change.
        recycler.setAdapter(new QuranThemeAdapter(execute, quranTheme, this, itemLayout));

        RecyclerView ref = recyclerView;

        // Two columns fill row by row, so the built-in entry takes the top-left cell.
        ref.setLayoutManager(new GridLayoutManager(getContext(), 2));
    }

    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        viewCache.clear();
    }
}
