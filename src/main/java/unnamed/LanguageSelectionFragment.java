/*
 * Dialog that lists languages, lets the user pick one, then stores the pick and broadcasts it.
 * onViewCreated preselects the system language's row and builds one Redirect per entry of the
 * languages array, using the language_from array and a fixed icon list. It hands these rows to
 * LanguageAdapter. The adapter ticks the row whose index equals selectedLanguage, and tapping a
 * row sets selectedLanguage to that row's position and redraws the list. The select button saves
 * the index through GeneralStorage, posts a LanguageChangedEvent on the default EventBus and
 * dismisses the dialog.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvinex.solat.R;
import com.galvinex.solat.storage.GeneralStorage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

public final class LanguageSelectionFragment extends DialogFragment {
    private RecyclerView recyclerView;
    /**
     * Index of the ticked row; written by onViewCreated and by row taps, read by
     * LanguageAdapter.convert and by confirmSelection.
     */
    private int selectedLanguage;
    private View selectButton;
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    /**
     * The stored and posted value is a row position, so GeneralStorage.LanguageCodes.CODES, both
     * string arrays and the icons array must keep the same order.
     */
    private static final void confirmSelection(LanguageSelectionFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // getContext is read here, before dismiss, while the fragment is still attached.
        new GeneralStorage(this$0.getContext()).setLang(this$0.selectedLanguage);
        EventBus.getDefault().post(new LanguageChangedEvent(this$0.selectedLanguage));
        this$0.dismiss();
    }

    // Clear View Cache
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_guide_selections, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        View findViewById = view.findViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.recyclerView)");
        this.recyclerView = (RecyclerView) findViewById;

        View findViewById2 = view.findViewById(R.id.btn_select);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.btn_select)");
        this.selectButton = findViewById2;

        // The initial selection is the position of the system language in LanguageCodes.CODES.
        String mSystem = Locale.getDefault().getLanguage();
        // indexOf compares with equals against the locale's language code and gives -1 when that
        // code is not in CODES.
        int index = ArraysKt.indexOf(GeneralStorage.LanguageCodes.CODES, mSystem);
        this.selectedLanguage = index;
        // Unsupported system language: Arabic maps to entry 5, anything else to entry 0
        if (index == -1) {
            if (Intrinsics.areEqual("ar", mSystem)) {
                // Row 5 is the sixth entry, whose icon in the list below is flag_arabic.
                this.selectedLanguage = 5;
            } else {
                this.selectedLanguage = 0;
            }
        }

        String[] lans = getResources().getStringArray(R.array.languages);
        Intrinsics.checkNotNullExpressionValue(lans, "resources.getStringArray(R.array.languages)");
        String[] from = getResources().getStringArray(R.array.language_from);
        Intrinsics.checkNotNullExpressionValue(from, "resources.getStringArray(R.array.language_from)");

        // Read by row position alongside lans and from, so the loop needs from and this array to
        // have at least as many entries as lans. With more than seven languages, icons[index2]
        // throws ArrayIndexOutOfBoundsException.
        Integer[] icons = {Integer.valueOf(R.drawable.flag_usa),
                Integer.valueOf(R.drawable.flag_my),
                Integer.valueOf(R.drawable.flag_id),
                Integer.valueOf(R.drawable.flag_hi),
                Integer.valueOf(R.drawable.flag_urdu),
                Integer.valueOf(R.drawable.flag_arabic),
                Integer.valueOf(R.drawable.flag_arabic)};

        ArrayList<Redirect> redirects = new ArrayList<>();
        int index2 = 0;
        // Each row gets its index as first, which convert compares with selectedLanguage. It also
        // gets its icon, name and the matching language_from text; for example, the third entry
        // gets index 2 and flag_id.
        for (String n : lans) {
            redirects.add(new Redirect(index2, icons[index2], n, from[index2]));
            index2++;
        }

        RecyclerView recyclerView = this.recyclerView;
        // throwUninitializedPropertyAccessException always throws, so the null assignment after it
        // is never reached.
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            recyclerView = null;
        }
        // Orientation 1 is vertical, and the list is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));

        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            recyclerView2 = null;
        }
        // The fragment is passed so the adapter can read and change selectedLanguage.
        recyclerView2.setAdapter(new LanguageAdapter(redirects, this, R.layout.layout_language_guide_item));

        View selectButton = this.selectButton;
        if (selectButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btn_select");
            selectButton = null;
        }

        // The click commits whatever selectedLanguage holds at that moment, after any row taps.
        selectButton.setOnClickListener(clickedView -> confirmSelection(this, clickedView));
    }

    public final int getSelectedLanguage() {
        return this.selectedLanguage;
    }

    public final void setSelectedLanguage(int selectedLanguage) {
        this.selectedLanguage = selectedLanguage;
    }

    /**
     * Adapter over Redirect rows that keeps no selection of its own and reads and writes the
     * owning fragment's selectedLanguage.
     */
    public static final class LanguageAdapter extends BaseQuickAdapter<Redirect, BaseViewHolder> {
        final LanguageSelectionFragment fragment;

        private static final void onItemClick(LanguageSelectionFragment fragment, BaseViewHolder holder, LanguageAdapter adapter, View view) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(adapter, "this$1");
            // The adapter position equals the row's Redirect index because rows were added in
            // order. It is -1 (NO_POSITION) if the holder is no longer bound to a row.
            fragment.setSelectedLanguage(holder.getAdapterPosition());
            // A full rebind is needed because both the previously ticked row and the new one
            // change.
            adapter.notifyDataSetChanged();
        }

        LanguageAdapter(ArrayList<Redirect> items, LanguageSelectionFragment fragment, int layoutResId) {
            super(layoutResId, items);
            this.fragment = fragment;
        }

        @Override
        protected void convert(BaseViewHolder holder, Redirect data) {
            // A null holder or null data leaves the row unbound.
            if (holder != null && data != null) {
                holder.setImageResource(R.id.icon_flag, data.getLast());
                holder.setText(R.id.text_language, data.getName());
                holder.setText(R.id.text_language_from, data.getFrom());
                // Shows the tick only where the row's stored index matches the fragment's current
                // selection.
                holder.setImageResource(R.id.checkbox, fragment.getSelectedLanguage() == data.getFirst() ? R.drawable.cb_theme_tick : R.drawable.cb_theme_untick);

                // The listener is set on every bind, so a recycled holder reports the position it
                // has now, not the one it had when first bound.
                holder.setOnClickListener(R.id.background, clickedView -> onItemClick(fragment, holder, this, clickedView));
            }
        }
    }
}
