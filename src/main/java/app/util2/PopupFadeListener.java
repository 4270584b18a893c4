package app.util2;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

/**
 * Follows the popup's fade-in (kind 0): the popup shows when the fade starts, and ends opaque with
 * the fade released.
 */
public final class PopupFadeListener extends ViewPropertyAnimatorListenerAdapter {
    public final PopupRunnable runnable;
    public final int kind;

    public PopupFadeListener(PopupRunnable runnable, int kind) {
        this.runnable = runnable;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(View view) {
        runnable.popup.popupView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(View view) {
        PanelDelegate panelDelegate = runnable.popup;
        panelDelegate.popupView.setAlpha(1.0f);
        panelDelegate.fadeAnimation.setListener(null);
        panelDelegate.fadeAnimation = null;
    }
}
