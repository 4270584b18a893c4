package behavior;

import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/** An app bar behaviour that flings its header with scroller: scrollTo moves the header to an offset. */
public class HeaderScrollBehavior extends AppBarLayout.Behavior {
    public OverScroller scroller;

    public void scrollTo(CoordinatorLayout parent, View header, int offset) {
        setTopAndBottomOffset(offset);
    }
}
