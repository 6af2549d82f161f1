package com.meltezo.adsdkgroup.innerdiylock.listener;

/**
 * 锁屏广告展示回调，事件与激励视频回调一致
 */
public interface RewardAdInteractionListener extends com.meltezo.adsdkgroup.callback.RewardVideoAdListener {
}
