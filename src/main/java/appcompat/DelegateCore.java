package appcompat;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * A window's panels and the callback told of them.
 */
public final class DelegateCore {

    public PanelState[] panels;
    public boolean hasActionBar;
    public boolean isDestroyed;
    private final Window.Callback windowCallback;

    public DelegateCore(Window.Callback windowCallback) {
        this.windowCallback = windowCallback;
    }

    public Window.Callback getWindowCallback() {
        return windowCallback;
    }

    /**
     * Tells the window callback that the panel (featureId, menu) closed, unless destroyed.
     */
    public void callPanelClosed(int featureId, PanelState panel, MenuBuilder menu) {
        if (!isDestroyed && windowCallback != null) {
            windowCallback.onPanelClosed(featureId, menu != null ? menu : panel.menu);
        }
    }

    /**
     * A menu of an action mode or panel closed: the panel that shows it closes too.
     */
    public void checkCloseActionMenu(MenuBuilder menu) {
        if (panels != null) {
            for (PanelState panel : panels) {
                if (panel != null && panel.menu == menu) {
                    closePanel(panel, true);
                }
            }
        }
    }

    public void closePanel(PanelState panel, boolean doCallback) {
        if (panel.isOpen) {
            panel.isOpen = false;
            if (doCallback) {
                callPanelClosed(panel.featureId, panel, null);
            }
        }
    }
}
