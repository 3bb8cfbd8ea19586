// Stands in for androidx.work.WorkRequest (WorkManager is not served): which worker to run, after
// what delay, with which tags and input.
package androidx.work;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

public abstract class WorkRequest {
    final Class<? extends ListenableWorker> workerClass;
    final long delayMillis;
    final Set<String> tags;
    final Data input;

    WorkRequest(Builder<?, ?> builder) {
        workerClass = builder.workerClass;
        delayMillis = builder.delayMillis;
        tags = builder.tags;
        input = builder.input;
    }

    public abstract static class Builder<B extends Builder<B, W>, W extends WorkRequest> {
        final Class<? extends ListenableWorker> workerClass;
        long delayMillis;
        final Set<String> tags = new HashSet<>();
        Data input = new Data.Builder().build();

        /**
         * WorkManager's builder also tags each request with its worker class name. This stub keeps
         * only the tags given to addTag.
         */
        Builder(Class<? extends ListenableWorker> workerClass) {
            this.workerClass = workerClass;
        }

        @SuppressWarnings("unchecked")
        public B setInitialDelay(Duration duration) {
            delayMillis = duration.toMillis();
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B addTag(String tag) {
            tags.add(tag);
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setInputData(Data data) {
            input = data;
            return (B) this;
        }

        public abstract W build();
    }
}
