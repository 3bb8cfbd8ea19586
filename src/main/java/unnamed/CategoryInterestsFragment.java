/*
 * Lets the user review saved news categories and change which ones they are interested in.
 * onViewCreated loads the saved categories and splits them by their selected flag into two lists,
 * each backed by an InterestAdapter, while counting the selected ones. Tapping an item's check
 * icon flips its flag, adjusts the shared count and records the item in selectedItems. The done
 * menu item submits only when at least three are selected: the selected items of both lists go to
 * CategoryRepository, and on success every recorded item is updated and the host activity is
 * closed, while on error a toast is shown.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import galvinex.com.common.base.BaseFragment;
import galvinex.com.news.R;
import galvinex.com.news.base.BaseResponse;
import galvinex.com.news.category.CategoryItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryInterestsFragment extends BaseFragment {
    /**
     * Every item the user toggled, keyed by id, so an item toggled twice appears once; it can hold
     * items that end up unselected, and all of them get update() after a successful submit.
     */
    private final HashMap<String, CategoryItem> selectedItems = new HashMap<>();
    /**
     * Number of currently selected categories across both lists; set in onViewCreated and moved by
     * one on each toggle in onItemClick.
     */
    private int selectedCount;
    private RecyclerView interestedRecycler;
    private RecyclerView recommendRecycler;
    public Map<Integer, View> _$_findViewCache;
    private CategoryInterestsFragment.InterestAdapter interestedAdapter = new CategoryInterestsFragment.InterestAdapter();
    private CategoryInterestsFragment.InterestAdapter notInterestedAdapter = new CategoryInterestsFragment.InterestAdapter();

    public CategoryInterestsFragment() {
        _$_findViewCache = new LinkedHashMap<>();
    }

    /**
     * Shows a cancellable progress indicator, then sends the selected items of the interested list
     * followed by those of the recommended list; the callbacks dismiss the indicator.
     */
    private void submitInterests() {
        super.showCancellableProgressBar();
        ArrayList list = new ArrayList();
        List<CategoryItem> interested = this.interestedAdapter.getData();
        Intrinsics.checkNotNullExpressionValue(interested, "interestedAdapter.data");
        Collection<CategoryItem> selectedInterested = new ArrayList<>();
        for (CategoryItem item : interested) {
            if (item.getSelected()) {
                selectedInterested.add(item);
            }
        }
        list.addAll(selectedInterested);
        List<CategoryItem> notInterested = this.notInterestedAdapter.getData();
        Intrinsics.checkNotNullExpressionValue(notInterested, "notInterestedAdapter.data");
        Collection<CategoryItem> selectedNotInterested = new ArrayList<>();
        for (CategoryItem item : notInterested) {
            if (item.getSelected()) {
                selectedNotInterested.add(item);
            }
        }
        list.addAll(selectedNotInterested);

        // The fragment is captured so the static success and error handlers receive it as their
        // first argument.
        CategoryInterestsFragment thiz = this;
        (new CategoryRepository()).updateUserInterests(list, response -> onSubmitSuccess(thiz, response), h -> onSubmitError(thiz, h));
    }

    /**
     * Runs only after the repository reports success: every toggled item is updated before the
     * progress dialog is dismissed and the activity finished.
     */
    private static final void onSubmitSuccess(CategoryInterestsFragment fragment, BaseResponse response) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        Iterator key = fragment.selectedItems.keySet().iterator();
        while (key.hasNext()) {
            CategoryItem item = fragment.selectedItems.get(key.next());
            if (item != null) {
                item.update();
            }
        }

        fragment.dismissProgressDialog();
        // The host activity may be gone by the time the response arrives, so finishing is skipped
        // when it is null.
        Activity activity = fragment.getHostActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Leaves the screen open with the user's choices intact so the submit can be retried.
     */
    private static final void onSubmitError(CategoryInterestsFragment fragment, ApiError error) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        fragment.dismissProgressDialog();
        Toast.makeText(fragment.getContext(), R.string.error, Toast.LENGTH_LONG).show();
    }

    private static final void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Static accessors used by the adapter's click handler to read and change the fragment's
     * private selection state.
     */
    public static final HashMap getSelectedItems(CategoryInterestsFragment fragment) {
        return fragment.selectedItems;
    }

    public static final int getSelectedCount(CategoryInterestsFragment fragment) {
        return fragment.selectedCount;
    }

    public static final void setSelectedCount(CategoryInterestsFragment fragment, int countSelect) {
        fragment.selectedCount = countSelect;
    }

    public void applyTheme(boolean isDarkTheme) {
    }

    @Override
    public int getMenuId() {
        return R.menu.simple_menu_done;
    }

    public final List<CategoryItem> loadCategories() {
        CategoryRepository repo = new CategoryRepository();
        return repo.getSavedCategories();
    }

    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_interests, group, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == R.id.done) {
            // At least three interests have to be selected before submitting
            if (selectedCount < 3) {
                // For example, with two categories selected the dialog asks for more and nothing
                // is submitted.
                new AlertDialog.Builder(getContext()).setTitle(R.string.oops).setMessage(R.string.select_more_interest)
                        .setPositiveButton(R.string.ok, (dialog, which) -> dismissDialog(dialog, which)).show();
            } else {
                submitInterests();
            }
            // Returning true marks the done item as handled, so the superclass never sees it.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        View interestedView = view.findViewById(R.id.interested_rv);
        Intrinsics.checkNotNullExpressionValue(interestedView, "view.findViewById(R.id.interested_rv)");
        this.interestedRecycler = (RecyclerView) interestedView;
        View recommendView = view.findViewById(R.id.recommend_rv);
        Intrinsics.checkNotNullExpressionValue(recommendView, "view.findViewById(R.id.recommend_rv)");
        this.recommendRecycler = (RecyclerView) recommendView;
        // Both lists scroll vertically in their own RecyclerView, each paired with its own adapter
        // instance.
        interestedRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        interestedRecycler.setAdapter(interestedAdapter);
        recommendRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recommendRecycler.setAdapter(notInterestedAdapter);

        // Selected categories go to the interested list, the rest to the recommended one
        List<CategoryItem> categories = loadCategories();
        ArrayList<CategoryItem> selected = new ArrayList<>();
        ArrayList<CategoryItem> unselected = new ArrayList<>();
        // selectedCount is reset, then incremented once per saved selection.
        selectedCount = 0;
        // Items stay in the list they were sorted into on load; later toggles change only their
        // flag, not their list.
        for (CategoryItem item : categories) {
            if (item.getSelected()) {
                selected.add(item);
                selectedCount++;
                continue;
            }
            unselected.add(item);
        }
        // Replaces each adapter's data, so calling onViewCreated again rebuilds both lists from
        // the saved categories.
        interestedAdapter.setNewData(selected);
        notInterestedAdapter.setNewData(unselected);
    }

    /**
     * Binds a CategoryItem to layout_item_interest: image from its url, its name, and a tick or
     * untick icon that toggles selection on click.
     */
    public final class InterestAdapter extends BaseQuickAdapter<CategoryItem, BaseViewHolder> {

        public InterestAdapter() {
            super(R.layout.layout_item_interest, new ArrayList());
        }

        @Override
        protected void convert(BaseViewHolder helper, CategoryItem item) {
            // Null holders or items are skipped, leaving the row unbound.
            if (helper != null && item != null) {
                helper.loadImage(R.id.interest_img, item.getUrl());
                helper.setText(R.id.interest_name, item.getName());

                final int CHECK_IMG_ID = R.id.interest_check;
                helper.setImageResource(CHECK_IMG_ID, item.getSelected() ? R.drawable.cb_theme_tick : R.drawable.cb_theme_untick);
                // The listener is attached to the check icon only, not the whole row, and is set
                // again on each bind with the current holder and item.
                helper.setOnClickListener(CHECK_IMG_ID, (view -> onItemClick(helper, item, CategoryInterestsFragment.this, this, view)));
            }
        }

        /**
         * Handles a check-icon tap by flipping the item's selected flag, shifting the fragment's
         * count and redrawing that row.
         */
        private static final void onItemClick(BaseViewHolder $this_apply, CategoryItem $it, CategoryInterestsFragment this$0, InterestAdapter this$1, View it) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(this$1, "this$1");
            // The position is read from the holder at click time so the right row is refreshed
            // even if rows moved since binding.
            int pos = $this_apply.getAdapterPosition();

            $it.setSelected(!$it.getSelected());

            // The change follows the new flag: unticking with a count of 3 gives 2, which then
            // blocks submission.
            this$0.setSelectedCount(this$0, CategoryInterestsFragment.getSelectedCount(this$0) + (!$it.getSelected() ? -1 : 1));
            // Keying by id overwrites earlier entries for the same category instead of adding
            // duplicates.
            CategoryInterestsFragment.getSelectedItems(this$0).put($it.getId(), $it);
            // Only the tapped row is rebound, which redraws its tick icon from the new flag.
            this$1.notifyItemChanged(pos);
        }
    }
}
