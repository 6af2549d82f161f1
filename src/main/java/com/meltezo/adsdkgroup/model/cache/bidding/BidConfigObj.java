/*
 * Mutable bean for one bidding entry, holding a network position id, an ad type, an ad id and a
 * starting ecpm.
 */
package com.meltezo.adsdkgroup.model.cache.bidding;

import com.meltezo.adsdkgroup.model.BaseEntity;

/** One bidding slot. */
public class BidConfigObj extends BaseEntity {
    private String posId;
    /**
     * adType is boxed and can be null. adId and startEcpm are ints and default to 0.
     */
    private Integer adType;
    private int adId;
    private int startEcpm;

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public Integer getAdType() {
        return adType;
    }

    public void setAdType(Integer adType) {
        this.adType = adType;
    }

    public int getAdId() {
        return adId;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public int getStartEcpm() {
        return startEcpm;
    }

    public void setStartEcpm(int startEcpm) {
        this.startEcpm = startEcpm;
    }
}
