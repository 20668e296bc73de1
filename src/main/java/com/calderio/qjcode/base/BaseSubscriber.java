package com.calderio.qjcode.base;

import com.calderio.qjcode.http.ExceptionHandle;

import rx.Subscriber;

/**
 * Hands every response, unsuccessful ones included, to onResult, and every failure, mapped by
 * ExceptionHandle, to onError(ResponeThrowable).
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public final void onError(Throwable e) {
        onError(ExceptionHandle.handleException(e));
    }

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    public abstract void onResult(T t);

    public abstract void onError(ExceptionHandle.ResponeThrowable e);
}
