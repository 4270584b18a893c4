package app.files;

import components.ViewModelEntry;

import generated.ComponentMarker;

public final class ViewModelModule implements ViewModelEntry, ComponentMarker {
    public GetAllFilesViewModelProvider getAllFilesViewModelProvider = new GetAllFilesViewModelProvider();

    /**
     * Both arguments are ignored; the provider is built without them.
     */
    public ViewModelModule(SingletonComponentImpl singletonComponent, ApplicationComponentImpl applicationComponent) {
    }
}
