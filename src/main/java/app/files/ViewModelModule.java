/*
 * Supplies the view-model maps. GetAllFilesViewModel maps to the one provider created with this
 * module, and the assisted map is always empty. The constructor arguments are accepted but not
 * kept.
 */
package app.files;

import components.ViewModelEntry;

import generated.ComponentMarker;

public final class ViewModelModule implements ViewModelEntry, ComponentMarker {
    public GetAllFilesViewModelProvider getAllFilesViewModelProvider = new GetAllFilesViewModelProvider();

    public ViewModelModule(SingletonComponentImpl singletonComponent, ApplicationComponentImpl applicationComponent) {
    }

    @Override
    public java.util.Map getHiltViewModelMap() {
        // Each call returns a new single-entry map that cannot be modified, holding the same
        // provider instance every time.
        return java.util.Collections.singletonMap(com.dradano.allfilesreader.GetAllFilesViewModel.class, getAllFilesViewModelProvider);
    }

    @Override
    public java.util.Map getHiltViewModelAssistedMap() {
        return java.util.Collections.emptyMap();
    }
}
