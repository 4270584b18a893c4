package toolbar;

import toolbarconfig.ToolbarConfig;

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
    public static final ToolbarConfig FAVORITE = new ToolbarConfig("SoldeBex_Favorite");
}
