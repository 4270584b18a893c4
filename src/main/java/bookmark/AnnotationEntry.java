package bookmark;

/**
 * One row of the annotation list.
 */
public final class AnnotationEntry {
}
