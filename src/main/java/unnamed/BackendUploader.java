/*
 * Accepts an event for a transport context and does the rest on the executor. It looks up the
 * backend registered under the context's backend name and lets that backend decorate the event.
 * Inside the synchronization guard's critical section it then persists the event and schedules
 * work for the context. The callback gets null on success, an IllegalArgumentException when no
 * backend is registered, or any exception thrown by these steps.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import javax.inject.Inject;

public class BackendUploader implements EventScheduler {
  private static final Logger LOG = Logger.getLogger(TransportRuntime.class.getName());
  private final Executor executor;
  private final BackendRegistry backendRegistry;
  /**
   * Despite its name this field is the WorkScheduler, and persistInBackground is the EventStore.
   */
  private final WorkScheduler eventStore;
  private final EventStore persistInBackground;
  private final SynchronizationGuard scheduleEvent;

  @Inject
  public BackendUploader(Executor executor, BackendRegistry backendRegistry, WorkScheduler eventStore, EventStore persistInBackground, SynchronizationGuard scheduleEvent) {
    this.executor = executor;
    this.backendRegistry = backendRegistry;
    this.eventStore = eventStore;
    this.persistInBackground = persistInBackground;
    this.scheduleEvent = scheduleEvent;
  }

  private Object persist(TransportContext transportContext, Event event) {
    persistInBackground.persist(transportContext, event);
    // Work is scheduled with attempt number 1 right after the event is stored. The null return
    // only satisfies the value-returning lambda given to runCriticalSection.
    eventStore.schedule(transportContext, 1);
    return null;
  }

  private void schedule(TransportContext transportContext, ScheduleCallback callback, Event event) {
    try {
      TransportBackend backend = backendRegistry.get(transportContext.getBackendName());
      if (backend == null) {
        String format = String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
        LOG.warning(format);
        callback.onSchedule(new IllegalArgumentException(format));
      } else {
        Event processedEvent = backend.decorate(event);
        // Persisting and scheduling share one critical section rather than taking the guard twice.
        scheduleEvent.runCriticalSection(() -> {
          return this.persist(transportContext, processedEvent);
        });
        // Success is reported only after the critical section returns; if it throws, control goes
        // to the catch instead.
        callback.onSchedule(null);
      }
    } catch (Exception e) {
      // Errors from the lookup, decoration or critical section reach the callback instead of
      // escaping on the executor thread.
      LOG.warning("Error scheduling event " + e.getMessage());
      callback.onSchedule(e);
    }
  }

  @Override
  public void upload(TransportContext transportContext, Event event, ScheduleCallback runnable) {
    // Returns at once; the lookup, persisting and callback all run on the executor's thread.
    executor.execute(() -> {
      schedule(transportContext, runnable, event);
    });
  }
}
