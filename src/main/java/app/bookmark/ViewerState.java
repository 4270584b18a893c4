package app.bookmark;

import android.view.View;
import android.widget.PopupWindow;

import com.google.android.material.tabs.TabLayout;

/**
 * A dialog with tabs and an overlay shown over them (NavigationDialog, kind 0): back closes a
 * shown overlay; else it hides the overlay and goes back to the first tab, and the dialog stays.
 */
public class ViewerState extends BaseDialogFragment {
    public PopupWindow overlay;
    public TabLayout tabs;

    public void closeOverlay() {
        overlay.dismiss();
    }

    public static void hideOverlay(ViewerState state) {
        state.overlay.getContentView().setVisibility(View.GONE);
    }

    public static void resetTabs(ViewerState state) {
        if (state.tabs != null && state.tabs.getTabCount() > 0) {
            state.tabs.selectTab(state.tabs.getTabAt(0));
        }
    }
}
