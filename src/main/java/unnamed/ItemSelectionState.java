/*
 * Holds the ids of items matched by a subclass rule, together with the latest value reported
 * through SelectionCallback, and tells a listener whether those ids are selected or deselected.
 * updateSelection rebuilds the ids and subscribes to the tracker only while at least one id
 * exists. Value changes, new listeners and rebuilt ids each trigger a notification.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemSelectionState<T> implements SelectionCallback<T> {
    private T value;
    private SelectionListener listener;
    private final List<String> ids = new ArrayList<>();

    private void notifyListener(SelectionListener listener, T value) {
        // Nothing is reported when there are no matching ids or no listener; a null value counts
        // as deselected.
        if (ids.isEmpty()) return;
        if (listener == null) return;

        if (value == null || isDisabledValue(value)) {
            listener.onDeselected(ids);
        } else {
            listener.onSelected(ids);
        }
    }

    @Override
    public void onValueChanged(T newValue) {
        value = newValue;
        notifyListener(listener, value);
    }

    abstract boolean matchesItem(Item2 item);

    abstract boolean isDisabledValue(T value);

    public boolean isSelected(String id) {
        return value != null && isDisabledValue(value) && ids.contains(id);
    }

    public void updateSelection(Iterable<Item2> datasets) {
        ids.clear();

        for (Item2 dataset : datasets) {
            if (matchesItem(dataset)) {
                ids.add(dataset.id);
            }
        }

        if (ids.isEmpty()) {
            tracker.removeListener(this);
        } else {
            tracker.addListener(this);
        }
        notifyListener(listener, value);
    }

    public void clearSelection() {
        // Unsubscribes from the tracker but sends the listener no deselect call.
        if (!ids.isEmpty()) {
            ids.clear();
            tracker.removeListener(this);
        }
    }

    public void setListener(SelectionListener listener) {
        // Assigning the same listener again sends no repeat notification.
        if (this.listener != listener) {
            this.listener = listener;
            notifyListener(listener, value);
        }

    }

    ItemSelectionState(StateTracker<T> tracker) {
        this.tracker = tracker;
    }

    private StateTracker<T> tracker;

    public interface SelectionListener {
        void onSelected(List<String> ids);

        void onDeselected(List<String> ids);
    }
}
