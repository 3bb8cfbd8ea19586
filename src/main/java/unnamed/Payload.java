/*
 * AutoValue value that pairs an Identity with a PlatformType. builder() hands out a new
 * Config.Builder as the Builder implementation, and build() produces the instance.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Payload {

    public static Builder builder() {
        return new Config.Builder();
    }

    public abstract Identity getIdentity();

    public abstract PlatformType getPlatform();


    public enum PlatformType {
        UNKNOWN(0),
        ANDROID_FIREBASE(23);

        /**
         * Each constant fixes its integer code in the constructor: UNKNOWN is 0 and
         * ANDROID_FIREBASE is 23.
         */
        private final int code;

        PlatformType(int code) {
            this.code = code;
        }
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setIdentity(Identity identity);

        public abstract Builder setPlatform(PlatformType platformType);

        public abstract Payload build();
    }
}
