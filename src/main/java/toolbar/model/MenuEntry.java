package toolbar.model;

/**
 * An entry of the menu editor's lists: a header (custom) or a button cell.
 */
public interface MenuEntry {

    boolean isCustom();
}
