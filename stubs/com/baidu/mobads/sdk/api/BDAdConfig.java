// Stand-in for the Baidu mobads SDK, com.baidu.mobads.sdk.api.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    /** Kept from the last init. */
    public static String appsid;

    public interface BDAdInitListener {
        void success();

        void fail();
    }

    private final Builder builder;

    BDAdConfig(Builder builder) {
        this.builder = builder;
    }

    public void init() {
        appsid = builder.appsid;
        if (builder.listener != null) builder.listener.success();
    }

    /**
     * Keeps only the app id and listener; debug and dialog settings are dropped, though the Baidu
     * SDK applies them.
     */
    public static class Builder {
        private String appsid;
        private BDAdInitListener listener;

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public Builder setDialogParams(BDDialogParams params) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setBDAdInitListener(BDAdInitListener listener) {
            this.listener = listener;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(this);
        }
    }
}
