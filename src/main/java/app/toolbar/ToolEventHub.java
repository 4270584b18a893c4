package app.toolbar;

import androidx.lifecycle.MutableLiveData;

import java.util.HashSet;
import java.util.Set;

/**
 * What the viewer tells its annotation toolbar: the toolbar selected (selectedEvent), the buttons it
 * turned off (tools) and whether the toolbar is shown (visibility).
 */
public final class ToolEventHub {
    /** The buttons (ids) the viewer turned off. */
    public static final class Tools {
        public final Set<Integer> ids = new HashSet<>();
    }

    public static final class Visibility {
        public final boolean visible;

        public Visibility(boolean visible) {
            this.visible = visible;
        }
    }

    public final MutableLiveData<Object> selectedEvent = new MutableLiveData<Object>(null);
    public final MutableLiveData<Tools> tools = new MutableLiveData<>();
    public final MutableLiveData<Visibility> visibility = new MutableLiveData<>();
}
