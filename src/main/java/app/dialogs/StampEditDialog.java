/*
 * Builds an alert dialog for writing or editing one custom stamp. The arguments give the list of
 * looks and the index being edited. Typing, a colour button, or a date or time from the picker
 * each redraw the preview, and OK stores the stamp and tells customStampListener. The dialog is
 * its own DateTimePickerCallback, so the picker's results land in secondText. lookIndex and
 * secondText are the state that both the preview and save read.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.soldebex.pdf.model.CustomStampOption;
import com.soldebex.pdf.model.f_2;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.utils.l_2;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * The custom stamp editor: the stamp's text, its look (one of custom_stamp_appearances) and a second
 * line, a date or time picked in DateTimePickerFragment. edit_index is the stored stamp edited, -1
 * for a new stamp; a stamp without text is not saved. customStampListener is told when one is saved.
 */
public class StampEditDialog extends DialogFragment implements DateTimePickerCallback {
    public StampManagerFragment customStampListener;
    public f_2[] appearances;
    public int editIndex = -1;
    public int lookIndex;
    public String secondText = "";
    public EditText textView;
    public TextView secondTextView;
    public ImageView preview;

    /**
     * G0, P0 and Q0 forward to setArguments, setStyle and show. Arguments must be set before show,
     * because onCreateDialog reads them through requireArguments.
     */
    public final void G0(Bundle args) {
        setArguments(args);
    }

    public final void P0(int style, int theme) {
        setStyle(style, theme);
    }

    public final void Q0(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A missing custom_stamp_appearances array fails on looks.length. System.arraycopy checks
        // each element's type, so every entry must be an f_2.
        Parcelable[] looks = requireArguments().getParcelableArray("custom_stamp_appearances");
        appearances = new f_2[looks.length];
        System.arraycopy(looks, 0, appearances, 0, looks.length);
        editIndex = requireArguments().getInt("edit_index", -1);
        View view = getLayoutInflater().inflate(R.layout.dialog_custom_stamp, null);
        textView = view.findViewById(R.id.custom_stamp_text);
        secondTextView = view.findViewById(R.id.custom_stamp_second_text);
        preview = view.findViewById(R.id.custom_stamp_preview);
        // When editing, the stored stamp's text and second line are loaded, and its look is
        // matched by fill and text colour. With several matches the last one wins; with none,
        // lookIndex keeps its current value (0 on a fresh dialog).
        if (editIndex >= 0) {
            CustomStampOption stamp = CustomStampOption.getCustomStamps(requireContext()).get(editIndex);
            textView.setText(stamp.text);
            secondText = stamp.secondText;
            for (int i = 0; i < appearances.length; i++) {
                if (appearances[i].fillColor == stamp.look.fillColor && appearances[i].textColor == stamp.look.textColor) {
                    lookIndex = i;
                }
            }
        }
        LinearLayout colors = view.findViewById(R.id.custom_stamp_colors);
        // One equal-width button is made per look (width 0, weight 1), coloured with that look's
        // text colour. index is a per-iteration copy, so each lambda keeps its own position.
        for (int i = 0; i < appearances.length; i++) {
            Button color = new Button(requireContext());
            color.setBackgroundColor(appearances[i].textColor);
            int index = i;
            color.setOnClickListener(v -> {
                lookIndex = index;
                updatePreview();
            });
            colors.addView(color, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        view.findViewById(R.id.custom_stamp_date).setOnClickListener(v -> showPicker(true));
        view.findViewById(R.id.custom_stamp_time).setOnClickListener(v -> showPicker(false));
        // Only afterTextChanged acts, so the preview is redrawn after every edit of the text.
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updatePreview();
            }
        });
        // Draws the preview once before the dialog shows, from the loaded text or from empty text.
        updatePreview();
        // A null negative listener just dismisses. The positive button runs save, and then the
        // dialog closes.
        return new AlertDialog.Builder(requireContext()).setTitle(R.string.custom_stamp_create).setView(view)
                .setPositiveButton(R.string.ok, (dialog, which) -> save()).setNegativeButton(R.string.cancel, null).create();
    }

    /**
     * The picker is a child fragment and gets this dialog as its listener, so onDateSet, onTimeSet
     * and onClear come back here.
     */
    private void showPicker(boolean date) {
        DateTimePickerFragment picker = DateTimePickerFragment.newInstance(date);
        picker.listener = this;
        picker.show(getChildFragmentManager(), "date_time_picker");
    }

    private void updatePreview() {
        secondTextView.setText(secondText);
        String text = textView.getText().toString();
        // Empty text clears the image. Otherwise the text, second line, chosen look and the
        // stamp_image_height dimension go to l_2.N, and the bitmap it returns is shown.
        preview.setImageBitmap(text.isEmpty() ? null
                : l_2.N(text, secondText, appearances[lookIndex], getResources().getDimensionPixelSize(R.dimen.stamp_image_height)));
    }

    private void save() {
        // Trims before the emptiness check, so text made only of spaces is not saved, and the
        // stored text is the trimmed one.
        String text = textView.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        CustomStampOption stamp = new CustomStampOption(text, secondText, appearances[lookIndex]);
        // editIndex chooses between replacing the stored stamp at that index and appending a new
        // one.
        if (editIndex >= 0) {
            CustomStampOption.updateCustomStamp(requireContext(), editIndex, stamp);
        } else {
            CustomStampOption.addCustomStamp(requireContext(), stamp);
        }
        if (customStampListener != null) {
            customStampListener.onCustomStampSaved();
        }
    }

    @Override
    public void onClear() {
        // Clearing drops the second line, leaving only the main text on the stamp.
        secondText = "";
        updatePreview();
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // Only year, month and day change, so the time fields stay at the current time. month is
        // zero-based, as both DatePicker and Calendar use it. MEDIUM formats in the default
        // locale.
        calendar.set(year, month, day);
        secondText = DateFormat.getDateInstance(DateFormat.MEDIUM).format(calendar.getTime());
        updatePreview();
    }

    @Override
    public void onDismiss(boolean cancelled, boolean isDateSelector) {
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        Calendar calendar = Calendar.getInstance();
        // Only hour and minute are set, so the date stays today's. SHORT shows the time in the
        // default locale.
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        secondText = DateFormat.getTimeInstance(DateFormat.SHORT).format(calendar.getTime());
        updatePreview();
    }
}
