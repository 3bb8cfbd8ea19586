package unnamed;

import java.util.List;

/**
 * Called with the SkuDetails2 items after they change.
 */
public interface ItemsListener {
   void onItemsChanged(List<SkuDetails2> items);
}
