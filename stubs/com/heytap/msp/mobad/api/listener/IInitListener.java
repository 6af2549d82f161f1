// Stand-in for the Oppo (heytap) mobad SDK.
package com.heytap.msp.mobad.api.listener;

public interface IInitListener {
    void onSuccess();

    void onFailed(String msg);
}
