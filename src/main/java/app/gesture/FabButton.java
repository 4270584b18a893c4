package app.gesture;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/** A floating action button whose label (tag R.id.fab_label) is pressed with it. */
public class FabButton extends ImageButton {
    public FabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onActionDown() {
        setPressed(true);
    }

    public void onActionUp() {
        setPressed(false);
    }
}
