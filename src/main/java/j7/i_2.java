/*
 * Shows each File in C as a plain TextView holding its name. After changing C, a caller must call
 * j() so the RecyclerView redraws.
 */
package j7;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

/** Lists files (C) by name; j() redraws the list. */
public class i_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList C = new ArrayList();

    public void j() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return C.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    /**
     * The entry is cast to File, so any other object in C throws ClassCastException here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(((File) C.get(position)).getName());
    }
}
