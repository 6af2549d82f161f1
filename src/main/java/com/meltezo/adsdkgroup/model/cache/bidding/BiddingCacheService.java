package com.meltezo.adsdkgroup.model.cache.bidding;

/** The best price (yuan) among the other bids of the running auction. */
public class BiddingCacheService {
    private static final BiddingCacheService INSTANCE = new BiddingCacheService();
    private double maxEcpm;

    public static BiddingCacheService getInstance() {
        return INSTANCE;
    }

    public synchronized void clear() {
        // After a reset getMaxEcpm returns 0, so a negative price never becomes the max.
        maxEcpm = 0;
    }

    public synchronized void add(double ecpm) {
        // Keeps the highest value: adding 1.5 and then 0.8 leaves 1.5.
        maxEcpm = Math.max(maxEcpm, ecpm);
    }

    public synchronized double getMaxEcpm() {
        return maxEcpm;
    }
}
