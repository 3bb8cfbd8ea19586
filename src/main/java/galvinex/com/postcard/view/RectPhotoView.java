/*
 * Shows a photo in a square view that the user can pinch-zoom and drag, keeping every change in
 * one Matrix. The first touch copies the current image matrix, from whatever scale type was set,
 * and switches to MATRIX mode. After that, the ScaleGestureDetector scales about the pinch focus,
 * and single-finger moves translate by the change from the last recorded point.
 */
package galvinex.com.postcard.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The card's photo: a square as wide as it is given; pinching zooms the photo and dragging moves
 * it, so the user can crop it to the square.
 */
public class RectPhotoView extends AppCompatImageView {
    private final ScaleGestureDetector scaleDetector;
    private final Matrix photoMatrix = new Matrix();
    private float lastX;
    private float lastY;

    public RectPhotoView(Context context) {
        this(context, null);
    }

    public RectPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                photoMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(photoMatrix);
                return true;
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as both specs makes the view measure its height like its width,
        // which gives a square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getScaleType() != ScaleType.MATRIX) {
            // the photo moves on from where the centre crop put it
            photoMatrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
            setImageMatrix(photoMatrix);
        }
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
            photoMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            setImageMatrix(photoMatrix);
        }
        // When the first pointer lifts, the second one carries on the gesture, so the next drag
        // starts from its position and the photo does not jump.
        int keep = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        lastX = event.getX(keep);
        lastY = event.getY(keep);
        return true;
    }
}
