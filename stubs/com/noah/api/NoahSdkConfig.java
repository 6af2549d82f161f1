// Stand-in for the Ali (Noah) ad SDK.
package com.noah.api;

public class NoahSdkConfig {
    public interface NoahOuterSettings {
        String getOAID();

        String getOAID2();

        boolean grantOaidPermission();
    }

    public static class Builder {
        /**
         * These setters drop their values, so build gives an empty config.
         */
        public Builder setAppKey(String appKey) {
            return this;
        }

        public Builder setOuterSettings(NoahOuterSettings settings) {
            return this;
        }

        public NoahSdkConfig build() {
            return new NoahSdkConfig();
        }
    }
}
