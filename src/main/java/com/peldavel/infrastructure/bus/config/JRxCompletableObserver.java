package com.peldavel.infrastructure.bus.config;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * Passes every call on to the wrapped observer unchanged. RxConfig's hook wraps each observer in
 * one and overrides onError to convert the error first.
 */
final class JRxCompletableObserver implements CompletableObserver {

    private final CompletableObserver observer;

    JRxCompletableObserver(CompletableObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onSubscribe(Disposable d) {
        observer.onSubscribe(d);
    }

    @Override
    public void onComplete() {
        observer.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        observer.onError(e);
    }
}
