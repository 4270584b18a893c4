package app.canvas;

/** The viewer's state handed with a canvas size listener (BackgroundTask's last kind). */
public class ViewerState {
}
