package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's protocol-buffer error: f is the invalid UTF-8 error. */
public final class h91 extends Exception {
    public h91(String message) {
        super(message);
    }

    public static h91 f() {
        return new h91("Protocol message had invalid UTF-8.");
    }
}
