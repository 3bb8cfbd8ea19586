/*
 * Lets the user choose interest categories and saves the choice. It loads categories from
 * CategoryRepository and splits them by their selected flag into an interested list and a
 * recommended list, each with its own adapter and RecyclerView. Ticking a check flips the item's
 * flag, moves selectedCount by one and records the item in itemsById; items never change lists.
 * Done requires at least three selections, then sends the selected items from both lists. On
 * success it calls update() on each toggled item and finishes the activity. Views come from an id
 * cache that is cleared in onDestroyView.
 */
package galvinex.com.news.interests;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import galvinex.com.common.base.BaseTerminalFragment;
import galvinex.com.news.R;
import galvinex.com.news.base.BaseResponse;
import galvinex.com.news.category.CategoryItem;
import galvinex.com.news.category.CategoryRepository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.nf;
import unnamed.ApiError;
import unnamed.ResponseListener;
import unnamed.SuccessListener;

public final class InterestsFragment extends BaseTerminalFragment {

    /**
     * Number of currently selected categories: reset in onViewCreated, moved by ±1 on each toggle,
     * and checked before submitting.
     */
    private int selectedCount;
    /**
     * Items toggled at least once, keyed by id; repeated toggles overwrite the same entry. Only
     * these get update() after a successful save.
     */
    private final HashMap<String, CategoryItem> itemsById = new HashMap<>();
    /**
     * Both adapters are fields, so they outlive a destroyed view; onViewCreated replaces their
     * data each time.
     */
    private InterestsFragment.InterestsAdapter interestedAdapter = new InterestsFragment.InterestsAdapter();
    private InterestsFragment.InterestsAdapter notInterestedAdapter = new InterestsFragment.InterestsAdapter();

    /**
     * Builds a new repository on each call and returns its categories as given.
     */
    public final List<CategoryItem> getInterestCategories() {
        return new CategoryRepository().getCategories();
    }

    @Override
    public int getMenuId() {
        return R.menu.simple_menu_done;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null inflater yields no view.
        return inflater != null ? inflater.inflate(R.layout.fragment_interests, container, false) : null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null && item.getItemId() == R.id.done) {
            // At least three interests have to be selected.
            if (this.selectedCount < 3) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
                builder.b(R.string.oops);
                builder.a(R.string.select_more_interest);
                // The OK button only dismisses the dialog.
                builder.b(R.string.ok, (dialog, which) -> dialog.dismiss());
                builder.c();
                return true;
            }

            this.submitInterests();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.interested_rv);
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false)));
        recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.interested_rv);
        recyclerView.setAdapter(this.interestedAdapter);
        recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.recommend_rv);
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false)));
        recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.recommend_rv);
        recyclerView.setAdapter(this.notInterestedAdapter);
        List list = this.getInterestCategories();
        ArrayList interested = new ArrayList();
        ArrayList notInterested = new ArrayList();
        Iterator iterator = list.iterator();
        // Reset before counting so that a recreated view does not add to an old total.
        this.selectedCount = 0;

        while (iterator.hasNext()) {
            CategoryItem item = (CategoryItem) iterator.next();
            if (item.getSelected()) {
                interested.add(item);
                ++this.selectedCount;
            } else {
                notInterested.add(item);
            }
        }

        // setNewData replaces each adapter's previous contents.
        this.interestedAdapter.setNewData((List) interested);
        this.notInterestedAdapter.setNewData((List) notInterested);
    }

    public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

    /**
     * Same cache lookup as the view-holder-free pattern above: a miss searches the root view, and
     * no root returns null without caching.
     */
    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View) this.cachedViews.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }

    private void submitInterests() {
        // The progress indicator is dismissed in both the success and the failure callbacks.
        this.showCancellableProgressBar();
        ArrayList interestCategories = new ArrayList();
        // Only currently ticked items are sent, from either list. Example: 2 of 4 items still
        // ticked in the interested list plus 1 ticked of 5 recommended gives 3 categories.
        Iterable data = this.interestedAdapter.getData();
        Collection selected = (Collection) (new ArrayList());
        Iterator iterator = data.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (((CategoryItem) element).getSelected()) {
                selected.add(element);
            }
        }

        interestCategories.addAll((Collection) selected);
        data = this.notInterestedAdapter.getData();
        selected = (Collection) (new ArrayList());
        iterator = data.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (((CategoryItem) element).getSelected()) {
                selected.add(element);
            }
        }

        interestCategories.addAll((Collection) selected);
        (new CategoryRepository()).updateUserInterests((List) interestCategories, (new SuccessListener<BaseResponse>() {
            @Override
            public final void onSuccess(BaseResponse it) {
                // Applies update() only to items the user toggled; untouched items are left as
                // loaded.
                Iterator keys = itemsById.keySet().iterator();

                while (keys.hasNext()) {
                    String id = (String) keys.next();
                    CategoryItem categoryItem = (CategoryItem) itemsById.get(id);
                    if (categoryItem != null) {
                        categoryItem.update();
                    }
                }

                InterestsFragment.this.dismissProgressDialog();
                // Finishing the host activity closes the screen after a successful save.
                InterestsFragment.this.getActivity().finish();
            }
        }), (new ResponseListener() {
            @Override
            public final void onResponse(ApiError it) {
                // On failure the screen stays open with the local flags unchanged, so Done can be
                // pressed again.
                InterestsFragment.this.dismissProgressDialog();
                Toast.makeText(InterestsFragment.this.getContext(), R.string.error, Toast.LENGTH_LONG).show();
            }
        }));

    }

    @Override
    public void applyTheme(boolean isDark) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    private HashMap cachedViews;

    /**
     * Static accessors that the adapter's click handler uses to reach the fragment's map and
     * counter.
     */
    public static final HashMap getItemsById(InterestsFragment fragment) {
        return fragment.itemsById;
    }

    public static final int getSelectedCount(InterestsFragment fragment) {
        return fragment.selectedCount;
    }

    public static final void setSelectedCount(InterestsFragment fragment, int count) {
        fragment.selectedCount = count;
    }

    /**
     * Inner class, so each adapter is tied to its fragment and can change that fragment's count
     * and map.
     */
    public final class InterestsAdapter extends BaseQuickAdapter<CategoryItem, nf> {

        @Override
        protected void convert(nf holder, CategoryItem item) {
            if (holder != null) {
                if (item != null) {
                    holder.a(R.id.interest_img, item.getUrl());
                    holder.a(R.id.interest_name, (CharSequence) item.getName());
                    // The tick drawable reflects the item's flag at bind time; a toggle redraws it
                    // through notifyItemChanged.
                    holder.e(R.id.interest_check, item.getSelected() ? R.drawable.cb_theme_tick : R.drawable.cb_theme_untick);
                    holder.a(R.id.interest_check, new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            // The position is read at click time, so it matches the row even if
                            // the list shifted after binding.
                            int position = holder.getAdapterPosition();
                            item.setSelected(!item.getSelected());
                            // Example: with 3 selected, unticking one leaves 2, and Done is
                            // blocked again until another is ticked.
                            setSelectedCount(InterestsFragment.this, getSelectedCount(InterestsFragment.this) + (item.getSelected() ? 1 : -1));
                            getItemsById(InterestsFragment.this).put(item.getId(), item);
                            InterestsAdapter.this.notifyItemChanged(position);
                        }
                    });
                }
            }
        }

        public InterestsAdapter() {
            // Starts with an empty list; onViewCreated supplies the categories.
            super(R.layout.layout_item_interest, (List) (new ArrayList()));
        }
    }

}
