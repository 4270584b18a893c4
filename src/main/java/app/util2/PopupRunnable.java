/*
 * Performs one of two deferred jobs on a PanelDelegate, chosen by mode. Mode 0 flushes pending
 * panel refreshes, and any other mode shows the delegate's popup window and fades or snaps its
 * view into sight. Mode 0 clears the pending bits and the posted flag after acting, so a later
 * refresh request can post a new run.
 */
package app.util2;

import android.view.ViewGroup;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

public final class PopupRunnable implements Runnable {
    public final int mode;
    public final PanelDelegate popup;

    public PopupRunnable(PanelDelegate panelDelegate, int mode) {
        this.mode = mode;
        this.popup = panelDelegate;
    }

    @Override
    public final void run() {
        int currentMode = this.mode;
        PanelDelegate panelDelegate = this.popup;
        switch (currentMode) {
            case 0:
                // Bit 1 refreshes panel 0 and bit 4096 refreshes panel 108. For example, a pending
                // value of 4097 refreshes both, in that order.
                if ((1 & panelDelegate.pendingPanelFeatures) != 0) {
                    panelDelegate.refreshPanel(0);
                }
                if ((panelDelegate.pendingPanelFeatures & 4096) != 0) {
                    panelDelegate.refreshPanel(108);
                }
                panelDelegate.panelRefreshPosted = false;
                panelDelegate.pendingPanelFeatures = 0;
                return;
            default:
                panelDelegate.popupWindow.showAtLocation(panelDelegate.popupView, 55, 0, 0);
                // A fade still running from an earlier show is cancelled first, so two animations
                // never drive the same alpha.
                ViewPropertyAnimatorCompat runningAnimation = panelDelegate.fadeAnimation;
                if (runningAnimation != null) {
                    runningAnimation.cancel();
                }
                // Fade in only when the decor is ready and already laid out
                boolean animate;
                if (panelDelegate.decorReady) {
                    ViewGroup decorGroup = panelDelegate.decorGroup;
                    if (decorGroup != null) {
                        animate = ViewCompat.isLaidOut(decorGroup);
                    } else {
                        animate = false;
                    }
                } else {
                    animate = false;
                }
                if (animate) {
                    panelDelegate.popupView.setAlpha(0.0f);
                    ViewPropertyAnimatorCompat animation = ViewCompat.animate(panelDelegate.popupView);
                    animation.alpha(1.0f);
                    panelDelegate.fadeAnimation = animation;
                    animation.setListener(new PopupFadeListener(this, 0));
                } else {
                    // Without animation, the view becomes fully opaque and visible at once.
                    panelDelegate.popupView.setAlpha(1.0f);
                    panelDelegate.popupView.setVisibility(0);
                }
                return;
        }
    }
}
