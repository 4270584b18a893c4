/*
 * Holds a reflow handle whose settings are kept by ReflowEngine as named entries, such as annot,
 * noContent, failed and the image and markup flags. GetHtml produces the output. close and
 * finalize both go through release, which destroys a nonzero handle once and then sets it to 0, so
 * repeated calls do nothing.
 */
package com.soldebex.pdf;

public class Reflow implements AutoCloseable {
    public long handle;

    public static void Destroy(long handle) { ReflowEngine.destroy(handle); }

    /**
     * Returns the stored annot entry, or an empty string if none was set; the value argument is
     * not read.
     */
    public static String GetAnnot(long handle, String value) { return (String) ReflowEngine.of(handle).getOrDefault("annot", ""); }

    public static String GetHtml(long handle) { return ReflowEngine.html(handle); }

    /**
     * Returns the same value it stores, so the caller gets back its own argument.
     */
    public static String SetAnnot(long handle, String value) { ReflowEngine.set(handle, "annot", value); return value; }

    public static void SetDoNotReflowTextOverImages(long handle, boolean enabled) { ReflowEngine.set(handle, "SetDoNotReflowTextOverImages", enabled); }

    public static void SetHTMLOutputTextMarkup(long handle, boolean enabled) { ReflowEngine.set(handle, "SetHTMLOutputTextMarkup", enabled); }

    public static void SetHideBackgroundImages(long handle, boolean enabled) { ReflowEngine.set(handle, "SetHideBackgroundImages", enabled); }

    public static void SetHideImagesUnderInvisibleText(long handle, boolean enabled) { ReflowEngine.set(handle, "SetHideImagesUnderInvisibleText", enabled); }

    public static void SetHideImagesUnderText(long handle, boolean enabled) { ReflowEngine.set(handle, "SetHideImagesUnderText", enabled); }

    public static void SetIncludeImages(long handle, boolean enabled) { ReflowEngine.set(handle, "SetIncludeImages", enabled); }

    public static void SetMessageWhenNoReflowContent(long handle, String message) { ReflowEngine.set(handle, "noContent", message); }

    public static void SetMessageWhenReflowFailed(long handle, String message) { ReflowEngine.set(handle, "failed", message); }

    public Reflow(long handle) {
        this.handle = handle;
    }

    /**
     * Shared by close and finalize, so the engine state is destroyed only on the first call.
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
