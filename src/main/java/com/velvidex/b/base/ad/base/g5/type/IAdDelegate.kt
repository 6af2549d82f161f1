/*
 * A marker interface with no members, plus three classes that implement it and add nothing.
 */
package com.velvidex.b.base.ad.base.g5.type

interface IAdDelegate

class GeneralImgNativeAd : IAdDelegate

class GeneralImgDrawAd : IAdDelegate

class GeneralImgTempAd : IAdDelegate
