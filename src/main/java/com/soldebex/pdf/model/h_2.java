package com.soldebex.pdf.model;

import java.io.File;

/** A font the style picker offers: its file (c) and that file's path (d). */
public class h_2 {
    public final File c;
    public final String d;

    public h_2(File file) {
        c = file;
        d = file.getPath();
    }
}
