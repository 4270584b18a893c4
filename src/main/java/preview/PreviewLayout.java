/*
 * Three references fixed at construction: the container that PreviewObserver shows, hides or
 * disables, and the two event streams, of which outputEvents carries events out of the preview.
 */
package preview;

import android.view.ViewGroup;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

/** The preview's views in their container; user events go to inputEvents. */
public class PreviewLayout {
    public final ViewGroup container;
    public final Observer<Object> inputEvents;
    public final Observable<Object> outputEvents;

    public PreviewLayout(ViewGroup container, Observer<Object> inputEvents, Observable<Object> outputEvents) {
        this.container = container;
        this.inputEvents = inputEvents;
        this.outputEvents = outputEvents;
    }
}
