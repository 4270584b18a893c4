package com.soldebex.pdf.utils;

import android.app.ProgressDialog;

/**
 * Copying and pasting annotations: the annotations being copied (null while pasting) and the
 * progress dialog shown meanwhile.
 */
public final class CopyPasteHelper {
    public Object annotsToCopy;
    public ProgressDialog progressDialog;
}
