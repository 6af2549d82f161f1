/*
 * Base result for feed and interstitial ads. It carries only the request config given at
 * construction, which getConfig returns.
 */
package com.meltezo.adsdkgroup.model;

import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;

/** 信息流/插屏广告结果 */
public class CAdData {
    protected final BaseAdRequestConfig config;

    public CAdData(BaseAdRequestConfig config) {
        this.config = config;
    }

    public BaseAdRequestConfig getConfig() {
        return config;
    }
}
