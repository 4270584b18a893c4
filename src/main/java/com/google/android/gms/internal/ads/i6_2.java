package com.google.android.gms.internal.ads;

import android.content.Context;

import java.io.File;

/**
 * R8 merged the SDK's saved-signature helpers into this class (an ads name, but no ads code): only
 * what the code calls.
 */
public final class i6_2 {

    /** The ads' user-agent cache (UserAgentHelper): x the shared instance, w the user agent. */
    public static i6_2 x;
    public String w;

    /**
     * The saved signatures: the files of the app's signature folder (empty when there are none).
     */
    public static File[] e(Context context) {
        File dir = new File(context.getFilesDir(), "signatures");
        dir.mkdirs();
        File[] files = dir.listFiles(File::isFile);
        return files != null ? files : new File[0];
    }

    /** A new signature file's path in the signature folder (a PDF named by the time). */
    public static String h(Context context) {
        File dir = new File(context.getFilesDir(), "signatures");
        dir.mkdirs();
        return new File(dir, "signature_" + System.currentTimeMillis() + ".pdf").getPath();
    }

    /** The signature document at file: the file's PDF when it exists, else a new empty one. */
    public static com.soldebex.pdf.PDFDoc i(File file) throws com.soldebex.common.PDFNetException {
        return file.exists() ? new com.soldebex.pdf.PDFDoc(file.getPath()) : new com.soldebex.pdf.PDFDoc();
    }

    /** The preview image saved beside a signature file ("name.png" in the signature folder's "previews"), or null. */
    public static File d(Context context, File signature) {
        File preview = new File(new File(signature.getParentFile(), "previews"), signature.getName() + ".png");
        return preview.exists() ? preview : null;
    }
}
