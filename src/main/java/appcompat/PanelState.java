package appcompat;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * A window panel (such as the options menu): its feature id and its menu.
 */
public final class PanelState {

    public final int featureId;
    public MenuBuilder menu;
    public boolean isOpen;

    public PanelState(int featureId) {
        this.featureId = featureId;
    }
}
