package markers;

/** A marker of the kind given by its index. */
public final class IndexedMarker implements Marker {
    public final int index;

    public IndexedMarker(int index) {
        this.index = index;
    }
}
