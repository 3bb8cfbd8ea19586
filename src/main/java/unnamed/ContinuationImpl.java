package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A chain of work whose allIds includes every id of its ancestors, collected once when it is
 * built.
 */
public class ContinuationImpl extends WorkContinuation {

     private static final String TAG = LoggerFactory.createTag("WorkContinuationImpl");

     private final WorkManagerImpl workManager;
     private final String name;
     private final ExistingWorkPolicy policy;
     private final List<? extends BackgroundTaskRequest> work;
     private final List<String> ids;
     private final List<String> allIds;
     private final List<ContinuationImpl> parents;

     private boolean enqueued;
     private Operation operation;

    /**
     * @param workManager The {@link WorkManagerImpl} for this continuation
     * @param name The name for the sequence of work; can be {@code null}
     * @param policy The {@link ExistingWorkPolicy} for this continuation
     * @param work The list of {@link BackgroundTaskRequest}s for this sequence of work
     * @param parents The parent {@link ContinuationImpl}s for this sequence of work; can be
     *                {@code null}
     */
    public ContinuationImpl(
            WorkManagerImpl workManager,
            String name,
            ExistingWorkPolicy policy,
            List<? extends BackgroundTaskRequest> work,
            List<ContinuationImpl> parents) {
        this.workManager = workManager;
        this.name = name;
        this.policy = policy;
        this.work = work;
        this.parents = parents;
        // allIds lists the parents' ids first, in parent order, then this chain's own ids;
        // duplicates are kept.
        this.ids = new ArrayList<>(work.size());
        this.allIds = new ArrayList<>();
        if (parents != null) {
            for (ContinuationImpl parent : parents) {
                this.allIds.addAll(parent.allIds);
            }
        }
        for (int i = 0; i < work.size(); ++i) {
            String id = work.get(i).getStringId();
            this.ids.add(id);
            this.allIds.add(id);
        }
    }

    /**
     * Creates a continuation without a name or parents, using {@link ExistingWorkPolicy#KEEP}.
     *
     * @param workManager The {@link WorkManagerImpl} for this continuation
     * @param work The list of {@link BackgroundTaskRequest}s for this sequence of work
     */
    public ContinuationImpl(
            WorkManagerImpl workManager,
            List<? extends BackgroundTaskRequest> work) {
        this(workManager, null, ExistingWorkPolicy.KEEP, work, null);
    }

    /**
     * Backtracking search: prerequisiteIds holds only the ids on the current path, so they are
     * removed again after the parents are checked. Returns true when any of them shows up among
     * the direct parents' ids.
     */
    private static boolean hasCycle(ContinuationImpl continuation, Set<String> prerequisiteIds) {
        prerequisiteIds.addAll(continuation.getIds());
        Set<String> allIds = getAllIds(continuation);
        Set<String> intersection = new HashSet<>(prerequisiteIds);
        intersection.retainAll(allIds);
        if (!intersection.isEmpty()) {
            return true;
        }
        List<ContinuationImpl> parents = continuation.getParents();
        if (parents != null && !parents.isEmpty()) {
            for (ContinuationImpl parent : parents) {
                if (hasCycle(parent, prerequisiteIds)) {
                    return true;
                }
            }
        }
        // Skipped when a cycle is found; the set is then left partly filled, which is harmless
        // because hasCycles discards it.
        prerequisiteIds.removeAll(continuation.getIds());
        return false;
    }


    /**
     * Collects only the direct parents' own ids, not those of more distant ancestors.
     */
    public static Set<String> getAllIds(ContinuationImpl continuation) {
        Set<String> identifiers = new HashSet<>();
        List<ContinuationImpl> parents = continuation.getParents();
        if (parents != null && !parents.isEmpty()) {
            for (ContinuationImpl parent : parents) {
                identifiers.addAll(parent.getIds());
            }
        }
        return identifiers;
    }

    /**
     * This does not set the enqueued flag; markEnqueued does. Once the flag is set, this returns
     * the operation from an earlier call, or null if none was made.
     */
    public Operation enqueue() {
        if (!enqueued) {
            EnqueueRunnable enqueueRunnable = new EnqueueRunnable(this);
            // The work is handed to the task executor; the returned operation can be read before
            // that work has run.
            workManager.getWorkTaskExecutor().execute(enqueueRunnable);
            operation = enqueueRunnable.getOperation();
        } else {
            LoggerFactory.get().warning(TAG, String.format("Already enqueued work ids (%s)",
                    TextUtils.join(", ", ids)));
        }
        return operation;
    }

    public ExistingWorkPolicy getPolicy() {
        return policy;
    }

    public List<String> getIds() {
        return ids;
    }

    /**
     * @return the String name assigned to this {@link ContinuationImpl}
     */
    public String getName() {
        return name;
    }

    /**
     * @return The parent {@link ContinuationImpl}s; can be {@code null}
     */
    public List<ContinuationImpl> getParents() {
        return parents;
    }

    /**
     * @return The list of {@link BackgroundTaskRequest}s for this {@link ContinuationImpl}
     */
    public List<? extends BackgroundTaskRequest> getWork() {
        return work;
    }

    /**
     * @return The {@link WorkManagerImpl} associated with this {@link ContinuationImpl}
     */
    public WorkManagerImpl getWorkManagerImpl() {
        return workManager;
    }

    /**
     * @return {@code true} If the dependency graph of which this continuation is a part
     *     has any cycles; {@code false} otherwise
     */
    public boolean hasCycles() {
        // Starts with an empty path set, so each call runs a fresh search.
        return hasCycle(this, new HashSet<String>());
    }

    /**
     * @return {@code true} if this {@link ContinuationImpl} has already been enqueued
     */
    public boolean isEnqueued() {
        return enqueued;
    }

    /**
     * Marks this {@link ContinuationImpl} as enqueued.
     */
    public void markEnqueued() {
        enqueued = true;
    }
}
