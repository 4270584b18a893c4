/*
 * Tests the viewer's rubber-stamp dialog under Robolectric on a one-page PDF opened by openStamps,
 * which picks the stamp menu item and returns the dialog found by its tag. Rows of the dialog's
 * RecyclerViews are reached with row, which waits for the adapter to fill and lays the window out
 * so view holders exist. The standard picker and the custom-stamp manager are child fragments of
 * the dialog in their own containers, and custom stamps are checked through CustomStampOption's
 * stored list. The last test rebuilds the standard picker from arguments sent through a Parcel.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.bookmark.DocumentFragment;
import com.ppt.viewer.pptx.reader.slides.presentation.free.R;
import com.soldebex.pdf.Annot;
import com.soldebex.pdf.controls.DocumentActivity;
import com.soldebex.pdf.controls.ViewerTestSupport;
import com.soldebex.pdf.model.CustomStampOption;
import java.io.File;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The viewer's stamp item: a standard stamp is placed on the page; custom stamps are made (a date or time line from the pickers), copied and deleted. */
@RunWith(RobolectricTestRunner.class)
public class StampTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set by openStamps so a test can reach the tab after the dialog acts.
     */
    private DocumentActivity activity;

    private RubberStampDialog openStamps() throws Exception {
        File file = tmp.newFile("one.pdf");
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage());
            doc.save(file);
        }
        activity = ViewerTestSupport.open(file);
        assertTrue(ViewerTestSupport.clickMenu(activity, R.id.viewer_stamp));
        return (RubberStampDialog) activity.getSupportFragmentManager().findFragmentByTag("rubber_stamp_dialog");
    }

    /** The list's row at position, laid out as the screen shows it. */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        // Waits up to 500 × 10 ms until the adapter has more than position rows, idling the looper
        // so the list's posted data lands.
        for (int i = 0; i < 500 && (list.getAdapter() == null || list.getAdapter().getItemCount() <= position); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        View root = list.getRootView();
        // Laying the root out at 800 px wide and at most 2000 px tall lets the RecyclerView bind
        // rows; before a layout pass findViewHolderForAdapterPosition returns null.
        root.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 800, root.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void placesTheFirstStandardStampOnPageOne() throws Exception {
        RubberStampDialog dialog = openStamps();
        StampPickerFragment standard = (StampPickerFragment) dialog.getChildFragmentManager().findFragmentById(R.id.standard_stamp_container);
        row(standard.requireView().findViewById(R.id.stamp_list), 0).performClick();
        ShadowLooper.idleMainLooper();

        DocumentFragment tab = ViewerTestSupport.tab(activity);
        // Tapping the first row leaves one annotation, and 12 and the "Name" entry "APPROVED" are
        // what that annotation must carry.
        assertEquals(1, tab.pdfDoc.A(1).e());
        Annot stamp = tab.pdfDoc.A(1).a(0);
        assertEquals(12, stamp.i());
        assertEquals("APPROVED", stamp.h().c("Name").getName());
        // The stamp can be undone, and with the dialog gone the view pans again.
        assertTrue(tab.toolManager.getUndoRedoManger().canUndo());
        assertEquals(com.soldebex.pdf.tools.ToolManager.ToolMode.PAN, tab.toolManager.getTool().getToolMode());
    }

    @Test
    public void createsDuplicatesAndDeletesACustomStamp() throws Exception {
        RubberStampDialog dialog = openStamps();
        StampManagerFragment custom = (StampManagerFragment) dialog.getChildFragmentManager().findFragmentById(R.id.custom_stamp_container);
        // The create button opens the editor dialog, which is found as a child of the stamp dialog
        // under the tag "n7.k".
        custom.requireView().findViewById(R.id.custom_stamp_create).performClick();
        ShadowLooper.idleMainLooper();
        StampEditDialog editor = (StampEditDialog) dialog.getChildFragmentManager().findFragmentByTag("n7.k");
        editor.textView.setText("PAID");
        ((AlertDialog) editor.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The positive button saves the stamp, so the stored list grows to one.
        assertEquals(1, CustomStampOption.getCustomStamps(custom.requireContext()).size());

        RecyclerView list = custom.requireView().findViewById(R.id.custom_stamp_list);
        // A long click starts selection and shows the action toolbar whose menu holds duplicate
        // and delete.
        assertTrue(row(list, 0).performLongClick());
        custom.actionToolbar.getMenu().performIdentifierAction(R.id.controls_rubber_stamp_action_duplicate, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(2, CustomStampOption.getCustomStamps(custom.requireContext()).size());
        // The copy is appended as entry 1 with the same text.
        assertEquals("PAID", CustomStampOption.getCustomStamps(custom.requireContext()).get(1).text);

        // Long-clicking row 0 and then clicking row 1 selects both rows, which is why deleting
        // leaves none.
        row(list, 0).performLongClick();
        row(list, 1).performClick();
        custom.actionToolbar.getMenu().performIdentifierAction(R.id.controls_rubber_stamp_action_delete, 0);
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, CustomStampOption.getCustomStamps(custom.requireContext()).size());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void theStampEditorTakesItsSecondLineFromTheDateAndTimePickers() throws Exception {
        RubberStampDialog dialog = openStamps();
        StampManagerFragment custom = (StampManagerFragment) dialog.getChildFragmentManager().findFragmentById(R.id.custom_stamp_container);
        custom.requireView().findViewById(R.id.custom_stamp_create).performClick();
        ShadowLooper.idleMainLooper();
        StampEditDialog editor = (StampEditDialog) dialog.getChildFragmentManager().findFragmentByTag("n7.k");
        View content = editor.textView.getRootView();

        content.findViewById(R.id.custom_stamp_date).performClick();
        ShadowLooper.idleMainLooper();
        // The latest dialog is the DatePickerDialog that the date button opened.
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2024, 2, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The expected text formats the same calendar fields in the default locale's medium date
        // style; GregorianCalendar and DatePickerDialog both count months from zero, so the same
        // arguments agree.
        assertEquals(java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(new java.util.GregorianCalendar(2024, 2, 5).getTime()),
                editor.secondText);

        content.findViewById(R.id.custom_stamp_time).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        // The neutral button of the time button's dialog clears the second line to an empty
        // string.
        assertEquals("", editor.secondText);
    }

    @Test
    public void theStandardStampsShowAgainFromParcelledArguments() throws Exception {
        RubberStampDialog dialog = openStamps();
        // The picker's arguments as RubberStampDialog gives them, written to a parcel and read back (process death).
        android.os.Bundle args = new android.os.Bundle();
        args.putParcelableArray("standard_stamp_appearances", com.soldebex.pdf.model.t_2.b());
        android.os.Parcel parcel = android.os.Parcel.obtain();
        // Writing the bundle to a Parcel and creating a new one from it sends the appearances
        // through their Parcelable writing and reading.
        args.writeToParcel(parcel, 0);
        // The read position must return to 0 before the bundle is read back from the parcel.
        parcel.setDataPosition(0);
        android.os.Bundle restored = android.os.Bundle.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The restored bundle needs a class loader that can find the appearance classes before its
        // parcelables are unmarshalled.
        restored.setClassLoader(StampPickerFragment.class.getClassLoader());

        StampPickerFragment standard = new StampPickerFragment();
        standard.setArguments(restored);
        // commitNow runs the replace synchronously, so the picker's view exists for the assertions
        // that follow.
        dialog.getChildFragmentManager().beginTransaction().replace(R.id.standard_stamp_container, standard).commitNow();
        assertNotNull(standard.requireView().findViewById(R.id.stamp_list));
        assertEquals(8, standard.stampAppearances.length);
    }
}
