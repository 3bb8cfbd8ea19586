// Stands in for androidx.work.ListenableWorker (WorkManager is not served): the context and input a
// worker runs with, and the result it gives.
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {
    private final Context context;
    private final WorkerParameters params;

    public ListenableWorker(Context context, WorkerParameters params) {
        this.context = context.getApplicationContext();
        this.params = params;
    }

    public final Context getApplicationContext() {
        return context;
    }

    public final Data getInputData() {
        return params.input;
    }

    public enum Result {
        SUCCESS, FAILURE;

        public static Result success() {
            return SUCCESS;
        }

        public static Result failure() {
            return FAILURE;
        }
    }
}
