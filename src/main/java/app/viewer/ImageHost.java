package app.viewer;

import androidx.lifecycle.MutableLiveData;

/** Holds the image requests posted for display. */
public final class ImageHost {
    public final MutableLiveData<Object> liveData = new MutableLiveData<Object>(null);
}
