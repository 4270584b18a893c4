package com.google.android.gms.internal.measurement;

/** Stand-in for Firebase measurement's flag-override source: zza gives the overrides found (an s3_2). */
public interface u3_2 {
    Object zza();
}
