package unnamed;

import android.view.MotionEvent;

import sticker.StickerView;

/**
 * Receives the touches on a sticker's handle.
 */
public interface StickerCallback {
    void onTouchDown(StickerView stickerView, MotionEvent event);

    void onTouchMove(StickerView stickerView, MotionEvent event);

    void onTouchUp(StickerView stickerView, MotionEvent event);
}
