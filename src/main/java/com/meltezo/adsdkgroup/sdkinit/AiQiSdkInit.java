/*
 * Initializes the QySdk ad SDK with the app id and name, with debug following ALog.enableDebug.
 * Any exception is caught, and only its message is logged.
 */
package com.meltezo.adsdkgroup.sdkinit;

import android.app.Application;

import com.meltezo.adsdkgroup.helper.ALog;
import com.mcto.sspsdk.QySdk;
import com.mcto.sspsdk.QySdkConfig;

public class AiQiSdkInit {

    /**
     * 初始化爱奇艺广告SDK
     */
    public static void initAqiyi(Application application,String aqAppid,String appName){
        try {
            QySdkConfig.Builder builder = QySdkConfig.newAdConfig()
                    .appId(aqAppid)
                    .appName(appName);
            builder.debug(ALog.enableDebug);
            QySdk.init(application, builder.build());
            ALog.d("adSdk aqy sdkinit success " + aqAppid + ":" + appName + " qiyiversion:1.9.005");

        }catch (Exception e){
            ALog.d("adSdk aqy init error ",e.getMessage() );
        }
    }
}
