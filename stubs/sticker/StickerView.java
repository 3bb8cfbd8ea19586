package sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.TransformableItem;

/**
 * Stands in for the sticker library's StickerView (not served): a view that draws stickers
 * (TransformableItem) over what lies under it; a touch selects the topmost sticker under the finger
 * dragging moves it, and a tap on
 * the sticker already selected clicks the view. Under the names the code calls: a(e) adds a selection listener, d() is the
 * selected sticker, e.d(sticker) hears each selection (null when a touch lands on no sticker).
 */
public class StickerView extends View {
    public interface e {
        void d(TransformableItem selected);
    }

    private final List<TransformableItem> stickers = new ArrayList<>();
    private final List<e> listeners = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TransformableItem current;
    private boolean locked;
    private float lastX;
    private float lastY;
    private boolean tappedAgain;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f * context.getResources().getDisplayMetrics().density);
    }

    public void a(e listener) {
        listeners.add(listener);
    }

    public TransformableItem d() {
        return current;
    }

    /** Adds the sticker in the middle of the view and selects it. */
    public void addSticker(TransformableItem sticker) {
        sticker.getMatrix().postTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        stickers.add(sticker);
        select(sticker);
    }

    public List<TransformableItem> getStickers() {
        return stickers;
    }

    /** A locked view shows no selection border and takes no touches, e.g. while the card is captured. */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    private void select(TransformableItem sticker) {
        current = sticker;
        for (e listener : new ArrayList<>(listeners)) {
            listener.d(sticker);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (TransformableItem sticker : stickers) {
            sticker.draw(canvas);
        }
        if (current != null && !locked) {
            // corners come as top-left, top-right, bottom-left, bottom-right
            float[] p = current.getTransformedPoints();
            canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
            canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
            canvas.drawLine(p[6], p[7], p[4], p[5], borderPaint);
            canvas.drawLine(p[4], p[5], p[0], p[1], borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                TransformableItem touched = null;
                for (int i = stickers.size() - 1; i >= 0 && touched == null; i--) {
                    if (stickers.get(i).containsPoint(event.getX(), event.getY())) {
                        touched = stickers.get(i);
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                tappedAgain = touched != null && touched == current;
                select(touched);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    tappedAgain = false;
                    current.getMatrix().postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // a tap on the sticker that was already selected is a click (e.g. to edit it)
                if (tappedAgain) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }
}
