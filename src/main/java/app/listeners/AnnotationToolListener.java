/*
 * Callbacks an annotation tool uses to report a created signature, a signature placed from an
 * image at a page point, and a dismissed style dialog.
 */
package app.listeners;

import android.graphics.PointF;

import app.bookmark.AnnotFragment;

public interface AnnotationToolListener {
    /**
     * Called when a signature is created
     */
    void onSignatureCreated( String signatureFilePath, boolean update );
    void onSignatureFromImage( PointF startPoint, int pageNum, Long annotType );
    void onAnnotStyleDialogFragmentDismissed( AnnotFragment dialogFragment );
}
