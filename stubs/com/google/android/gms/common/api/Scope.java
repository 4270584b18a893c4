package com.google.android.gms.common.api;

/** Stand-in for Google Play services' OAuth scope of a service request (no Play services here). */
public final class Scope {
}
