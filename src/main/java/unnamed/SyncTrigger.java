/*
 * Schedules every active transport context from the store. The store is read and each context
 * scheduled on the given executor, inside guard.runExclusive, so none of it runs on the caller's
 * thread.
 */
package unnamed;

import java.util.concurrent.Executor;

import javax.inject.Inject;

public class SyncTrigger {
    private final ContextScheduler scheduler;
    private final ContextStore store;
    private final Executor executor;
    private final CriticalSectionGuard guard;

    @Inject
    SyncTrigger(Executor executor, ContextStore store, ContextScheduler scheduler, CriticalSectionGuard guard) {
        this.executor = executor;
        this.store = store;
        this.scheduler = scheduler;
        this.guard = guard;
    }

    /**
     * Passes 1 to each schedule call; returns null only to fit the guard's callback.
     */
    private Object scheduleActiveContexts() {
        for (TransportContext transportContext : this.store.activeContexts()) {
            this.scheduler.schedule(transportContext, 1);
        }
        return null;
    }

    public void ensureScheduled() {
        this.executor.execute(() -> scheduleGuarded());
    }

    private void scheduleGuarded() {
        this.guard.runExclusive(() -> scheduleActiveContexts());
    }
}
