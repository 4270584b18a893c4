package com.dradano.allfilesreader.persistent;

/** A RecentFile with its Favourite row, null when it is not a favourite. */
public class RecentFileInfo {
    public RecentFile recentFile;
    public Favourite favourite;
}
