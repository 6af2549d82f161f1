// Stand-in for the Ali (Noah) ad SDK.
package com.noah.api;

public class GlobalConfig {
    public static class Builder {
        /**
         * Settings are ignored here.
         */
        public Builder setDebug(boolean debug) {
            return this;
        }

        public GlobalConfig build() {
            return new GlobalConfig();
        }
    }
}
