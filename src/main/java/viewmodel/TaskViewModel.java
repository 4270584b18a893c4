/*
 * Exposes one EventChannel, subject, created fresh for each instance of this view model.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import events.EventChannel;

public final class TaskViewModel extends AndroidViewModel {
    public final EventChannel subject = new EventChannel();

    public TaskViewModel(Application application) {
        super(application);
    }
}
