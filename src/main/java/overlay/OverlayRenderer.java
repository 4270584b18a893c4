package overlay;

/** Draws overlays (search highlights, selections) over the pages; clear drops them. */
public class OverlayRenderer {
    public void clear() {
    }
}
