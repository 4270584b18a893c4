package app.adlisteners;

import android.app.Activity;

/** Hilt's generated injector of FilesActivity. */
public interface ComponentInjector {
    void injectFilesActivity(Activity activity);
}
