package app.bookmark;

import android.view.View;

/**
 * The controls shown over a document page; a tap shows or hides them.
 */
public final class PageOverlay {

    public final View view;

    public PageOverlay(View view) {
        this.view = view;
    }

    public void toggle() {
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
