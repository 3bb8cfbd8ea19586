/*
 * Runs one upload attempt for a transport context on an executor. The attempt first cleans up the
 * event store inside the guard. With no connected network it schedules the next attempt number;
 * otherwise it loads a batch, sends it to the registered backend and records the result. Store and
 * scheduler updates happen in separate guard critical sections, while the backend send runs
 * outside them. A SynchronizationException also schedules attemptNumber + 1, and the caller's
 * runnable runs after the attempt ends, whether it finished normally or threw.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

public class BatchUploader {
    private final Executor executor;
    private final WorkScheduler scheduler;
    private final Context context;
    private final BackendRegistry backendRegistry;
    private final EventStore eventStore;
    private final SynchronizationGuard guard;
    private final Repository repository;

    @Inject
    public BatchUploader(
            Context context,
            BackendRegistry backendRegistry,
            EventStore eventStore,
            WorkScheduler scheduler,
            Executor executor,
            SynchronizationGuard guard,
            Repository repository) {
        this.context = context;
        this.backendRegistry = backendRegistry;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
        this.executor = executor;
        this.guard = guard;
        this.repository = repository;
    }

    private Iterable loadEvents(TransportContext transportContext) {
        return eventStore.loadBatch(transportContext);
    }

    private Object handleUploadResult(
            RequestResult backendResponse,
            Iterable eventsToUpload,
            TransportContext transportContext,
            int attemptNumber) {
        // A transient error records the batch as failed and schedules the next attempt, so attempt
        // 2 failing this way schedules attempt 3.
        if (backendResponse.getStatus() == RequestResult.Status.TRANSIENT_ERROR) {
            eventStore.recordFailure(eventsToUpload);
            scheduler.schedule(transportContext, attemptNumber + 1);
            return null;
        }

        // Every other status, OK or fatal, records the batch as a success.
        eventStore.recordSuccess(eventsToUpload);

        if (backendResponse.getStatus() == RequestResult.Status.OK) {
            // The next allowed call time is the repository time plus the backend's delay; a time
            // of 10000 with a delay of 5000 gives 15000.
            long nextCallTime =
                    repository.getTime() + backendResponse.getDelayMillis();
            eventStore.recordNextCallTime(transportContext, nextCallTime);
        }
        // If events remain for this context, work is rescheduled starting again from attempt 1.
        if (eventStore.hasPendingEventsFor(transportContext)) {
            scheduler.reschedule(transportContext, 1, true);
        }
        return null;
    }

    private Object retry(TransportContext transportContext, int attemptNumber) {
        scheduler.schedule(transportContext, attemptNumber + 1);
        return null;
    }

    private void attemptUpload(
            final TransportContext transportContext, final int attemptNumber, Runnable runnable) {
        try {
            // cleanUp runs at the start of every attempt, even when the network turns out to be
            // down.
            guard.runCriticalSection(eventStore::cleanUp);
            if (!isNetworkAvailable()) {
                guard.runCriticalSection(() -> retry(transportContext, attemptNumber));
            } else {
                uploadBatch(transportContext, attemptNumber);
            }
        } catch (SynchronizationException e) {
            // Failing to get through the guard counts as a failed attempt and schedules the next
            // one.
            scheduler.schedule(transportContext, attemptNumber + 1);
        } finally {
            // Other exceptions still propagate, but only after this runnable has run.
            runnable.run();
        }
    }

    boolean isNetworkAvailable() {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A missing active network and one that is present but not connected are both treated as
        // offline.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    void uploadBatch(TransportContext transportContext, int attemptNumber) {
        TransportBackend backend =
                backendRegistry.get(transportContext.getBackendName());

        Iterable eventsToUpload = guard.runCriticalSection(() -> loadEvents(transportContext));
        // An empty batch ends the attempt without sending, recording or rescheduling anything.
        if (!eventsToUpload.iterator().hasNext()) {
            return;
        }

        RequestResult response;
        // A batch with no registered backend is treated as a fatal error, so handleUploadResult
        // records it as a success and does not retry.
        if (backend == null) {
            TransportRuntimeLog.formatDebug(
                    "Uploader", "Unknown backend for %s, deleting event batch for it...", transportContext);
            response = RequestResult.fatalError();
        } else {
            List<Event> eventPayloads = new ArrayList<>();
            // Each loaded item is cast to Snapshot, and its tag is the Event that gets sent.
            for (Snapshot payload : (Iterable<Snapshot>)eventsToUpload) {
                eventPayloads.add(payload.getTag());
            }
            response = backend.send(BackendRequest.builder()
                    .setEvents(eventPayloads)
                    .setExtras(transportContext.getExtras())
                    .build());
        }

        // Result handling takes the guard again on its own, so the backend send holds no critical
        // section.
        guard.runCriticalSection(
                () -> handleUploadResult(response, eventsToUpload, transportContext, attemptNumber));
    }

    public void upload(TransportContext transportContext, int attemptNumber, Runnable callback) {
        executor.execute(
                () -> attemptUpload(transportContext, attemptNumber, callback));
    }
}
