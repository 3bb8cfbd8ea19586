package unnamed;


import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Stands in for the obfuscated name of BaseRecyclerViewAdapterHelper's BaseMultiItemQuickAdapter
 * (c = addItemType).
 */
public abstract class hd<T extends MultiItemEntity, VH extends ItemViewHolder> extends BaseMultiItemQuickAdapter<T, VH> {
    public hd(List<T> data) {
        super(data);
    }

    protected void c(int type, int layoutResId) {
        addItemType(type, layoutResId);
    }
}
