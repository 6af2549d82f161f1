// Stand-in for the Vivo mobilead SDK.
package com.vivo.mobilead.model;

public interface VCustomController {
    boolean isCanUsePhoneState();

    boolean isCanUseLocation();

    String getImei();

    VLocation getLocation();

    boolean isCanUseWriteExternal();
}
