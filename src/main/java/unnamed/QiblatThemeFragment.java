/*
 * Shows the available compass themes in a two-column grid. onCreateView inflates the layout.
 * onViewCreated fetches the RecyclerView, reads the current theme and the theme list from
 * QiblatThemeStore, and installs a ThemeAdapter that gets this fragment so a click can end the
 * host activity. onDestroyView clears the view cache after the superclass tears down the view.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvinex.solat.R;
import com.galvinex.solat.common.fragment.BaseFragment;
import com.galvinex.solat.qibla.QiblatTheme;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class QiblatThemeFragment extends BaseFragment {
   private RecyclerView recyclerView;
   /**
    * Cache keyed by integer id; this class only clears it.
    */
   public Map<Integer, View> viewCache = new LinkedHashMap<>();

   public void _$_clearFindViewByIdCache() {
      this.viewCache.clear();
   }

   @Override
   public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
      // Not attached to the container here; the fragment framework attaches the returned view.
      return layoutInflater.inflate(R.layout.fragment_qiblat_theme, viewGroup, false);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this._$_clearFindViewByIdCache();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      View found = view.findViewById(R.id.recyclerView);
      Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.recyclerView)");
      this.recyclerView = (RecyclerView) found;
      // Both values are read once, so a theme switch made elsewhere shows only when the view is
      // created again.
      QiblatTheme currentTheme = QiblatThemeStore.getCurrentTheme();
      List<QiblatTheme> themes = QiblatThemeStore.getThemes();
      RecyclerView current = this.recyclerView;
      RecyclerView layoutTarget = null;
      RecyclerView adapterTarget = current;
      // throwUninitializedPropertyAccessException always throws, so the null assignment after it
      // never runs and setAdapter is reached only with a non-null view.
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
         adapterTarget = null;
      }

      adapterTarget.setAdapter(new ThemeAdapter(themes, currentTheme, this, R.layout.item_qiblat_theme));
      current = this.recyclerView;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
      } else {
         layoutTarget = current;
      }

      // Two columns, using the fragment's current context.
      layoutTarget.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
   }
}
