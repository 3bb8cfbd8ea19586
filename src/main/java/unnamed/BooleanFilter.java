/*
 * Filter over Boolean values built from py1.c(context, pv).b(). Each item is read through
 * item.j.f(), and c returns true only for false.
 */
package unnamed;

import android.content.Context;

public class BooleanFilter extends sq<Boolean> {
    public BooleanFilter(Context context, pv1 pv) {
        super(py1.c(context, pv).b());
    }

    @Override
    boolean b(z92 item) {
        return item.j.f();
    }

    @Override
    boolean c(Boolean value) {
        return !value.booleanValue();
    }
}
