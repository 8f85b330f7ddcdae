package com.peldavel.infrastructure.bus.config;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Passes every call on to the wrapped observer unchanged. RxConfig's hook wraps each observer in
 * one and overrides onError to convert the error first.
 */
final class JRxSingleObserver implements SingleObserver<Object> {

    private final SingleObserver<Object> observer;

    JRxSingleObserver(SingleObserver<Object> observer) {
        this.observer = observer;
    }

    @Override
    public void onSubscribe(Disposable d) {
        observer.onSubscribe(d);
    }

    @Override
    public void onSuccess(Object value) {
        observer.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        observer.onError(e);
    }
}
