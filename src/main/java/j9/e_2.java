package j9;

/**
 * A row of ToolbarItemEntity: a (an auto id), the button's id b, the toolbar's id c, the item's
 * order d and its button type e.
 */
public final class e_2 {

    public int a;
    public final int b;
    public final String c;
    public final int d;
    public final int e;

    public e_2(int buttonId, int order, int buttonType, String toolbarId) {
        b = buttonId;
        d = order;
        e = buttonType;
        c = toolbarId;
    }
}
