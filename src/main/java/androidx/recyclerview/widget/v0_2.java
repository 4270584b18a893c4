/*
 * Routes RecyclerView.Adapter's callbacks to short-named hooks and gives the notify calls short
 * names. The framework overrides are final, so subclasses implement g, s and p, and i when they
 * need more than one view type.
 */
package androidx.recyclerview.widget;

import android.view.ViewGroup;

/**
 * RecyclerView.Adapter under its short name: g, i, s and p are getItemCount, getItemViewType,
 * onCreateViewHolder and onBindViewHolder; j to n are the notify calls.
 */
public abstract class v0_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract int g();

    /**
     * Every position is type 0 unless this is overridden, so one kind of holder serves all rows.
     */
    public int i(int position) { return 0; }

    public abstract RecyclerView.ViewHolder s(RecyclerView parent, int viewType);

    public abstract void p(RecyclerView.ViewHolder holder, int position);

    @Override
    public final int getItemCount() { return g(); }

    @Override
    public final int getItemViewType(int position) { return i(position); }

    /**
     * RecyclerView passes itself as parent, so this cast holds.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { return s((RecyclerView) parent, viewType); }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { p(holder, position); }

    public final void j() { notifyDataSetChanged(); }

    public final void k(int position) { notifyItemChanged(position); }

    public final void l(int position) { notifyItemInserted(position); }

    public final void m(int fromPosition, int toPosition) { notifyItemMoved(fromPosition, toPosition); }

    public final void n(int position) { notifyItemRemoved(position); }
}
