package com.peldavel.infrastructure.bus.config;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Passes every call on to the wrapped subscriber unchanged. RxConfig's hook wraps each subscriber
 * in one and overrides onError to convert the error first.
 */
final class JRxSubscriber implements Subscriber<Object> {

    private final Subscriber<Object> subscriber;

    JRxSubscriber(Subscriber<Object> subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onSubscribe(Subscription s) {
        subscriber.onSubscribe(s);
    }

    @Override
    public void onNext(Object value) {
        subscriber.onNext(value);
    }

    @Override
    public void onError(Throwable e) {
        subscriber.onError(e);
    }

    @Override
    public void onComplete() {
        subscriber.onComplete();
    }
}
