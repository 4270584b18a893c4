/*
 * Describes a custom menu entry by group id plus either a width and height or a title, and answers
 * true to MenuEntry.isCustom.
 */
package toolbar.model;

public final class ToolbarSeparator implements MenuEntry {

    public final int groupId;
    public String title;
    public String subtitle;
    public int weight;
    public String tag;
    public int width;
    public int height;

    public ToolbarSeparator(int groupId, int width, int height) {
        this.groupId = groupId;
        this.width = width;
        this.height = height;
    }

    /**
     * Subtitle starts as an empty string here, but stays null when the width-and-height
     * constructor is used.
     */
    public ToolbarSeparator(int groupId, String title) {
        this.groupId = groupId;
        this.title = title;
        this.subtitle = "";
    }

    @Override
    public boolean isCustom() {
        return true;
    }

}
