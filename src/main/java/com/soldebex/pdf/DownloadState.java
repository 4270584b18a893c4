package com.soldebex.pdf;

/** Events of a document being opened or downloaded, told to the document load listeners. */
public enum DownloadState {
    FINISHED, FAILED
}
