/*
 * Mutable request settings for one ad slot, passed from the loaders into the ad objects. The
 * Builder fills the position fields, plain setters fill the slot fields, and setEcpm derives the
 * adjusted price from adType through CoefTool.
 */
package com.meltezo.adsdkgroup.config;

import com.meltezo.adsdkgroup.model.AdEntity;
import com.meltezo.adsdkgroup.model.task.CoefTool;

/** One ad request: the slot, where it shows, and its prices (yuan). */
public class BaseAdRequestConfig {
    private String posId;
    private int adid;
    private String adPage;
    private int hitAdPostion;
    private boolean defaultAd;
    private boolean goldPosition;
    private int adType;
    /**
     * The position the caller asked for. SdkAdLoader uses it both to look up a cached ad and to
     * find the position's slot list in the config.
     */
    private int requestPosId;
    private AdEntity.AdExt adExt;
    private boolean bidFlag;
    private String bidAdm;
    private String hid;
    /**
     * The three price fields have no setters of their own and stay 0 until setEcpm is called.
     */
    private double originalEcpm;
    private double coef;
    private double coefEcpm;

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public int getAdid() {
        return adid;
    }

    public void setAdid(int adid) {
        this.adid = adid;
    }

    public String getAdPage() {
        return adPage;
    }

    public void setAdPage(String adPage) {
        this.adPage = adPage;
    }

    public int getHitAdPostion() {
        return hitAdPostion;
    }

    public void setHitAdPostion(int hitAdPostion) {
        this.hitAdPostion = hitAdPostion;
    }

    public boolean isDefaultAd() {
        return defaultAd;
    }

    public void setDefaultAd(boolean defaultAd) {
        this.defaultAd = defaultAd;
    }

    public boolean isGoldPosition() {
        return goldPosition;
    }

    public void setGoldPosition(boolean goldPosition) {
        this.goldPosition = goldPosition;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public int getRequestPosId() {
        return requestPosId;
    }

    public void setRequestPosId(int requestPosId) {
        this.requestPosId = requestPosId;
    }

    public AdEntity.AdExt getAdExt() {
        return adExt;
    }

    public void setAdExt(AdEntity.AdExt adExt) {
        this.adExt = adExt;
    }

    public boolean isBidFlag() {
        return bidFlag;
    }

    public void setBidFlag(boolean bidFlag) {
        this.bidFlag = bidFlag;
    }

    public String getBidAdm() {
        return bidAdm;
    }

    public void setBidAdm(String bidAdm) {
        this.bidAdm = bidAdm;
    }

    public String getHid() {
        return hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public double getOriginalEcpm() {
        return originalEcpm;
    }

    public double getCoef() {
        return coef;
    }

    public double getCoefEcpm() {
        return coefEcpm;
    }

    /** Sets the slot's price in yuan and its coefficient-adjusted price for the current adType. */
    public void setEcpm(double ecpm) {
        originalEcpm = ecpm;
        // adType is read at this moment, so it must be set before this call. Changing adType
        // afterwards leaves coef and coefEcpm computed for the old type, which is why SdkAdLoader
        // calls setAdType first.
        coef = CoefTool.getCoef(adType);
        coefEcpm = CoefTool.getCoefEcpm(adType, ecpm);
    }

    /**
     * Sets only requestPosId, goldPosition, adPage and hitAdPostion. build hands back the same
     * instance every time, so setter calls made after build still change a config that may already
     * be in use.
     */
    public static class Builder {
        private final BaseAdRequestConfig config = new BaseAdRequestConfig();

        public Builder setRequestPosId(int requestPosId) {
            config.requestPosId = requestPosId;
            return this;
        }

        public Builder setGoldPostion(boolean goldPosition) {
            config.goldPosition = goldPosition;
            return this;
        }

        public Builder setAdPage(String adPage) {
            config.adPage = adPage;
            return this;
        }

        /**
         * Stored as hitAdPostion, which SdkAdLoader copies into each slot's config.
         */
        public Builder setPosition(int position) {
            config.hitAdPostion = position;
            return this;
        }

        public BaseAdRequestConfig build() {
            return config;
        }
    }
}
