// Stand-in for the Kuaishou (KS) ad SDK, com.kwad.sdk.api.
package com.kwad.sdk.api;

public class SdkConfig {
    final String appId;
    final KsInitCallback callback;

    SdkConfig(String appId, KsInitCallback callback) {
        this.appId = appId;
        this.callback = callback;
    }

    /**
     * Keeps only the app id and callback; name, notification and debug settings are dropped,
     * unlike Kuaishou's SDK.
     */
    public static class Builder {
        private String appId;
        private KsInitCallback callback;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder showNotification(boolean show) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder setInitCallback(KsInitCallback callback) {
            this.callback = callback;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(appId, callback);
        }
    }
}
