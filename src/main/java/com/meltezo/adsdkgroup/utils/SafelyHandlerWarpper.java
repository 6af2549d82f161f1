/*
 * Uses reflection to reach a Toast's internal mTN object and swap its mHandler for this wrapper.
 * The wrapper runs each message through the original handler. A BadTokenException thrown while
 * handling is caught and logged through DLog instead of propagating. Every other exception still
 * passes through.
 */
package com.meltezo.adsdkgroup.utils;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import com.meltezo.base.sdk.log.DLog;

import java.lang.reflect.Field;

/** Wraps a toast's internal handler so the platform's BadTokenException on show does not crash the app. */
public class SafelyHandlerWarpper extends Handler {
    private final Handler impl;

    private SafelyHandlerWarpper(Handler impl) {
        // Shares the wrapped handler's looper, so messages still run on the same thread as before.
        super(impl.getLooper());
        this.impl = impl;
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            impl.dispatchMessage(msg);
        } catch (WindowManager.BadTokenException e) {
            DLog.d("toast BadTokenException " + e.getMessage());
        }
    }

    /** Skipped silently where the platform's Toast has no mTN.mHandler. */
    public static void hookToast(Toast toast) {
        try {
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(toast);
            Field handlerField = tn.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            Handler handler = (Handler) handlerField.get(tn);
            // The instanceof check stops a second hookToast on the same toast from wrapping the
            // handler twice.
            if (handler != null && !(handler instanceof SafelyHandlerWarpper)) {
                handlerField.set(tn, new SafelyHandlerWarpper(handler));
            }
        } catch (Exception ignored) {
        }
    }
}
