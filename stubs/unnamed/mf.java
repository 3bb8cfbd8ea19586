package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Stands in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter under its obfuscated name mf;
 * hands on to the BaseQuickAdapter stand-in.
 */
public abstract class mf<T, K extends ItemViewHolder> extends BaseQuickAdapter<T, K> {
    public mf(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
