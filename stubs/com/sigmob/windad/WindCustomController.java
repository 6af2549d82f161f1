// Stand-in for the Sigmob (windad) SDK.
package com.sigmob.windad;

public interface WindCustomController {
    String getDevImei();

    String getAndroidId();

    String getDevOaid();

    boolean isCanUseAndroidId();
}
