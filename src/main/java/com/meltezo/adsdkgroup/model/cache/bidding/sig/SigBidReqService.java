/*
 * Starts a bidding load of a reward video for one bid position. sendSigReard builds a request
 * config flagged as a bid, with ad type 1094 and the position's posId and adId. It then records a
 * bid_req hit and hands the config and adCallBack to CAdVideoSigmobReward.loadAd. Results reach
 * the caller only through adCallBack.
 */
package com.meltezo.adsdkgroup.model.cache.bidding.sig;

import android.app.Activity;

import com.meltezo.adsdkgroup.AdSDK;
import com.meltezo.adsdkgroup.callback.AdCallBack;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.hit.HitProperty;
import com.meltezo.adsdkgroup.model.AdEntity;
import com.meltezo.adsdkgroup.model.cache.bidding.BidConfigObj;
import com.meltezo.adsdkgroup.model.video.CAdVideoSigmobReward;

public class SigBidReqService {

    /**
     *   按bid配置的sigmob广告位请求激励视频
     */
    public static void sendSigReard(BidConfigObj bidConfigObj, long startTime, AdCallBack adCallBack, Activity mActivity) {
        final BaseAdRequestConfig requestConfig = new BaseAdRequestConfig
                .Builder()
                .setAdPage("sigbidding").build();
        // A fresh empty AdExt is attached, so the config carries one during the load.
        requestConfig.setAdExt(new AdEntity.AdExt());
        requestConfig.setPosId(bidConfigObj.getPosId());
        requestConfig.setAdid(bidConfigObj.getAdId());
        requestConfig.setBidFlag(true);
        requestConfig.setAdType(1094);
        requestConfig.setBidAdm("1094");
        // minus is the time from startTime to this moment in milliseconds; for example, a
        // startTime taken 250 ms earlier gives 250.
        HitProperty.hit("AdData").put("ad_action", "bid_req").
                put("product", AdSDK.instance().getUserProperty().getProduct()).
                put("element_name", "getSigReq").
                put("ad_type", bidConfigObj.getAdType()).
                put("pos_id", bidConfigObj.getPosId()).
                put("ad_id", bidConfigObj.getAdId()).
                put("ad_type", 1094).
                put("minus", System.currentTimeMillis() - startTime).
                send();

        new CAdVideoSigmobReward(mActivity, requestConfig, adCallBack).loadAd();



    }
    
    
    
    
    

}
