/*
 * Span-size rule shared by two grids. Kind 0 reads the menu creator's allAdapter, and any other
 * kind reads the reset fragment's menuAdapter. Entries of view type 1 (custom header entries) fill
 * a whole row: with 5 spans, a header takes 5 and each button takes 1.
 */
package menueditor;

import androidx.recyclerview.widget.GridLayoutManager;

import app.bookmark.BaseDialogFragment;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final BaseDialogFragment owner;
    public final GridLayoutManager layoutManager;
    public final int kind;

    public GridSpanSizeLookup(BaseDialogFragment owner, GridLayoutManager layoutManager, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.layoutManager = layoutManager;
    }

    @Override
    public final int getSpanSize(int position) {
        switch (kind) {
            case 0:
                return ((MenuCreatorDialogFragment) owner).allAdapter.i(position) == 1 ? layoutManager.getSpanCount() : 1;
            default:
                return ((ResetFragment) owner).menuAdapter.i(position) == 1 ? layoutManager.getSpanCount() : 1;
        }
    }
}
