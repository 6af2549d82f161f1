/*
 * Initializes NoahSdk with the given app key and a debug flag from ALog.enableDebug. Outer
 * settings supply the OAID to the SDK when it asks for it. The SDK version is logged after init,
 * and any exception is caught and logged.
 */
package com.meltezo.adsdkgroup.sdkinit;

import android.app.Application;
import android.util.Log;

import com.meltezo.adsdkgroup.AdSDK;
import com.meltezo.adsdkgroup.helper.ALog;
import com.noah.api.GlobalConfig;
import com.noah.api.NoahSdk;
import com.noah.api.NoahSdkConfig;

public class AliSdkInit {

    /**
     * 全局SDK初始化
     * 通过 NoahSdkConfig.NoahOuterSettings 传递 OAID
     */
    public static void initAliSdk(Application application,String appid) {
        try {
            NoahSdk.init(
                    application,
                    // SDK 基础配置
                    new NoahSdkConfig.Builder()
                            .setAppKey(appid)
                            .setOuterSettings(new NoahSdkConfig.NoahOuterSettings() {
                                @Override
                                public String getOAID() {
                                    // The OAID is read from UserProperty at call time, so a value
                                    // obtained after init is still seen. getOAID2 returns this
                                    // same value.
                                    return AdSDK.instance().getUserProperty().getOaid();
                                }

                                @Override
                                public String getOAID2() {
                                    return AdSDK.instance().getUserProperty().getOaid();
                                }

                                @Override
                                public boolean grantOaidPermission() {
                                    // Permission to use the OAID is always granted, regardless of
                                    // user state held here.
                                    return true;
                                }
                            })
                            .build(),
                    // SDK 框架配置
                    new GlobalConfig.Builder()
                            .setDebug(ALog.enableDebug)
                            .build()
            );
            Log.d("AdSDK", "ali sdk version: " + NoahSdk.getSdkVersionName());
            ALog.d("adSdk alisdk 初始化成功 {" + appid + "} versionis "+ NoahSdk.getSdkVersionName());
        } catch (Exception e) {
            ALog.d("adSdk 阿里SDK初始化错误",e);
        }
    }


}
