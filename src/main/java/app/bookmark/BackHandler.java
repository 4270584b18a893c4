package app.bookmark;

/** A page of a tabbed dialog that handles the back key itself (true) before the dialog closes. */
public interface BackHandler {
    boolean onBackPressedHandled();
}
