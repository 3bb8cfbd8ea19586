package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stands in for FlexibleDivider's horizontal and vertical divider decorations (not served), under the names the
 * code uses: a line of the theme's list divider under each row of a vertical list.
 */
public class DividerDecoration {

    public static class DividerBuilder {
        private final Context context;
        private int sizeResId;
        private Integer color;

        public DividerBuilder(Context context) {
            this.context = context;
        }

        /** The line's colour in place of the theme's divider. */
        public DividerBuilder color(int color) {
            this.color = color;
            return this;
        }

        public DividerBuilder sizeResId(int sizeResId) {
            return height(sizeResId);
        }

        /** The line's thickness, a dimension resource. */
        public DividerBuilder height(int sizeResId) {
            this.sizeResId = sizeResId;
            return this;
        }

        public RecyclerView.ItemDecoration build() {
            final int size = context.getResources().getDimensionPixelSize(sizeResId);
            TypedArray attrs = context.obtainStyledAttributes(new int[] {android.R.attr.listDivider});
            final Drawable divider = color != null ? new ColorDrawable(color) : attrs.getDrawable(0);
            attrs.recycle();
            return new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Every row, the last one included, gets this gap and a line here, whereas
                    // FlexibleDivider leaves out the last row's divider unless showLastDivider()
                    // is set.
                    outRect.set(0, 0, 0, size);
                }

                @Override
                public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
                    if (divider == null) {
                        return;
                    }
                    for (int i = 0; i < parent.getChildCount(); i++) {
                        View child = parent.getChildAt(i);
                        int top = child.getBottom() + Math.round(child.getTranslationY());
                        divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size);
                        divider.draw(canvas);
                    }
                }
            };
        }
    }

    /** Stands in for FlexibleDivider's vertical divider decoration: a space of a colour right of each item. */
    public static class SpaceBuilder {
        private final Context context;
        private int sizeResId;
        private int color;

        public SpaceBuilder(Context context) {
            this.context = context;
        }

        public SpaceBuilder color(int color) {
            this.color = color;
            return this;
        }

        public SpaceBuilder sizeResId(int sizeResId) {
            this.sizeResId = sizeResId;
            return this;
        }

        public RecyclerView.ItemDecoration build() {
            final int size = context.getResources().getDimensionPixelSize(sizeResId);
            // Without color(), the space stays transparent because the int field starts at 0,
            // whereas FlexibleDivider falls back to the theme's list divider.
            final Drawable space = new ColorDrawable(color);
            return new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // As with the horizontal lines, the last item gets a space too, unlike
                    // FlexibleDivider without showLastDivider().
                    outRect.set(0, 0, size, 0);
                }

                @Override
                public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
                    for (int i = 0; i < parent.getChildCount(); i++) {
                        View child = parent.getChildAt(i);
                        space.setBounds(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom());
                        space.draw(canvas);
                    }
                }
            };
        }
    }
}
