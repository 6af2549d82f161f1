/*
 * Picks one reward video for a requested position, returning a cached ad at once if one exists.
 * Otherwise it tries the position's configured slots one after another in descending adjusted
 * price. If the config lists a matching bid entry, a bid request runs alongside. An Auction waits
 * for both answers and lets the bid win only when its adjusted price is strictly higher. It
 * reports the win or loss, caches the winner and calls back. register must run first, since loads
 * need the Activity it tracks.
 */
package com.meltezo.adsdkgroup.loader;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.meltezo.adsdkgroup.AdSDK;
import com.meltezo.adsdkgroup.callback.AdCallBack;
import com.meltezo.adsdkgroup.config.AdConfigData;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.model.cache.AdCacheManager;
import com.meltezo.adsdkgroup.model.cache.AdCfVo;
import com.meltezo.adsdkgroup.model.cache.bidding.BidConfigObj;
import com.meltezo.adsdkgroup.model.cache.bidding.BiddingCacheService;
import com.meltezo.adsdkgroup.model.cache.bidding.sig.SegmbRspService;
import com.meltezo.adsdkgroup.model.cache.bidding.sig.SigBidReqService;
import com.meltezo.adsdkgroup.model.task.AdConfig;
import com.meltezo.adsdkgroup.model.task.CoefTool;
import com.meltezo.adsdkgroup.model.video.CAdVideoData;
import com.meltezo.base.sdk.log.DLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Serves a position's reward video: cached ad, else its waterfall slots (best first) against the Sigmob bid. */
public class SdkAdLoader {
    /**
     * The Application whose lifecycle callbacks are installed; a repeat call with the same one is
     * ignored.
     */
    private static Application registered;
    /**
     * Weak, so tracking never keeps a finished Activity alive. It is replaced on create and on
     * resume, so loads use the most recently resumed Activity.
     */
    private static WeakReference<Activity> current = new WeakReference<>(null);

    /** Tracks the current Activity of the app (once per Application). */
    public static synchronized void register(Application application) {
        if (application == null || application == registered) {
            return;
        }
        registered = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) {
                current = new WeakReference<>(a);
            }

            public void onActivityStarted(Activity a) {
            }

            public void onActivityResumed(Activity a) {
                current = new WeakReference<>(a);
            }

            public void onActivityPaused(Activity a) {
            }

            public void onActivityStopped(Activity a) {
            }

            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }

            public void onActivityDestroyed(Activity a) {
                // Cleared only when the destroyed Activity is the tracked one, so closing a
                // background page keeps the foreground one.
                if (current.get() == a) {
                    current = new WeakReference<>(null);
                }
            }
        });
    }

    /**
     * Answers synchronously when there is a cached ad or when the Activity or config is missing.
     * Otherwise the answer comes later from the Auction, once both sides have answered.
     */
    public static void loadVideo(BaseAdRequestConfig config, AdCallBack<CAdVideoData<?>> callBack) {
        CAdVideoData<?> cached = AdCacheManager.getInstance().get(config.getRequestPosId());
        if (cached != null) {
            callBack.onAdLoad(cached);
            return;
        }
        Activity activity = current.get();
        if (activity == null) {
            callBack.onAdFail("loadVideo no activity");
            return;
        }
        AdConfig adConfig = AdConfigData.getInstance().getConfig();
        if (adConfig == null) {
            callBack.onAdFail("loadVideo no ad config");
            return;
        }
        List<AdCfVo> slots = new ArrayList<>();
        // Slots are keyed by the decimal string of requestPosId, so 12 looks up "12". With no
        // entry the list stays empty and the waterfall ends at once with no ad.
        if (adConfig.adCfEcpmVoMap != null && adConfig.adCfEcpmVoMap.get(String.valueOf(config.getRequestPosId())) != null) {
            slots.addAll(adConfig.adCfEcpmVoMap.get(String.valueOf(config.getRequestPosId())));
        }
        // The arguments are swapped to sort in descending order, so of adjusted prices 8.0 and
        // 12.0 the 12.0 slot is tried first. The sort is stable, so equal prices keep their config
        // order.
        Collections.sort(slots, (a, b) -> Double.compare(coefEcpm(b), coefEcpm(a)));
        BidConfigObj bid = null;
        if (adConfig.gdtBidPos != null) {
            for (BidConfigObj obj : adConfig.gdtBidPos) {
                // Only the first gdtBidPos entry whose adType starts with 1094 in decimal is used,
                // for example 10940002. Without one, no bid is sent.
                if (("" + obj.getAdType()).startsWith("1094")) {
                    bid = obj;
                    break;
                }
            }
        }
        new Auction(activity, config, slots, bid != null, callBack).start(bid);
    }

    private static double coefEcpm(AdCfVo slot) {
        // A slot with no ecpm is ranked as if its price were 0.
        return CoefTool.getCoefEcpm(slot.getAdType(), slot.getEcpm() == null ? 0 : slot.getEcpm());
    }

    /** One load: the waterfall and, where configured, the Sigmob bid; settled when both have answered. */
    private static class Auction {
        private final Activity activity;
        private final BaseAdRequestConfig request;
        private final List<AdCfVo> slots;
        private final boolean withBid;
        private final AdCallBack<CAdVideoData<?>> callBack;
        /**
         * Answers still awaited: 2 with a bid, 1 without. Guarded by this object's monitor.
         */
        private int pending;
        private CAdVideoData<?> fallAd;
        private CAdVideoData<?> bidAd;

        Auction(Activity activity, BaseAdRequestConfig request, List<AdCfVo> slots, boolean withBid,
                AdCallBack<CAdVideoData<?>> callBack) {
            this.activity = activity;
            this.request = request;
            this.slots = slots;
            this.withBid = withBid;
            this.callBack = callBack;
            this.pending = withBid ? 2 : 1;
        }

        void start(BidConfigObj bid) {
            // Reset for each load; done adds the waterfall winner's original price to it.
            BiddingCacheService.getInstance().clear();
            if (withBid) {
                // The bid request goes out before the first slot and runs alongside the waterfall.
                SigBidReqService.sendSigReard(bid, System.currentTimeMillis(), new AdCallBack<CAdVideoData>() {
                    @Override
                    public void onAdLoad(CAdVideoData ad) {
                        try {
                            SegmbRspService.setRealPrice(ad);
                        } catch (RuntimeException e) {
                            DLog.d("sigmob price unreadable " + e.getMessage());
                            // A price that cannot be read drops the bid, but done still runs so
                            // pending reaches zero.
                            ad = null;
                        }
                        done(true, ad);
                    }

                    @Override
                    public void onAdFail(String msg) {
                        done(true, null);
                    }
                }, activity);
            }
            loadSlot(0);
        }

        private void loadSlot(final int index) {
            // Past the last slot the waterfall answers with no ad, which counts as its single
            // answer.
            if (index >= slots.size()) {
                done(false, null);
                return;
            }
            AdCfVo slot = slots.get(index);
            // A fresh config per slot, so slot ids and prices never leak into the caller's
            // request.
            BaseAdRequestConfig slotConfig = new BaseAdRequestConfig.Builder()
                    .setRequestPosId(request.getRequestPosId())
                    .setAdPage(request.getAdPage())
                    .setPosition(request.getHitAdPostion())
                    .setGoldPostion(request.isGoldPosition())
                    .build();
            slotConfig.setPosId(slot.getPosId());
            slotConfig.setAdid(slot.getAdId());
            slotConfig.setAdType(slot.getAdType());
            slotConfig.setEcpm(slot.getEcpm() == null ? 0 : slot.getEcpm());
            // The first slot that loads ends the waterfall. A failure moves on to the next slot
            // from inside the failure callback.
            AdSDK.instance().loadRewardVideo(activity, slotConfig, new AdCallBack<CAdVideoData>() {
                @Override
                public void onAdLoad(CAdVideoData ad) {
                    done(false, ad);
                }

                @Override
                public void onAdFail(String msg) {
                    DLog.d("slot " + slotConfig.getPosId() + " failed: " + msg);
                    loadSlot(index + 1);
                }
            });
        }

        /**
         * Records the answer and decrements pending under the lock. Only the call that brings
         * pending to zero goes on, so the winner is settled once.
         */
        private void done(boolean isBid, CAdVideoData<?> ad) {
            synchronized (this) {
                if (isBid) {
                    bidAd = ad;
                } else {
                    fallAd = ad;
                    if (ad != null) {
                        BiddingCacheService.getInstance().add(ad.getConfig().getOriginalEcpm());
                    }
                }
                if (--pending > 0) {
                    return;
                }
            }
            // The bid must be strictly higher after coefficients: a bid of 15.0 against a slot of
            // 12.0 picks the bid, while 12.0 against 12.0 keeps the slot. A bid with no waterfall
            // ad wins by default.
            if (bidAd != null && (fallAd == null || bidAd.getConfig().getCoefEcpm() > fallAd.getConfig().getCoefEcpm())) {
                // The bid ad is given the position of the request that started it, so a later
                // loadVideo for that position can find it.
                bidAd.getConfig().setRequestPosId(request.getRequestPosId()); // its cache key
                SegmbRspService.segWin(bidAd);
                deliver(bidAd);
            } else if (fallAd != null) {
                // The loss is reported only when a bid was actually requested.
                if (withBid) {
                    SegmbRspService.segLose(fallAd);
                }
                deliver(fallAd);
            } else {
                callBack.onAdFail("loadVideo no ad for position " + request.getRequestPosId());
            }
        }

        private void deliver(CAdVideoData<?> ad) {
            AdCacheManager.getInstance().put(ad);
            callBack.onAdLoad(ad);
        }
    }
}
