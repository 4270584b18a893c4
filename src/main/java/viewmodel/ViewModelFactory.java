/*
 * Builds view models from a stored Application and ViewerState. create ignores the requested class
 * and returns a new ViewerViewModel on each call, so a request for any class yields that type.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import app.canvas.ViewerState;
import app.util3.AdsHelper;

public final class ViewModelFactory extends AdsHelper {
    public final Application application;
    public final ViewerState source;

    public ViewModelFactory(Application application, ViewerState source) {
        this.application = application;
        this.source = source;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        return new ViewerViewModel(this.application, this.source);
    }
}
