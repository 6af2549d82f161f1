/*
 * Keeps every lock-screen video ad fetched so far and deals them out in shuffled rounds through
 * one holder-created instance. Each load merges the fetched ads into a de-duplicated set,
 * reshuffles when that set grows or no round exists yet, and hands the listener the next ad. A
 * round ends when its iterator is spent, and next then shuffles a new one. next relies on a load
 * having created the iterator first.
 */
package com.meltezo.adsdkgroup.innerdiylock;

import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.innerdiylock.listener.RewardVideoAdListener;
import com.meltezo.adsdkgroup.loader.ResponseObserver;
import com.meltezo.adsdkgroup.loader.SdkLoaderAd;
import com.meltezo.adsdkgroup.loader.convert.BaseResponse;
import com.meltezo.adsdkgroup.model.InnerDiyLockAdConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * 锁屏 DIY 广告管理器，封装乱序、下一个
 */
class DiyLockAdManager {


    /**
     * De-duplicated by LockAreaAd equality across loads; adList is only the shuffled copy that the
     * current round walks.
     */
    private final HashSet<InnerDiyLockAdConfig.LockAreaAd> adSet = new HashSet<>();
    private final List<InnerDiyLockAdConfig.LockAreaAd> adList = new ArrayList<>();
    private final Random random = new Random();
    private Iterator<InnerDiyLockAdConfig.LockAreaAd> currentIterator;

    private DiyLockAdManager() {
    }

    public static DiyLockAdManager getInstance() {
        return Holder._INS;
    }

    private static final class Holder {
        private static final DiyLockAdManager _INS = new DiyLockAdManager();
    }


    /**
     * 重新乱序
     */
    private void reshuffle() {
        adList.clear();
        adList.addAll(adSet);
        Collections.shuffle(adList, random);
        // A fresh iterator is required, because the list was just rebuilt and the old iterator
        // would throw ConcurrentModificationException on its next call.
        currentIterator = adList.iterator();
    }

    /**
     * 获取下一个广告，遍历完后重新乱序
     *
     * @return InnerDiyLockAdConfig.LockAreaAd
     */
    public InnerDiyLockAdConfig.LockAreaAd next() {
        // With ads A, B and C shuffled to B, C, A, three loads hand out B, C and A, then this
        // check resets the round and a new order starts.
        if (!currentIterator.hasNext()) {
            reshuffle();
        }
        return currentIterator.next();
    }

    public void loadRewardVideoAd(BaseAdRequestConfig requestConfig, final RewardVideoAdListener l) {
        SdkLoaderAd.getInstance().getInnerDiyLockAd().subscribe(new ResponseObserver<BaseResponse<InnerDiyLockAdConfig>>(null) {
            @Override
            public void onSuccess(BaseResponse<InnerDiyLockAdConfig> data) {
                // An empty or missing ad list reports error code -1 and leaves the stored ads
                // untouched.
                if (data.result == null || data.result.rewardVideoAds == null || data.result.rewardVideoAds.isEmpty()) {
                    if (l != null) {
                        l.onError(-1, "http rewardVideoAds empty");
                    }
                } else {
                    synchronized (DiyLockAdManager.class) {
                        // Only new ads start a new round, so a later load goes on with the round.
                        if (adSet.addAll(data.result.rewardVideoAds) || currentIterator == null) {
                            reshuffle();
                        }
                    }
                    if (l != null) {
                        // Each successful load hands the listener the next ad of the shuffled round.
                        l.onRewardVideoAdLoad(new InnerLockRewardVideoAd(DiyLockAdManager.this.next()));
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                if (l != null) {
                    l.onError(-1, "http onFailure");
                }
            }
        });
    }
}
