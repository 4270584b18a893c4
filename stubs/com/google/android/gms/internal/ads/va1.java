package com.google.android.gms.internal.ads;

import app.util3.AdsHelper;

/**
 * Stand-in for the ads SDK's UTF-8 validation states: a character left open at the end of a
 * chunk is packed as in AdsHelper.malformedUtf8Index (lead in bits 0-7, the second byte inverted
 * in 8-15); -1 means malformed. a_3 is the shared helper.
 */
public final class va1 {
    public static final AdsHelper a_3 = AdsHelper.shared;

    public static int e(int lead, int second) {
        return lead > -12 || second > -65 ? -1 : lead ^ second << 8;
    }

    public static int d(byte[] data, int index, int limit) {
        int lead = data[index - 1];
        switch (limit - index) {
            case 0:
                return lead > -12 ? -1 : lead;
            case 1:
                return e(lead, data[index]);
            default:
                int second = data[index];
                int third = data[index + 1];
                return lead > -12 || second > -65 || third > -65 ? -1 : lead ^ second << 8 ^ third << 16;
        }
    }
}
