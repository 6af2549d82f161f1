/*
 * Lock-screen ad settings, holding a list of reward video entries.
 */
package com.meltezo.adsdkgroup.model;

import java.util.List;
import java.util.Objects;

/**
 * 锁屏内部广告配置
 */
public class InnerDiyLockAdConfig {
    public List<LockAreaAd> rewardVideoAds;

    public static class LockAreaAd {
        public String videoUrl;

        @Override
        public boolean equals(Object o) {
            // Two entries are equal when their videoUrl values match, both null included, so sets
            // treat same-URL entries as duplicates; hashCode follows the same field.
            return o instanceof LockAreaAd && Objects.equals(videoUrl, ((LockAreaAd) o).videoUrl);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(videoUrl);
        }
    }
}
