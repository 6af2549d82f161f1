/*
 * Bean for one waterfall entry, exposed through getters. ecpm is a boxed Double, so it can be null
 * where no value is set.
 */
package com.meltezo.adsdkgroup.model.cache;

import com.meltezo.adsdkgroup.model.BaseEntity;

/** One waterfall slot of a position. ecpm in yuan. */
public class AdCfVo extends BaseEntity {
    private int adType;
    private String posId;
    private int adId;
    private Double ecpm;

    public int getAdType() {
        return adType;
    }

    public String getPosId() {
        return posId;
    }

    public int getAdId() {
        return adId;
    }

    public Double getEcpm() {
        return ecpm;
    }
}
