// Stand-in for the Kuaishou (KS) ad SDK, com.kwad.sdk.api.
package com.kwad.sdk.api;

public class KsFullScreenVideoAd extends KsRewardVideoAd {
}
