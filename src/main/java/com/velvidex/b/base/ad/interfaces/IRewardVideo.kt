/*
 * adType may be left out and then arrives as 0, and hid may be null.
 */
package com.velvidex.b.base.ad.interfaces

/** 激励视频完成回调 */
interface IRewardVideo {
    fun videoComplete(ecpm: Int, adId: Int, sdkVersion: String, hid: String?, adType: Int = 0)
}
