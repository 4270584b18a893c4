/*
 * Builds the preset toolbar inside a host FrameLayout and re-lays it out for the orientation in
 * config. The constructor inflates the bar, wires four action buttons and a close control, and
 * then calls updateLayout, which always ends in updatePresetButtonLayout. showOverlay swaps
 * between the row of action buttons and the single preset button, hideBar slides the bar away, and
 * updateColors re-applies background colours. Clicks go to PresetClickListener, which reads the
 * slots and extras lists held here.
 */
package toolbar.preset;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.datepicker.x_2;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.utils.g2_2;
import com.soldebex.pdf.widget.preset.component.view.PresetSingleButton;

import app.toolbar.ToolbarTheme;

import java.util.ArrayList;

import app.bookmark.ToolbarPosition;

import preset.component.PresetBarTheme;

import androidx.constraintlayout.widget.ConstraintSet;

public class PresetBar {

    /**
     * Read once from the context and used for the default, selected and non-tablet colours in the
     * constructor and in updateColors.
     */
    public final PresetBarTheme theme;
    public ViewGroup parent;
    public final ConstraintLayout barLayout;
    public final FrameLayout overlayContainer;
    public final LinearLayout buttonRow;
    public final PresetSingleButton presetButton;
    public final FrameLayout closeContainer;
    public final ArrayList toolItems = new ArrayList();
    /**
     * Close listeners; PresetClickListener in close mode casts each one to PresetBarCloseHandler.
     */
    public final ArrayList slots = new ArrayList();
    /**
     * Preset button handlers, walked by PresetClickListener in mode 0.
     */
    public final ArrayList extras = new ArrayList();
    /**
     * The four PresetActionButton instances, in the same order as buttonContainers.
     */
    public final ArrayList buttons = new ArrayList();
    /**
     * Wrappers that showOverlay(false) puts back into buttonRow, in creation order.
     */
    public final ArrayList buttonContainers = new ArrayList();
    /**
     * This is still false while the constructor runs, so in the constructor only g2_2.J0 decides
     * the tablet styling.
     */
    public boolean isTablet = false;
    /**
     * Selects altBackgroundColor over backgroundColor in the tablet branch of updateColors.
     */
    public boolean useAltColors;
    /**
     * Read through ToolbarPosition.isVertical to pick the orientation, and passed to every
     * button's setVerticalLayout.
     */
    public ToolbarPosition config;

    public PresetBar(FrameLayout frameLayout, ToolbarPosition config) {
        this.config = config;

        Context context = frameLayout.getContext();
        PresetBarTheme theme = PresetBarTheme.fromContext(context);
        this.theme = theme;
        this.parent = frameLayout;


        // Inflating with attachToRoot true adds the layout to the host, so the views below are
        // found through parent.
        LayoutInflater.from(frameLayout.getContext()).inflate(R.layout.toolbar_preset_bar, frameLayout, true);

        this.barLayout = this.parent.findViewById(R.id.preset_bar_container);
        barLayout.setBackgroundColor(theme.backgroundColor);

        this.buttonRow = this.parent.findViewById(R.id.preset_button_container);
        this.overlayContainer = this.parent.findViewById(R.id.overlay_container);
        // Starts the bar hidden without animation; hideBar does nothing if the inflated bar is
        // already not visible.
        this.hideBar(false);

        // Builds four buttons, each centred in its own FrameLayout. Each container gets layout
        // weight 1, so the row splits its space evenly among them. The index i goes into each
        // button's x_2 listener.
        for (int i = 0; i < 4; i++) {
            PresetActionButton button = new PresetActionButton(frameLayout.getContext());
            button.setIconColor(theme.iconColor);
            button.setExpandStyleIconColor(theme.expandStyleIconColor);
            button.setSelectedIconColor(theme.selectedIconColor);
            button.setDisabledIconColor(theme.disabledIconColor);
            button.setSelectedBackgroundColor(theme.selectedBackgroundColor);

            button.setClientBackgroundColor(theme.backgroundColor);
            // The preset theme supplies the default background. When g2_2.J0 is true,
            // ToolbarTheme's background and the tablet selected colour replace it.
            if (g2_2.J0(context) || this.isTablet) {
                ToolbarTheme colors = ToolbarTheme.fromContext(context);
                button.setClientBackgroundColor(colors.backgroundColor);
                button.setSelectedBackgroundColor(theme.tabletSelectedBackgroundColor);
            }

            button.setCheckable(true);
            button.setAlwaysShowIconHighlightColor(true);
            button.setOnClickListener(new x_2(i, 3, this));

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            button.setLayoutParams(params);

            FrameLayout buttonContainer = new FrameLayout(frameLayout.getContext());
            LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            buttonContainer.setLayoutParams(containerParams);

            buttonContainer.addView(button);
            this.buttonContainers.add(buttonContainer);

            this.buttonRow.addView(buttonContainer);
            this.buttons.add(button);
        }

        // The preset button gets no parent here; showOverlay(true) later places it in
        // overlayContainer.
        this.presetButton = new PresetSingleButton(frameLayout.getContext());
        this.presetButton.setOnClickListener(new PresetClickListener(this, 0));
        this.presetButton.setBackgroundColor(theme.selectedBackgroundColor);
        this.presetButton.setIconColor(theme.iconColor);
        this.presetButton.setTextColor(theme.textColor);
        this.presetButton.setExpandStyleIconColor(theme.selectedIconColor);

        this.closeContainer = this.parent.findViewById(R.id.close_container);
        AppCompatImageView closeButton = closeContainer.findViewById(R.id.close);
        closeButton.setColorFilter(theme.iconColor);
        // Mode 1 sends close clicks to the listeners in slots.
        closeContainer.setOnClickListener(new PresetClickListener(this, 1));
        this.config = this.config;
        // presetButton has no layout params yet, so the updatePresetButtonLayout call at the end
        // of updateLayout returns early. The preset button is sized only after showOverlay(true)
        // adds it to the overlay.
        this.updateLayout();
    }

    public final Context getContext() {
        return this.parent.getContext();
    }

    public final void hideBar(boolean animate) {
        ConstraintLayout bar = this.barLayout;
        // Cancelling first stops an earlier show or hide from finishing after this call.
        bar.animate().cancel();
        if (bar.getVisibility() != View.VISIBLE) {
            return;
        }

        // Both paths move the bar down by its own height. The animated path slides it over 100 ms,
        // speeding up, and leaves the GONE step to PresetAnimationListener mode 1.
        if (animate) {
            bar.animate().translationY((float) bar.getHeight()).setDuration(100L).setInterpolator(new AccelerateInterpolator())
                    .setListener(new PresetAnimationListener(this, 1));
        } else {
            bar.setTranslationY((float) bar.getHeight());
            bar.setVisibility(View.GONE);
        }
    }

    /**
     * With show true, the action button row is hidden and emptied, and the preset button becomes
     * the overlay's only child. With false, the overlay is emptied and the four containers go back
     * into the row.
     */
    public final void showOverlay(boolean show) {
        LinearLayout row = this.buttonRow;
        FrameLayout overlay = this.overlayContainer;
        if (show) {
            row.setVisibility(View.GONE);
            // Emptying the row detaches the containers, but buttonContainers still holds them for
            // the restore path.
            row.removeAllViews();
            overlay.setVisibility(View.VISIBLE);
            overlay.removeAllViews();
            overlay.addView(this.presetButton);
            // Adding a view with no params to a FrameLayout gives it default FrameLayout params,
            // so this call no longer returns early.
            this.updatePresetButtonLayout();
        } else {
            row.setVisibility(View.VISIBLE);
            overlay.setVisibility(View.GONE);
            // The row is emptied before the containers are re-added because a view can have only
            // one parent, and adding a container that is still attached throws.
            row.removeAllViews();
            overlay.removeAllViews();

            for (FrameLayout itemContainer : (ArrayList<FrameLayout>) this.buttonContainers) {
                row.addView(itemContainer);
            }
        }
    }

    /**
     * The vertical branch sets the bar's height to toolbar_preset_width when g2_2.J0 or isTablet
     * holds, and to MATCH_PARENT otherwise. It pads the top and bottom and stacks the buttons. The
     * horizontal branch puts that size on the width instead, pads left and right, and lays the
     * buttons in a row.
     */
    public final void updateLayout() {
        int containerSize;
        ConstraintSet constraintSet;
        Resources resources = this.parent.getContext().getResources();
        if (ToolbarPosition.isVertical(this.config)) {
            if (g2_2.J0(this.getContext()) || this.isTablet) {
                containerSize = (int) resources.getDimension(R.dimen.toolbar_preset_width);
            } else {
                containerSize = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            ViewGroup.LayoutParams containerLayoutParams = this.barLayout.getLayoutParams();
            containerLayoutParams.height = containerSize;
            containerLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            this.barLayout.setLayoutParams(containerLayoutParams);

            int padding = (int) resources.getDimension(R.dimen.preset_bar_padding);
            this.barLayout.setPadding(0, padding, 0, padding);
            this.buttonRow.setOrientation(LinearLayout.VERTICAL);
            // The fresh ConstraintLayout params carry no constraints, so clone finds none for this
            // view and all four sides are connected again below. A height of 0 means
            // match-constraint.
            this.buttonRow.setLayoutParams(new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, 0));

            // Each set is cloned from the live layout, so constraints applied earlier in the
            // branch carry over into the next set.
            constraintSet = new ConstraintSet();
            constraintSet.clone(this.barLayout);
            // Among ConstraintSet's side constants, 3 is TOP, 4 BOTTOM, 6 START and 7 END, and id
            // 0 is the parent. This line therefore pins the row's bottom to the close container's
            // top.
            constraintSet.connect(R.id.preset_button_container, 4, R.id.close_container, 3);
            constraintSet.connect(R.id.preset_button_container, 6, 0, 6);
            constraintSet.connect(R.id.preset_button_container, 7, 0, 7);
            constraintSet.connect(R.id.preset_button_container, 3, 0, 3);
            constraintSet.constrainWidth(R.id.preset_button_container, ViewGroup.LayoutParams.WRAP_CONTENT);
            constraintSet.constrainHeight(R.id.preset_button_container, 0);
            constraintSet.applyTo(this.barLayout);

            // The overlay gets the same size and anchors as the button row, so whichever one
            // showOverlay makes visible fills the same slot.
            this.overlayContainer.setLayoutParams(new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, 0));

            constraintSet = new ConstraintSet();
            constraintSet.clone(this.barLayout);
            constraintSet.connect(R.id.overlay_container, 4, R.id.close_container, 3);
            constraintSet.connect(R.id.overlay_container, 6, 0, 6);
            constraintSet.connect(R.id.overlay_container, 7, 0, 7);
            constraintSet.connect(R.id.overlay_container, 3, 0, 3);
            constraintSet.constrainWidth(R.id.overlay_container, ViewGroup.LayoutParams.WRAP_CONTENT);
            constraintSet.constrainHeight(R.id.overlay_container, 0);
            constraintSet.applyTo(this.barLayout);

            constraintSet = new ConstraintSet();
            constraintSet.clone(this.barLayout);
            // Clearing TOP drops the anchor the horizontal branch puts on the close container, so
            // switching orientation leaves no stale constraint behind.
            constraintSet.clear(R.id.close_container, 3);
            constraintSet.connect(R.id.close_container, 4, 0, 4);
            constraintSet.connect(R.id.close_container, 6, 0, 6);
            constraintSet.connect(R.id.close_container, 7, 0, 7);
        } else {
            if (g2_2.J0(this.getContext()) || this.isTablet) {
                containerSize = (int) resources.getDimension(R.dimen.toolbar_preset_width);
            } else {
                containerSize = ViewGroup.LayoutParams.MATCH_PARENT;
            }

            ViewGroup.LayoutParams containerLayoutParams = this.barLayout.getLayoutParams();
            containerLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            containerLayoutParams.width = containerSize;
            this.barLayout.setLayoutParams(containerLayoutParams);

            int padding = (int) resources.getDimension(R.dimen.preset_bar_padding);
            this.barLayout.setPadding(padding, 0, padding, 0);
            this.buttonRow.setOrientation(LinearLayout.HORIZONTAL);
            // A width of 0 lets the row stretch from the parent's start to the close container's
            // start.
            this.buttonRow.setLayoutParams(new ConstraintLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT));

            constraintSet = new ConstraintSet();
            constraintSet.clone(this.barLayout);
            constraintSet.connect(R.id.preset_button_container, 4, 0, 4);
            constraintSet.connect(R.id.preset_button_container, 7, R.id.close_container, 6);
            constraintSet.connect(R.id.preset_button_container, 6, 0, 6);
            constraintSet.connect(R.id.preset_button_container, 3, 0, 3);
            constraintSet.constrainWidth(R.id.preset_button_container, 0);
            constraintSet.constrainHeight(R.id.preset_button_container, ViewGroup.LayoutParams.WRAP_CONTENT);
            constraintSet.applyTo(this.barLayout);

            this.overlayContainer.setLayoutParams(new ConstraintLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT));

            constraintSet = new ConstraintSet();
            constraintSet.clone(this.barLayout);
            constraintSet.connect(R.id.overlay_container, 4, 0, 4);
            constraintSet.connect(R.id.overlay_container, 7, R.id.close_container, 6);
            constraintSet.connect(R.id.overlay_container, 6, 0, 6);
            constraintSet.connect(R.id.overlay_container, 3, 0, 3);
            constraintSet.constrainWidth(R.id.overlay_container, 0);
            constraintSet.constrainHeight(R.id.overlay_container, ViewGroup.LayoutParams.WRAP_CONTENT);
            constraintSet.applyTo(this.barLayout);

            constraintSet = new ConstraintSet();
            constraintSet.clone(this.barLayout);
            // Clearing START removes the anchor the vertical branch adds, for the same reason as
            // in the vertical branch.
            constraintSet.clear(R.id.close_container, 6);
            constraintSet.connect(R.id.close_container, 4, 0, 4);
            constraintSet.connect(R.id.close_container, 7, 0, 7);
            constraintSet.connect(R.id.close_container, 3, 0, 3);
        }
        // Applies the close-container set built in whichever branch ran.
        constraintSet.applyTo(this.barLayout);

        // Each button gets the same config, so its own layout follows the bar's orientation.
        this.presetButton.setVerticalLayout(this.config);

        for (PresetActionButton button : (ArrayList<PresetActionButton>) this.buttons) {
            button.setVerticalLayout(this.config);
        }
        this.updatePresetButtonLayout();
    }

    /**
     * Changes the preset button's current FrameLayout params in place, and does nothing until the
     * button has a parent. Margins are non-zero only when neither isTablet nor g2_2.J0 holds. In
     * that case a vertical config gets g2_2.o(context, 4) left and right and g2_2.o(context, 16)
     * top and bottom, and other configs get the reverse.
     */
    public final void updatePresetButtonLayout() {
        int marginHorizontal;
        int marginVertical;

        View button = this.presetButton;

        Context context = button.getContext();

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) button.getLayoutParams();
        if (params == null)
            return;

        if (!this.isTablet && !g2_2.J0(this.getContext())) {
            if (ToolbarPosition.isVertical(this.config)) {
                marginHorizontal = (int) g2_2.o(context, 4.0f);
                marginVertical = (int) g2_2.o(context, 16.0f);
            } else {
                marginHorizontal = (int) g2_2.o(context, 16.0f);
                marginVertical = (int) g2_2.o(context, 4.0f);
            }
        } else {
            marginHorizontal = 0;
            marginVertical = 0;
        }
        params.setMargins(marginHorizontal, marginVertical, marginHorizontal, marginVertical);

        // The size follows the bar's direction: in a vertical config the height matches the parent
        // and the width is fixed, and otherwise the two are swapped.
        if (ToolbarPosition.isVertical(this.config)) {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = (int) g2_2.o(context, 40.0f);
        }
        else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = (int) g2_2.o(context, 40.0f);
        }
    }

    /**
     * Re-applies backgrounds to the bar and the four action buttons, and leaves presetButton
     * unchanged. With g2_2.J0 or isTablet set, useAltColors picks ToolbarTheme's alternate
     * background with the regular selected colour. Without useAltColors, that branch uses
     * ToolbarTheme's background with the tablet selected colour. In all other cases every colour
     * comes from the preset theme, as the constructor sets them by default.
     */
    public final void updateColors() {
        Context context = this.getContext();

        boolean isTablet = g2_2.J0(context) || this.isTablet;
        if (isTablet) {
            ToolbarTheme colors = ToolbarTheme.fromContext(context);
            if (this.useAltColors) {
                barLayout.setBackgroundColor(colors.altBackgroundColor);
                for (PresetActionButton button : (ArrayList<PresetActionButton>) this.buttons) {
                    button.setClientBackgroundColor(colors.altBackgroundColor);
                    button.setSelectedBackgroundColor(this.theme.selectedBackgroundColor);
                }
            } else {
                barLayout.setBackgroundColor(colors.backgroundColor);
                for (PresetActionButton button : (ArrayList<PresetActionButton>) this.buttons) {
                    button.setClientBackgroundColor(colors.backgroundColor);
                    button.setSelectedBackgroundColor(this.theme.tabletSelectedBackgroundColor);
                }
            }
        } else {
            this.barLayout.setBackgroundColor(this.theme.backgroundColor);
            for (PresetActionButton button : (ArrayList<PresetActionButton>) this.buttons) {
                button.setClientBackgroundColor(this.theme.backgroundColor);
                button.setSelectedBackgroundColor(this.theme.selectedBackgroundColor);
            }
        }
    }

}
