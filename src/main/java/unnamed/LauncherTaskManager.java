/*
 * Runs launcher tasks on a shared thread pool owned by a lazily created singleton, and lets a task
 * that is still waiting in the pool's queue be withdrawn. Each task is wrapped in a TaskRunnable
 * whose equality matches the wrapped task, which is how removal finds it.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;

class LauncherTaskManager {

    private final TaskExecutor executor;

    LauncherTaskManager() {
        executor = new TaskExecutor();
    }

    public static LauncherTaskManager getInstance() {
        return InstanceHolder.instance;
    }

    synchronized void removeTask(TaskLauncher.LauncherTask launcherTask) {
        executor.remove(launcherTask);
    }

    synchronized void addTask(TaskLauncher.LauncherTask launcherTask) {
        executor.execute(launcherTask);
    }

    /**
     * Loaded on the first getInstance call, when its static block registers a LaunchListener with
     * LaunchScheduler.
     */
    private static class InstanceHolder {
        private static final LauncherTaskManager instance = new LauncherTaskManager();

        static {
            LaunchScheduler.getInstance().register(new LaunchListener());
        }
    }

    private static class TaskExecutor {
        private ThreadPoolExecutor executor;
        private LinkedBlockingQueue<Runnable> queue;

        public TaskExecutor() {
            createExecutor();
        }

        private void createExecutor() {
            queue = new LinkedBlockingQueue<>();
            executor = ThreadPools.createThreadPool(3, queue, "LauncherTask");
        }

        public void execute(TaskLauncher.LauncherTask launcherTask) {
            executor.execute(new TaskRunnable(launcherTask));
        }

        public void remove(TaskLauncher.LauncherTask launcherTask) {
            // The queue holds TaskRunnable wrappers, so the match relies on TaskRunnable.equals
            // returning true for the same LauncherTask instance. Tasks that a worker has already
            // taken are no longer in the queue and keep running.
            queue.removeIf(runnable -> runnable.equals(launcherTask));
        }
    }

    private static class TaskRunnable implements Runnable {
        private final TaskLauncher.LauncherTask task;
        private boolean started;

        TaskRunnable(TaskLauncher.LauncherTask launcherTask) {
            task = launcherTask;
            started = false;
        }

        @Override
        public boolean equals(Object obj) {
            if (super.equals(obj) || obj == task) {
                return true;
            }
            return false;
        }

        @Override
        public void run() {
            if (started) {
                return;
            }
            task.start();
        }
    }

}
