package sidesheet;

/**
 * A side sheet's width and the insets at its two sides.
 */
public final class SheetBounds {

    public int width;
    public int insetStart;
    public int insetEnd;
}
