/*
 * Owns a native object-identifier handle: GetRawValue reads its value in native code, and Destroy
 * frees it through Engine.free. close and finalize both free a nonzero handle once and then set it
 * to 0, so a second close, or finalize after close, does nothing.
 */
package com.soldebex.crypto;

public class ObjectIdentifier implements AutoCloseable {
    public long handle;

    public ObjectIdentifier(long handle) {
        this.handle = handle;
    }

    public static void Destroy(long handle) { com.soldebex.common.Engine.free(handle); }

    public static native int[] GetRawValue(long handle);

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
}
