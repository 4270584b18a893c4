package com.google.android.gms.internal.measurement;

/** Stand-in for Firebase measurement's merged jobs: kind 0 asks the worker for its value; the stand-in has none. */
public final class x0_2 implements Runnable {
    public final h1_2 worker;
    public final f0_2 receiver;
    public final int kind;

    public x0_2(h1_2 worker, f0_2 receiver, int kind) {
        this.worker = worker;
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public void run() {
        receiver.deliver(null);
    }
}
