package com.soldebex.pdf.utils;

/** The content types the viewer opens from a link: PDF as it is, presentations converted to PDF. */
public final class MimeTypes {
    public static final String[] PRIMARY_TYPES = {"application/pdf", "application/x-pdf", "application/acrobat",
            "applications/vnd.pdf", "text/pdf", "text/x-pdf", "application/vnd.pdf", "application/x-bzpdf"};
    public static final String[] SECONDARY_TYPES = {"application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/mspowerpoint",
            "application/powerpoint", "application/x-mspowerpoint", "application/vnd.ms-powerpoint.presentation.macroenabled.12"};

    private MimeTypes() {
    }
}
