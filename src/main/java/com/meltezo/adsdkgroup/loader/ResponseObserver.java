/*
 * Turns the four RxJava Observer events into onSuccess for each item and onFailure for errors,
 * which by default only logs. Completion does nothing.
 */
package com.meltezo.adsdkgroup.loader;

import com.meltezo.adsdkgroup.helper.ALog;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 请求结果回调；disposables 不为空时收集订阅以便统一取消
 */
public abstract class ResponseObserver<T> implements Observer<T> {
    private final CompositeDisposable disposables;

    public ResponseObserver(CompositeDisposable disposables) {
        this.disposables = disposables;
    }

    /**
     * Runs once for every item, so a stream that emits several values calls it several times.
     */
    public abstract void onSuccess(T t);

    public void onFailure(Throwable e) {
        ALog.d("ResponseObserver", "onFailure " + e);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // With null disposables the subscription is not tracked anywhere.
        if (disposables != null) disposables.add(d);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onComplete() {
    }
}
