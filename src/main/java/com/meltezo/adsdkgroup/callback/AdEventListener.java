/*
 * Callbacks a caller implements to hear an ad's show, click, render failure, timeout, skip and
 * close.
 */
package com.meltezo.adsdkgroup.callback;

import android.view.View;

public interface AdEventListener {
    void onAdShow();

    void onAdClick(View view);

    void onRenderFail();

    void timeOver();

    void onAdSkip();

    void onAdClose();
}
