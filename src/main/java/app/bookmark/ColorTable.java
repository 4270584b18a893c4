package app.bookmark;

/** The paper colours (0xRRGGBB) new pages can have: white, cream and dark (by colour index 1 to 3). */
public final class ColorTable {
    public static final int[] COLORS = {0xFFFFFF, 0xFCF5E3, 0x2B2B2B};
}
