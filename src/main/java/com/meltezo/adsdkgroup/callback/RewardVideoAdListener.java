package com.meltezo.adsdkgroup.callback;

import android.view.View;

public interface RewardVideoAdListener {
    /**
     * 激励视频广告曝光
     */
    void onAdShow();

    /**
     * 激励视频广告点击
     */
    void onAdClick(View view);

    /**
     * 激励视频广告关闭
     */
    void onAdClose();

    /**
     * 激励视频广告跳过
     */
    void onSkipped();

    /**
     * 激励视频广告播放完成
     */
    void onVideoComplete();

    /**
     * 广告奖励验证
     */
    void onReward();

    /**
     * 广告开始下载
     */
    void onDownloadStart();

    /**
     * 广告下载完成
     */
    void onDownloadFinished();

    /**
     * 在下载过程中更新进度
     *
     * @param current 当前下载进度
     * @param totle   总的下载进度
     */
    void onDownLoading(long current, long totle);

    /**
     * Called after the downloaded app finishes installing, following the download callbacks above.
     */
    void onInstalled();
}
