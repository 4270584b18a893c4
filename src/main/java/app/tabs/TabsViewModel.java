package app.tabs;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The document tabs' events, observed by the viewer. */
public class TabsViewModel extends ViewModel {
    public final Events events = new Events();

    public static final class Events extends MutableLiveData<TabEvent> {
        public void post(TabEvent event) {
            postValue(event);
        }
    }
}
