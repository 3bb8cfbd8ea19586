/*
 * Keeps one QueueTask per id, and every task feeds the single shared LinkedBlockingQueue.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public class QueueManager implements TaskProvider {
    final Map<String, QueueTask> tasks = new HashMap<>();
    final LinkedBlockingQueue<QueuedTask> taskQueue = new LinkedBlockingQueue<>();
    boolean isShutdown = false;

    /**
     * Creates the task on the first request for an id. The shutdown flag is passed by value, so a
     * task sees the state at its creation and not later shutdown calls.
     */
    @Override
    public synchronized TaskHandle getTask(String id) {
        QueueTask queueTask = tasks.get(id);
        if(queueTask == null) {
            tasks.put(id, queueTask = new QueueTask(id, taskQueue, isShutdown));
        }

        return queueTask;
    }

    /**
     * After clearing, the same id yields a new task object, and queued items are discarded.
     */
    public synchronized void clear() {
        tasks.clear();
        taskQueue.clear();
    }

    public LinkedBlockingQueue<QueuedTask> getTaskQueue() {
        return taskQueue;
    }

    public synchronized List<QueueTask> getAllTasks() {
        return new ArrayList<>(tasks.values());
    }

    public void shutdown() {
        isShutdown = true;
    }
}
