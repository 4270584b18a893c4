package com.google.android.gms.internal.measurement;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Stand-in for Firebase measurement's result receiver: p1 waits up to the given ms for the value. */
public final class f0_2 {
    private final CountDownLatch done = new CountDownLatch(1);
    private Object value;

    public void deliver(Object result) {
        value = result;
        done.countDown();
    }

    public Object p1(long timeoutMs) {
        try {
            done.await(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return value;
    }
}
