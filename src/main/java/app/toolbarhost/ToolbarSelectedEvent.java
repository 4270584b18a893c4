/*
 * Wraps a single toolbar configuration in a final field set by the constructor.
 */
package app.toolbarhost;

import toolbarconfig.ToolbarConfig;

/** The toolbar the switcher selected. */
public final class ToolbarSelectedEvent {
    public final ToolbarConfig config;

    public ToolbarSelectedEvent(ToolbarConfig config) {
        this.config = config;
    }
}
