/*
 * Keeps a current state and notifies registered callbacks of changes. Tracking starts when the
 * first listener arrives and stops when the last one leaves. Listener management and state changes
 * share one lock. Subclasses provide readState and the start and stop hooks and call setState when
 * the value changes. Change notifications run on the task runner's executor, not on the calling
 * thread.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class StateTracker<T> {
    private static final String TAG = LoggerFactory.createTag("ConstraintTracker");

    protected final Context appContext;

    protected final TaskRunner taskExecutor;

    private final Object lock = new Object();

    /**
     * Insertion-ordered and duplicate-free, so adding the same listener twice has no effect.
     */
    private final Set<SelectionCallback<T>> listeners = new LinkedHashSet<>();

    /**
     * Null until the first listener arrives, unless setState ran earlier.
     */
    T state;

    StateTracker(Context context, TaskRunner taskExecutor) {
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    /**
     * Adds the {@code listener} on this tracker.
     *
     * @param listener The new listener.
     */
    public void addListener(SelectionCallback<T> listener) {
        synchronized (lock) {
            if (listeners.add(listener)) {
                // Only the first listener triggers readState and startTracking. Later ones reuse
                // the stored state.
                if (listeners.size() == 1) {
                    state = readState();
                    LoggerFactory.get().debug(TAG, String.format("%s: initial state = %s", getClass().getSimpleName(), state));
                    startTracking();
                }
                // The new listener gets the current value at once, on the caller's thread, while
                // the lock is held.
                listener.onStateChanged(state);
            }
        }
    }

    /**
     * Removes {@code listener} from this tracker.
     *
     * @param listener The listener to remove.
     */
    public void removeListener(SelectionCallback<T> listener) {
        synchronized (lock) {
            // Removing an absent listener does nothing. stopTracking runs only when the set
            // becomes empty through this removal.
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    /**
     * Sets a new state and dispatches the value to all listeners.
     *
     * @param newState The new state.
     */
    public void setState(T newState) {
        synchronized (lock) {
            // Skips same references and equal values. Null to non-null, and non-null to null, both
            // count as changes.
            if (this.state != newState && (this.state == null || !this.state.equals(newState))) {
                this.state = newState;

                // Snapshot, so the executor task iterates a stable copy even if listeners change
                // meanwhile.
                final List<SelectionCallback<T>> listenersCopy = new ArrayList<>(listeners);
                taskExecutor.getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        for (SelectionCallback<T> listener : listenersCopy) {
                            // Reads the field when the task runs, so a later setState before then
                            // means the newer value is delivered.
                            listener.onStateChanged(state);
                        }
                    }
                });
            }
        }
    }

    /**
     * @return the current state of the controller.
     */
    public abstract T readState();

    public abstract void startTracking();

    public abstract void stopTracking();
}
