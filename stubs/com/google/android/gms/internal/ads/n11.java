package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' future callback: l gets the result, v the failure. */
public interface n11 {
    void l(Object result);

    void v(Throwable t);
}
