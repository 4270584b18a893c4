package app.bookmark;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.core.Pair;

import com.ppt.viewer.pptx.reader.slides.presentation.free.R;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.Page;
import com.soldebex.pdf.Rect;

/**
 * The crop dialog: shows the current page with its crop rectangle. cropRects holds for every page
 * (by its number) the crop rect to write first and the page's crop box second; the buttons copy the
 * rectangle to all, even or odd pages (PageActionClickListener) and CropTask writes them as user crops.
 * cropMode says what was cropped: 1 one page, 2 all pages, 3 even or odd pages.
 */
public class CropFragment extends DialogFragment {
    public PDFViewCtrl viewCtrl;
    public int currentPage;
    public Pair<Rect, Rect>[] cropRects;
    public int cropMode = 1;
    public boolean pageSelected;
    public boolean evenPageSelected;
    public boolean oddPageSelected;
    public boolean cropApplied;
    public boolean isCropping;
    /** Whether the dialog may still be cancelled while the crop runs. */
    public boolean busy;
    public CropView cropView;
    public View progressView;
    public Dialog dialog;
    public CropPageLoader pendingTask;

    public static CropFragment newInstance(PDFViewCtrl viewCtrl) {
        CropFragment fragment = new CropFragment();
        fragment.viewCtrl = viewCtrl;
        fragment.currentPage = viewCtrl.getCurrentPage();
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View layout = requireActivity().getLayoutInflater().inflate(R.layout.viewer_crop_dialog, null);
        cropView = layout.findViewById(R.id.crop_view);
        progressView = layout.findViewById(R.id.crop_progress);
        int[] buttons = {R.id.crop_cancel, R.id.crop_select_all, R.id.crop_clear_all, R.id.crop_all_pages, R.id.crop_even_odd_pages, R.id.crop_done};
        for (int kind = 0; kind < buttons.length; kind++) {
            layout.findViewById(buttons[kind]).setOnClickListener(new PageActionClickListener(this, kind));
        }
        loadCropRects();
        cropView.rotation = viewCtrl.getDoc().A(currentPage).h();
        Pair<Rect, Rect> rects = cropRects[currentPage];
        double w = rects.second.m(), h = rects.second.a();
        cropView.setCropRectPercentageMargins(new RectF((float) ((rects.first.A() - rects.second.A()) / w), (float) ((rects.second.G() - rects.first.G()) / h),
                (float) ((rects.second.B() - rects.first.B()) / w), (float) ((rects.first.D() - rects.second.D()) / h)));
        pendingTask = new CropPageLoader(this, currentPage);
        pendingTask.execute();
        dialog = new AlertDialog.Builder(requireActivity()).setTitle(R.string.viewer_crop).setView(layout).create();
        return dialog;
    }

    /** Every page's user crop (its crop box when it has none) and crop box. */
    @SuppressWarnings("unchecked")
    public void loadCropRects() {
        PDFDoc doc = viewCtrl.getDoc();
        cropRects = new Pair[doc.B() + 1];
        for (int pageNum = 1; pageNum <= doc.B(); pageNum++) {
            Page page = doc.A(pageNum);
            Rect crop = page.b(5), box = page.b(1);
            try {
                cropRects[pageNum] = new Pair<>(new Rect(crop.A(), crop.D(), crop.B(), crop.G()), box);
            } catch (Exception e) {
                com.soldebex.pdf.utils.f_2.f(e);
            }
        }
    }

    /** Sets the crop rect to the page box less the margins (fractions of its width and height). */
    public static void applyCropRect(Pair<Rect, Rect> rects, RectF margins) {
        Rect box = rects.second;
        rects.first.W(box.A() + margins.left * box.m());
        rects.first.X(box.B() - margins.right * box.m());
        rects.first.Y(box.D() + margins.bottom * box.a());
        rects.first.Z(box.G() - margins.top * box.a());
    }

    /** Copies the crop view's rectangle to every page (mode 1), the even (2) or the odd pages (3). */
    public static void setPageMode(CropFragment fragment, int mode) {
        if (!fragment.cropView.hasCropRect()) {
            return;
        }
        RectF margins = fragment.cropView.getCropRectPercentageMargins();
        for (int pageNum = 1; pageNum < fragment.cropRects.length; pageNum++) {
            if (fragment.cropRects[pageNum] != null && (mode == 1 || (mode == 2 && pageNum % 2 == 0) || (mode == 3 && pageNum % 2 == 1))) {
                applyCropRect(fragment.cropRects[pageNum], margins);
            }
        }
    }

    /** Select all: the rectangle covers the whole page; clear all: the page has no rectangle. */
    public static void setSelectAll(CropFragment fragment, boolean selectAll) {
        fragment.cropView.setCropRectPercentageMargins(selectAll ? new RectF() : null);
    }

    /** Leaves crop mode without writing the crop rects. */
    public void applyCropMode(boolean keepCrop, boolean animate) {
        if (!keepCrop) {
            loadCropRects();
        }
        finishCrop(keepCrop, animate);
    }

    public void finishCrop(boolean keepOpen, boolean animate) {
        if (!keepOpen && dialog != null) {
            dismissAllowingStateLoss();
        }
    }

    /** The crop is over (done, failed or cancelled): the dialog can be cancelled again. */
    public static void resetCropState(CropFragment fragment) {
        fragment.isCropping = false;
        fragment.busy = true;
        if (fragment.progressView != null) {
            fragment.progressView.setVisibility(View.GONE);
        }
        if (fragment.dialog != null) {
            fragment.dialog.setCancelable(true);
        }
    }

    @Override
    public void onDestroy() {
        if (pendingTask != null) {
            pendingTask.cancel();
        }
        super.onDestroy();
    }
}
