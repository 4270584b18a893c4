package androidx.recyclerview.widget;

/**
 * ItemTouchHelper under its short name: i is attachToRecyclerView, t is startDrag.
 */
public class h0_2 extends ItemTouchHelper {

    public h0_2(ItemTouchHelper.Callback callback) { super(callback); }

    public final void i(RecyclerView recyclerView) { attachToRecyclerView(recyclerView); }

    public final void t(RecyclerView.ViewHolder viewHolder) { startDrag(viewHolder); }
}
