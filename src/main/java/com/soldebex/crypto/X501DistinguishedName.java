/*
 * Owns a native distinguished-name handle; GetAllAttributesAndValues returns an array of raw
 * handles. close and finalize free a nonzero handle once through Engine.free and then set it to 0.
 */
package com.soldebex.crypto;

public class X501DistinguishedName implements AutoCloseable {
    public long handle;

    public X501DistinguishedName(long handle) {
        this.handle = handle;
    }

    public static void Destroy(long handle) { com.soldebex.common.Engine.free(handle); }

    public static native long[] GetAllAttributesAndValues(long handle);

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
