package unnamed;

import android.os.Build;

import androidx.work.ListenableWorker;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Base for a schedulable work request: a random UUID, its Item2 spec keyed by that UUID's string,
 * and a tag set.
 */
public abstract class BackgroundTaskRequest
{

    private UUID id;

    private Item2 workSpec;

    // Tags for this request.
    private Set<String> tags;


    protected BackgroundTaskRequest(
            UUID id,
            Item2 workSpec,
            Set<String> tags)
    {
        this.id = id;
        this.workSpec = workSpec;
        this.tags = tags;
    }

    /**
     * @return The String representation of this work's {@link UUID} {@code id}.
     */
    public String getStringId() {
        return id.toString();
    }

    /**
     * @return The set of {@code tag}s for this work.
     */
    public Set<String> getTags() {
        return tags;
    }

    /**
     * @return The {@link Item2}, the execution environment (runtime parameters) for this unit of work.
     */
    public Item2 getWorkSpec() {
        return workSpec;
    }

    /**
     * A builder for {@link BackgroundTaskRequest} objects.
     *
     * @param <B> The type of the builder.
     * @param <W> The type of {@link BackgroundTaskRequest} we eventually build.
     */
    public abstract static class RequestBuilder<B extends RequestBuilder<?, ?>,
            W extends BackgroundTaskRequest>
    {

        Class<? extends ListenableWorker> workerClass;

        boolean backoffSet;

        UUID id;

        Item2 workSpec;

        Set<String> tags;

        /**
         * Each builder starts with a fresh id, and the worker class name is always added as a tag.
         */
        RequestBuilder(Class<? extends ListenableWorker> workerClass)
        {
            backoffSet = false;
            tags = new HashSet<>();
            id = UUID.randomUUID();
            this.workerClass = workerClass;
            workSpec = new Item2(id.toString(), workerClass.getName());
            addTag(workerClass.getName());
        }

        abstract B self();

        /**
         * Adds a tag for the {@link BackgroundTaskRequest}.
         *
         * @param tag A tag for the {@link BackgroundTaskRequest}.
         * @return The current {@link RequestBuilder}.
         */
        public final B addTag(String tag)
        {
            tags.add(tag);
            return self();
        }

        /**
         * Sets the {@link Constraints} for the {@link BackgroundTaskRequest}.
         *
         * @param constraints The constraints for running the work associated with this work request.
         * @return The current {@link RequestBuilder}.
         */
        public final B setConstraints(Constraints constraints) {
            workSpec.constraints = constraints;
            return self();
        }

        /**
         * Sets an initial delay for a {@link BackgroundTaskRequest}.
         *
         * @param duration The duration of the delay
         * @return The current {@link RequestBuilder}
         */
        public B setInitialDelay(Duration duration)
        {
            workSpec.initialDelay = duration.toMillis();
            // The delay is later added to the current time in milliseconds, so the sum must stay
            // below Long.MAX_VALUE.
            if (Long.MAX_VALUE - System.currentTimeMillis() <= workSpec.initialDelay)
            {
                throw new IllegalArgumentException(
                        "The given initial delay is too large and will cause an overflow!");
            }
            return self();
        }

        public final B setBackoffCriteria(androidx.work.b backoffPolicy)
        {
            workSpec.backoffPolicy = backoffPolicy;
            return self();
        }

        public final W build()
        {
            // buildInternal runs before validation and the id reset, so the built request gets the
            // current id and spec.
            W returnValue = buildInternal();
            Constraints constraints = workSpec.constraints;
            // Content URI triggers count only from API 24, and device idle only from API 23.
            // Network and storage constraints are never counted here.
            int SDK_INT = Build.VERSION.SDK_INT;
            boolean hasConstraints =
                    (SDK_INT >= 24 && constraints.hasContentUriTriggers())
                            || constraints.requiresBatteryNotLow()
                            || constraints.requiresCharging()
                            || (SDK_INT >= 23 && constraints.requiresDeviceIdle());
            if (workSpec.expedited && hasConstraints)
            {
                throw new IllegalArgumentException("Expedited jobs only support network and storage "
                        + "constraints");
            }
            // Create a new id and work spec so this builder can build other independent
            // requests.
            id = UUID.randomUUID();
            workSpec = new Item2(workSpec);
            // The next build gets a new id, so two requests from one builder never share an id.
            workSpec.id = id.toString();
            return returnValue;
        }

        abstract W buildInternal();

    }
}
