/*
 * Keeps PresetBar's barLayout visibility in step with a property animation, and mode picks the
 * behaviour. Mode 0 makes the bar visible at start and keeps it visible if the animation is
 * cancelled. Any other mode sets the bar GONE when the animation ends or is cancelled.
 * PresetBar.hideBar passes mode 1.
 */
package toolbar.preset;

import android.animation.Animator;
import android.view.View;

public final class PresetAnimationListener implements Animator.AnimatorListener {
    public final int mode;
    public final PresetBar presetBar;

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Cancel applies the same final state as a normal run, so an interrupted animation still
        // leaves the bar shown or hidden as intended.
        switch (this.mode) {
            case 0:
                presetBar.barLayout.setVisibility(View.VISIBLE);
                break;
            default:
                presetBar.barLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {

    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                break;
            default:
                presetBar.barLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                presetBar.barLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    public PresetAnimationListener(PresetBar presetBar, int mode) {
        this.mode = mode;
        this.presetBar = presetBar;
    }
}
