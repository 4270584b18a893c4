package app.tabs;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A tab's view that knows the size of its content (icon and text), which a content-sized tab
 * indicator spans.
 */
public abstract class TabItemView extends LinearLayout {
    public TabItemView(Context context) {
        super(context);
    }

    public abstract int getContentWidth();

    public abstract int getContentHeight();
}
