package recycler;

import android.view.View;

/**
 * Told of a long click on the item at position; returns whether it consumed it.
 */
public interface ItemTouchListener {

    boolean onTouch(View view, int position);
}
