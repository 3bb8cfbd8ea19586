// Stands in for androidx.work.WorkManager (not served): runs each enqueued one-time request's worker
// on the main looper once its initial delay has passed, unless its tag was cancelled before.
package androidx.work;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class WorkManager {
    private static WorkManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Pending> pending = new ArrayList<>();

    private WorkManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized WorkManager getInstance(Context context) {
        if (instance == null) {
            instance = new WorkManager(context);
        }
        return instance;
    }

    /**
     * Workers run on the main looper here, and their Result is ignored. WorkManager runs a
     * Worker's doWork on a background thread and records the result.
     */
    public void enqueue(WorkRequest request) {
        Pending work = new Pending(request);
        pending.add(work);
        handler.postDelayed(work, Math.max(0, request.delayMillis));
    }

    public void cancelAllWorkByTag(String tag) {
        for (Pending work : new ArrayList<>(pending)) {
            if (work.request.tags.contains(tag)) {
                handler.removeCallbacks(work);
                pending.remove(work);
            }
        }
    }

    private final class Pending implements Runnable {
        final WorkRequest request;

        Pending(WorkRequest request) {
            this.request = request;
        }

        @Override
        public void run() {
            pending.remove(this);
            try {
                Worker worker = (Worker) request.workerClass.getConstructor(Context.class, WorkerParameters.class)
                        .newInstance(context, new WorkerParameters(request.input));
                worker.doWork();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot run " + request.workerClass, e);
            }
        }
    }
}
