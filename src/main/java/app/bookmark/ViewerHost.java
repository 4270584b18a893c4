package app.bookmark;

/** The viewer a document tab belongs to (a ViewerFragment). */
public interface ViewerHost {
}
