package com.soldebex.crypto;

/**
 * Owns a native handle for one attribute, which is a type with a value. GetAttributeTypeOID
 * returns a further handle, and GetStringValue returns the value as text.
 */
public class X501AttributeTypeAndValue implements AutoCloseable {
    public long handle;

    public X501AttributeTypeAndValue(long handle) {
        this.handle = handle;
    }

    public static void Destroy(long handle) { com.soldebex.common.Engine.free(handle); }

    public static native long GetAttributeTypeOID(long handle);

    public static native String GetStringValue(long handle);

    /**
     * Freeing sets handle to 0, so finalize after close skips the second Destroy.
     */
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
