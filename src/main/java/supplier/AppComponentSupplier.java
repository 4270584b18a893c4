package supplier;

import android.app.Application;

import app.files.SingletonComponentImpl;
import dagger.hilt.android.internal.managers.ComponentSupplier;

/** Builds the application's singleton component the first time Hilt asks for it. */
public final class AppComponentSupplier implements ComponentSupplier {
    public final Application application;

    public AppComponentSupplier(Application application) {
        this.application = application;
    }

    @Override
    public Object get() {
        return new SingletonComponentImpl();
    }
}
