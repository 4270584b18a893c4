package com.soldebex.crypto;

/**
 * Owns a native certificate handle: GetSubjectField returns a raw handle, and toString renders
 * whatever Engine.get returns for the handle. close and finalize free a nonzero handle once and
 * then set it to 0.
 */
public class X509Certificate implements AutoCloseable {
    public long handle;

    public X509Certificate(long handle) {
        this.handle = handle;
    }

    public static void Destroy(long handle) { com.soldebex.common.Engine.free(handle); }

    public static native long GetSubjectField(long handle);

    public static String ToString(long handle) { return String.valueOf((Object) com.soldebex.common.Engine.get(handle)); }

    @Override
    public final void close() {
        long handle = this.handle;
        if (handle != 0) {
            Destroy(handle);
            this.handle = 0L;
        }
    }

    @Override
    public final void finalize() {
        long handle = this.handle;
        if (handle != 0) {
            Destroy(handle);
            this.handle = 0L;
        }
    }

    @Override
    public final String toString() {
        // After close the handle is 0, so the value shown comes from Engine.get(0).
        return ToString(this.handle);
    }
}
