package runnables;

import android.content.ClipData;
import android.view.View;

/**
 * Runnable whose action is chosen by kind. Kind 12: a long press on the item at position of the
 * menu creator's list of all items starts dragging it; the drag carries the position as text,
 * which the menu creator reads where it is dropped.
 */
public final class IndexedRunnable implements Runnable {

    public final Object host;
    public final int position;
    public final View view;
    public final int kind;

    public IndexedRunnable(Object host, int position, View view, int kind) {
        this.host = host;
        this.position = position;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        ClipData data = ClipData.newPlainText("position", String.valueOf(position));
        view.startDragAndDrop(data, new View.DragShadowBuilder(view), null, 0);
    }
}
