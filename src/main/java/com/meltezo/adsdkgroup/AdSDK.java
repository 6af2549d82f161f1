/*
 * Central singleton entry point for an Android ad layer: init stores app-wide settings, prepares
 * Pref and SdkAdLoader, and creates a notification channel, and separate methods then start each
 * third-party ad SDK. Each SDK start prefers an app id cached in Pref over the one passed in. The
 * request methods report a request hit, reduce the configured ad type to a four-digit code, and
 * construct the matching per-network loader, which answers through the AdCallBack.
 * upDateUserProperty stores user data that the SDK controllers read later, may set the static
 * cold-boot flags, and uploads a device-environment report on a background thread. setEnableLog
 * should run before the SDK start methods, because they copy enableLog into their configs when
 * they build them.
 */
package com.meltezo.adsdkgroup;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.meltezo.adsdkgroup.callback.AdCallBack;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.helper.ALog;
import com.meltezo.adsdkgroup.helper.AdCache;
import com.meltezo.adsdkgroup.helper.Pref;
import com.meltezo.adsdkgroup.helper.RAMModels;
import com.meltezo.adsdkgroup.hit.HitProperty;
import com.meltezo.adsdkgroup.hit.SdkHit;
import com.meltezo.adsdkgroup.hit.UserProperty;
import com.meltezo.adsdkgroup.innerdiylock.video.CAdVideoInnerDiyLock1Reward;
import com.meltezo.adsdkgroup.loader.SdkAdLoader;
import com.meltezo.adsdkgroup.model.CAdData;
import com.meltezo.adsdkgroup.model.CAdDataGdtTemplate;
import com.meltezo.adsdkgroup.model.CAdDataTTInteraction;
import com.meltezo.adsdkgroup.model.Insert.CAdDataBDInsert;
import com.meltezo.adsdkgroup.model.Insert.CAdDataKSInterstitical;
import com.meltezo.adsdkgroup.model.banner.CAdDataGdtBanner;
import com.meltezo.adsdkgroup.model.banner.CAdDataTTBanner;
import com.meltezo.adsdkgroup.model.splash.CAdDataGdtSplash;
import com.meltezo.adsdkgroup.model.splash.CAdDataKsSplash;
import com.meltezo.adsdkgroup.model.splash.CAdSplashData;
import com.meltezo.adsdkgroup.model.video.CAdDataGDTFullScreenVideoInteraction;
import com.meltezo.adsdkgroup.model.video.CAdDataTTFullScreenVideoInteraction;
import com.meltezo.adsdkgroup.model.video.CAdFullBaiduReward;
import com.meltezo.adsdkgroup.model.video.CAdVideoAliReward;
import com.meltezo.adsdkgroup.model.video.CAdVideoAqiyiReward;
import com.meltezo.adsdkgroup.model.video.CAdVideoBaiduReward;
import com.meltezo.adsdkgroup.model.video.CAdVideoData;
import com.meltezo.adsdkgroup.model.video.CAdVideoGdtReward;
import com.meltezo.adsdkgroup.model.video.CAdVideoKsFull;
import com.meltezo.adsdkgroup.model.video.CAdVideoKsReward;
import com.meltezo.adsdkgroup.model.video.CAdVideoOppoReward;
import com.meltezo.adsdkgroup.model.video.CAdVideoSigmobReward;
import com.meltezo.adsdkgroup.model.video.CAdVideoTTReward;
import com.meltezo.adsdkgroup.model.video.CAdVideoVivoReward;
import com.meltezo.adsdkgroup.tt.TTManager;
import com.meltezo.adsdkgroup.utils.AppUtils;
import com.meltezo.adsdkgroup.utils.BStr;
import com.meltezo.adsdkgroup.utils.CheckPermissionUtils;
import com.meltezo.base.sdk.log.DLog;
import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IInitListener;
import com.huawei.hms.ads.HwAds;
import com.huawei.openalliance.ad.inter.HiAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.status.SDKStatus;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Reached only through instance(), so every caller shares the fields below, which init,
 * upDateUserProperty and the setters fill in.
 */
public class AdSDK {

    private Application application;
    private String accessKey;
    private int appId;
    private  String appName;
    private  String appVersion;
    private UserProperty userProperty;
    private boolean enableLog;// 是否开启日志
    /**
     * Starts true and changes only through setCanExposure; nothing in this class reads it besides
     * its getter.
     */
    private boolean canExposure = true; // 是否可以请求展示
    /**
     * Image flags: init(UserProperty) sets all five to true on a cold boot, and nothing here
     * resets them to false, so other code must clear them.
     */
    public static boolean isFirstCacheLoad_image;
    public static boolean isFirstUserLoad_image;
    public static boolean isFirstExposure_image;
    public static boolean isFirstCacheExposureSuccess_image;//状态
    public static boolean isFirstConfigCacheLoad_image;

    /**
     * Splash flags, set together with the image and video groups and under the same cold-boot
     * rule.
     */
    public static boolean isFirstCacheLoad_splash;
    public static boolean isFirstUserLoad_splash;
    public static boolean isFirstExposure_splash;
    public static boolean isFirstCacheExposureSuccess_splash;//状态
    public static boolean isFirstConfigCacheLoad_splash;

    /**
     * Video flags, the third group of five, handled exactly like the image and splash groups.
     */
    public static boolean isFirstCacheLoad_video;
    public static boolean isFirstUserLoad_video;
    public static boolean isFirstExposure_video;
    public static boolean isFirstCacheExposureSuccess_video;//状态
    public static boolean isFirstConfigCacheLoad_video;
    /**
     * Copied from the init argument and exposed only through isShowRewardTip().
     */
    private boolean isShowRewardTip;//是否提示

    /**
     * The class loader creates the instance once, the first time instance() touches Holder, so no
     * explicit locking is needed for the singleton.
     */
    private static final class Holder {
        private static final AdSDK instance = new AdSDK();
    }

    private AdSDK() {
    }

    public static AdSDK instance() {
        return AdSDK.Holder.instance;
    }

    /**
     * Must run before the SDK start methods: they read application and appName, and they call
     * Pref.get, which depends on Pref.init here. initChannel comes last because it needs the
     * application field already set.
     */
    public void init(Application application, String accessKey, int appId,String appName ,boolean isShowRewardTip) {
        this.application = application;
        this.accessKey = accessKey;
        this.appId = appId;
        this.appName = appName;
        // The version name is derived from the application package once and cached, so
        // getAppVersion does not query it again.
        this.appVersion = AppUtils.getVerName(application);
        this.isShowRewardTip=isShowRewardTip;
        Pref.init(application);
        SdkAdLoader.register(application);
        //初始化渠道通道
        initChannel();

    }


    /**
     * 设置ks AppId
     */
    public void setKsAppId(String ksAppId) {
        //云控关闭快手sdk时不初始化
        if (!Pref.getBoolean("IS_OPEN_KS", true )) {
            ALog.d( "快手sdk未初始化");
            return;
        }
        //接口云控优先
        if (BStr.notEmpty(Pref.get("APPID_KS"))){
            // Any non-empty id saved in Pref replaces the argument, so the caller's value is used
            // only when no cloud value exists.
            ksAppId = Pref.get("APPID_KS");
        }
        Log.d("AdSDK", "ks sdk version: " + KsAdSDK.getSDKVersion());
        ALog.d("ksAppId:" + ksAppId + " ksSdk version is " + KsAdSDK.getSDKVersion());
        // debug(enableLog) captures the flag's value at this moment, so a later setEnableLog call
        // does not change this SDK's config.
        SdkConfig.Builder builder =new SdkConfig.Builder()
                .appId(ksAppId)
                .appName(appName)
                .showNotification(true)
                .debug(enableLog)// 是否开启debug模式
                .setInitCallback(new KsInitCallback() {
                    @Override
                    public void onSuccess() {
                        ALog.d("adSdk 快手start");
                        // KsAdSDK.start is called only from the success callback, so a failed init
                        // leaves the SDK unstarted and only logs the code and message.
                        KsAdSDK.start();// 快手sdk初始化成功之后调用启动
                    }

                    @Override
                    public void onFail(int i, String s) {
                        ALog.d("adSdk 快手广告初始化失败" + i+" msg : "+s);
                    }
                });
        // Uses the application saved by init; if init has not run yet, this passes null.
        KsAdSDK.init(application, builder.build());
    }

    /**
     * oppo的初始化
     *
     * @param OppoAppId
     */
    public void initOppo(String OppoAppId) {
        // Every exception from building the params or calling init is caught and only logged, so
        // the caller gets no failure signal.
        try {
            InitParams params = new InitParams.Builder()
                    .setDebug(enableLog)// 是否开启调试模式
                    .build();
            MobAdManager.getInstance().init(application, OppoAppId, params, new IInitListener() {
                @Override
                public void onSuccess() {
                    ALog.d("adSdk oppo IInitListener onSuccess");
                }

                @Override
                public void onFailed(String s) {
                    ALog.d("adSdk oppo IInitListener onFailed" + s);
                }
            });
            Log.d("AdSDK", "oppo sdk version: " + MobAdManager.getInstance().getSdkVerName());
            ALog.d("adSdk oppo OppoAppId:" + OppoAppId + " " + MobAdManager.getInstance().getSdkVerName());
        } catch (Exception e) {
            ALog.d("" + e.getMessage());
        }
    }

    /**
     * 华为申请使用广告功能
     *
     * @param HuaweiAppId
     */
    public void initHuwei(Application application, String HuaweiAppId) {
        try {
            if (HuaweiAppId != null && HuaweiAppId.length() > 0) {
                HwAds.init(application);
                HiAd.getInstance(application).enableUserInfo(true);
            }
        } catch (Exception e) {
            ALog.d("" + e.getMessage());
        }
    }


    /**
     * vivo申请使用广告功能
     */
    public void initVivo(Application application, String mediaId) {
        try {
            // The controller grants phone state, location, Wi-Fi and storage, and reports no
            // location. The IMEI is read from userProperty whenever the SDK asks for it, giving ""
            // until a user property is set.
            VCustomController customController = new VCustomController() {
                @Override
                public boolean isCanUsePhoneState() {
                    return true;
                }

                @Override
                public boolean isCanUseLocation() {
                    return true;
                }

                public boolean isCanUseWifiState() {
                    return true;
                }

                @Override
                public String getImei() {
                    return userProperty == null ? "" : userProperty.getImei();
                }

                @Override
                public VLocation getLocation() {
                    return null;
                }

                @Override
                public boolean isCanUseWriteExternal() {
                    return true;
                }
            };
            VAdConfig config = new VAdConfig.Builder()
                    .setMediaId(mediaId)
                    .setDebug(enableLog)// 是否开启调试模式
                    .setCustomController(customController)
                    .build();
            // The callbacks only log; success or failure is not stored or reported elsewhere.
            VivoAdManager.getInstance().init(application, config, new VInitCallback() {
                @Override
                public void suceess() {
                    ALog.d("SDKInit suceess");
                }

                @Override
                public void failed(VivoAdError adError) {
                    ALog.d("SDKInitfailed: " + adError.toString());
                }
            });
        } catch (Exception e) {
            // An exception with no cause logs its own message.
            ALog.d(  "adSdk vivo "+(e.getCause() == null ? e : e.getCause()).getMessage());
        }
    }

    /**
     * 设置tt AppId
     */
    public void setTtAppId(String ttAppId) {
        //接口云控优先
        if (BStr.notEmpty(Pref.get("APPID_TT"))){
            ttAppId = Pref.get("APPID_TT");
        }
        ALog.d("ttAppId:" + ttAppId+ " version is " + TTAdSdk.getAdManager().getSDKVersion());
        // getDevOaid reads the userProperty field on each call rather than copying it now, so a
        // later upDateUserProperty still changes the OAID the SDK sees.
        TTCustomController ttCustomController = new TTCustomController() {
            @Override
            public String getDevOaid() {
                return userProperty == null ? "" : userProperty.getOaid();
            }
        };
        TTAdSdk.Callback callback = new TTAdSdk.Callback() {
            @Override
            public void success() {
                ALog.d("adSdk **** tt init success：");
            }

            @Override
            public void fail(int i, String s) {
                ALog.d("adSdk **** tt init fail");
            }
        };

        // The config passes appName, enableLog and the OAID controller built above, and it turns
        // off multi-process support.
        TTAdSdk.init(application,
                new TTAdConfig.Builder()
                .appId(ttAppId)
                .appName(appName)
                .titleBarTheme(1) // 落地页主题
                .allowShowNotify(true) // 是否允许sdk展示通知栏提示
                .debug(enableLog) // 测试阶段打开，建议上线前关闭，关闭后不在打印日志
                .directDownloadNetworkType(4, 3, 5, 6)// 允许直接下载的网络状态集合
                .supportMultiProcess(false) // 是否支持多进程，true支持
                .customController(ttCustomController)
                .build());
        // start runs after init has been given the config; the callback only logs the outcome.
        TTAdSdk.start(callback); // 此方法需要在穿山甲的所有广告之前调用
        Log.d("AdSDK", "tt sdk version: " + TTAdSdk.getAdManager().getSDKVersion());
    }


    /**
     * 设置gdt AppId
     */
    public void setGdtAppId(String gdtAppId) {
        //如果是否需要初始化广点通sdk是false 不初始化
        if (!Pref.getBoolean(  "IS_OPEN_GDT", true)) {
            ALog.d( "广点通Sdk未初始化");
            return;
        }
        if (BStr.notEmpty(Pref.get("APPID_GDT"))){
            gdtAppId = Pref.get("APPID_GDT");
        }
        ALog.d("广点通AppId:" + gdtAppId);
        Log.d("AdSDK", "gdt sdk version: " + SDKStatus.getSDKVersion());

        // Init and start are separate steps: initWithoutStart registers the app id, and start then
        // reports its outcome to the listener.
        GDTAdSdk.initWithoutStart(application, gdtAppId);
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
            }

            // Only failure does anything: the exception message is sent as an AdLoad hit in
            // extend1, and success is ignored.
            @Override
            public void onStartFailed(Exception e) {
                //广点通启动失败，上报
                HitProperty.hit("AdLoad")
                        .put("ad_action", "AdLoad")
                        .put("extend1", e.getMessage())
                        .send();
            }
        });
    }

    public UserProperty getUserProperty() {
        return userProperty;
    }

    /**
     * 更新用户属性
     *
     * @param userProperty
     */
    public void upDateUserProperty(UserProperty userProperty) {
        this.userProperty = userProperty;
        init(userProperty);
    }

    /**
     * On a null or non-cold-boot property, the fifteen static flags keep whatever values they
     * already had.
     */
    private void init(UserProperty userProperty) {
        //冷启逻辑
        if (userProperty != null && userProperty.isColdBoot()) {
            //默认开启
            //如果需要延迟插入 在这里修改
            isFirstCacheLoad_image = true;
            isFirstUserLoad_image = true;
            isFirstExposure_image= true;
            isFirstCacheExposureSuccess_image = true;//状态
            isFirstConfigCacheLoad_image = true;

            isFirstCacheLoad_splash = true;
            isFirstUserLoad_splash = true;
            isFirstExposure_splash = true;
            isFirstCacheExposureSuccess_splash = true;//状态
            isFirstConfigCacheLoad_splash = true;

            isFirstCacheLoad_video = true;
            isFirstUserLoad_video = true;
            isFirstExposure_video = true;
            isFirstCacheExposureSuccess_video = true;//状态
            isFirstConfigCacheLoad_video = true;
        }
        // This runs even when the user property is null; the report then carries no product.
        hitcheatData();
    }

    /**
     * 上报权限开关
     */
    private void hitcheatData() {
        new Thread() {
            @Override
            public void run() {
                // Reads the singleton's current property when the thread runs, so a value set
                // after it was started can appear in the report.
                UserProperty user = AdSDK.instance().getUserProperty();
                HitProperty.hit("AdData")
                        .put("ad_action", "upload_permission_config")
                        .put("product", user == null ? null : user.getProduct())
                        .put("element_uri", CheckPermissionUtils.checkADBEnable(application))
                        .put("element_name", CheckPermissionUtils.isAccessibilityEnabled(application))
                        .put("element_page", CheckPermissionUtils.isRoot(application))
                        .put("ad_page", CheckPermissionUtils.getAppOps(application))
                        .send();
            }
        }.start();
    }


    public String getAccessKey() {
        return accessKey;
    }

    public int getAppId() {
        return appId;
    }



    public Application getApplication() {
        return application;
    }

    public String getAppName() {
        return appName;
    }

    /**
     * 信息流及插屏广告
     */
    public void request(Activity activity, BaseAdRequestConfig adRequestConfig, AdCallBack<CAdData> callBack) {

        // A null config throws, while a null activity is reported through the callback. A null
        // callback makes the activity failure return silently.
        if (adRequestConfig == null) {
            throw new NullPointerException("config can not be null");
        }
        if (activity == null) {
            if (callBack != null) callBack.onAdFail("request activity is null");
            return;
        }

        // The request hit is sent before the type is resolved, so unknown types are still counted
        // as requests.
        SdkHit.hit("request", adRequestConfig.getPosId(), adRequestConfig.getAdid(), adRequestConfig.getAdPage(), adRequestConfig.getHitAdPostion(), false,
                adRequestConfig.isDefaultAd(), adRequestConfig.isGoldPosition(), adRequestConfig.getAdType());

        //初始化的时候先过滤出来表层的类型
        int type = adRequestConfig.getAdType();
        // Longer ad types are reduced to a four-digit base code. For example, 106712 becomes 1067
        // after integer division by 100, and 10682 becomes 1068 after division by 10. A
        // seven-digit 1067000 passes both steps: 10670, then 1067.
        if (type >  100000){
            type = type/100;
        }
        if (type > 10000){
            type = type/10;
        }

        // The loader created in each case is not kept here; results reach the caller only through
        // callBack. Codes 1087 and 1187 share the interstitial loader.
        switch (type) {
            //tt信息流广告
            case 1067:
                new CAdDataTTBanner(activity, adRequestConfig, callBack);
                break;
            //广点通信息流
            case 1068:
                new CAdDataGdtBanner(activity, adRequestConfig, callBack);
                break;
            //自渲染信息流
            case 1057:

                new CAdDataGdtTemplate(activity, adRequestConfig, callBack);
                break;
            //自渲染信息流
            case 1014:
                TTManager.getInstance().loadTemplateAd(activity, adRequestConfig, callBack);
                break;
            //tt插屏
            case 1081:
                new CAdDataTTInteraction(activity, adRequestConfig, callBack);
                break;
            case 1087:
            case 1187:
                new CAdDataKSInterstitical(activity, adRequestConfig, callBack);
                break;
            case 1101:
                new CAdDataBDInsert(activity, adRequestConfig, callBack);
                break;
            default:
                // The message uses the raw configured type, not the reduced code, and has no space
                // before "not".
                if (callBack != null) callBack.onAdFail("adType:" + adRequestConfig.getAdType() + "not found in this method");
                break;
        }
    }



    /**
     * 开屏广告
     */
    public void loadSplash(final Activity activity, BaseAdRequestConfig adRequestConfig, AdCallBack<CAdSplashData> callBack) {
        SdkHit.hitReq("request", adRequestConfig.getPosId(), adRequestConfig.getAdid(), adRequestConfig.getAdPage(), adRequestConfig.getAdType());

        //初始化的时候先过滤出来表层的类型
        int type = adRequestConfig.getAdType();
        if (type >  100000){
            type = type/100;
        }
        if (type > 10000){
            type = type/10;
        }

        switch (type) {
            case 1001:
                TTManager.getInstance().loadSplash(adRequestConfig, callBack);
                break;
            case 1006:
                new CAdDataGdtSplash(activity, adRequestConfig, callBack);
                break;
            case 1071:
                new CAdDataKsSplash(adRequestConfig, callBack);
                break;
            default:
                if (callBack != null) callBack.onAdFail("adType:" + adRequestConfig.getAdType() + "not found in this method");
                break;
        }
    }

    /**
     * 激励视频
     */
    public void loadRewardVideo(Activity activity, BaseAdRequestConfig adRequestConfig, AdCallBack<CAdVideoData> callBack) {
        if (activity == null) {
            if (callBack != null)  callBack.onAdFail("loadRewardVideo activity is null " + activity);
            return;
        }
        //标记发起了全局第一次广告请求
        if (!RAMModels.getInstance().getBoolean("firstAdRequestFlag")){
            RAMModels.getInstance().put("firstAdRequestFlag",true);
        }
        SdkHit.hitReq("request", adRequestConfig.getPosId(), adRequestConfig.getAdid(), adRequestConfig.getAdPage(), adRequestConfig.getAdType());
        //初始化的时候先过滤出来表层的类型
        int adType = adRequestConfig.getAdType();
        if (adType >  100000){
            adType = adType/100;
        }
        if (adType > 10000){
            adType = adType/10;
        }
        // Logs both the configured type and the reduced code, so a default-branch failure can be
        // traced to the normalization.
        DLog.d(  "[loadRewardVideo]adSdk **** adType:"+adRequestConfig.getAdType()+", type:"+adType);
        // Loaders that do not take the activity still need it to be non-null, because of the
        // earlier check. Codes 1019, 1083 and 1084 also appear in loadFullScreenVideo, but they
        // get true here and false there.
        switch (adType){
            case 1015:
                new CAdVideoTTReward(activity, adRequestConfig, callBack).loadAd();
                break;
            case 1008:
                new CAdVideoGdtReward(activity, adRequestConfig, callBack).loadAd();
                break;
            case 1099:
                new CAdVideoBaiduReward(activity, adRequestConfig, callBack).loadAd();
                break;
            case 1104:
                new CAdVideoAliReward(activity, adRequestConfig, callBack).loadAd();
                break;
            case 1200:
                new CAdVideoAqiyiReward(adRequestConfig, callBack).loadAd();
                break;
            case 1018:
                new CAdVideoKsReward(adRequestConfig, callBack).loadAd();
                break;
            case 1301:
                new CAdVideoInnerDiyLock1Reward(adRequestConfig, callBack).loadAd();
                break;

            case 1093:
                new CAdVideoOppoReward(activity, adRequestConfig, callBack).loadAd();
                break;
            case 1095:
                new CAdVideoVivoReward(activity,adRequestConfig, callBack).loadAd();
                break;
            case 1094:
                new CAdVideoSigmobReward(activity, adRequestConfig, callBack).loadAd();
                break;
            case 1289:
                new CAdFullBaiduReward(activity, adRequestConfig, callBack).loadAd();
                break;
            case 1019:
                new CAdVideoKsFull(adRequestConfig, true, callBack).loadAd();
                break;
            case 1083:
                new CAdDataTTFullScreenVideoInteraction(activity, adRequestConfig, true, callBack).loadAd();
                break;
            case 1084:
                new CAdDataGDTFullScreenVideoInteraction(activity, adRequestConfig, true,  callBack).loadAd();
                break;
            default:
                if (callBack != null) callBack.onAdFail("adType:" + adRequestConfig.getAdType() + "not found in this method");
                break;
        }
    }



    /**
     * 全屏
     */
    public void loadFullScreenVideo(Activity activity,BaseAdRequestConfig adRequestConfig, AdCallBack<CAdVideoData> callBack) {
        if (activity == null) {
            if (callBack != null)  callBack.onAdFail("loadFullScreenVideo activity is null " + activity);
            return;
        }
        //标记发起了全局第一次全屏广告请求
        if (!RAMModels.getInstance().getBoolean("firstFullScreenAdRequestFlag")){
            RAMModels.getInstance().put("firstFullScreenAdRequestFlag",true);
        }

        SdkHit.hitReq("request", adRequestConfig.getPosId(), adRequestConfig.getAdid(), adRequestConfig.getAdPage(), adRequestConfig.getAdType());
        //初始化的时候先过滤出来表层的类型
        int adType = adRequestConfig.getAdType();
        if (adType >  100000){
            adType = adType/100;
        }
        if (adType > 10000){
            adType = adType/10;
        }
        switch (adType) {
            case 1019:
                new CAdVideoKsFull(adRequestConfig, false, callBack).loadAd();
                break;
            case 1083:
                new CAdDataTTFullScreenVideoInteraction(activity, adRequestConfig, false, callBack).loadAd();
                break;
            case 1084:
                new CAdDataGDTFullScreenVideoInteraction(activity, adRequestConfig, false, callBack).loadAd();
                break;
            default:
                // Unlike the other default branches, this message includes the reduced code as
                // well as the raw type.
                if (callBack != null) callBack.onAdFail("fullscreen type:"+adType + " adType:" + adRequestConfig.getAdType() + " not found in this method");
                break;
        }
    }

    /**
     * Releases the template-ad manager state and empties the shared ad cache. The SDKs started
     * above are not shut down.
     */
    public void release() {
        TTManager.getInstance().release();
        AdCache.getInstance().clear();
    }

    /**
     * ALog and DLog switch at once; SDK debug settings follow only for start methods called after
     * this.
     */
    public void setEnableLog(boolean enableLog) {
        this.enableLog =enableLog;
        ALog.enableDebug = enableLog;
        DLog.changeDebugMode(enableLog);
    }
    /**
     * Reuses an existing "reward" channel, so repeated init calls do not recreate it or reset its
     * importance.
     */
    public void initChannel(){
        NotificationChannel channel;
        NotificationManager mManager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        channel = mManager.getNotificationChannel("reward");
        if (channel == null) {
            channel = new NotificationChannel("reward", "奖励发放", NotificationManager.IMPORTANCE_HIGH);
            mManager.createNotificationChannel(channel);
        }
    }

    public boolean isCanExposure() {
        return canExposure;
    }

    public void setCanExposure(boolean canExposure) {
        this.canExposure = canExposure;
    }

    /**
     * sdk 版本号
     */
    public String getSdkVersion() {
        // A fixed string, independent of the versions of the wrapped SDKs that the start methods
        // log.
        return "2.0.6.2.2.8";
    }

    public String getAppVersion() {
        return appVersion;
    }

    public boolean isShowRewardTip() {
        return isShowRewardTip;
    }

    /**
     * 上报失败信息（cocos专用上报)
     */
    public static void cosFailData(String slotId, String errorCode) {
        try {
            HitProperty.hit("AdData")
                    .put("ad_action", "cosEr")
                    .put("product", AdSDK.instance().getUserProperty().getProduct())
                    .put("extend1",slotId)
                    .put("extend2",errorCode)
                    .send();
        } catch (Exception e) {
            ALog.d( "cocos error"+ "上报异常"+  e.getMessage());
        }
    }

}
