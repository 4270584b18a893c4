/*
 * Hosts the stamp picker as a dialog. Its layout holds two containers, which are filled once with
 * a standard-stamp fragment and a custom-stamp fragment that share the same listener. Dismissing
 * the dialog runs onDismissed.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.soldebex.pdf.model.t_2;
import com.soldebex.pdf.tools.R;

import app.listeners.RubberStampListener;

/**
 * The stamp dialog of the stamp tool: the standard stamps (StampPickerFragment) above the user's
 * custom stamps (StampManagerFragment); a stamp picked in either goes to listener.
 */
public class RubberStampDialog extends DialogFragment {
    public RubberStampListener listener;
    /** Told when the dialog goes away (a pick or a cancel). */
    public Runnable onDismissed;

    /**
     * The listener goes into a field rather than into the arguments bundle; onViewCreated then
     * hands the same object to both child fragments.
     */
    public static RubberStampDialog newInstance(RubberStampListener listener) {
        RubberStampDialog dialog = new RubberStampDialog();
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_rubber_stamp, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // This runs only on a first creation: after a restore, the fragment manager brings the
        // child fragments back itself.
        if (savedInstanceState == null) {
            StampPickerFragment standard = new StampPickerFragment();
            Bundle args = new Bundle();
            args.putParcelableArray("standard_stamp_appearances", t_2.b());
            standard.setArguments(args);
            standard.pickerHelper = listener;
            StampManagerFragment custom = new StampManagerFragment();
            custom.pickerHelper = listener;
            // commitNow runs the transaction before returning, so both children are attached by
            // the time onViewCreated ends. Each replace empties its container first.
            getChildFragmentManager().beginTransaction().replace(R.id.standard_stamp_container, standard)
                    .replace(R.id.custom_stamp_container, custom).commitNow();
        }
    }

    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
        super.onDismiss(dialog);
        // onDismissed is optional, and a null one is skipped.
        if (onDismissed != null) {
            onDismissed.run();
        }
    }
}
