package com.google.android.gms.internal.measurement;

/** Stand-in for Firebase measurement's event-editing (EES) script error. */
public class w0_2 extends Exception {
    public w0_2(String message) {
        super(message);
    }
}
