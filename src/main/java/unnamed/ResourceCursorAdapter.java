/*
 * Cursor adapter that makes row views by inflating layout resources and leaves data binding to
 * subclasses. The constructor stores one layout for both list rows and drop-down rows.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ResourceCursorAdapter extends CursorAdapterBase {
    private int dropDownLayoutResource;
    private LayoutInflater layoutInflater;
    private int layoutResource;

    @Override
    public View newDropDownView(Context context, Cursor cursor, ViewGroup viewGroup) {
        // attachToRoot is false, so the parent only supplies layout params; the caller adds the
        // view.
        return this.layoutInflater.inflate(this.dropDownLayoutResource, viewGroup, false);
    }

    @Deprecated
    public ResourceCursorAdapter(Context context, int layout, Cursor cursor, boolean autoRequery) {
        super(context, cursor, autoRequery);
        this.layoutResource = layout;
        this.dropDownLayoutResource = layout;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        return this.layoutInflater.inflate(this.layoutResource, viewGroup, false);
    }
}
