/*
 * Binds each MeMenuItem to a row: icon, title resource and subtitle text, with a click that runs
 * the item's stored action.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class MenuAdapter extends BaseQuickAdapter<MeMenuItem, BaseViewHolder> {
    MenuAdapter() {
        super(2131493217);
    }

    @Override
    protected void convert(BaseViewHolder holder, MeMenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // A null holder is skipped and nothing is bound.
        if (holder != null) {
            holder.prepare();
            // the item with title 2131821265 uses a different icon setter
            if (item.getTitle() == 2131821265) {
                holder.setSpecialIcon(2131296970, item.getIcon());
            } else {
                holder.setImageResource(2131296970, item.getIcon());
            }

            holder.setTextRes(2131296971, item.getTitle());
            holder.setText(2131296972, item.getSubtitle());
            View itemView = holder.getItemView();
            if (itemView != null) {
                // The listener is replaced on every bind, so a recycled row always runs the action
                // of the item now bound to it.
                itemView.setOnClickListener(view -> invokeItemAction(item, view));
            }

        }
    }

    private static final void invokeItemAction(MeMenuItem $item, View it) {
        Intrinsics.checkNotNullParameter($item, "$item");
        $item.getAction().invoke();
    }
}
