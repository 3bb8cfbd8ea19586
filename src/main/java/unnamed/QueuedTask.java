/*
 * Named task that a queue runs through execute and tags with a timestamp, which starts at -1. A
 * task may join only one queue: setQueue accepts the first queue and any repeat of it, and throws
 * IllegalStateException for any other.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class QueuedTask {
    private final String name;
    private final boolean recurring;
    /**
     * Stays -1 until setTimestamp is called.
     */
    private long timestamp;
    private TaskQueue queue;

    /**
     * The name is also what toString returns.
     */
    public QueuedTask(String name, boolean recurring) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.recurring = recurring;
        this.timestamp = -1;
    }

    /**
     * When bit 2 of the mask is set, recurring becomes true whatever value was passed.
     */
    public QueuedTask(String str, boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(str, (i & 2) != 0 ? true : z);
    }

    public final boolean isRecurring() {
        return this.recurring;
    }

    public final String getName() {
        return this.name;
    }

    public abstract long execute();

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final TaskQueue getQueue() {
        return this.queue;
    }

    public final void setQueue(TaskQueue taskQueue) {
        Intrinsics.checkNotNullParameter(taskQueue, "queue");
        TaskQueue taskQueue2 = this.queue;
        if (taskQueue2 == taskQueue) {
            return;
        }
        if (taskQueue2 == null) {
            this.queue = taskQueue;
            return;
        }
        throw new IllegalStateException("task is in multiple queues".toString());
    }

    public final void setTimestamp(long j) {
        this.timestamp = j;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
