/*
 * Runnable that applies a stored integer when run: mode 0 passes it to applyDeferred on an
 * AnnotUtils target, and any other mode sets it as a SideSheetBehavior's state.
 */
package app.ui.color;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class DeferredCall implements Runnable {
    public final int mode;
    public final Object target;
    public final int argument;

    /**
     * The first parameter is the argument and the second the mode.
     */
    public DeferredCall(int i, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        argument = i;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                ((annotutil.AnnotUtils) target).applyDeferred(argument);
                break;
            }
            default: {
                final SideSheetBehavior sideSheet = (SideSheetBehavior) target;
                sideSheet.setState(argument);
                break;
            }
        }
    }
}
