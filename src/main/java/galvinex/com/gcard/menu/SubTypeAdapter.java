/*
 * Binds a list of sub type names to a RecyclerView, one item_gcard_sub_type row per name, with
 * each name set on that row's title view.
 */
package galvinex.com.gcard.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import galvinex.com.gcard.R;

import java.util.List;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The sticker sub types as a row of names.
 */
public final class SubTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
   private final Context context;

   public SubTypeAdapter(Context context, List<String> names) {
      super(R.layout.item_gcard_sub_type, names);
      this.context = context;
   }

   @Override
   public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Inflates rows with the context given to the constructor, and attaches them later so the
      // parent's layout params apply.
      return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gcard_sub_type, parent, false));
   }

   @Override
   protected void convert(BaseViewHolder holder, String name) {
      ((TextView) holder.itemView.findViewById(R.id.title)).setText(name);
   }
}
