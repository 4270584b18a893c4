/*
 * Shows the redact-by-pages dialog for a three-page document at page 2 and collects everything
 * published on the activity's TaskViewModel channel. It then types ranges into the from and to
 * fields and watches the positive button's enabled state follow each edit. Finally it confirms a
 * valid range and inspects the single ListHolder that arrives.
 */
package app.redaction.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import com.ppt.viewer.pptx.reader.slides.presentation.free.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import viewmodel.ListHolder;
import viewmodel.TaskViewModel;

/** Redacting by pages: a range outside the document or reversed is refused; a good range is sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RedactOptionsFragmentTest {

    @Test
    public void refusesABadRangeAndSendsAGoodOne() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Object> sent = new ArrayList<>();
        // The subscription is made before the dialog opens, so nothing the fragment publishes is
        // missed.
        new ViewModelProvider(activity).get(TaskViewModel.class).subject.subscribe(sent::add);
        RedactOptionsFragment fragment = new RedactOptionsFragment();
        Bundle args = new Bundle();
        // page_count 3 is the upper bound the typed range is checked against, so a "to" value of 4
        // below is out of range.
        args.putInt("current_page", 2);
        args.putInt("page_count", 3);
        fragment.setArguments(args);
        fragment.show(activity.getSupportFragmentManager(), "redact");
        // Runs pending main-looper work so that the dialog and its buttons exist before getDialog
        // is read.
        ShadowLooper.idleMainLooper();

        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(ok.isEnabled());
        // Before this line the button is enabled; checking the range box unchecks the single-page
        // box and disables the button until a valid range is typed.
        fragment.pageRangeCheckBox.setChecked(true);
        assertFalse(fragment.singlePageCheckBox.isChecked());
        assertFalse(ok.isEnabled());
        EditText from = dialog.findViewById(R.id.redact_from_page);
        EditText to = dialog.findViewById(R.id.redact_to_page);
        // 3 to 2 is a reversed range and is refused.
        from.setText("3");
        to.setText("2");
        assertFalse(ok.isEnabled());
        // "from" is still 3, and 4 exceeds page_count 3, so this range is refused too.
        to.setText("4");
        assertFalse(ok.isEnabled());
        // 2 to 3 ascends and stays within three pages, so once both fields are set the button
        // turns on.
        from.setText("2");
        to.setText("3");
        assertTrue(ok.isEnabled());

        // Confirming the range 2..3 should publish one holder with type 1 and items [2, 3].
        ok.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, sent.size());
        ListHolder holder = (ListHolder) sent.get(0);
        assertEquals(1, holder.type);
        assertEquals(Arrays.asList(2, 3), holder.items);
        // A null dialog shows that the fragment dismissed itself after sending.
        assertNull(fragment.getDialog());
    }
}
