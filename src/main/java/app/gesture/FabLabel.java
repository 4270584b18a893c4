package app.gesture;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The label of a floating action button (fab); pressing one presses the other. */
public class FabLabel extends TextView {
    public FabButton fab;

    public FabLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onActionDown() {
        setPressed(true);
    }

    public void onActionUp() {
        setPressed(false);
    }
}
