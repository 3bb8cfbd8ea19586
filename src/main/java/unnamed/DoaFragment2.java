/*
 * Shows doa items grouped by type as a row of coloured header tabs above a ViewPager that has one
 * list page per type. On view creation, loadData either fills doaItemsByType from the local
 * database or, when the stored last-modified value is empty, goes straight to the server. A
 * successful fetch replaces the local tables and rebuilds the map from the response. setupTabs
 * turns the map into header views and a new pager adapter, so tab order and page order come from
 * the same iteration. Header clicks move the pager, and page swipes click the matching header, so
 * both paths share the selection logic that updates selectedIndex.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.galvinex.solat.R;
import com.galvinex.solat.doa.entity.DoaItem;
import com.galvinex.solat.doa.entity.DoaList;
import com.galvinex.solat.doa.entity.DoaType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * List of Doas
 */
public class DoaFragment2 extends AbstractDetailFragment implements Reloadable {

    /**
     * Chosen by tab position modulo the array length, so a fifth tab reuses the first colour.
     */
    private final static int[] headerColors = {0xFF78D6FF, 0xFFFF7BB7, 0xFFFFCA6C, 0xFF40BC63};

    /**
     * Picked by position in the same cycling way, while the label is picked from the type title.
     */
    private final static int[] headerIcons = {
            R.drawable.ic_daily,
            R.drawable.ic_soul,
            R.drawable.ic_family,
            R.drawable.ic_more
    };

    private HorizontalScrollView headerScroll;
    private LinearLayout headerLayout;
    private ViewPager viewPager;

    private Animation selectedAnim;
    private Animation unselectedAnim;
    private ContentLoader contentLoader;
    /**
     * Insertion-ordered, so iterating keySet here and in DoaPagerAdapter yields types in the order
     * they were put, keeping header positions and page positions aligned.
     */
    private LinkedHashMap<DoaType, ArrayList<DoaItem>> doaItemsByType = new LinkedHashMap<>();
    /**
     * -1 means nothing is selected yet, so the first click plays only the selected animation and
     * no unselected one.
     */
    private int selectedIndex = -1;

    /**
     * Rebuilds the whole header row from scratch, and does nothing while the fragment has no
     * Context.
     */
    private void addHeaderTabs(List<DoaType> doaTypes) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        headerLayout.removeAllViews();
        int i = 0;
        for (DoaType doaType : doaTypes) {
            View v = inflater.inflate(R.layout.item_doa_head, headerLayout, false);
            v.setOnClickListener(new HeaderClickListener(i, doaType));
            // The first tab is clicked as soon as it has its listener, so selectedIndex becomes 0;
            // on a first load (-1 to 0) its label animates, but on a rebuild where selectedIndex
            // is already 0 it does not.
            if (i == 0) {
                v.performClick();
            }
            View bgView = v.findViewById(R.id.item_doa_head_bg);
            bgView.setBackgroundColor(headerColors[i % headerColors.length]);
            ImageView iconView = (ImageView) v.findViewById(R.id.item_doa_head_icon);
            iconView.setImageResource(headerIcons[i % headerIcons.length]);
            TextView labelView = (TextView) v.findViewById(R.id.item_doa_head_label);
            // Matched by substring in this order, so "Daily Soul" gets doa_daily and a title with
            // none of the three words gets doa_more.
            String text = doaType.title.toLowerCase();
            if (text.contains("daily")) {
                labelView.setText(R.string.doa_daily);
            } else if (text.contains("soul")) {
                labelView.setText(R.string.doa_soul);
            } else if (text.contains("family")) {
                labelView.setText(R.string.doa_family);
            } else {
                labelView.setText(R.string.doa_more);
            }
            headerLayout.addView(v);
            i++;
        }
    }

    private void setupViewPager() {
        BasePagerAdapter pagerAdapter = new DoaPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // setupViewPager can run twice per load (cached data, then server data), and without
        // clearing, each old listener would click the header again on every page change.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int value) {
            }

            @Override
            public void onPageSelected(int position) {
                // getChildAt gives null for a position with no header, such as a page added before
                // its tab exists.
                View header = headerLayout.getChildAt(position);
                if (header != null) {
                    // Routing through the header click lets swipes reuse the animation, edge
                    // scrolling and selectedIndex update of a tap.
                    header.performClick();
                }
            }
        });
    }

    /**
     * The map is rebuilt from the list, so the server's items replace those read locally. Tab
     * order follows the first appearance of each type in the list.
     */
    private void groupItemsByType(List<DoaItem> items) {
        doaItemsByType.clear();
        for (DoaItem item : items) {
            ArrayList<DoaItem> doaItems = doaItemsByType.get(item.doaType);
            if (doaItems == null) {
                doaItems = new ArrayList<>();
                doaItemsByType.put(item.doaType, doaItems);
            }
            doaItems.add(item);
        }
        List<DoaType> doaTypes = new ArrayList<>();
        for (DoaType doaType : doaItemsByType.keySet()) {
            doaTypes.add(doaType);
        }
        setupTabs(doaTypes);
        dismissProgressDialog(doaTypes);
    }

    /**
     * Both label animations run only when the position actually changes, and the bounds check
     * guards an old selectedIndex that is past the end of a header row rebuilt with fewer tabs.
     */
    private void scrollToTab(int position, View header) {
        if (position != selectedIndex) {
            // start animation
            header.findViewById(R.id.item_doa_head_label).startAnimation(selectedAnim);
            if (selectedIndex >= 0 && selectedIndex < headerLayout.getChildCount()) {
                View layout = headerLayout.getChildAt(selectedIndex);
                layout.findViewById(R.id.item_doa_head_label).startAnimation(unselectedAnim);
            }
        }

        // Only the first and last tabs scroll the row to an edge; in right-to-left layouts the
        // start edge is the right one, so the directions swap.
        boolean isRtl = getResources().getBoolean(R.bool.is_right_to_left);
        if (position == 0) {
            headerScroll.fullScroll(!isRtl ? HorizontalScrollView.FOCUS_LEFT : HorizontalScrollView.FOCUS_RIGHT);
        } else if (position == headerLayout.getChildCount() - 1) {
            headerScroll.fullScroll(isRtl ? HorizontalScrollView.FOCUS_LEFT : HorizontalScrollView.FOCUS_RIGHT);
        }
    }

    private void loadAnimations() {
        selectedAnim = AnimationUtils.loadAnimation(getContext(), R.anim.doa_selected);
        unselectedAnim = AnimationUtils.loadAnimation(getContext(), R.anim.doa_unselected);
    }

    private void bindViews(View view) {
        headerScroll = (HorizontalScrollView) view.findViewById(R.id.doa_header_scroll);
        headerLayout = (LinearLayout) view.findViewById(R.id.doa_header_ll);
        viewPager = (ViewPager) view.findViewById(R.id.doa_view_pager);
    }

    /**
     * Wipes local types and items on success and saves the response, assigning each item a 1-based
     * index within its type.
     */
    private void fetchDoaFromServer() {
        // With no cached items, the date is cleared so the fetch below is sent with the same empty
        // value that loadData treats as having nothing cached.
        if (!new Select().from(DoaItem.class).exists()) {
            mGeneralStorage.setLastModifiedDateDoa("");
        }

        SuccessListener<DoaList> listener = new SuccessListener<DoaList>() {

            @Override
            public void onSuccess(DoaList response) {
                if (response != null) {
                    mGeneralStorage.setLastModifiedDateDoa("" + response.lastModifiedDate);
                    // Both tables are emptied before saving, so the response fully replaces
                    // earlier rows.
                    new Delete().from(DoaType.class).execute();
                    new Delete().from(DoaItem.class).execute();
                    Map<String, Long> dtIds = new HashMap<>();
                    Map<Long, Integer> indexes = new HashMap<>();
                    for (DoaItem item : response.contents) {
                        log("DoaType: " + item.doaType.type);
                        // When save gives null or a non-positive id, the id saved earlier for the
                        // same type string is reused; for types A, A, B this still gives indexes 1
                        // and 2 under A's id and 1 under B's.
                        Long dtId = item.doaType.save();
                        if (dtId == null || dtId <= 0) {
                            dtId = dtIds.get(item.doaType.type);
                        } else {
                            dtIds.put(item.doaType.type, dtId);
                        }
                        int counter = indexes.get(dtId) == null ? 0 : indexes.get(dtId);
                        counter++;
                        indexes.put(dtId, counter);
                        item.index = counter;
                        item.doaTypeId = dtId;
                        item.save();
                    }

                    // Skips the UI rebuild when the fragment was destroyed while the request was
                    // in flight; the database is still updated.
                    if (!isDestroyed) {
                        groupItemsByType(response.contents);
                    }
                }
            }
        };
        new DoaFetcher().fetch(mGeneralStorage.getLastModifiedDateDoa(), listener, contentLoader.getErrorListener());
    }

    /**
     * Headers are added before the adapter is set, so the first tab's click reaches the pager
     * before its new adapter is set.
     */
    private void setupTabs(List<DoaType> doaTypes) {
        addHeaderTabs(doaTypes);
        setupViewPager();
    }

    @Override
    public boolean isEmpty() {
        return doaItemsByType.isEmpty();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_doa, container, false);
        getBaseActivity().setTitle(R.string.main_doa);
        bindViews(view);
        loadAnimations();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must exist before loadData, because fetchDoaFromServer takes its error listener.
        contentLoader = new ContentLoader(this);
        contentLoader.setReloadable(this);

        loadData();
    }

    private void selectPage(int position) {
        viewPager.setCurrentItem(position, true);
    }

    /**
     * Any type with a null or empty item list sets emptyDoa, which stays true for the rest of the
     * loop; the date is then cleared, no tabs are built and the progress dialog stays until the
     * server answers.
     */
    private void loadData() {
        doaItemsByType.clear();
        showProgressDialog();
        if ("".equals(mGeneralStorage.getLastModifiedDateDoa())) {
            fetchDoaFromServer();
            return;
        }

        List<DoaType> doaTypes = new Select().all().from(DoaType.class).execute();
        boolean emptyDoa = false;
        if (doaTypes != null) {
            for (DoaType doaType : doaTypes) {
                ArrayList<DoaItem> doaItems =
                        (ArrayList<DoaItem>) new FavouriteRepository().getDoas(mGeneralStorage.getLang(), doaType.getAAId());
                if (doaItems != null && !doaItems.isEmpty()) {
                    log("Doa " + doaType.title + " is not empty");
                } else {
                    log("Doa " + doaType.title + " isEmpty");
                }

                if (!emptyDoa) {
                    emptyDoa = doaItems == null || doaItems.isEmpty();
                }
                doaItemsByType.put(doaType, doaItems);
            }
        }
        if (emptyDoa) {
            log("reload Doa");
            // fetchDoaFromServer reads the date when it sends the request, so this makes the fetch
            // below use an empty date.
            mGeneralStorage.setLastModifiedDateDoa("");
        } else {
            log("not empty");
            setupTabs(doaTypes);
            dismissProgressDialog(doaTypes);
        }

        // Runs on every path, so cached tabs are shown first and then replaced by the server's
        // data.
        fetchDoaFromServer();
    }

    @Override
    public void reload() {
        fetchDoaFromServer();
    }

    /**
     * Holds a fixed tab position; onClick moves the pager, then calls scrollToTab while
     * selectedIndex still names the previous tab, and only then records the new one.
     */
    private class HeaderClickListener implements View.OnClickListener {
        int position;
        DoaType doaType;

        private HeaderClickListener(int position, DoaType doaType) {
            this.position = position;
            this.doaType = doaType;
        }

        @Override
        public void onClick(View view) {
            log("onClick:" + position + ", " + selectedIndex);
            selectPage(position);
            scrollToTab(position, view);
            selectedIndex = position;
        }
    }

    /**
     * Builds one list fragment per map entry when it is constructed, so later changes to the map
     * show only after setupViewPager creates a new adapter.
     */
    private class DoaPagerAdapter extends BasePagerAdapter {

        private List<Fragment> fragments = new ArrayList<>();

        public DoaPagerAdapter(FragmentManager fm) {
            super(fm);
            for (DoaType doaType : doaItemsByType.keySet()) {
                DoaListFragment2 fragment = DoaListFragment2.newInstance(doaItemsByType.get(doaType));
                fragments.add(fragment);
            }
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            int size = fragments == null ? 0 : fragments.size();
            log("getCount: " + size);
            return size;
        }
    }
}
