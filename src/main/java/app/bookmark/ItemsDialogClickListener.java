package app.bookmark;

import android.content.Context;
import android.content.DialogInterface;

import com.soldebex.pdf.model.CustomStampOption;

import java.util.List;

import app.dialogs.StampMenuCallback;

/**
 * A dialog button that acts on a list of items, by kind: kind 2 deletes the custom stamps at the
 * listed positions (ascending) of StampMenuCallback's fragment, which then shows the rest.
 */
public final class ItemsDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Context context;
    public final List items;

    public ItemsDialogClickListener(Object target, Context context, List items, int kind) {
        this.kind = kind;
        this.target = target;
        this.context = context;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CustomStampOption.removeCustomStamps(context, (List<Integer>) items);
        ((StampMenuCallback) target).fragment.reload();
    }
}
