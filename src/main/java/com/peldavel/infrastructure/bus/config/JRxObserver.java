package com.peldavel.infrastructure.bus.config;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Passes every call on to the wrapped observer unchanged. RxConfig's hook wraps each observer in
 * one and overrides onError to convert the error first.
 */
final class JRxObserver implements Observer<Object> {

    private final Observer<Object> observer;

    JRxObserver(Observer<Object> observer) {
        this.observer = observer;
    }

    @Override
    public void onSubscribe(Disposable d) {
        observer.onSubscribe(d);
    }

    @Override
    public void onNext(Object value) {
        observer.onNext(value);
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
