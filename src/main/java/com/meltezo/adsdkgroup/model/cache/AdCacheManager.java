/*
 * A single shared, thread-safe map from request position id to the loaded video ad that is waiting
 * to be shown.
 */
package com.meltezo.adsdkgroup.model.cache;

import com.meltezo.adsdkgroup.model.video.CAdVideoData;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Loaded, not yet shown video ads by request position. */
public class AdCacheManager {
    private static final AdCacheManager INSTANCE = new AdCacheManager();
    /**
     * Each position holds at most one ad, so put replaces any earlier ad stored under the same
     * requestPosId.
     */
    private final Map<Integer, CAdVideoData<?>> store = new ConcurrentHashMap<>();

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    public void put(CAdVideoData<?> ad) {
        store.put(ad.getConfig().getRequestPosId(), ad);
    }

    public CAdVideoData<?> get(int requestPosId) {
        return store.get(requestPosId);
    }

    public void removeInvalidData(CAdVideoData<?> ad) {
        if (ad != null) {
            // The two-argument remove drops the entry only while it still maps to this ad, so a
            // newer ad stored for the same position stays.
            store.remove(ad.getConfig().getRequestPosId(), ad);
        }
    }

    /** Drops the GDT ads that are no longer valid. */
    public void cleanStoreData() {
        // Removing through a ConcurrentHashMap values iterator is allowed while other threads use
        // the map. Only RewardVideoAD entities are checked; entries of every other type stay.
        Iterator<CAdVideoData<?>> it = store.values().iterator();
        while (it.hasNext()) {
            Object entity = it.next().getAdEntity();
            if (entity instanceof RewardVideoAD && !((RewardVideoAD) entity).isValid()) {
                it.remove();
            }
        }
    }
}
