/*
 * AutoValue value type that holds either text or raw bytes, together with timestamp, length,
 * offset, source and priority. The fromPayload and fromText factories preset one of the two
 * nullable fields, and callers then fill in the rest before build().
 */
package unnamed;

import com.google.auto.value.AutoValue;

// Container for a payload and its metadata.
@AutoValue
public abstract class AppPayload {

    /**
     * AutoValue recognises any annotation named Nullable, so this local one lets text and payload
     * stay null in a built instance.
     */
    @interface Nullable {}

    @Nullable
    public abstract String getText();

    @Nullable
    public abstract byte[] getPayload();

    public abstract long getTimestamp();

    public abstract long getLength();

    public abstract long getOffset();

    public abstract PayloadSource getSource();

    /**
     * Priority is a boxed Integer, but it is not marked Nullable, so the generated builder rejects
     * null.
     */
    public abstract Integer getPriority();

    /**
     * Builder must still receive every other property before build(), since none of them is
     * marked nullable.
     */
    public static Builder fromPayload(byte[] data) {
        return newBuilder().setPayload(data);
    }

    public static Builder fromText(String text) {
        return newBuilder().setText(text);
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder setPriority(Integer priority);


        public abstract Builder setOffset(long offset);

        public abstract Builder setLength(long length);

        public abstract Builder setSource(PayloadSource source);

        abstract Builder setPayload(byte[] payload);

        abstract Builder setText(String text);

        public abstract Builder setTimestamp(long key);

        public abstract AppPayload build();
    }

    private static Builder newBuilder() {
        // AutoValue generates AutoValue_AppPayload.Builder.
        return new AutoValue_AppPayload.Builder();
    }
}
