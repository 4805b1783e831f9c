package com.jaydenxiao.common.baserx;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/** Stand-in for the jaydenxiao common library's RxManager (not served by any registry): keeps a presenter's subscriptions. */
public class RxManager {
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void add(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /** Unsubscribes everything added so far; later adds still work. */
    public void clear() {
        subscriptions.clear();
    }
}
