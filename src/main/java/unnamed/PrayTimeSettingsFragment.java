/*
 * Dialog that lets the user pick one reminder sound mode for all prayer times. onViewCreated binds
 * the title, list and select button, fills the list with three sound options, and wires the
 * button. The adapter reads and writes selectedIndex on this fragment, so the list rows and the
 * button share that one value. Pressing the button passes the chosen index to setAllModes and
 * posts a PraySoundEvent only when it differs from the stored common mode, then dismisses.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvinex.solat.R;
import com.galvinex.solat.parytime.PraySoundStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

public final class PrayTimeSettingsFragment extends DialogFragment {
    private RecyclerView recyclerView;
    private TextView title;
    /**
     * Emptied when the view is destroyed.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    /**
     * Position in the option list; the default 2 selects the third entry, the none option.
     */
    private int selectedIndex = 2;
    private View btn_select;

    public static final class SoundOption {
        private final int icon;
        private final int title;

        public SoundOption(int title, int icon) {
            this.title = title;
            this.icon = icon;
        }

        public final int getIcon() {
            return this.icon;
        }

        public final int getTitle() {
            return this.title;
        }
    }

    private static final void onSelectClick(PrayTimeSettingsFragment this$0, PraySoundStore praySoundStore, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(praySoundStore, "$praySoundStorage");
        // An unchanged choice neither writes the store nor posts an event; the dialog is dismissed
        // either way.
        if (this$0.selectedIndex != praySoundStore.getCommonReminderMode()) {
            praySoundStore.setAllModes(this$0.selectedIndex);
            EventBus.getDefault().post(new PraySoundEvent(null));
        }
        this$0.dismiss();
    }

    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching, because the fragment attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_guide_selections, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        View viewFindViewById = view.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "view.findViewById(R.id.title)");
        this.title = (TextView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "view.findViewById(R.id.recyclerView)");
        this.recyclerView = (RecyclerView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.btn_select);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "view.findViewById(R.id.btn_select)");
        this.btn_select = viewFindViewById3;
        View selectButton = null;
        TextView textView2 = this.title;
        // These checks throw only if the field was never set, and cannot fire here because each
        // field was just assigned from a findViewById result that was checked as non-null.
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("title");
            textView2 = null;
        }
        textView2.setText(R.string.all_prayer_time);
        final PraySoundStore praySoundStore = new PraySoundStore(getContext());
        // This order fixes the values passed to the store: adhan is 0, silence 1 and none 2,
        // matching adapter positions.
        ArrayList mutableList = CollectionsKt.arrayListOf(new SoundOption[]{new SoundOption(R.string.adhan, R.drawable.btn_sound_on_theme), new SoundOption(R.string.silence, R.drawable.ic_sound_off), new SoundOption(R.string.none, R.drawable.ic_disable_dark)});
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            recyclerView = null;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            recyclerView2 = null;
        }
        // The adapter gets this fragment so its rows can read and update selectedIndex.
        recyclerView2.setAdapter(new SoundOptionAdapter(mutableList, this, R.layout.layout_pray_time_all_settings));
        View button = this.btn_select;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btn_select");
        } else {
            selectButton = button;
        }
        // The click handler captures the store created above, so each press compares against and
        // writes to that same instance.
        selectButton.setOnClickListener(view1 -> onSelectClick(this, praySoundStore, view1));
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    /**
     * Only stores the index; the adapter refreshes its own rows after calling this.
     */
    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
