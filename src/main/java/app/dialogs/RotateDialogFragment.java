/*
 * Shows a dialog for rotating PDF pages, with a preview thumbnail, two rotate buttons and a
 * spinner choosing which pages the rotation covers. N0 builds the views and hands the fragment and
 * currentPage to pdfViewCtrl. The page image later arrives through q, which starts a
 * RotateThumbnailTask to build and show a plain and a 90°-turned preview. l0 takes the fragment
 * back out of the viewer's d2 list.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldebex.common.PDFNetException;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.utils.g2_2;

import java.util.ArrayList;

public class RotateDialogFragment extends androidx.fragment.app.q_2 implements com.soldebex.pdf.g0_2 {

    public static final int DEFAULT_ROTATION = 0;

    public PDFViewCtrl pdfViewCtrl;

    /**
     * Counts quarter turns from 0 to 3, which updateRotationText turns into degrees.
     */
    public int rotation = DEFAULT_ROTATION;
    public int rotateMode = 1;

    /**
     * Used in the spinner's current-page label and passed to pdfViewCtrl, both inside N0, so it
     * must be set before N0 runs.
     */
    public int currentPage;
    public TextView rotationDeltaText;
    public ImageView thumbnail;
    public ProgressBar progressBar;
    public ImageView thumbnailVert;
    public LinearLayout thumbnailVertParent;
    public LinearLayout thumbnailParent;

    /**
     * Maps rotation to a degree label; for example, 2 gives "180°". A value outside 0 to 3 leaves
     * the number empty, so only "°" is shown.
     */
    public static void updateRotationText(RotateDialogFragment rotationDialog) {
        String degreeText = "";
        switch (rotationDialog.rotation) {
            case 0:
                degreeText = "0";
                break;
            case 1:
                degreeText = "90";
                break;
            case 2:
                degreeText = "180";
                break;
            case 3:
                degreeText = "270";
                break;
        }
        rotationDialog.rotationDeltaText.setText(degreeText + "°");
    }


    /**
     * Scales by the larger of the two fit factors, so the image covers the layout box. For
     * example, a 100×200 bitmap in a 200×300 box has scaleX 2 and scaleY 1.5, so the scale is 2,
     * giving 200×400 plain and 400×200 turned. On an out-of-memory error it calls g2_2.M0 and
     * returns null.
     */
    @Nullable
    public static Pair<Bitmap,Bitmap> rotateBitmaps(RotateDialogFragment rotationDialog, ViewGroup.LayoutParams layoutParams, Bitmap bitmap) {
        int thumbWidth = bitmap.getWidth();
        int thumbHeight = bitmap.getHeight();

        float scaleX = (float) layoutParams.width / thumbWidth;
        float scaleY = (float) layoutParams.height / thumbHeight;
        float scale = scaleX > scaleY ? scaleX: scaleY;

        Bitmap newBitmap;
        Bitmap newBitmapVert;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        try {
            newBitmap = Bitmap.createBitmap(bitmap, 0, 0, thumbWidth, thumbHeight, matrix, true);
            // The reset keeps the second bitmap from stacking a second scale on the first; it is
            // turned 90° and then scaled once.
            matrix.reset();
            matrix.postRotate(90);
            matrix.postScale(scale, scale);
            newBitmapVert = Bitmap.createBitmap(bitmap, 0, 0, thumbWidth, thumbHeight, matrix, true);
            return new Pair<>(newBitmap, newBitmapVert);
        } catch (OutOfMemoryError e) {
            g2_2.M0(rotationDialog.R(), rotationDialog.pdfViewCtrl);
        }
        return null;
    }

    @Override
    @NonNull
    public final Dialog N0(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(P());

        // Get the layout inflater
        LayoutInflater inflater = P().getLayoutInflater();

        // Inflate and set the layout for the dialog
        View layout = inflater.inflate(R.layout.tools_dialog_rotate, null);
        builder.setView(layout);
        builder.setPositiveButton(R.string.ok, new RotateButtonListener(this, 0));
        builder.setNegativeButton(R.string.cancel, new RotateButtonListener(this, 1));

        // These views are kept in fields because RotateThumbnailTask fills them in later, and q
        // needs thumbnailParent to have been found here.
        thumbnailParent = layout.findViewById(R.id.rotate_thumbnail_parent);
        thumbnail = layout.findViewById(R.id.rotate_thumbnail);
        thumbnailVert = layout.findViewById(R.id.rotate_thumbnail_vert);
        thumbnailVertParent = layout.findViewById(R.id.rotate_thumbnail_vert_parent);
        progressBar = layout.findViewById(R.id.progress_bar);
        rotationDeltaText = layout.findViewById(R.id.rotation_delta_text_view);
        ImageButton rotateClockwiseBtn = layout.findViewById(R.id.tools_dialog_rotate_clockwise_btn);
        rotateClockwiseBtn.setOnClickListener(new RotateClickListener(this, 0));
        ImageButton rotateCounterClockwiseBtn = layout.findViewById(R.id.tools_dialog_rotate_counter_clockwise_btn);
        rotateCounterClockwiseBtn.setOnClickListener(new RotateClickListener(this, 1));

        Spinner rotateModeSpinner = layout.findViewById(R.id.rotate_mode_spinner);

        ArrayAdapter<String> currentPageAdapter = new ArrayAdapter<>(R(),
                android.R.layout.simple_spinner_dropdown_item);
        currentPageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Adds one spinner entry per value from EnumOrdinals.values(4), labeling 1 to 4 as current
        // page, all pages, even pages and odd pages.
        for (int i : app.util.EnumOrdinals.values(4)) {
            String item = null;
            switch (i) {
                case 1:
                    item = W(R.string.dialog_rotate_current_page, currentPage);
                    break;
                case 2:
                    item = V(R.string.dialog_rotate_all_pages);
                    break;
                case 3:
                    item = V(R.string.dialog_rotate_even_pages);
                    break;
                case 4:
                    item = V(R.string.dialog_rotate_odd_pages);
                    break;
            }
            currentPageAdapter.add(item);
        }

        rotateModeSpinner.setAdapter(currentPageAdapter);
        rotateModeSpinner.setOnItemSelectedListener(new ItemSelectedListener(this, 1));

        // A PDFNetException from the viewer is ignored, so the dialog is still returned. With a
        // null pdfViewCtrl, no page image is requested.
        try {
            if (pdfViewCtrl != null) {
                pdfViewCtrl.B(this);
                pdfViewCtrl.N0(currentPage);
            }
        } catch (PDFNetException ignored) {
        }
        return builder.create();
    }

    @Override
    public final void l0() {
        // If pdfViewCtrl or its d2 list is null, there is nothing to remove before the base class
        // runs.
        if (pdfViewCtrl != null) {
            ArrayList<?> thumbListeners = pdfViewCtrl.d2;
            if (thumbListeners != null) {
                thumbListeners.remove(this);
            }
        }
        super.l0();
    }

    @Override
    public final void q(int pageNum, int width, int height, int[] pixData) {
        new RotateThumbnailTask(this, thumbnailParent.getLayoutParams(), pageNum, pixData, width, height).execute();
    }
}
