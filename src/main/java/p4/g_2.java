package p4;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * BottomSheetDialog under its short name: A is its sheet's behaviour, D its sheet, H the callback
 * that keeps the status bar in step with the sheet.
 */
public class g_2 extends BottomSheetDialog {
    public final BottomSheetBehavior<FrameLayout> A = getBehavior();
    public FrameLayout D;
    public f_2 H;

    public g_2(Context context) { super(context); }
}
