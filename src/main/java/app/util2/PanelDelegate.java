package app.util2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * A window's panel and action-mode popup state, as PopupRunnable reads it: the panel features
 * waiting for a refresh, and the popup with its fade.
 */
public abstract class PanelDelegate {
    public int pendingPanelFeatures;
    public boolean panelRefreshPosted;
    public PopupWindow popupWindow;
    public View popupView;
    public ViewPropertyAnimatorCompat fadeAnimation;
    public boolean decorReady;
    public ViewGroup decorGroup;

    /** Rebuilds the menu of the panel with this feature id. */
    public abstract void refreshPanel(int featureId);
}
