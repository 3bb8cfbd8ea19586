/*
 * Binds compass themes to grid cells and handles selection. convert fills each cell with the
 * theme's base and pointer images and a tick for the current theme, and makes the base image
 * clickable. A click on a different theme switches it through QiblatThemeStore and finishes the
 * host activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvinex.solat.R;
import com.galvinex.solat.qibla.QiblatTheme;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeAdapter extends BaseQuickAdapter<QiblatTheme, BaseViewHolder> {

   final QiblatThemeFragment fragment;
   /**
    * Fixed at construction, so the tick does not move unless a new adapter is created.
    */
   final QiblatTheme theme;

   ThemeAdapter(List<QiblatTheme> themes, QiblatTheme currentTheme, QiblatThemeFragment fragment, int layoutResId) {
      super(layoutResId, themes);
      this.theme = currentTheme;
      this.fragment = fragment;
   }

   private static final void selectTheme(QiblatTheme currentTheme, QiblatTheme selectedTheme, QiblatThemeFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // Clicking the theme already in use does nothing.
      if (!Intrinsics.areEqual(currentTheme, selectedTheme)) {
         QiblatThemeStore.switchTheme(selectedTheme, currentTheme);
         // The activity may be null when the fragment is detached; then the switch still happens
         // but nothing is finished.
         Activity activity = fragment.getHostActivity();
         if (activity != null) {
            activity.finish();
         }
      }

   }

   @Override
   protected void convert(BaseViewHolder holder, QiblatTheme item) {
      // A null holder or item leaves the cell unbound.
      if (holder == null) {
         return;
      }
      if (item == null) {
         return;
      }
      int baseId = R.id.compass_base;
      holder.loadImage(baseId, item.baseUrl);
      holder.loadImage(R.id.compass_pointer, item.pointerUrl);
      // Compared by equality, not reference, so only the cell matching the current theme shows the
      // tick.
      holder.setVisible(R.id.compass_tick, Intrinsics.areEqual(this.theme, item));
      // Only the base image carries the click handler; the pointer image does not.
      holder.setOnClickListener(baseId, view -> selectTheme(this.theme, item, this.fragment, view));
   }
}
