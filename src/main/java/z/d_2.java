package z;

import androidx.constraintlayout.widget.ConstraintLayout;

/** ConstraintLayout.LayoutParams under its short name. */
public class d_2 extends ConstraintLayout.LayoutParams {
    public d_2(int width, int height) { super(width, height); }
}
