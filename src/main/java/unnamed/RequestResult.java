/*
 * Value type for a request outcome, made of a status and a delay in milliseconds. Only ok carries
 * a caller-given delay; both error factories use -1.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class RequestResult {
    public static RequestResult fatalError() {
        return new RequestResultImpl(Status.FATAL_ERROR, -1L);
    }

    public static RequestResult ok(long j2) {
        return new RequestResultImpl(Status.OK, j2);
    }

    public static RequestResult transientError() {
        return new RequestResultImpl(Status.TRANSIENT_ERROR, -1L);
    }

    public abstract long getDelayMillis();

    public abstract Status getStatus();

    public enum Status {
        OK,
        TRANSIENT_ERROR,
        FATAL_ERROR
    }
}
