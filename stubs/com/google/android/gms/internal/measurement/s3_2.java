package com.google.android.gms.internal.measurement;

/** Stand-in for measurement's optional value: b tells whether there is one, a gives it. */
public abstract class s3_2 {
    public abstract boolean b();

    public abstract Object a();
}
