/*
 * Runs submitted Runnables one at a time, in submission order, on the wrapped executor. execute
 * wraps each command in a Task2, queues it and starts it if nothing is active. Each Task2 calls
 * scheduleNext when it finishes, which hands the next queued task to the delegate or sets active
 * to null.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor implements Executor {
    private volatile Runnable active;
    private final Executor delegate;
    private final Object lock;
    private final ArrayDeque<Task2> tasks;

    public SerialExecutor(Executor executor) {
        this.delegate = executor;
        this.tasks = new ArrayDeque<>();
        this.lock = new Object();
    }

    public boolean hasPending() {
        boolean pending;
        synchronized (this.lock) {
            pending = this.tasks.isEmpty() ^ true;
        }
        return pending;
    }

    void scheduleNext() {
        synchronized (this.lock) {
            // Setting active to null when the queue is empty lets the next execute call start work
            // again.
            Runnable activeRunnable = this.active = this.tasks.poll();
            if (activeRunnable != null) {
                this.delegate.execute(activeRunnable);
            }
        }
    }

    @Override
    public void execute(Runnable r) {
        synchronized (this.lock) {
            this.tasks.add(new Task2(this, r));
            if (this.active == null) {
                scheduleNext();
            }
        }
    }

    static class Task2 implements Runnable {
        final Runnable command;
        final SerialExecutor parent;

        Task2(SerialExecutor parent, Runnable runnable) {
            this.parent = parent;
            this.command = runnable;
        }

        @Override
        public void run() {
            try {
                this.command.run();
            } finally {
                // finally keeps the chain moving even if the command throws.
                this.parent.scheduleNext();
            }
        }
    }
}
