package app.tabs;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** The sheet listing the open document tabs; its menu can close them all (MenuItemClickListener kind 1). */
public class TabsSheetFragment extends BottomSheetDialogFragment {
    public TabsViewModel viewModel;

    public void dismissSheet(boolean allowStateLoss, boolean animate) {
        if (getDialog() instanceof BottomSheetDialog) {
            ((BottomSheetDialog) getDialog()).setDismissWithAnimation(animate);
        }
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
