/*
 * Builds the start-side and end-side ig0 objects for a ChipsLayoutManager from an anchor view
 * state. Both sides share the setup in configure, then take side-specific settings. The start side
 * uses the a() providers, and the end side uses the b() providers. applyStartProviders and
 * applyEndProviders swap the same providers into an existing object.
 */
package unnamed;

import android.graphics.Rect;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.anchor.AnchorViewState;

import java.util.ArrayList;
import java.util.List;

public class ChipsRectProvider {

    private ef0 primaryProvider;
    private ah0 secondaryProvider;
    private jg0 anchorProvider;
    private af0 offsetsProvider;
    private mh0 resultCallback;
    private eg0 viewFactory;
    private ChipsLayoutManager layoutManager;
    private wh0 childHelper;

    /**
     * The same list reference is handed to every builder through configure.
     */
    private List<kg0> rects = new ArrayList<>();

    ChipsRectProvider(ChipsLayoutManager layoutManager, jg0 anchorProvider,
                      af0 offsetsProvider, ef0 primaryProvider, ah0 secondaryProvider,
                      eg0 viewFactory, mh0 resultCallback) {

        this.anchorProvider = anchorProvider;
        // The child helper is read from the layout manager once, here, and reused for every
        // builder.
        this.childHelper = layoutManager.v2();
        this.layoutManager = layoutManager;
        this.offsetsProvider = offsetsProvider;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.viewFactory = viewFactory;
        this.resultCallback = resultCallback;
    }


    private l0.a startBuilder() {
        return anchorProvider.c();
    }

    private cf0 boundsSource() {
        return layoutManager.p2();
    }

    private l0.a endBuilder() {
        return anchorProvider.a();
    }

    private Rect startRect(AnchorViewState anchorViewState) {
        return anchorProvider.b(anchorViewState);
    }

    private Rect endRect(AnchorViewState anchorViewState) {
        return anchorProvider.d(anchorViewState);
    }

    /**
     * Setup common to both sides: layout manager, bounds from p2, q2, child helper, view factory
     * and the shared rects list. Callers chain side-specific settings afterward, then call o() to
     * build.
     */
    private l0.a configure(l0.a builder) {
        return builder
                .v(layoutManager)
                .q(boundsSource())
                .r(layoutManager.q2())
                .p(childHelper)
                .u(viewFactory)
                .m(rects);
    }

    /**
     * Casts to l0, so any other ig0 implementation throws ClassCastException. The same object is
     * modified in place and returned.
     */
    public final ig0 applyStartProviders(ig0 old) {
        l0 prefetched = (l0) old;
        prefetched.T(primaryProvider.a());
        prefetched.U(secondaryProvider.a());
        return prefetched;
    }

    public final ig0 applyEndProviders(ig0 old) {
        l0 prefetched = (l0) old;
        prefetched.T(primaryProvider.b());
        prefetched.U(secondaryProvider.b());
        return prefetched;
    }

    public final ig0 createStart(AnchorViewState anchorViewState) {
        // The start side takes offsetsProvider.b() with the a() providers, passes the callback
        // unwrapped, and wraps b0() in iu.
        ig0 leftRect = configure(startBuilder())
                .w(startRect(anchorViewState))
                .n(offsetsProvider.b())
                .t(primaryProvider.a())
                .z(resultCallback)
                .x(secondaryProvider.a())
                .y(new iu(layoutManager.b0()))
                .o();
        return leftRect;
    }

    public final ig0 createEnd(AnchorViewState anchorViewState) {
        // The end side takes offsetsProvider.a() with the b() providers. It wraps the callback in
        // rp1 together with the negation of A2(), and wraps b0() in lj0.
        ig0 rightRect = configure(endBuilder())
                .w(endRect(anchorViewState))
                .n(offsetsProvider.a())
                .t(primaryProvider.b())
                .z(new rp1(resultCallback, !layoutManager.A2()))
                .x(secondaryProvider.b())
                .y(new lj0(layoutManager.b0()))
                .o();

        return rightRect;
    }
}
