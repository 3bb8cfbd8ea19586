/*
 * Batches events onto a Looper thread. enqueue may be called from any thread; it adds an event and
 * posts a handler message only while the scheduled flag is clear. handleMessage drains the queue
 * on the looper and hands each event to the consumer. The flag is changed under this object's
 * lock, except in the failure path.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

public class QueueHandler extends Handler implements EventSubscriber {
    private final EventBus consumer;
    private final int maxMillis;
    private final NodeQueue queue;
    private boolean scheduled;

    protected QueueHandler(EventBus consumer, Looper looper, int maxMillis) {
        super(looper);
        this.consumer = consumer;
        this.maxMillis = maxMillis;
        this.queue = new NodeQueue();
    }

    @Override
    public void enqueue(ModelKey key, Object event) {
        QueuedEvent queuedEvent = QueuedEvent.obtain(key, event);
        synchronized (this) {
            this.queue.enqueue(queuedEvent);
            if (!this.scheduled) {
                this.scheduled = true;
                if (!sendMessage(obtainMessage())) {
                    throw new DataException("Could not send handler message");
                }
            }
        }
    }

    @Override
    public void handleMessage(Message message) {
        // Delivers queued events until the queue is empty or the time budget is used up; then reschedules itself.
        boolean rescheduled = false;
        try {
            long xElapsedRealtime = SystemClock.uptimeMillis();
            do {
                QueuedEvent queuedEvent = this.queue.dequeue();
                if (queuedEvent == null) {
                    synchronized (this) {
                        // Recheck under the lock: an enqueue that ran after the unlocked dequeue
                        // saw scheduled still true and posted nothing, so its event must be taken
                        // here.
                        queuedEvent = this.queue.dequeue();
                        if (queuedEvent == null) {
                            this.scheduled = false;
                            rescheduled = true;
                            return;
                        }
                    }
                }
                this.consumer.h(queuedEvent);
            } while (SystemClock.uptimeMillis() - xElapsedRealtime < this.maxMillis);
            // Time budget spent with events possibly left: post a fresh message so other looper
            // messages run before draining resumes. For example, with maxMillis 8 the drain stops
            // after the first event that finishes past 8 ms.
            if (!sendMessage(obtainMessage())) {
                throw new DataException("Could not send handler message");
            }
            rescheduled = true;
        } finally {
            // Reached when the consumer throws; clearing the flag lets the next enqueue post a new
            // message.
            if (!rescheduled) {
                this.scheduled = false;
            }
        }
    }
}
