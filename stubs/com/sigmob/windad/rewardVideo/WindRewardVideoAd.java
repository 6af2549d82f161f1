// Stand-in for the Sigmob (windad) SDK.
package com.sigmob.windad.rewardVideo;

import android.app.Activity;

import java.util.Map;

public class WindRewardVideoAd {
    /** The bid price in fen that a test or run gives the stand-in. */
    public static String bidEcpm = "0";
    public static Map<String, Object> lastWinInfo;
    public static Map<String, Object> lastLossInfo;

    private final String placementId;
    private WindRewardVideoAdListener listener;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        placementId = request.placementId;
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (placementId == null || placementId.isEmpty()) listener.onRewardAdLoadError("empty placement id", placementId);
        else listener.onRewardAdLoadSuccess(placementId);
    }

    public void show(Activity activity) {
        listener.onRewardAdPlayStart(placementId);
        listener.onRewardAdRewarded(placementId);
        listener.onRewardAdPlayEnd(placementId);
        listener.onRewardAdClosed(placementId);
    }

    /**
     * Gives the static bidEcpm, not a price the ad network bid.
     */
    public String getEcpm() {
        return bidEcpm;
    }

    /**
     * Only records the info here, so nothing reaches the ad network.
     */
    public void sendWinNotificationWithInfo(Map<String, Object> info) {
        lastWinInfo = info;
    }

    public void sendLossNotificationWithInfo(Map<String, Object> info) {
        lastLossInfo = info;
    }
}
