/*
 * ScrollContainer variant that stacks views downward from the left edge. resetCursor puts the
 * cursor at the top-left edge. createViewRect places each view at the cursor, moves cursorTop to
 * its bottom and widens maxRight. onLineCompleted passes the collected rowViews to the row
 * tracker. Instances come only through builder().
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

class StaggeredRowLayout extends ScrollContainer {
   /**
    * Keeps onFirstPosition to a single call for the life of this instance; nothing here resets it.
    */
   private boolean started;

   private StaggeredRowLayout(Builder builder) {
      super(builder);
   }

   public static Builder builder() {
      return new Builder();
   }

   @Override
   public int getLineStart() {
      return this.getLeftEdge();
   }

   @Override
   public int getFilledSize() {
      // The distance the cursor has moved down from the top edge: top edge 10 and cursorTop 250
      // give 240.
      return this.cursorTop - this.getTopEdge();
   }

   @Override
   public int getLineEnd() {
      return this.getRightEdge();
   }

   @Override
   boolean startsNewLine(View view) {
      int left = this.getLayoutManager().T(view);
      int top = this.getLayoutManager().X(view);
      // True only when the value read as left is at or past maxRight and the value read as top is
      // above cursorTop.
      return this.maxRight <= left && top < this.cursorTop;
   }

   @Override
   boolean isReverseOrder() {
      return false;
   }

   @Override
   void resetCursor() {
      this.cursorLeft = this.getLeftEdge();
      this.cursorTop = this.getTopEdge();
   }

   @Override
   void moveCursorTo(View view) {
      this.cursorTop = this.getLayoutManager().R(view);
      this.cursorLeft = this.getLayoutManager().T(view);
      // maxRight never shrinks here; resetCursor leaves it unchanged.
      this.maxRight = Math.max(this.maxRight, this.getLayoutManager().W(view));
   }

   @Override
   void onLineCompleted() {
      if (!this.rowViews.isEmpty()) {
         // The first laid out position is reported only once
         if (!this.started) {
            this.started = true;
            this.getRowTracker().onFirstPosition(this.getLayoutManager().k0(this.rowViews.get(0).second));
         }

         this.getRowTracker().onRowAdded(this.rowViews);
      }
   }

   @Override
   Rect createViewRect(View view) {
      // Cursor (0,100) with a current size of 50 by 30 gives rect (0,100,50,130), and cursorTop
      // and cursorBottom both become 130.
      Rect rect = new Rect(this.cursorLeft, this.cursorTop, this.getCurrentWidth() + this.cursorLeft, this.cursorTop + this.getCurrentHeight());
      int bottom = rect.bottom;
      this.cursorBottom = bottom;
      this.cursorTop = bottom;
      this.maxRight = Math.max(this.maxRight, rect.right);
      return rect;
   }

   public static final class Builder extends ScrollContainer.BaseBuilder {
      private Builder() {
      }

      @Override
      public StaggeredRowLayout build() {
         return new StaggeredRowLayout(this);
      }
   }
}
