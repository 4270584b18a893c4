/*
 * Builds generated paper pages with PDFDocGenerator, either as a Page array handed to a
 * PageListener or appended to a new document. The constructor prepares a cancelable spinner
 * ProgressDialog. onPreExecute posts showDialogRunnable to the handler with a 790 ms delay, and
 * onPostExecute removes that callback and dismisses the dialog, so a task that finishes sooner
 * never runs it. doInBackground picks the page size and orientation, generates a template document
 * for paperType, and fills the output from it pageCount times.
 */
package app.background;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import androidx.activity.e_2;

import app.bookmark.ColorTable;
import app.bookmark.PageListener;
import app.signature.ui.CancelListener;
import app.util.IndexMapper;

import com.soldebex.common.PDFNetException;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PDFDocGenerator;
import com.soldebex.pdf.Page;
import com.soldebex.pdf.tools.R;

public final class PaperGenerateTask extends AsyncTask<Void, Void, Boolean> {

    public final PageListener listener;
    public final ProgressDialog progressDialog;
    public final Page[] pages;
    public final int pageCount;
    public final int pageSize;
    public final int colorIndex;
    public final int paperType;
    public final Handler handler;
    public final double pageWidth;
    public final double pageHeight;
    public final int orientation;
    public PDFDoc outputDoc;
    public final boolean appendToDoc;
    public final e_2 showDialogRunnable = new e_2(this, 29);

    public PaperGenerateTask(Context ctx, int pageCount, String paperName, int pageSize, int orientation, int colorIndex, int paperType, double pageWidth, double pageHeight, boolean appendToDoc, PageListener listener) {
        this.pageCount = pageCount;
        this.listener = listener;
        this.pageSize = pageSize;
        this.colorIndex = colorIndex;
        this.paperType = paperType;
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        this.appendToDoc = appendToDoc;
        this.orientation = orientation;

        // pageCount sizes the array, so a negative count throws here. A zero count yields an empty
        // array that is still reported as success.
        this.pages = new Page[pageCount];
        this.handler = new Handler();
        this.progressDialog = new ProgressDialog(ctx);

        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(ctx.getString(R.string.tools_misc_please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new CancelListener(this, 1));
    }

    @Override
    public void onPreExecute() {
        handler.postDelayed(showDialogRunnable, 790);
    }

    @Override
    public Boolean doInBackground(Void... params) {
        // Sizes are in inches. Any pageSize other than 1, 3, 4, 5 or 6 keeps this 8.5 x 11
        // default, and 1 takes the width and height passed to the constructor.
        double pageWidth = 8.5;
        double pageHeight = 11;

        if (pageSize == 3) { // 8.5" x 14"
            pageWidth = 8.5;
            pageHeight = 14;
        } else if (pageSize == 6) { // 11" x 17"
            pageWidth = 11;
            pageHeight = 17;
        } else if (pageSize == 5) { // A3
            pageWidth = 11.69;
            pageHeight = 16.53;
        } else if (pageSize == 4) { // A4
            pageWidth = 8.27;
            pageHeight = 11.69;
        } else if (pageSize == 1) { // Custom
            pageWidth = this.pageWidth;
            pageHeight = this.pageHeight;
        }

        try {
            double temp;
            // Swapping makes orientation 1 force width <= height and orientation 2 force width >=
            // height. For example, A4 with orientation 2 becomes 11.69 x 8.27. Any other
            // orientation value leaves the size as it is.
            if ((orientation == 1 && pageWidth > pageHeight) || (orientation == 2 && pageHeight > pageWidth)) {
                temp = pageWidth;
                pageWidth = pageHeight;
                pageHeight = temp;
            }

            // This is the only cancellation check, so once generation starts it runs to the end.
            if (isCancelled()) {
                return false;
            }

            if (appendToDoc) {
                outputDoc = new PDFDoc();
            }

            // The same value goes to all three line colour channels, giving a grey: the lighter
            // 0.85 for colorIndex 3 and the darker 0.35 otherwise.
            double lineShade;
            if (colorIndex == 3) {
                lineShade = 0.85;
            } else {
                lineShade = 0.35;
            }

            // Splits the packed RGB colour from ColorTable into channels scaled to 0..1, which are
            // passed last to each generator. For example, 0xFF8000 gives red 1.0, green 128/255 ≈
            // 0.502 and blue 0.
            double selectedRed = (ColorTable.COLORS[IndexMapper.toIndex(colorIndex)] & 0x00ff0000) >> 16;
            selectedRed /= 255;
            double selectedGreen = (ColorTable.COLORS[IndexMapper.toIndex(colorIndex)] & 0x0000ff00) >> 8;
            selectedGreen /= 255;
            double selectedBlue = ColorTable.COLORS[IndexMapper.toIndex(colorIndex)] & 0x000000ff;
            selectedBlue /= 255;

            PDFDoc tempDoc = null;
            if (paperType == 3) {
                tempDoc = new PDFDoc(PDFDocGenerator.GenerateGridPaperDoc(pageWidth, pageHeight, 0.25, 0.45, lineShade, lineShade, lineShade,
                        selectedRed, selectedGreen, selectedBlue));
            } else if (paperType == 4) { // Graph
                tempDoc = new PDFDoc(PDFDocGenerator.GenerateGraphPaperDoc(pageWidth, pageHeight, 0.25, 0.45, 1.7, 5, lineShade, lineShade, lineShade,
                        selectedRed, selectedGreen, selectedBlue));
            } else if (paperType == 5) { // Music Staff
                tempDoc = new PDFDoc(PDFDocGenerator.GenerateMusicPaperDoc(pageWidth, pageHeight, 0.5, 10, 6.5, 0.25, lineShade, lineShade, lineShade,
                        selectedRed, selectedGreen, selectedBlue));
            } else if (paperType == 2) { // Lined
                double headerShade;
                double normal1Shade;
                double normal2Shade;
                double marginShade;
                double lineSize;
                // Lined paper derives its shades from colorIndex. Index 1 uses fixed values; 3 and
                // all others scale 0.85 or 0.35 by 0.7 for header and normal lines and by 0.45 for
                // margin and line size, e.g. 0.35 × 0.45 = 0.1575.
                if (colorIndex == 1) {
                    headerShade = 1.0;
                    normal1Shade = 0.5;
                    normal2Shade = 0.5;
                    lineSize = 1.0;
                    marginShade = 0.8;
                } else if (colorIndex == 3) {
                    headerShade = 0.85 * 0.7;
                    normal1Shade = 0.85 * 0.7;
                    normal2Shade = 0.85 * 0.7;
                    marginShade = 0.85 * 0.45;
                    lineSize = 0.85 * 0.45;
                } else {
                    headerShade = 0.35 * 0.7;
                    normal1Shade = 0.35 * 0.7;
                    normal2Shade = 0.35 * 0.7;
                    marginShade = 0.35 * 0.45;
                    lineSize = 0.35 * 0.45;
                }
                double headerHeight = 1.2;
                tempDoc = new PDFDoc(PDFDocGenerator.GenerateLinedPaperDoc(pageWidth, pageHeight, 0.25, 0.45, lineShade, lineShade, lineShade,
                        headerHeight, headerShade, normal1Shade, normal2Shade, lineSize, marginShade, marginShade,
                        selectedRed, selectedGreen, selectedBlue, 0.85, 0.35));
            } else if (paperType == 1) { // Blank
                tempDoc = new PDFDoc(PDFDocGenerator.GenerateBlankPaperDoc(pageWidth, pageHeight, selectedRed, selectedGreen, selectedBlue));
            } else if (paperType == 6) { // Dot Grid
                tempDoc = new PDFDoc(PDFDocGenerator.GenerateDottedPaperDoc(pageWidth, pageHeight, 0.25, 2, lineShade, lineShade, lineShade,
                        selectedRed, selectedGreen, selectedBlue));
            } else if (paperType == 7) { // Dot Grid Isometric
                tempDoc = new PDFDoc(PDFDocGenerator.GenerateIsometricDottedPaperDoc(pageWidth, pageHeight, 0.25, 2, lineShade, lineShade, lineShade,
                        selectedRed, selectedGreen, selectedBlue));
            }

            Page tempPage = null;
            for (int i = 0; i < pageCount; i++) {
                // tempDoc.A(1) is called only on the first pass. The same Page object then fills
                // every slot or is pushed pageCount times.
                if (tempPage == null && tempDoc != null) {
                    tempPage = tempDoc.A(1);
                }
                if (appendToDoc) {
                    PDFDoc.PagePushBack(outputDoc.w, tempPage.a);
                } else {
                    pages[i] = tempPage;
                }
            }
        } catch (PDFNetException e) {
            // Any PDFNetException is reported as failure, so the listener is not called.
            return false;
        }
        return true;
    }

    @Override
    public void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        if (handler != null) {
            handler.removeCallbacks(showDialogRunnable);
        }

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Appended output stays in outputDoc. The listener is told only about the Page array, and
        // only on success.
        if (success && !appendToDoc && listener != null) {
            listener.onPagesGenerated(pages);
        }
    }
}
