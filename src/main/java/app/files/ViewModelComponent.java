/*
 * Activity-level component holding the singleton component and the retained component. It meets
 * the injector contract for FilesActivity, whose injection does nothing. Neither field is read in
 * this class.
 */
package app.files;

import app.adlisteners.ComponentInjector;

import components.ActivityEntry;

import generated.ComponentMarker;

public final class ViewModelComponent implements ComponentInjector, ActivityEntry, ComponentMarker {
    public final SingletonComponentImpl applicationComponent;
    public final ApplicationComponentImpl activityComponent;

    public ViewModelComponent(
              SingletonComponentImpl _applicationComponent,
              ApplicationComponentImpl _activityComponent) {
        this.applicationComponent = _applicationComponent;
        this.activityComponent = _activityComponent;
    }

    /** FilesActivity has no injected members. */
    @Override
    public void injectFilesActivity(android.app.Activity activity) {
    }
}
