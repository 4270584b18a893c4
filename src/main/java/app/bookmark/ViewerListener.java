package app.bookmark;

/** Told of the viewer's events; kept in ViewerFragment.viewerListeners. */
public interface ViewerListener {
}
