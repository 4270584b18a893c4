package com.soldebex.pdf.widget.preset.signature;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/** Loads the first saved signatures (LiveDataObserver kind 6) and hands their paths to e; c holds the loads running. */
public class b_2 {
    public final CompositeDisposable c = new CompositeDisposable();
    public d_2 e;

    /** Loading is over: the finished loads are let go. */
    public void a() {
        c.clear();
    }
}
