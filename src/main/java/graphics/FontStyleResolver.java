package graphics;

/**
 * Reads the weight and slant of a font entry, so the closest match to a style can be picked.
 */
public interface FontStyleResolver {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
