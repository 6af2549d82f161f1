/*
 * Abstract splash result holding the request config. Each network subclass loads its ad and
 * implements show, which renders into a given container and reports show and close events.
 */
package com.meltezo.adsdkgroup.model.splash;

import android.view.ViewGroup;

import com.meltezo.adsdkgroup.callback.AdEventListener;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;

/** 开屏广告结果，展示到容器中 */
public abstract class CAdSplashData {
    protected final BaseAdRequestConfig config;

    protected CAdSplashData(BaseAdRequestConfig config) {
        this.config = config;
    }

    public BaseAdRequestConfig getConfig() {
        return config;
    }

    public abstract void show(ViewGroup container, AdEventListener listener);
}
