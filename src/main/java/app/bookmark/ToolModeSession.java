package app.bookmark;

/** A tool mode's edit session: its two toolbar actions (menu items 8013 and 8014). */
public interface ToolModeSession {
    void onPrimaryAction();

    void onSecondaryAction();
}
