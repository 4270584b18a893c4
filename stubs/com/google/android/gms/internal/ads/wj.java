package com.google.android.gms.internal.ads;

import android.location.Location;
import android.os.Bundle;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Google Mobile Ads' ad request data (what an AdRequest builder collects): a birthday,
 * b and k category exclusions, c gender, d keywords, e location, f network extras by adapter, h the
 * child-directed tag, i test devices, j custom targeting, l design mode, m a request flag; -1 is unset.
 */
public final class wj {
    public Date a;
    public final Set b = new HashSet();
    public int c = -1;
    public final Set d = new HashSet();
    public Location e;
    public final Bundle f = new Bundle();
    public int h = -1;
    public final Set i = new HashSet();
    public final Bundle j = new Bundle();
    public final Set k = new HashSet();
    public boolean l;
    public boolean m;
}
