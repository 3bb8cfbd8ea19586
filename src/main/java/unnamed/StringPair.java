/*
 * Immutable pair of key and value strings whose concrete class is StringPairImpl; both accessors
 * are marked Nonnull.
 */
package unnamed;

import com.google.auto.value.AutoValue;

import javax.annotation.Nonnull;

/**
 * Tuple of two strings.
 */
@AutoValue abstract class StringPair {
    @Nonnull
    public abstract String getKey();

    @Nonnull
    public abstract String getValue();

    static StringPair create(
            final String key,
            final String value) {
        return new StringPairImpl(key, value);
    }
}
