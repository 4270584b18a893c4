/*
 * Gives a dialog a back-button behaviour that depends on the fragment hosting it. Kind 0 manages a
 * ViewerState overlay. Kind 1 lets the current tab of a TabbedDialogFragment consume the press.
 * Any other kind dismisses first and then calls S0(true) on the host. Each branch casts host
 * without checking, so the host must match the kind.
 */
package app.bookmark;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.tabs.TabbedDialogFragment;

import com.soldebex.pdf.controls.CustomFragmentTabLayout;
import com.soldebex.pdf.widget.preset.signature.d_2;

public final class NavigationDialog extends Dialog {
  // Selects which hosting fragment's back handling applies.
  public final int kind;
  public final DialogFragment host;

  public NavigationDialog(DialogFragment host, Context context, int themeResId, int kind) {
    super(context, themeResId);
    this.kind = kind;
    this.host = host;
  }

  @Override
  public void onBackPressed() {
    switch (kind) {
      case 0:
        // A visible overlay content view is only closed; otherwise the overlay is hidden and the
        // tabs reset. In neither case is the dialog itself dismissed.
        final var state = (ViewerState) host;
        if (state.overlay.getContentView().getVisibility() == View.VISIBLE) {
          state.closeOverlay();
        } else {
          ViewerState.hideOverlay(state);
          ViewerState.resetTabs(state);
        }
        break;
      case 1:
          final var fragment = (TabbedDialogFragment) host;
          CustomFragmentTabLayout tabLayout = fragment.tabLayout;
          boolean handled = tabLayout == null;
          if (!handled) {
            var current = tabLayout.getCurrentFragment();
            handled = !(current instanceof BackHandler)
                || !((BackHandler) fragment.tabLayout.getCurrentFragment()).onBackPressedHandled();
          }
          if (handled) {
            super.onBackPressed();
          }
        break;
      default:
        super.onBackPressed();

        d_2 presetFragment = (d_2) host;
        presetFragment.S0(true);
        break;
    }

  }
}
