// Stand-in for Firebase measurement's feature flags of one group (nothing is read from them here).
package com.google.android.gms.internal.measurement;

public final class p7_2 {
}
