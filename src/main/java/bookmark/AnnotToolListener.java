package bookmark;

/**
 * Told when a tool of the annotation toolbar is picked.
 */
public interface AnnotToolListener {

    void onAnnotationSelected(int selected);
}
