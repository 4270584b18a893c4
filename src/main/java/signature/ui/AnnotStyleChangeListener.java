/*
 * Reacts to style-panel callbacks for the signature dialog by writing the chosen values into
 * SignatureDialog's shared fields and views. Only stroke color, thickness and font change
 * anything, and every other b_2 callback is a no-op. Color applies in both signature modes, font
 * only in text mode, and thickness only when applyToSelection is set. Signature creation later
 * reads strokeColor, strokeThickness and annotFont as they are left here.
 */
package signature.ui;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageButton;

import com.soldebex.pdf.model.b_2;
import com.soldebex.pdf.model.h_2;
import com.soldebex.pdf.model.k_2;
import com.soldebex.pdf.model.l_2;
import com.soldebex.pdf.model.q_2;
import com.soldebex.pdf.model.r_2;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.utils.d0_2;

public final class AnnotStyleChangeListener implements b_2 {

    public final SignatureDialog signatureDialog;

    public AnnotStyleChangeListener(SignatureDialog signatureDialog) {
        this.signatureDialog = signatureDialog;
    }

    @Override
    public void onChangeAnnotStrokeColor(int color) {
        // The selected style button is redrawn with the new color only when it is an ImageButton;
        // a null or other view is skipped.
        View styleButton = signatureDialog.selectedStyleButton;
        if (styleButton instanceof ImageButton) {
            signatureDialog.applyButtonStyle((ImageButton) styleButton,
                    R.drawable.layer_floating_sig_style_bg,
                    color,
                    true);
        }
        // strokeColor is stored in both branches. Text mode tints the typed text and the hint,
        // including its hint text, while drawn mode passes the color to the pad.
        if (signatureDialog.isTextSignature()) {
            signatureDialog.strokeColor = color;
            signatureDialog.signatureTextView.setTextColor(color);
            signatureDialog.signatureHint.setTextColor(color);
            signatureDialog.signatureHint.setHintTextColor(color);
        } else {
            signatureDialog.strokeColor = color;
            signatureDialog.signatureView.setColor(color);
        }
    }

    @Override
    public void onChangeAnnotThickness(float thickness, boolean applyToSelection) {
        // Ignored unless applyToSelection is true. The pad's stroke width is set even in text
        // mode, but the toast resource reaches d0_2.g only for drawn signatures.
        if (applyToSelection) {
            signatureDialog.signatureView.setStrokeWidth(thickness);
            signatureDialog.strokeThickness = thickness;
            if (!signatureDialog.isTextSignature()) {
                d0_2.g(signatureDialog.requireContext(), R.string.signature_thickness_toast, 1);
            }
        }
    }

    @Override
    public void onChangeAnnotOpacity(float opacity, boolean applyToSelection) {
    }

    @Override
    public void onChangeSnapping(boolean enable) {
    }

    @Override
    public void onChangeAnnotBorderStyle(r_2 borderStyle) {
    }

    @Override
    public void onChangeAnnotFillColor(int color) {
    }

    @Override
    public void onChangeRichContentEnabled(boolean richContentEnabled) {
    }

    @Override
    public void onChangeAnnotFont(h_2 font) {
        if (signatureDialog.isTextSignature()) {
            // annotFont is stored before the typeface loads, so it changes even when
            // createFromFile throws and the views keep their old typeface.
            signatureDialog.annotFont = font;
            try {
                Typeface typeface = Typeface.createFromFile(font.c);
                signatureDialog.signatureTextView.setTypeface(typeface);
                signatureDialog.signatureHint.setTypeface(typeface);
                // Posted rather than called directly, so the position reset runs on a later
                // UI-thread pass instead of inside this callback.
                signatureDialog.signatureHint.post(signatureDialog::resetFloatingViewPos);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onChangeAnnotTextSize(float size, boolean applyToSelection) {
    }

    @Override
    public void onChangeAnnotTextColor(int color) {
    }

    @Override
    public void onChangeDateFormat(String dateFormat) {
    }

    @Override
    public void onChangeOverlayText(String text) {
    }

    @Override
    public void onChangeTextAlignment(int textAlignment, int textJustification) {
    }

    @Override
    public void onChangeAnnotLineStyle(l_2 lineStyle) {
    }

    @Override
    public void onChangeAnnotLineStartStyle(k_2 lineStartStyle) {
    }

    @Override
    public void onChangeAnnotLineEndStyle(k_2 lineEndStyle) {
    }

    @Override
    public void onChangeAnnotIcon(String iconName) {
    }

    @Override
    public void onChangeRulerProperty(q_2 rulerProperty) {
    }
}
