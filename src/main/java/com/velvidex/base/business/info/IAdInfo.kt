/*
 * Read through BaseApp.adInfo. SplashHotActivity takes its splash position from adPosSplash, and
 * AppCache's AdIds default to the three app ids here.
 */
package com.velvidex.base.business.info

/** Ad ids and positions, injected by the app module. */
interface IAdInfo {
    fun showSplashHotActivityAd(appInBackgroundDuration: Long)
    fun ttAppId(): String
    fun gdtAppId(): String
    fun ksAppId(): String
    fun adPosBanner(): Int
    fun adPosFixedPosition(): Int
    fun adPosFullscreen(): Int
    fun adPosInsertScreen(): Int
    fun adPosRewardVideo(): Int
    fun adPosSplash(): Int
    fun adPosStaticImage(): Int
    fun initKsAdSdk(): Boolean
}
