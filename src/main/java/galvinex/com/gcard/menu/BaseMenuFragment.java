package galvinex.com.gcard.menu;

import android.view.View;

import androidx.fragment.app.Fragment;

import galvinex.com.gcard.GreetingCardFragment;

/**
 * A menu panel of the card editor, shown by GreetingCardFragment below the card.
 */
public abstract class BaseMenuFragment extends Fragment {

   /** The editor whose menu area holds this panel. */
   public GreetingCardFragment getGreetingCardFragment() {
      return (GreetingCardFragment) getParentFragment();
   }

   public GreetingCardFragment getCardFragment() {
      return getGreetingCardFragment();
   }

   public View _$_findCachedViewById(int id) {
      View root = getView();
      return root != null ? root.findViewById(id) : null;
   }

   public void _$_clearFindViewByIdCache() {
   }
}
