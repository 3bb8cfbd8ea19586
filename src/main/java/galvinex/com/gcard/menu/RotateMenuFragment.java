/*
 * Shows a rotation menu whose seek bar drives the greeting card fragment's rotate call. The value
 * passed is the bar's position as a fraction of its maximum. The seek bar is found through a
 * lazily filled id-to-view cache that is cleared when the view is destroyed.
 */
package galvinex.com.gcard.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import galvinex.com.gcard.GreetingCardFragment;
import galvinex.com.gcard.R;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;


/**
 * allows rotating the design
 */
public final class RotateMenuFragment extends BaseMenuFragment {
   /**
    * Lazily cached view lookup that returns null while there is no root view; an id not found is
    * looked up again on the next call.
    */
   public View _$_findCachedViewById(int viewId) {
      if(this.findViewCache == null) {
         this.findViewCache = new HashMap();
      }

      View cachedView = (View)this.findViewCache.get(viewId);
      if(cachedView == null) {
         View rootView = this.getView();
         if(rootView == null) {
            return null;
         }

         cachedView = rootView.findViewById(viewId);
         this.findViewCache.put(viewId, cachedView);
      }

      return cachedView;
   }

   public void _$_clearFindViewByIdCache() {
      if(this.findViewCache != null) {
         this.findViewCache.clear();
      }

   }

   private HashMap findViewCache;

   public View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle savedInstanceState) {
      return layoutInflater != null?layoutInflater.inflate(R.layout.fragment_menu_rotate, parent, false):null;
   }

   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      ((SeekBar)this._$_findCachedViewById(R.id.seekBar)).setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener)(new SeekBar.OnSeekBarChangeListener() {
         public void onStopTrackingTouch(SeekBar seekBar) {
         }

         public void onStartTrackingTouch(SeekBar seekBar) {
         }

         // Runs for both user and programmatic changes, since fromUser is not checked; with a
         // maximum of 100 and progress 25, rotate receives 0.25, so values stay within 0 to 1.
         public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            GreetingCardFragment cardFragment = RotateMenuFragment.this.getGreetingCardFragment();
            SeekBar bar = (SeekBar)_$_findCachedViewById(R.id.seekBar);
            Intrinsics.checkNotNullExpressionValue(bar, "seekBar");
            cardFragment.rotate((float)progress / (float)bar.getMax());
         }
      }));
   }

   public void onDestroyView() {
      super.onDestroyView();
      // Forgets views of the old hierarchy so the next onViewCreated finds them again.
      this._$_clearFindViewByIdCache();
   }
}
