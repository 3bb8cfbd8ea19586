package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * The androidx PagerAdapter (served as the support library) under its short name, with pages that
 * are views: e() is the page count, v() makes the page at a position, g() its title.
 */
public abstract class od extends PagerAdapter {
    public abstract int e();

    public abstract View v(ViewGroup container, int position);

    public CharSequence g(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return e();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = v(container, position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object page) {
        container.removeView((View) page);
    }

    @Override
    public boolean isViewFromObject(View view, Object page) {
        return view == page;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return g(position);
    }
}
