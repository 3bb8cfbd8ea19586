/*
 * Draws a drawable through the sticker's matrix, so moving, scaling or rotating the sticker
 * changes only the matrix and never the drawable's bounds.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

/**
 * Sticker that draws one drawable at its intrinsic size through the sticker's matrix.
 */
public class DrawableSticker extends TransformableItem {
    private final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        this.matrix = new Matrix();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // The bounds stay at the origin at the drawable's own size and the matrix places them;
        // restore keeps the matrix off any later drawing on the canvas.
        canvas.concat(matrix);
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }
}
