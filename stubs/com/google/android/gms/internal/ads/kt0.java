package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's UTF-8 decoding steps: w0 tells a byte that is not a continuation
 * byte; j0 and q0 decode a three- and a four-byte sequence into chars at index. z would read an
 * APK's signer certificates: there is no APK signature reader here, so every file reads as unsigned.
 */
public final class kt0 {
    public static java.security.cert.X509Certificate[][] z(String apkPath) throws qc1, java.io.IOException {
        throw new qc1("No APK signature reader: " + apkPath);
    }

    public static boolean w0(byte b) {
        return b > -65;
    }

    public static void j0(byte b1, byte b2, byte b3, char[] out, int index) throws h91 {
        if (w0(b2) || b1 == -32 && b2 < -96 || b1 == -19 && b2 >= -96 || w0(b3)) {
            throw h91.f();
        }
        out[index] = (char) ((b1 & 0x0F) << 12 | (b2 & 0x3F) << 6 | b3 & 0x3F);
    }

    public static void q0(byte b1, byte b2, byte b3, byte b4, char[] out, int index) throws h91 {
        if (w0(b2) || (b1 << 28) + (b2 + 112) >> 30 != 0 || w0(b3) || w0(b4)) {
            throw h91.f();
        }
        int codePoint = (b1 & 0x07) << 18 | (b2 & 0x3F) << 12 | (b3 & 0x3F) << 6 | b4 & 0x3F;
        out[index] = Character.highSurrogate(codePoint);
        out[index + 1] = Character.lowSurrogate(codePoint);
    }
}
