/*
 * Initializes the mobads SDK with the given app sid and a download dialog whose type and animation
 * style are both 0. After init it sets the device ID, location and storage permissions from
 * BAIDU_PERMIS. Only the exception message is logged on failure.
 */
package com.meltezo.adsdkgroup.sdkinit;

import android.app.Application;
import android.util.Log;

import com.baidu.mobads.sdk.api.AdSettings;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.meltezo.adsdkgroup.helper.ALog;

public class BaiduSdkInit {
    /**
     * One constant drives all three permission settings applied after init.
     */
    private static final boolean BAIDU_PERMIS = true; // 是否授予百度SDK设备信息、定位、存储权限
    public static void initBaidu(Application  application,String bdposid) {
        try {
            BDAdConfig.Builder builder = new BDAdConfig.Builder().setAppsid(bdposid).setDialogParams(new BDDialogParams.Builder().
                    setDlDialogType(0).
                    setDlDialogAnimStyle(0).
                    build());
            if(ALog.enableDebug) {
                builder.setDebug(false);
            }
            Log.d("AdSDK", "baidu sdk version: " + AdSettings.getSDKVersion());
            // Success or failure is reported only through this listener, and both outcomes are
            // just logged.
            builder.setBDAdInitListener(new BDAdConfig.BDAdInitListener() {
                @Override
                public void success() {
                    ALog.d("百度SDK初始化成功，版本号：" + AdSettings.getSDKVersion());
                }
                @Override
                public void fail() {
                    ALog.d("百度SDK初始化失败");
                }
            });
            builder.build(application).init();
            // These permission calls run after build(application).init(), not before it.
            MobadsPermissionSettings.setPermissionReadDeviceID(BAIDU_PERMIS);
            MobadsPermissionSettings.setPermissionLocation(BAIDU_PERMIS);
            MobadsPermissionSettings.setPermissionStorage(BAIDU_PERMIS);

        }catch (Exception e){
            ALog.d("adSdk baidu init error ",e.getMessage());
        }
    }
}
