package com.soldebex.pdf.model;

/**
 * A font the user can pick: the name shown for it and the font file it loads from, which also
 * identifies it.
 */
public class FontResource {
    public String displayName;
    public String filePath;
}
