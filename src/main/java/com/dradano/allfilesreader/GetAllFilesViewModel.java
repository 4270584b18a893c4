/*
 * Holds the FileScanner it is given and an untyped LiveData that FilesActivity observes and sets
 * to a loading state before launching a scan on this model's scope.
 */
package com.dradano.allfilesreader;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.files.FileScanner;

public final class GetAllFilesViewModel extends ViewModel {

    public final FileScanner repository;
    /**
     * Untyped, so observers receive whatever state object is set, such as LoadingState.
     */
    public final MutableLiveData filesLiveData;

    public GetAllFilesViewModel(FileScanner repository) {
        this.repository = repository;
        this.filesLiveData = new MutableLiveData();
    }
}
