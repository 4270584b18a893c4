package com.soldebex.pdf;

/**
 * close and finalize both go through release, which destroys the native object once and zeroes
 * handle, so later calls, or a finalize after close, do nothing.
 */
public class Reflow implements AutoCloseable {
    public long handle;

    public static native void Destroy(long handle);

    public static native String GetAnnot(long handle, String value);

    public static native String GetHtml(long handle);

    public static native String SetAnnot(long handle, String value);

    public static native void SetDoNotReflowTextOverImages(long handle, boolean enabled);

    public static native void SetHTMLOutputTextMarkup(long handle, boolean enabled);

    public static native void SetHideBackgroundImages(long handle, boolean enabled);

    public static native void SetHideImagesUnderInvisibleText(long handle, boolean enabled);

    public static native void SetHideImagesUnderText(long handle, boolean enabled);

    public static native void SetIncludeImages(long handle, boolean enabled);

    public static native void SetMessageWhenNoReflowContent(long handle, String message);

    public static native void SetMessageWhenReflowFailed(long handle, String message);

    public Reflow(long handle) {
        this.handle = handle;
    }

    /**
     * Zeroing the handle is what keeps a second release from freeing it again.
     */
    public final void release() {
        long handle = this.handle;
        if (handle != 0) {
            Destroy(handle);
            this.handle = 0L;
        }
    }

    @Override
    public final void close() {
        release();
    }

    @Override
    public final void finalize() {
        release();
    }
}
