/*
 * There are no header, footer, empty or load-more rows, unlike the real adapter, so every position
 * is a data index and getItemCount is just the list size.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import com.chad.library.adapter.base.entity.IExpandable;


/**
 * Stands in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (not served): a RecyclerView
 * adapter over a list, rows inflated from a layout and bound by the subclass's convert (with the
 * payloads of a partial change; none on a full bind). The holder class is the subclass's second
 * type argument, built with its (View) constructor. With a load-more listener, showing the last
 * row asks for more until loadMoreComplete or loadMoreFail. Rows that are IExpandable show their
 * children below them while expanded.
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    public static final String TAG = "BaseQuickAdapter";
    private final int layoutResId;
    protected List<T> mData;
    public Context mContext;
    private RequestLoadMoreListener loadMoreListener;
    private boolean loadingMore;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(VH helper, T item);

    protected void convert(VH helper, T item, List<Object> payloads) {
        convert(helper, item);
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        loadingMore = false;
        notifyDataSetChanged();
    }

    public void addData(int position, Collection<? extends T> data) {
        mData.addAll(position, data);
        notifyItemRangeInserted(position, data.size());
    }

    /** Puts data in place of the row at index. */
    public void setData(int index, T data) {
        mData.set(index, data);
        notifyItemChanged(index);
    }

    public void addData(int position, T item) {
        mData.add(position, item);
        notifyItemInserted(position);
    }

    public void addData(Collection<? extends T> data) {
        addData(mData.size(), data);
    }

    public void remove(int position) {
        if (position < 0 || position >= mData.size()) return;
        mData.remove(position);
        notifyItemRemoved(position);
    }

    public void addData(T item) {
        addData(mData.size(), item);
    }

    /** Whether the item was in the list. */
    public boolean remove(T item) {
        int position = mData.indexOf(item);
        remove(position);
        return position >= 0;
    }

    /** Shows an expandable row's children below it; answers how many rows were inserted. */
    @SuppressWarnings("unchecked")
    public int expand(int position) {
        T item = getItem(position);
        if (!(item instanceof IExpandable)) return 0;
        IExpandable<T> expandable = (IExpandable<T>) item;
        int count = 0;
        if (!expandable.isExpanded() && expandable.getSubItems() != null) {
            List<T> subItems = expandable.getSubItems();
            mData.addAll(position + 1, subItems);
            count = subItems.size();
            notifyItemRangeInserted(position + 1, count);
        }
        expandable.setExpanded(true);
        return count;
    }

    /** Hides an expanded row's children; answers how many rows were removed. */
    @SuppressWarnings("unchecked")
    public int collapse(int position) {
        T item = getItem(position);
        if (!(item instanceof IExpandable)) return 0;
        IExpandable<T> expandable = (IExpandable<T>) item;
        int count = 0;
        if (expandable.isExpanded() && expandable.getSubItems() != null) {
            while (position + 1 < mData.size() && expandable.getSubItems().contains(mData.get(position + 1))) {
                mData.remove(position + 1);
                count++;
            }
            notifyItemRangeRemoved(position + 1, count);
        }
        expandable.setExpanded(false);
        return count;
    }

    /** Hides the children of every expanded row. */
    public void collapseAll() {
        for (int position = mData.size() - 1; position >= 0; position--) {
            collapse(position);
        }
    }

    /** The row above that holds this one as a child, or -1. */
    public int getParentPosition(T item) {
        int position = mData.indexOf(item);
        for (int i = position - 1; i >= 0; i--) {
            T above = mData.get(i);
            if (above instanceof IExpandable && ((IExpandable<?>) above).getSubItems() != null
                    && ((IExpandable<?>) above).getSubItems().contains(item)) {
                return i;
            }
        }
        return -1;
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    /**
     * The real adapter shows a failure row that the user taps to retry; here this only clears the
     * flag, so the next bind of the last row asks again at once.
     */
    public void loadMoreFail() {
        loadingMore = false;
    }

    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        try {
            return holderClass().getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mContext = recyclerView.getContext();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        convert(holder, mData.get(position), new ArrayList<>(payloads));
        // The real adapter asks for more when its own loading row at the end is bound; with no
        // such row here, binding the last data row asks instead, posted so that the listener does
        // not change the list during the bind.
        if (position == mData.size() - 1 && loadMoreListener != null && !loadingMore) {
            loadingMore = true;
            RequestLoadMoreListener listener = loadMoreListener;
            holder.itemView.post(listener::onLoadMoreRequested);
        }
    }

    @SuppressWarnings("unchecked")
    private Class<VH> holderClass() {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                for (int i = args.length - 1; i >= 0; i--) {
                    if (args[i] instanceof Class && RecyclerView.ViewHolder.class.isAssignableFrom((Class<?>) args[i])) {
                        return (Class<VH>) args[i];
                    }
                }
            }
        }
        throw new IllegalStateException("no holder type");
    }
}
