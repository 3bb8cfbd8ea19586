package galvinex.com.postcard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager that can let go of the touches: then it neither swipes nor takes them, so its page and
 * the views under it get them; holdOn() makes it swipe again.
 */
public class LetGoableViewPager extends ViewPager {
    private boolean letGo;

    public LetGoableViewPager(Context context) {
        super(context);
    }

    public LetGoableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void letGo() {
        letGo = true;
    }

    public void holdOn() {
        letGo = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !letGo && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !letGo && super.onTouchEvent(event);
    }
}
