package toolbar;

import com.soldebex.pdf.widget.toolbar.builder.ToolbarButtonType;

import toolbarconfig.ToolbarConfig;
import toolbaritems.ToolbarItem;

/**
 * The toolbars the viewer comes with.
 */
public final class DefaultToolbars {

    /**
     * The toolbar shown when toolbars are turned off.
     */
    public static final ToolbarConfig DEFAULT = new ToolbarConfig("SoldeBex_Default");

    /**
     * The toolbar the user fills with buttons of their choice.
     */
    public static final ToolbarConfig FAVORITE = new ToolbarConfig("SoldeBex_Favorite", com.soldebex.pdf.tools.R.string.toolbar_favorites);

    /**
     * The annotation toolbar: ink, smart pen, rectangle, line, undo (8013) and redo (8014).
     */
    public static final ToolbarConfig ANNOTATE = new ToolbarConfig("SoldeBex_Annotate", com.soldebex.pdf.tools.R.string.viewer_annotate);

    /** The other toolbars the switcher offers, by their tags. */
    public static final ToolbarConfig DRAW = new ToolbarConfig("SoldeBex_Draw");
    public static final ToolbarConfig INSERT = new ToolbarConfig("SoldeBex_Insert");
    public static final ToolbarConfig FILL_AND_SIGN = new ToolbarConfig("SoldeBex_Fill_and_Sign");
    public static final ToolbarConfig PREPARE_FORM = new ToolbarConfig("SoldeBex_Prepare_Form");
    public static final ToolbarConfig MEASURE = new ToolbarConfig("SoldeBex_Measure");
    public static final ToolbarConfig PENS = new ToolbarConfig("SoldeBex_Pens");
    public static final ToolbarConfig REDACT = new ToolbarConfig("SoldeBex_Redact");

    static {
        ToolbarButtonType[] types = {ToolbarButtonType.INK, ToolbarButtonType.SMART_PEN, ToolbarButtonType.SQUARE,
                ToolbarButtonType.LINE, ToolbarButtonType.UNDO, ToolbarButtonType.REDO};
        int[] ids = {8001, 8002, 8003, 8004, 8013, 8014};
        for (int i = 0; i < ids.length; i++) {
            ANNOTATE.A.add(new ToolbarItem(ids[i], types[i].title, types[i].icon, i, types[i], ANNOTATE.tag, types[i].isCheckable));
        }
    }
}
