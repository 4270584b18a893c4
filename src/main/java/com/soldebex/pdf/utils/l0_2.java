package com.soldebex.pdf.utils;

/**
 * A value handed on once as an event (the view models' result wrapper).
 */
public final class l0_2 {
    public final Object a;

    public l0_2(Object a) {
        this.a = a;
    }
}
