/*
 * Binds each sound option to a row showing its title, icon and a checkbox, and treats the
 * fragment's selectedIndex as a single choice. Tapping a row stores its position in the fragment
 * and rebinds all rows so only that row stays checked.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvinex.solat.R;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class SoundOptionAdapter extends BaseQuickAdapter<PrayTimeSettingsFragment.SoundOption, BaseViewHolder> {
    final PrayTimeSettingsFragment fragment;

    SoundOptionAdapter(ArrayList<PrayTimeSettingsFragment.SoundOption> soundOptions, PrayTimeSettingsFragment prayTimeSettingsFragment, int i) {
        super(i, soundOptions);
        this.fragment = prayTimeSettingsFragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, PrayTimeSettingsFragment.SoundOption item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        helper.setText(R.id.pray_time_key, item.getTitle());
        helper.setImageResource(R.id.pray_time_icon, item.getIcon());
        // A row is checked when its position equals the fragment's index, so at most one row is
        // checked at a time.
        helper.setChecked(R.id.checkbox, this.fragment.getSelectedIndex() == helper.getItemPosition());
        helper.setOnClickListener(R.id.background, view -> onItemClick(fragment, helper, this, view));
    }

    private static final void onItemClick(PrayTimeSettingsFragment fragment, BaseViewHolder helper, SoundOptionAdapter this$1, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(helper, "$helper");
        Intrinsics.checkNotNullParameter(this$1, "this$1");
        // The position is read when the row is tapped, not when it was bound.
        fragment.setSelectedIndex(helper.getItemPosition());
        // A full rebind is needed because the previously checked row must be unchecked as well.
        this$1.notifyDataSetChanged();
    }
}
