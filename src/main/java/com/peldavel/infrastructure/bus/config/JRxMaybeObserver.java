package com.peldavel.infrastructure.bus.config;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

/**
 * Passes every call on to the wrapped observer unchanged. RxConfig's hook wraps each observer in
 * one and overrides onError to convert the error first.
 */
final class JRxMaybeObserver implements MaybeObserver<Object> {

    private final MaybeObserver<Object> observer;

    JRxMaybeObserver(MaybeObserver<Object> observer) {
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

    @Override
    public void onComplete() {
        observer.onComplete();
    }
}
