package com.dradano.allfilesreader.persistent;

/** A row of RecentFile: a file path or a content Uri string, with the name shown for it. */
public class RecentFile {
    public Integer id;
    public String path;
    public boolean isFile;
    public String name;

    public RecentFile(String path, String name, boolean isFile) {
        this.path = path;
        this.name = name;
        this.isFile = isFile;
    }
}
