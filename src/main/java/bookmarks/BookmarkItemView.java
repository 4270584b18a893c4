package bookmarks;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A row of a bookmark list: the bookmark's title. */
public class BookmarkItemView extends LinearLayout {
    public final TextView titleText;

    public BookmarkItemView(Context context) {
        super(context);
        titleText = new TextView(context);
        addView(titleText);
    }
}
