/*
 * Reports reward-video bidding outcomes back to the WindAd SDK and records the settled price.
 * setRealPrice reads the ecpm string from the loaded WindRewardVideoAd and stores it on the ad's
 * config. segWin sends a win notice on the winning ad itself. segLose receives the winning ad from
 * another source. It builds a fresh WindRewardVideoAd from the first bid position whose type
 * starts with 1094 and sends a loss notice on it. Both notices are also sent as AdData hits.
 */
package com.meltezo.adsdkgroup.model.cache.bidding.sig;

import com.alibaba.fastjson.JSON;
import com.meltezo.adsdkgroup.AdSDK;
import com.meltezo.adsdkgroup.AdTypeUtils;
import com.meltezo.adsdkgroup.config.AdConfigData;
import com.meltezo.adsdkgroup.helper.ALog;
import com.meltezo.adsdkgroup.hit.HitProperty;
import com.meltezo.adsdkgroup.hit.UserProperty;
import com.meltezo.adsdkgroup.model.cache.AdCfVo;
import com.meltezo.adsdkgroup.model.cache.bidding.BidConfigObj;
import com.meltezo.adsdkgroup.model.cache.bidding.BiddingCacheService;
import com.meltezo.adsdkgroup.model.cache.bidding.DoubleUtil;
import com.meltezo.adsdkgroup.model.task.AdConfig;
import com.meltezo.adsdkgroup.model.task.CoefTool;
import com.meltezo.adsdkgroup.model.video.CAdVideoData;
import com.sigmob.windad.WindAdBiddingLossReason;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SegmbRspService {

    /**
     * 读取激励视频广告的ecpm，写入配置中作为真实价格
     */
    public static void setRealPrice(CAdVideoData cad) {


        // The cast assumes the ad entity is a WindRewardVideoAd. getEcpm gives the price as a
        // string, so parseDouble throws if that string is null or not numeric, and nothing in this
        // method catches it.
        String price = ((WindRewardVideoAd)cad.getAdEntity()).getEcpm();

        // The price is in fen, so dividing by 100 gives yuan before DoubleUtil.getDoubleByFour is
        // applied; for example "1234" becomes 12.34 ahead of that step.
        double ecpm = Double.parseDouble(price);
        // ecpm单位分
        cad.getConfig().setEcpm(DoubleUtil.getDoubleByFour(ecpm / 100));

        // The logs pair the raw fen value with getCoefEcpm, not with the value just passed to
        // setEcpm.
        ALog.d("showSetRealPrice sig","price:" + ecpm + " |price:" + cad.getConfig().getCoefEcpm());
        HitProperty.hit("showSetRealPrice").put("extend1","sigmo price:" + ecpm + " |price:" + cad.getConfig().getCoefEcpm());

    }


    /**
     *
     * 竞价失败回传
     *
     * 渠道广告接口sendLossNotificationWithInfo(Map rationInfo);
     *

     * */
    public static void segLose(CAdVideoData object){
        if(object == null){
            return;
        }
        try {
            // object is the winning ad. When its own type starts with 1094 there is no loss to
            // report, so the method returns before reading any configuration.
            if (("" + object.getAdType()).startsWith("1094")) {// 不发竞价回传
                ALog.d("adSdk sigmob SegmbRsp sigwin " + object.getAdType());
                return;
            }
            AdConfig config = AdConfigData.getInstance().getConfig();
            if (config == null) {
                return;
            }
            // gdtBidPos is the bid list searched here. When it is null, a substitute list is built
            // from every ecpm pool, keeping only entries whose type starts with 1094.
            List<BidConfigObj> bidConfig = config.gdtBidPos;

            if (bidConfig == null) {
                bidConfig = new ArrayList<>();
                for (List<AdCfVo> next : config.adCfEcpmVoMap.values()) {     // 没有bid配置时，从各ecpm池中收集sigmob广告位
                    if (next != null) {
                        for (AdCfVo adCfVo : next) {
                            if (("" + adCfVo.getAdType()).startsWith("1094")) {
                                BidConfigObj bidConfigObj = new BidConfigObj();
                                bidConfigObj.setPosId(adCfVo.getPosId());
                                bidConfigObj.setAdType(adCfVo.getAdType());
                                bidConfigObj.setAdId(adCfVo.getAdId());
                                // intValue drops the fraction, so an ecpm of 12.7 becomes 12. A
                                // null ecpm would throw and end in the catch below.
                                bidConfigObj.setStartEcpm(adCfVo.getEcpm().intValue());
                                bidConfig.add(bidConfigObj);
                            }
                        }
                    }
                }
            }

            WindRewardVideoAd windRewardVideoAd = null;
            // Only the first position with a 1094-prefixed type is used. The ad built from it is
            // never loaded here; it only serves as the handle for sendLossNotificationWithInfo. An
            // empty list leaves it null, and the method then just logs.
            for (BidConfigObj bidConfigObj : bidConfig) {
                ALog.d("adSdk SegmbRsp " + bidConfigObj.getAdType());
                if (bidConfigObj.getAdType() == null ||
                        !("" + bidConfigObj.getAdType()).startsWith("1094")) {
                    continue;
                }

                UserProperty user = AdSDK.instance().getUserProperty();
                Map options = new HashMap();
                // The user id goes both into the options map and in as the request's user id. The
                // configured posId is trimmed before use.
                options.put("lance", "" + user.getUserid());
                WindRewardAdRequest windRewardAdRequest = new WindRewardAdRequest(bidConfigObj.getPosId().trim(), "" + user.getUserid(), options);
                windRewardVideoAd = new WindRewardVideoAd(windRewardAdRequest);
                break;
            }
            if (windRewardVideoAd != null) {
                Double winPrice = 0.0;
                // The winner's coefficient ecpm is divided by the 1094 coefficient to undo the
                // discount, then multiplied by 100. For example, 6.0 with a coefficient of 0.75
                // gives 8.0 yuan, which is 800.0 fen. A coefficient ecpm that is not positive
                // leaves 0.0.
                if (object.getConfig().getCoefEcpm() > 0) {
                    winPrice = DoubleUtil.getDoubleByFour(object.getConfig().getCoefEcpm() / CoefTool.getCoef(1094)) * 100;
                } else {
                    ALog.d("adSdk SegmbRsp 获胜方ecpm 获取失败 " + winPrice);
                }
                Map map = new HashMap();
                // winPrice is already in fen, so 1000.0 is sent as is.
                map.put("AUCTION_PRICE", winPrice);
                map.put("CURRENCY", "CNY");
                // The loss reason is always reported as low price.
                map.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.getCode());

                // ADN_ID comes from the winner's ad type, which tells the losing SDK which source
                // won.
                String adnId = AdTypeUtils.getVideoAdTypeSg(object.getAdType());  // 获胜方sdk adn信息
                map.put("ADN_ID", adnId);

                windRewardVideoAd.sendLossNotificationWithInfo(map);
                HitProperty.hit("AdData").put("ad_action", "segbid_rsp").
                        put("ad_page", "failSuc").
                        put("ad_id", object.getConfig().getAdid()).
                        put("ad_type", object.getConfig().getAdType()).
                        put("pos_id", object.getConfig().getPosId()).
                        put("product", AdSDK.instance().getUserProperty().getProduct()).
                        put("extend1", "winPrice:" + winPrice + "|getOriginalEcpm:" +
                                object.getConfig().getOriginalEcpm() + "|getCoefEcpm:" + object.getConfig().getCoefEcpm() + "|getCoef:"
                                + object.getConfig().getCoef()).put("extend2", 1094).
                        put("extend3", adnId).send();
                ALog.d("adSdk sigmob SegmbRsp 竞价失败回传 " + JSON.toJSONString(map));
            } else {
                ALog.d("adSdk sigmob  SegmbRsp 无bid配置 ");
            }
        }catch (Exception e){
            // Any exception, such as a failed lookup or a null field, is only logged, so a failed
            // report never reaches the caller.
            ALog.d("adSdk sigmo los ",e);
        }

    }

    /**
     * Sends the win notice on the winning ad. The price is its original ecpm before the
     * coefficient, and the second price is the highest ecpm from BiddingCacheService; both are
     * multiplied by 100, so 12.5 and 10.0 become 1250.0 and 1000.0. A null ad entity returns
     * without sending anything.
     */
    public static void segWin(CAdVideoData object){
        WindRewardVideoAd ad = (WindRewardVideoAd) object.getAdEntity();
        if (ad == null) {
            return;
        }
        double price = object.getConfig().getOriginalEcpm() * 100;  // 原始竞胜方的价格，通知给自己的广告源 记录ecpm 分

        double second = BiddingCacheService.getInstance().getMaxEcpm() * 100;

        Map<String, Object> rationInfo = new HashMap();
        rationInfo.put("AUCTION_PRICE", price);
        rationInfo.put("HIGHEST_LOSS_PRICE", second);
        rationInfo.put("CURRENCY", "CNY");

        ad.sendWinNotificationWithInfo(rationInfo);

        ALog.d("adSdk sigmob  SegmbRsp 竞价胜利  " + JSON.toJSONString(rationInfo));
        // This hit is tagged sucSuc, while losses are tagged failSuc.
        HitProperty.hit("AdData").put("ad_action", "segbid_rsp").
                put("ad_page", "sucSuc").
                put("ad_id", object.getConfig().getAdid()).
                put("ad_type", object.getConfig().getAdType()).
                put("pos_id", object.getConfig().getPosId()).
                put("product", AdSDK.instance().getUserProperty().getProduct()).
                put("extend1",  price).put("extend2", "winPrice:" + price +
                "getOriginalEcpm:" +  object.getConfig().getOriginalEcpm() + "|getCoefEcpm:" + object.getConfig().getCoefEcpm() + "|getCoef:"
                + object.getConfig().getCoef()).send();

    }

}
