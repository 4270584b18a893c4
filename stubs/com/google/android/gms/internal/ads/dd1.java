package com.google.android.gms.internal.ads;

/** Stand-in for a Google Mobile Ads internal listener: d is told an event (ed1). */
public interface dd1 {
    void d(ed1 event);
}
