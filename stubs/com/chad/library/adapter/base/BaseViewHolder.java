package com.chad.library.adapter.base;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.SimpleClickListener;

import java.util.LinkedHashSet;
import java.util.Set;

import unnamed.ImageLoader2;

/**
 * Stands in for BaseRecyclerViewAdapterHelper's BaseViewHolder (not served): a row holder that sets
 * the row's views by id and names the children whose taps go to the list's SimpleClickListener.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder implements SimpleClickListener.ChildClickable {
    public final View convertView;
    private final Set<Integer> childClickIds = new LinkedHashSet<>();

    public BaseViewHolder(View view) {
        super(view);
        convertView = view;
    }

    public View getConvertView() {
        return convertView;
    }

    public View getView(int viewId) {
        return itemView.findViewById(viewId);
    }

    public View findView(int viewId) {
        return getView(viewId);
    }

    public BaseViewHolder setTextResource(int viewId, int stringRes) {
        TextView view = (TextView) getView(viewId);
        if (view != null) view.setText(stringRes);
        return this;
    }

    public BaseViewHolder setOnClick(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        if (view != null) view.setOnClickListener(listener);
        return this;
    }

    /** Taps on this child go to the list's SimpleClickListener as child clicks. */
    public BaseViewHolder addOnClick(int viewId) {
        childClickIds.add(viewId);
        return this;
    }

    @Override
    public Iterable<Integer> getChildClickIds() {
        return childClickIds;
    }

    /** Shows the image at url in the child, the placeholder until it comes. */
    public BaseViewHolder loadImage(int viewId, String url, int placeholder) {
        ImageView view = (ImageView) getView(viewId);
        if (view != null) ImageLoader2.getInstance().display(url, view, placeholder);
        return this;
    }

    /** The child shown, or gone. */
    public BaseViewHolder setGone(int viewId, boolean visible) {
        View view = getView(viewId);
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** The row is bound; nothing is held back. */
    public void finishBind() {
    }

    /** The row is about to be bound; it keeps no state from its last item. */
    public void prepare() {
    }

    public View getItemView() {
        return itemView;
    }

    public BaseViewHolder setTextRes(int viewId, int stringRes) {
        return setTextResource(viewId, stringRes);
    }

    /** An icon that may be a vector drawable, loaded through AppCompat. */
    public BaseViewHolder setSpecialIcon(int viewId, int drawableRes) {
        ((ImageView) itemView.findViewById(viewId))
                .setImageDrawable(AppCompatResources.getDrawable(itemView.getContext(), drawableRes));
        return this;
    }

    public BaseViewHolder setText(int viewId, int stringRes) {
        ((TextView) itemView.findViewById(viewId)).setText(stringRes);
        return this;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        ((TextView) itemView.findViewById(viewId)).setText(text);
        return this;
    }

    public BaseViewHolder setTextColorRes(int viewId, int colorRes) {
        ((TextView) itemView.findViewById(viewId)).setTextColor(ContextCompat.getColor(itemView.getContext(), colorRes));
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int drawableRes) {
        ((ImageView) itemView.findViewById(viewId)).setImageResource(drawableRes);
        return this;
    }

    public BaseViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ((ImageView) itemView.findViewById(viewId)).setImageBitmap(bitmap);
        return this;
    }

    public BaseViewHolder setChecked(int viewId, boolean checked) {
        ((Checkable) itemView.findViewById(viewId)).setChecked(checked);
        return this;
    }

    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        itemView.findViewById(viewId).setOnClickListener(listener);
        return this;
    }

    /** An index the adapter keeps on the row itself (-1: none), apart from the list's. */
    public void setPosition(int position) {
        rowIndex = position;
    }

    private int rowIndex = -1;

    public int getItemPosition() {
        return getAdapterPosition();
    }

    public int getRowPosition() {
        return getLayoutPosition();
    }

    public BaseViewHolder setVisible(int viewId, boolean visible) {
        itemView.findViewById(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /** The app's own addition: the image at url into the row's ImageView. */
    public BaseViewHolder loadImage(int viewId, String url) {
        ImageLoader2.getInstance().display(url, (ImageView) itemView.findViewById(viewId));
        return this;
    }

    /** The child's text in the colour of the resource colorRes. */
    public BaseViewHolder setTextColor(int viewId, int colorRes) {
        TextView view = (TextView) getView(viewId);
        if (view != null) view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
        return this;
    }

    public BaseViewHolder setBackgroundColorRes(int viewId, int colorRes) {
        View view = itemView.findViewById(viewId);
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), colorRes));
        return this;
    }

    public BaseViewHolder setBackground(int viewId, int backgroundRes) {
        itemView.findViewById(viewId).setBackgroundResource(backgroundRes);
        return this;
    }
}
