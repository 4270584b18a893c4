package app.bookmark;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.soldebex.pdf.model.b_2;
import com.soldebex.pdf.model.c_2;

/**
 * The annotation style dialog: the style being edited, the edit not yet applied to it, whether
 * rich content is offered and whether free text keeps a fixed size. Its thickness and opacity
 * bars (and, for the line tool, its snapping switch) make the edit and tell the listener of each
 * change; a bar's value is for the selection once the finger leaves it.
 */
public class AnnotFragment extends BaseDialogFragment {

    private c_2 annotStyle;
    public c_2 pendingStyle;
    public boolean showRichContent;
    public boolean fixedFreeTextSize;
    public b_2 listener;
    /** The line tool's snapping as the switch starts (ToolManager.snappingEnabledForMeasurementTools); null: no switch. */
    public Boolean snapping;
    public SeekBar thickness, opacity;
    public SwitchCompat snappingSwitch;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext()).setView(createStyleView()).setPositiveButton(android.R.string.ok, null).create();
    }

    /** The bars (and switch) showing the style, as the dialog's view. */
    public LinearLayout createStyleView() {
        c_2 style = getCurrentStyle();
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        thickness = new SeekBar(requireContext());
        thickness.setMax(20);
        thickness.setProgress(Math.round(style.a));
        opacity = new SeekBar(requireContext());
        opacity.setProgress(Math.round(style.h * 100));
        layout.addView(thickness);
        layout.addView(opacity);
        SeekBar.OnSeekBarChangeListener changes = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                onBarChanged(bar, false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                onBarChanged(bar, true);
            }
        };
        thickness.setOnSeekBarChangeListener(changes);
        opacity.setOnSeekBarChangeListener(changes);
        if (snapping != null) {
            snappingSwitch = new SwitchCompat(requireContext());
            snappingSwitch.setText(com.soldebex.pdf.tools.R.string.style_snapping);
            snappingSwitch.setChecked(snapping);
            snappingSwitch.setOnCheckedChangeListener((button, on) -> listener.onChangeSnapping(on));
            layout.addView(snappingSwitch);
        }
        return layout;
    }

    /** The edit (a copy of the style, its font kept) takes the bar's value; the listener is told. */
    void onBarChanged(SeekBar bar, boolean applyToSelection) {
        if (pendingStyle == null) {
            pendingStyle = c_2.b0(annotStyle.c0());
            pendingStyle.w = annotStyle.w;
        }
        if (bar == thickness) {
            pendingStyle.a = Math.max(1, bar.getProgress());
            listener.onChangeAnnotThickness(pendingStyle.a, applyToSelection);
        } else {
            pendingStyle.h = bar.getProgress() / 100f;
            listener.onChangeAnnotOpacity(pendingStyle.h, applyToSelection);
        }
    }

    /** The style as the dialog shows it now: the pending edit, else the style. */
    public c_2 getCurrentStyle() {
        return pendingStyle != null ? pendingStyle : annotStyle;
    }

    public c_2 getAnnotStyle() {
        return annotStyle;
    }

    public void setAnnotStyle(c_2 annotStyle) {
        this.annotStyle = annotStyle;
        pendingStyle = null;
    }

    public void setShowRichContent(boolean showRichContent) {
        this.showRichContent = showRichContent;
    }

    /**
     * Makes the pending edit the style.
     */
    public void applyPendingChanges() {
        if (pendingStyle != null) {
            setAnnotStyle(pendingStyle);
        }
    }

    /** The annotations the style goes to when several are edited at once. */
    public final java.util.ArrayList<com.soldebex.pdf.Annot> selectedAnnots = new java.util.ArrayList<>();

    public java.util.ArrayList<com.soldebex.pdf.Annot> getSelectedAnnots() {
        return selectedAnnots;
    }
}
