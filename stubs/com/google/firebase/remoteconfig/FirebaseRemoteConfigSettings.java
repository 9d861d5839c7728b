package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config's settings (Google's cloud service, which can't be had here).
 */
public class FirebaseRemoteConfigSettings {
    final long minimumFetchIntervalSeconds;

    private FirebaseRemoteConfigSettings(long minimumFetchIntervalSeconds) {
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    public static class Builder {
        private long minimumFetchIntervalSeconds = 12 * 3600L;

        /** The minimum fetch interval, in seconds. */
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            // Negative seconds are kept in this stub, while Firebase's builder throws
            // IllegalArgumentException for them.
            minimumFetchIntervalSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(minimumFetchIntervalSeconds);
        }
    }
}
