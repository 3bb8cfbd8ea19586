/*
 * Adapts a ChipsLayoutManager to the ChipsLayoutHelper interface. Most methods forward to the
 * manager or do arithmetic on its values. createLayouter assembles a ChipsRectProvider from a row
 * strategy that x2() selects, a gravity resolver, a placement rule and a criteria factory. The
 * manager passed to the constructor is the only state; each factory method builds a new object per
 * call.
 */
package unnamed;

import android.view.View;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.anchor.AnchorViewState;

public class ChipsLayoutHelper2 implements ChipsLayoutHelper {

   private ChipsLayoutManager layoutManager;

   public ChipsLayoutHelper2(ChipsLayoutManager chipsLayoutManager) {
      layoutManager = chipsLayoutManager;
   }

   /**
    * Re-evaluated on each call, so a change in x2() takes effect on the next createLayouter.
    */
   private RowStrategy createRowStrategy() {
      return this.layoutManager.x2() ? new FlippedRowStrategy() : new DefaultRowStrategy();
   }

   @Override
   public AnchorStateHolder getAnchorFactory() {
      // A new anchor factory per call, built from the manager and its p2() value.
      return new com.beloo.widget.chipslayoutmanager.anchor.c(this.layoutManager, this.layoutManager.p2());
   }

   @Override
   public int getSpanCount() {
      // Z() minus j0() minus g0().
      return layoutManager.Z() - layoutManager.j0() - layoutManager.g0();
   }

   @Override
   public AlignmentPolicy getAlignment() {
      return layoutManager.G2();
   }

   @Override
   public int getMaxRows() {
      return layoutManager.a0();
   }

   @Override
   public int getDecoratedWidth(View view) {
      return layoutManager.R(view);
   }

   @Override
   public int getPaddingLeft() {
      // Returns the decorated height of the view that p2().n() yields, measured through
      // getDecoratedHeight.
      return getDecoratedHeight(layoutManager.p2().n());
   }

   @Override
   public int getPaddingRight() {
      return layoutManager.Z();
   }

   @Override
   public int getPaddingTop() {
      return layoutManager.j0();
   }

   @Override
   public ChipsRectProvider createLayouter(DualProvider dualProvider, LayouterCallback callback) {
      // One strategy instance supplies the gravity resolver, the placement rule and the criteria
      // factory, so all three come from the same flipped or default choice.
      RowStrategy strategy = this.createRowStrategy();

      return new ChipsRectProvider(this.layoutManager, strategy.createGravityResolver(this.layoutManager), new DecoratedProvider(this.layoutManager.v2(), this.layoutManager.t2(), this.layoutManager.s2(), strategy.createPlacementRule()), dualProvider, callback, new HandlerRegistry(), strategy.getCriteriaFactory().create(this.layoutManager.u2()));
   }

   @Override
   public int getRowIndex(AnchorViewState state) {
      // Returns the top field of what state.a() gives.
      return state.a().top;
   }

   @Override
   public ViewBoundsSource getRowsHelper() {
      return new LayoutManagerHelper(layoutManager);
   }

   @Override
   public ExtraHeightSpec getPlacer() {
      // Chosen by OrientationUtils.isFlipped applied to this helper, not by x2() directly.
      return OrientationUtils.isFlipped(this) ? new FlippedExtraHeightSpec() : new DefaultExtraHeightSpec();
   }

   @Override
   public int getDecoratedHeight(View view) {
      return layoutManager.X(view);
   }

   @Override
   public int getPaddingBottom() {
      // Z() minus g0(); unlike getSpanCount, j0() is not subtracted.
      return layoutManager.Z() - layoutManager.g0();
   }

   @Override
   public int getMaxChildCount() {
      // Decorated width of the view that p2().m() yields.
      return getDecoratedWidth(layoutManager.p2().m());
   }
}
