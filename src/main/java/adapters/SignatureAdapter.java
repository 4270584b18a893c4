/*
 * Lists the signature files from i6_2.e as RecyclerView rows, each an ImageView holding a bitmap
 * that preview renders from the file. The file list is filled once, in the constructor. The
 * selection helper, set from outside, decides which rows show as activated with a translucent
 * background. Each bind renders its bitmap anew, opening and closing the document every time.
 */
package adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.i6_2;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PDFDraw;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The saved signatures (the signature files of i6_2.e), one row each showing the signature's page;
 * a row is checked (activated) while selection holds its position.
 */
public class SignatureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final WeakReference<Context> contextRef;
    public final ArrayList<File> files = new ArrayList<>();
    public selection.SelectionHelper selection;

    public SignatureAdapter(Context context) {
        // Held weakly, so the adapter does not keep the Context alive.
        contextRef = new WeakReference<>(context);
        for (File file : i6_2.e(context)) {
            // Only regular files are kept; directories and missing paths are skipped.
            if (file.isFile()) {
                files.add(file);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        int height = parent.getResources().getDimensionPixelSize(com.soldebex.pdf.tools.R.dimen.stamp_image_height);
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageBitmap(preview(files.get(position)));
        // With no selection helper set, no row is activated. An activated row gets 0x552196F3,
        // blue at alpha 0x55 (85/255, about one third); other rows get 0 (fully transparent).
        holder.itemView.setActivated(selection != null && selection.isItemChecked(position));
        holder.itemView.setBackgroundColor(holder.itemView.isActivated() ? 0x552196F3 : 0);
    }

    /** The signature's page drawn at 72 dpi, or null when the file can't be read. */
    static Bitmap preview(File file) {
        PDFDoc doc = null;
        try {
            doc = new PDFDoc(file.getPath());
            PDFDraw draw = new PDFDraw();
            PDFDraw.SetDPI(draw.z, 72);
            PDFDraw.SetPageTransparent(draw.z, true);
            return draw.m(doc.A(1));
        } catch (Exception e) {
            return null;
        } finally {
            // Runs on both success and failure; doc stays null if the PDFDoc constructor threw.
            if (doc != null) {
                doc.close();
            }
        }
    }

    @Override
    public int getItemCount() {
        return files.size();
    }
}
