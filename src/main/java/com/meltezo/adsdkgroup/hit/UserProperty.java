/*
 * Holds identity and device values, filled once through the Builder. HitProperty, in the same
 * package, reads the package-private fields directly to add them to events, while other code uses
 * the getters.
 */
package com.meltezo.adsdkgroup.hit;

/** The user and device values the SDK sends and hands to the networks. */
public class UserProperty {
    int appid;
    /**
     * oaid, imei and androidId start as empty strings, while the other reference fields start as
     * null.
     */
    String oaid = "";
    String imei = "";
    String androidId = "";
    boolean coldBoot;
    /**
     * Sent as the userid field of hits and as the userId query parameter of the config request.
     */
    long userid;
    String activeChannel;
    boolean anonymous;
    boolean filterRegion;
    String vestPackge;
    String product;
    boolean lock;

    public String getImei() {
        return imei;
    }

    public String getOaid() {
        return oaid;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getProduct() {
        return product;
    }

    public long getUserid() {
        return userid;
    }

    public boolean isColdBoot() {
        return coldBoot;
    }

    /**
     * Each setter writes straight into one instance, and build returns that same instance, so a
     * builder should not be reused for a second user property.
     */
    public static class Builder {
        private final UserProperty p = new UserProperty();

        public Builder setAppid(int appid) {
            p.appid = appid;
            return this;
        }

        public Builder setOaid(String oaid) {
            p.oaid = oaid;
            return this;
        }

        public Builder setIsColdBoot(boolean coldBoot) {
            p.coldBoot = coldBoot;
            return this;
        }

        public Builder setUserid(long userid) {
            p.userid = userid;
            return this;
        }

        public Builder setActiveChannel(String activeChannel) {
            p.activeChannel = activeChannel;
            return this;
        }

        public Builder setAnonymous(boolean anonymous) {
            p.anonymous = anonymous;
            return this;
        }

        public Builder setFilterRegion(boolean filterRegion) {
            p.filterRegion = filterRegion;
            return this;
        }

        public Builder setVestPackge(String vestPackge) {
            p.vestPackge = vestPackge;
            return this;
        }

        public Builder setProduct(String product) {
            p.product = product;
            return this;
        }

        public Builder setIsLock(boolean lock) {
            p.lock = lock;
            return this;
        }

        public UserProperty build() {
            return p;
        }
    }
}
