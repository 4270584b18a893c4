package app.dialogs;

import android.view.View;

/**
 * The rotate dialog's turn buttons: kind 0 turns the preview a quarter clockwise, kind 1 a quarter
 * counter-clockwise. An odd number of quarter turns shows the quarter-turned preview.
 */
public final class RotateClickListener implements View.OnClickListener {
    public final RotateDialogFragment dialog;
    public final int kind;

    public RotateClickListener(RotateDialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        dialog.rotation = (dialog.rotation + (kind == 0 ? 1 : 3)) % 4;
        RotateDialogFragment.updateRotationText(dialog);
        boolean turned = dialog.rotation % 2 == 1;
        dialog.thumbnailParent.setVisibility(turned ? View.GONE : View.VISIBLE);
        dialog.thumbnailVertParent.setVisibility(turned ? View.VISIBLE : View.GONE);
        dialog.thumbnail.setRotation(dialog.rotation == 2 ? 180 : 0);
        dialog.thumbnailVert.setRotation(dialog.rotation == 3 ? 180 : 0);
    }
}
