// Stand-in for the Sigmob (windad) SDK.
package com.sigmob.windad.rewardVideo;

public interface WindRewardVideoAdListener {
    void onRewardAdLoadSuccess(String placementId);

    void onRewardAdLoadError(String error, String placementId);

    void onRewardAdPlayStart(String placementId);

    void onRewardAdPlayEnd(String placementId);

    void onRewardAdRewarded(String placementId);

    void onRewardAdClosed(String placementId);
}
