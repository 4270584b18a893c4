/*
 * Base Application that owns an ApplicationComponentManager fed by an AppComponentSupplier and
 * exposes the generated component through getComponent. On the first onCreate it casts the
 * component and the application before the platform onCreate runs.
 */
package app.files;

import android.app.Application;

import com.dradano.allfilesreader.MyApplication;

import generated.ComponentHolder;

import supplier.AppComponentSupplier;

public abstract class BaseApplication extends Application implements ComponentHolder {

    public boolean initialized = false;
    /**
     * Created while the application object is constructed, with this application passed to the
     * supplier.
     */
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new AppComponentSupplier(this));

    @Override
    public void onCreate() {
        // The flag makes the casts run only once, even if onCreate is called again.
        if (!initialized) {
            initialized = true;
            // Only the component and application types are checked; nothing is injected.
            ApplicationInjector injector = (ApplicationInjector) getComponent();
            // This cast throws ClassCastException unless the concrete subclass is MyApplication.
            MyApplication application = (MyApplication) this;
        }
        super.onCreate();
    }

    @Override
    public final Object getComponent() {
        return this.componentManager.generatedComponent();
    }
}
