/*
 * A drawable sticker used as a round handle: it keeps a settable centre point, a fixed radius and
 * an integer type. drawHandle paints a circle at that centre and then the drawable. Touch down,
 * move and up events are passed on to an optional listener and are dropped when none is set.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import sticker.StickerView;

public class StickerIcon extends DrawableSticker implements StickerCallback {
    private float x;
    private float y;
    private int type;
    /**
     * Radius of the drawn handle circle, in the canvas's units.
     */
    private float radius = 30F;
    private float touchPadding = 10F;
    private StickerCallback listener;

    public StickerIcon(Drawable drawable, int type) {
        super(drawable);
        this.type = type;
    }

    public void setCenterX(float x) {
        this.x = x;
    }

    public void setCenterY(float y) {
        this.y = y;
    }

    @Override
    public void onTouchDown(StickerView stickerView, MotionEvent event) {
        // With no listener set, the event is ignored.
        if (listener != null) {
            listener.onTouchDown(stickerView, event);
        }
    }

    @Override
    public void onTouchMove(StickerView stickerView, MotionEvent event) {
        if (listener != null) {
            listener.onTouchMove(stickerView, event);
        }
    }

    @Override
    public void onTouchUp(StickerView stickerView, MotionEvent event) {
        if (listener != null) {
            listener.onTouchUp(stickerView, event);
        }
    }

    /**
     * The circle is drawn first, so the drawable paints over it.
     */
    public void drawHandle(Canvas canvas, Paint paint){
        canvas.drawCircle(x, y, radius, paint);
        super.draw(canvas);
    }

    public float getRadius() {
        return radius;
    }

    public int getType() {
        return type;
    }

    public float getCenterX() {
        return x;
    }

    public float getCenterY() {
        return y;
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setListener(StickerCallback listener) {
        this.listener = listener;
    }
}
