package androidx.recyclerview.widget;

import android.view.View;

/**
 * RecyclerView.ViewHolder under its short name.
 */
public class w1_2 extends RecyclerView.ViewHolder {

    public w1_2(View itemView) {
        super(itemView);
    }
}
