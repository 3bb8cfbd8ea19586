// Stands in for BetterViewPager (a ViewPager subclass from an outside library, not served): the
// androidx ViewPager as it is.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class BetterViewPager extends ViewPager {
    public BetterViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
