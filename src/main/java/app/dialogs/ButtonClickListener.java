/*
 * Handles clicks for two dialogs, with the action value choosing the branch: actions 0 and 1 treat
 * the context as a CustomColorModeDialogFragment, and any other value treats it as a
 * TabbedOptionsDialog. Action 0 applies the chosen color preset. It saves the preset index, then
 * goes from the fragment's I0 listener through its TileCache target to a ViewerFragment, which
 * gets the custom text and background colors in shared preferences and then runs
 * applyCustomColorMode. Action 1 only closes the color dialog. The default action notifies the
 * viewer, unless the open options page rejects its input.
 */
package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.soldebex.pdf.dialog.CustomColorModeDialogFragment;
import com.soldebex.pdf.utils.a1_2;
import com.soldebex.pdf.utils.f_2;

import app.bookmark.AnalyticsLogger;
import app.bookmark.OptionsPageFragment;
import app.bookmark.ViewerFragment;

public final class ButtonClickListener implements View.OnClickListener {

    /**
     * The constructor's caller must pair this value with a context of the matching type, or the
     * casts in onClick throw ClassCastException.
     */
    public final int action;
    public final androidx.fragment.app.q_2 context;

    public ButtonClickListener(androidx.fragment.app.q_2 context, int action) {
        this.action = action;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                CustomColorModeDialogFragment fragment = (CustomColorModeDialogFragment) context;
                // A negative U0.C means no preset is selected, so nothing is saved or applied and
                // the dialog is just closed.
                if (fragment.U0.C >= 0) {
                    CustomColorModeDialogFragment.R0(fragment);

                    Context ctx = fragment.R();
                    int lastSelected = fragment.U0.C;
                    SharedPreferences.Editor editor = a1_2.d(ctx).edit();
                    editor.putInt("pref_color_mode_selected_preset", lastSelected);
                    editor.apply();

                    // Any link in this chain may be missing. A null listener, null
                    // viewModeListener or null activity skips applying the colors, but the preset
                    // index above is already saved.
                    ThumbnailSelectionListener thumbnailSelectionListener = fragment.I0;
                    if (thumbnailSelectionListener != null) {
                        int backColor = fragment.P0;
                        int textColor = fragment.O0;
                        TileCache tileCache = (TileCache) thumbnailSelectionListener.target;
                        if (tileCache.viewModeListener != null) {
                            ViewerFragment viewerFragment = (ViewerFragment) tileCache.viewModeListener;
                            androidx.fragment.app.FragmentActivity activity = viewerFragment.P();
                            if (activity != null) {
                                SharedPreferences.Editor textEditor = a1_2.d(activity).edit();
                                textEditor.putInt("pref_color_mode_custom_textcolor", textColor);
                                textEditor.apply();

                                SharedPreferences.Editor backEditor = a1_2.d(activity).edit();
                                backEditor.putInt("pref_color_mode_custom_bgcolor", backColor);
                                backEditor.apply();

                                a1_2.k(activity, 4);
                                viewerFragment.applyCustomColorMode();
                            }
                        }
                    }

                    // The selection parameters are built only when a1 is above -1, with
                    // apply_selection added as the string "true".
                    if (fragment.a1 > -1) {
                        f_2.b().getClass();
                        AnalyticsLogger.colorModeSelectionParams(CustomColorModeDialogFragment.S0(fragment, fragment.P0, fragment.O0), 1, fragment.a1, fragment.P0, fragment.O0).put("apply_selection", String.valueOf(true));
                    }
                }
                // This runs whether or not a preset was applied, so action 0 always closes the
                // color dialog.
                fragment.M0(false, false);
                break;
            case 1:
                ((CustomColorModeDialogFragment) context).M0(false, false);
                break;
            default:
                TabbedOptionsDialog dialog = (TabbedOptionsDialog) context;

                // If the current tab is an OptionsPageFragment that reports invalid input, the
                // click does nothing and the dialog stays open.
                if (dialog.tabLayout.getCurrentFragment() instanceof OptionsPageFragment) {
                    OptionsPageFragment calloutOptionView = (OptionsPageFragment) dialog.tabLayout.getCurrentFragment();
                    if (calloutOptionView.hasInvalidInput()) {
                        break;
                    }
                }

                // With no listener set, valid input leads to no further action here.
                OptionsListener listener = dialog.listener;
                if (listener != null) {
                    dialog.tabLayout.getSelectedTabPosition();
                    ((ViewerFragment) listener).onOptionsApplied();
                }
                break;
        }
    }
}
