/*
 * Initializes and then starts WindAds with the app id and key. A custom controller supplies IMEI,
 * Android ID and OAID from UserProperty each time the SDK asks, and it always allows Android ID
 * use. The SDK version is logged after both calls.
 */
package com.meltezo.adsdkgroup.sdkinit;

import android.app.Application;
import android.util.Log;

import com.meltezo.adsdkgroup.AdSDK;
import com.meltezo.adsdkgroup.helper.ALog;
import com.sigmob.windad.OnInitializationListener;
import com.sigmob.windad.OnStartListener;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.WindCustomController;

public class SegmobInit {
    public static void initSeg(Application application,String segAppId,String  segAppKey) {
        try {

            // init and start are both called on this shared instance.
            WindAds ads = WindAds.sharedAds();
            WindAdOptions options = new WindAdOptions(segAppId, segAppKey);
            options.setCustomController(new WindCustomController() {

                @Override
                public String getDevImei() {
                    return AdSDK.instance().getUserProperty().getImei();
                }

                @Override
                public String getAndroidId() {
                    return AdSDK.instance().getUserProperty().getAndroidId();
                }


                @Override
                public String getDevOaid() {
                    return AdSDK.instance().getUserProperty().getOaid();
                }

                @Override
                public boolean isCanUseAndroidId() {
                    return true;
                }
            });

            // Both listeners are empty, so a failure reported through them leaves no trace here.
            // Only a thrown exception reaches the catch.
            ads.init(application, options, new OnInitializationListener() {

                @Override
                public void onInitializationSuccess() {

                }

                @Override
                public void onInitializationFail(String s) {

                }
            });
            // start follows init directly, without waiting for onInitializationSuccess.
            ads.start(new OnStartListener() {

                @Override
                public void onStartSuccess() {

                }

                @Override
                public void onStartFail(String s) {

                }
            });
            Log.d("AdSDK", "sigmob sdk version: " + WindAds.getVersion());
            ALog.d("adSdk sigmob 版本号为 " + WindAds.getVersion());
        }catch (Exception e){
            // Only the exception's message is logged, not its stack trace.
            ALog.d("adSdk baidu init error ",e.getMessage());
        }
    }


}
