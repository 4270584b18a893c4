/*
 * When the style dialog for one of the signature style slots closes, copies the fragment's final
 * style into SignatureDialog and reapplies it. The style is logged with a tag chosen from
 * styleIndex and stored at that index in styleColors. Its color goes to strokeColor, and either
 * annotFont (text mode) or strokeThickness (drawn mode) is updated. The slot's button is then
 * restyled and the listener is told.
 */
package signature.ui;

import android.content.DialogInterface;
import android.widget.ImageButton;

import app.bookmark.AnnotFragment;
import app.listeners.AnnotationToolListener;
import app.savedstate2.AnalyticsHandlerAdapter;

public final class StyleDismissListener implements DialogInterface.OnDismissListener {

    public final SignatureDialog signatureDialog;
    public final AnnotFragment annotFragment;
    /**
     * Slot index used for the log tag, the styleColors entry and the button lookup. Values 0 to 2
     * map to tags; any other value logs an empty tag.
     */
    public final int styleIndex;

    public StyleDismissListener(SignatureDialog signatureDialog,
            AnnotFragment annotFragment,
            int styleIndex) {
        this.signatureDialog = signatureDialog;
        this.annotFragment = annotFragment;
        this.styleIndex = styleIndex;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        com.soldebex.pdf.model.c_2 currentStyle = annotFragment.getCurrentStyle();

        String styleTag;
        if (styleIndex == 0) {
            styleTag = "style_tag_1";
        } else if (styleIndex == 1) {
            styleTag = "style_tag_2";
        } else if (styleIndex == 2) {
            styleTag = "style_tag_3";
        } else {
            styleTag = "";
        }
        AnalyticsHandlerAdapter.getInstance()
            .logAnnotStyle(annotFragment.requireContext(), currentStyle, styleTag);

        // set color
        signatureDialog.styleColors.set(styleIndex, currentStyle);
        signatureDialog.strokeColor = currentStyle.f;

        // set annot property
        if (signatureDialog.isTextSignature()) {
            signatureDialog.annotFont = currentStyle.w;
        } else {
            signatureDialog.strokeThickness = currentStyle.a;
        }
        ImageButton styleButton = signatureDialog.getStyleButton(styleIndex);
        signatureDialog.applyStyle(styleButton);
        AnnotationToolListener listener = signatureDialog.annotToolListener;
        if (listener != null) {
            listener.onAnnotStyleDialogFragmentDismissed(annotFragment);
        }
    }
}
