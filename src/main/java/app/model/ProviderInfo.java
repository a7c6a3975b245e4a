/*
 * AutoValue value pairing Metadata with a Platform, created through the nested Builder returned by
 * builder(); each Platform constant carries an int code, 0 for UNKNOWN and 23 for
 * ANDROID_FIREBASE.
 */
package app.model;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ProviderInfo {

    public enum Platform {
        UNKNOWN(0),
        ANDROID_FIREBASE(23);

        private final int code;

        Platform(int s) {
            code = s;
        }
    }
    public abstract Metadata getMetadata();

    public abstract Platform getPlatform();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setMetadata(Metadata metadata);

        public abstract Builder setPlatform(Platform platform);

        public abstract ProviderInfo build();
    }

    public static Builder builder() {
        return new AutoValue_ProviderInfo.Builder();
    }
}
