package com.dradano.allfilesreader.persistent;

/** A favourites-list row: the RecentFile a Favourite points at. */
public class FavouriteEntity {
    public RecentFile recentFile;
}
