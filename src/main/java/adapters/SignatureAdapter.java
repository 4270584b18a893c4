package adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/** The saved signatures, one image a row (their files, from i6_2.e). */
public class SignatureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final WeakReference<Context> contextRef;
    public final ArrayList<File> files;

    public SignatureAdapter(Context context) {
        contextRef = new WeakReference<>(context);
        files = new ArrayList<>(Arrays.asList(com.google.android.gms.internal.ads.i6_2.e(context)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new ImageView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageURI(android.net.Uri.fromFile(files.get(position)));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }
}
