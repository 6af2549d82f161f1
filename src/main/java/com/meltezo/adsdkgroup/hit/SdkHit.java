/*
 * Shortcuts that send an "AdData" event for one ad request step, with booleans encoded as 1 or 0.
 * Either event is dropped when its action is in HitProperty.BLACK_LIST.
 */
package com.meltezo.adsdkgroup.hit;

/** The SDK's ad request hits. */
public class SdkHit {
    public static void hit(String action, String posId, int adId, String adPage, int adPosition, boolean isDownload,
                           boolean defaultAd, boolean goldPosition, int adType) {
        HitProperty.hit("AdData")
                .put("ad_action", action)
                .put("pos_id", posId)
                .put("ad_id", adId)
                .put("ad_page", adPage)
                .put("ad_position", adPosition)
                .put("is_download", isDownload ? 1 : 0)
                .put("default_ad", defaultAd ? 1 : 0)
                .put("gold_position", goldPosition ? 1 : 0)
                .put("ad_type", adType)
                .send();
    }

    /**
     * Sends the same event with only the action, slot ids, page and type. The position and flag
     * fields are absent rather than 0.
     */
    public static void hitReq(String action, String posId, int adId, String adPage, int adType) {
        HitProperty.hit("AdData")
                .put("ad_action", action)
                .put("pos_id", posId)
                .put("ad_id", adId)
                .put("ad_page", adPage)
                .put("ad_type", adType)
                .send();
    }
}
