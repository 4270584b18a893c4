package app.dialogs;

/**
 * Hears that the options of a TabbedOptionsDialog were applied (the viewer).
 */
public interface OptionsListener {
}
