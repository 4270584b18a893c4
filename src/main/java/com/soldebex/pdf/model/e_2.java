package com.soldebex.pdf.model;

/** A looked-up value, handed on once as the result of a lookup. */
public class e_2 {
    public final Object a;

    public e_2(Object value) {
        this.a = value;
    }
}
