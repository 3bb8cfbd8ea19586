package unnamed;

import android.util.Base64;

import com.google.auto.value.AutoValue;

/**
 * Immutable value holding a backend name, a {@link Priority} and optional extras.
 */
@AutoValue
public abstract class TransportContext {

    /**
     * Gets the backend name for this context.
     */
    public abstract String getBackendName();

    /**
     * Gets the {@link Priority} of this context.
     */
    public abstract Priority getPriority();

    /**
     * Gets the extra bytes of this context, may be null.
     */
    public abstract byte[] getExtras();

    /**
     * Starts building a {@link TransportContext} with {@link Priority#DEFAULT}.
     */
    public static Builder builder() {
        // Priority starts as DEFAULT, so a builder that never calls setPriority still builds; a
        // later setPriority call overrides it.
        return new AutoValue_TransportContext.Builder().setPriority(Priority.DEFAULT);
    }

    /**
     * Creates a copy of this {@link TransportContext} with the given priority.
     */
    public TransportContext withPriority(Priority priority) {
        // Backend name and extras carry over unchanged, null extras included; only the priority
        // differs from this instance.
        return TransportContext.builder()
                .setBackendName(getBackendName())
                .setPriority(priority)
                .setExtras(getExtras())
                .build();
    }

    @Override
    public final String toString() {
        // Null extras print as an empty third field; other extras print as Base64 without line
        // breaks, so the text stays on one line.
        return String.format(
                "TransportContext(%s, %s, %s)",
                getBackendName(),
                getPriority(),
                getExtras() == null ? "" : Base64.encodeToString(getExtras(), Base64.NO_WRAP));
    }

    /**
     * A {@link TransportContext} builder
     */
    @AutoValue.Builder
    public abstract static class Builder {
        /**
         * Sets {@link TransportContext#getExtras()} for a {@link TransportContext}.
         */
        public abstract Builder setExtras(byte[] bytes);

        /**
         * Sets {@link TransportContext#getBackendName()} for a {@link TransportContext}.
         */
        public abstract Builder setBackendName(String backendName);

        /**
         * Sets {@link TransportContext#getPriority()} for a {@link TransportContext}.
         */
        public abstract Builder setPriority(Priority priority);

        /**
         * Builds an immutable {@link TransportContext} instance.
         */
        public abstract TransportContext build();
    }
}
