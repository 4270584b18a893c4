package p4;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The bottom sheet dialog's edge-to-edge callback: it is built from the sheet and the window
 * insets, and e gives it the window whose status bar it follows.
 */
public class f_2 extends BottomSheetBehavior.BottomSheetCallback {
    public final View sheet;
    public final WindowInsetsCompat insets;
    public Window window;

    public f_2(View sheet, WindowInsetsCompat insets) {
        this.sheet = sheet;
        this.insets = insets;
    }

    public void e(Window window) {
        this.window = window;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
