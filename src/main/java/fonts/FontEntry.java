package fonts;

/**
 * One font of a family: its weight and whether it is italic.
 */
public final class FontEntry {
    public int weight;
    public boolean italic;
}
