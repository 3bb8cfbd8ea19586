/*
 * Callbacks for selecting, long pressing and dismissing a selectable item; select and long press
 * return a boolean.
 */
package unnamed;

public interface ItemListener {

    boolean onItemSelected(ItemSelection.SelectableItem selectableItem);

    boolean onItemLongPressed(ItemSelection.SelectableItem selectableItem);

    void onItemDismissed(ItemSelection.SelectableItem selectableItem);
}
