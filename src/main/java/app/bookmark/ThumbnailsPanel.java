/*
 * Shows every page of the current document tab as a small rendered image in a three-column grid
 * dialog. show() sets the tab and the 1-based page to scroll to. A tapped image turns the tab to
 * that page and closes the dialog. Each page is rendered when its row is bound.
 */
package app.bookmark;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldebex.pdf.PDFDraw;

/** The thumbnails panel: every page small, in a grid scrolled to the given page; a tap turns the tab to that page. */
public class ThumbnailsPanel extends DialogFragment {
    /**
     * Set by show(), but fields are not kept when the system recreates the dialog, so
     * onCreateDialog looks it up again.
     */
    public DocumentFragment tab;
    /**
     * 1-based. After a recreation it is 0, and the grid then starts at the top.
     */
    public int page;

    public static void show(ViewerFragment viewer, int page) {
        ThumbnailsPanel panel = new ThumbnailsPanel();
        panel.tab = viewer.getPdfViewFragment();
        panel.page = page;
        panel.show(viewer.getChildFragmentManager(), "thumbnails");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The tab is refetched only from a ViewerFragment parent; otherwise it stays null and the
        // grid is empty.
        if (tab == null && getParentFragment() instanceof ViewerFragment) {
            tab = ((ViewerFragment) getParentFragment()).getPdfViewFragment();
        }
        RecyclerView grid = new RecyclerView(requireContext());
        grid.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setAdjustViewBounds(true);
                image.setPadding(8, 8, 8, 8);
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ImageView image = (ImageView) holder.itemView;
                // Adapter positions are 0-based and pages are 1-based: position 0 is page 1.
                image.setContentDescription(String.valueOf(position + 1));
                image.setOnClickListener(v -> {
                    tab.goToPage(position + 1, false);
                    dismiss();
                });
                try {
                    PDFDraw draw = new PDFDraw();
                    // A very low render DPI keeps each thumbnail bitmap small.
                    PDFDraw.SetDPI(draw.z, 12);
                    image.setImageBitmap(draw.m(tab.pdfViewCtrl.getDoc().A(position + 1)));
                } catch (Exception e) {
                    com.soldebex.pdf.utils.f_2.f(e);
                }
            }

            @Override
            public int getItemCount() {
                // With no tab there are no items, so nothing touches tab.pdfViewCtrl.
                return tab == null ? 0 : tab.pdfViewCtrl.getPageCount();
            }
        });
        // Page 5 scrolls to position 4. Page 0 is clamped to position 0.
        grid.scrollToPosition(Math.max(page - 1, 0));
        return new AlertDialog.Builder(requireContext()).setView(grid).create();
    }
}
