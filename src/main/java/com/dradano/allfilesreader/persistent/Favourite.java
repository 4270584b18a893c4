package com.dradano.allfilesreader.persistent;

/** A row of Favourite: marks the RecentFile row recentFileId as a favourite. */
public class Favourite {
    public Integer id;
    public Integer recentFileId;

    public Favourite(Integer recentFileId) {
        this.recentFileId = recentFileId;
    }
}
