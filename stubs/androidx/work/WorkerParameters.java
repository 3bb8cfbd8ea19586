// Stands in for androidx.work.WorkerParameters (WorkManager is not served): a worker's input.
package androidx.work;

public final class WorkerParameters {
    final Data input;

    WorkerParameters(Data input) {
        this.input = input;
    }
}
