package com.soldebex.pdf.widget.preset.signature;

import java.util.ArrayList;

import app.adlisteners.LiveDataObserver;
import io.reactivex.rxjava3.functions.Action;

/** When the signatures of LiveDataObserver kind 6 are loaded (size asked for), their paths go to the slot's callback. */
public final class a_2 implements Action {
    public final LiveDataObserver observer;
    public final ArrayList loaded;
    public final int size;

    public a_2(LiveDataObserver observer, ArrayList loaded, int size) {
        this.observer = observer;
        this.loaded = loaded;
        this.size = size;
    }

    @Override
    public void run() {
        b_2 slot = (b_2) observer.owner;
        if (slot.e != null) {
            slot.e.a1(loaded);
        }
        slot.a();
    }
}
