/*
 * Result callback for an asynchronous load: onAdLoad receives the loaded value and onAdFail a
 * failure message.
 */
package com.meltezo.adsdkgroup.callback;

public abstract class AdCallBack<T> {
    public abstract void onAdLoad(T t);

    public abstract void onAdFail(String msg);
}
