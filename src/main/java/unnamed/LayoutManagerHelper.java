/*
 * oq1 subclass that reads its values from the wrapped layout manager a. e always returns 0, and o
 * is r0() minus i0().
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

class LayoutManagerHelper extends oq1 {


    LayoutManagerHelper(RecyclerView.LayoutManager lm) {
        super(lm);
    }

    @Override
    public final int e() {
        return 0;
    }

    @Override
    public final int g() {
        return a.Z();
    }

    @Override
    public final int i() {
        return a.h0();
    }

    @Override
    public final int o() {
        return a.r0() - a.i0();
    }
}
