package unnamed;

public final class OnceLatch {

    volatile boolean done;

    public void trigger() {

        // Fast path without the lock; done is volatile, so later callers see true.
        if (done) {
            return;
        }

        // Checked again under the lock so the flag is only set once
        synchronized (this) {
            if (done) {
                return;
            }

            done = true;
        }

        // Reached at most once, outside the lock.
        notifyListeners(null);
    }

    void notifyListeners(Callback<Object> callback) {}
}
