/*
 * Drives the viewer's quick-menu editor and the annotation toolbar's Favorites set under
 * Robolectric, each test on a one-page PDF built with PDFBox in a temporary folder. Each test
 * opens the document through ViewerTestSupport and reaches the editor, either from the viewer menu
 * or from the Favorites button. It pins entries with add and stores them with close, and the
 * helpers idle the main looper after every tap so posted work has run before the next assertion.
 * editor and close also wait on MenuEditorFragment.STORE, so stored items are settled before
 * assertions read them. The last three tests build a Favorites toolbar with favorites, tap its
 * buttons with tap, and check the document or the dialog each button leads to.
 */
package app.bookmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import app.dialogs.RubberStampDialog;
import com.ppt.viewer.pptx.reader.slides.presentation.free.R;
import com.soldebex.pdf.controls.DocumentActivity;
import com.soldebex.pdf.controls.ViewerTestSupport;
import com.soldebex.pdf.widget.toolbar.data.ToolbarDatabase;
import java.io.File;
import java.lang.reflect.Field;
import menueditor.MenuCreatorDialogFragment;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import signature.ui.SignatureDialog;
import toolbar.model.ToolbarButton;
import toolbarview.ToolbarView;

/**
 * The quick-menu editor from the viewer's menu: an item added to the quick menu is there when it opens again; reset empties it.
 * Its items are the annotation toolbar's Favorites toolbar, whose Undo, Redo, Stamp and Signature act as the viewer's own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MenuEditorFragmentTest {
    /**
     * Gives each test its own folder, so the fixed name "one.pdf" passed to newFile never collides
     * between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set only by favorites; the Favorites tests read it afterwards to reach the opened tab and
     * the activity's fragments.
     */
    private DocumentActivity activity;

    /** The stored toolbars' database keeps one instance per process: each test starts on a new one. */
    @Before
    public void newDb() throws Exception {
        // Clearing the static field through reflection makes the next access build a fresh
        // database, so items pinned by one test cannot appear in another.
        Field field = ToolbarDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }

    @Test
    public void anItemAddedStaysInTheQuickMenuUntilReset() throws Exception {
        File pdf = tmp.newFile("one.pdf");
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage());
            doc.save(pdf);
        }
        DocumentActivity activity = ViewerTestSupport.open(pdf);
        MenuCreatorDialogFragment creator = openEditor(activity);

        // taps "Signature" among all items, then "Add to toolbar" in its popup
        add(creator, 2);
        // The added item is at index 1, not 0, because one item sits ahead of it; that same lone
        // item is what remains after reset below.
        assertEquals("Signature", ((ToolbarButton) creator.pinnedAdapter.items.get(1)).label);

        // Closing stores the pinned list, and reopening reads it back, which the size and label
        // checks that follow prove.
        close(creator);
        creator = openEditor(activity);
        assertEquals(2, creator.pinnedAdapter.items.size());
        assertEquals("Signature", ((ToolbarButton) creator.pinnedAdapter.items.get(1)).label);

        Toolbar toolbar = creator.requireView().findViewById(R.id.toolbar);
        // Reset is run as the editor toolbar's menu action; performIdentifierAction returns true
        // only if an item with that id was found and handled.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_reset, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(1, creator.pinnedAdapter.items.size());
        // Closing and reopening once more makes the last check read the stored state after reset,
        // not just the adapter in memory.
        close(creator);
        assertEquals(1, openEditor(activity).pinnedAdapter.items.size());
    }

    @Test
    public void favoritePickedShowsTheItemsItsEmptyButtonsEditorAdded() throws Exception {
        File pdf = tmp.newFile("one.pdf");
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage());
            doc.save(pdf);
        }
        DocumentActivity activity = ViewerTestSupport.open(pdf);
        // Switching to Annotate gives the annotation toolbar six buttons, the baseline that
        // picking Favorites replaces.
        assertTrue(ViewerTestSupport.clickMenu(activity, R.id.viewer_annotate));
        PdfListFragment viewer = (PdfListFragment) activity.getViewerFragment();
        ToolbarView toolbar = activity.findViewById(R.id.viewer_annot_toolbar);
        assertEquals("Annotate", viewer.topSwitcher.getText().toString());
        assertEquals(6, toolbar.getMenu().size());

        // the switcher offers View, Annotate and Favorites by name; Favorites, still empty, shows its button
        viewer.topSwitcher.performClick();
        ShadowLooper.idleMainLooper();
        // Position 2 is Favorites, as the label check on the same list confirms; choose returns
        // the list so its entries can be counted.
        ListView offered = choose(2);
        assertEquals(3, offered.getCount());
        assertEquals("View", offered.getAdapter().getItem(0).toString());
        assertEquals("Favorites", offered.getAdapter().getItem(2).toString());
        // An empty Favorites leaves the toolbar with no items, and favoriteView is the button
        // offered in that state.
        assertEquals(0, toolbar.getMenu().size());
        viewer.toolbarController.favoriteView.performClick();
        MenuCreatorDialogFragment creator = editor(activity);
        // all items are Stamp, Signature, Ink, Smart pen, Rectangle, Line, Undo and Redo: none the viewer can't act on
        assertEquals(9, creator.allAdapter.items.size());
        // Positions 5 and 6 are Rectangle and Line, and the order they are added is the order the
        // toolbar shows them.
        add(creator, 5);
        add(creator, 6);
        close(creator);
        // The toolbar is rebuilt through posted work after the editor closes, so the looper must
        // drain before its menu is read.
        ShadowLooper.idleMainLooper();

        assertEquals("Favorites", viewer.topSwitcher.getText().toString());
        assertEquals(2, toolbar.getMenu().size());
        assertEquals("Rectangle", toolbar.getMenu().getItem(0).getTitle().toString());
        assertEquals("Line", toolbar.getMenu().getItem(1).getTitle().toString());
        assertTrue(toolbar.getMenu().getItem(1).isVisible());
    }

    @Test
    public void favoritesUndoAndRedoStepAnInkStrokeDrawnFromThem() throws Exception {
        // Positions 3, 7 and 8 become toolbar indices 0, 1 and 2 in that order, so tap(favorites,
        // 1) is Undo and tap(favorites, 2) is Redo.
        Menu favorites = favorites(3, 7, 8); // Ink, Undo, Redo
        DocumentFragment tab = ViewerTestSupport.tab(activity);
        // Tapping Ink first puts the view into drawing, so the touch events below draw a stroke
        // instead of panning.
        tap(favorites, 0);
        long down = android.os.SystemClock.uptimeMillis();
        float[][] stroke = {{100, 600}, {140, 620}, {180, 600}};
        // Three points in page coordinates are converted to screen points for page 1 and sent as
        // one gesture sharing a down time: the first is ACTION_DOWN, the last ACTION_UP, and the
        // middle ACTION_MOVE, each 300 ms after the one before.
        for (int i = 0; i < stroke.length; i++) {
            double[] at = tab.pdfViewCtrl.convPagePtToScreenPt(stroke[i][0], stroke[i][1], 1);
            tab.pdfViewCtrl.dispatchTouchEvent(MotionEvent.obtain(down, down + 300L * i,
                    i == 0 ? MotionEvent.ACTION_DOWN : i == 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, (float) at[0], (float) at[1], 0));
        }
        ShadowLooper.idleMainLooper();
        assertEquals(1, tab.pdfDoc.A(1).getNumAnnots());
        tap(favorites, 1);
        assertEquals(0, tab.pdfDoc.A(1).getNumAnnots());
        tap(favorites, 2);
        // Redo brings one annotation back, and 14 is the value its i() must give.
        assertEquals(14, tab.pdfDoc.A(1).getAnnot(0).i());
    }

    @Test
    public void favoritesStampPlacesTheStampPicked() throws Exception {
        tap(favorites(1), 0);
        RubberStampDialog stamps = (RubberStampDialog) activity.getSupportFragmentManager().findFragmentByTag("rubber_stamp_dialog");
        RecyclerView list = stamps.getChildFragmentManager().findFragmentById(R.id.standard_stamp_container).requireView().findViewById(R.id.stamp_list);
        // The stamp list is filled off the main thread, so this polls up to 500 times, 10 ms
        // apart, idling the looper each time until the adapter has rows.
        for (int i = 0; i < 500 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        View root = list.getRootView();
        // Measuring and laying out the root at 800 px wide and at most 2000 px tall makes the
        // RecyclerView bind view holders; without a layout pass findViewHolderForAdapterPosition
        // returns null.
        root.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 800, root.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(12, ViewerTestSupport.tab(activity).pdfDoc.A(1).getAnnot(0).i());
    }

    @Test
    public void favoritesSignatureOpensTheSignatureDialog() throws Exception {
        // Favorites holds only Signature here, so its single button must open the dialog
        // registered under "signature_dialog".
        tap(favorites(2), 0);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("signature_dialog") instanceof SignatureDialog);
    }

    /** A one-page PDF is opened, Annotate and then Favorites picked, the all-items entries at positions added in the editor; its buttons. */
    private Menu favorites(int... positions) throws Exception {
        // newFile fails when the name already exists in the folder, so this helper can run only
        // once per test.
        File pdf = tmp.newFile("one.pdf");
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage());
            doc.save(pdf);
        }
        activity = ViewerTestSupport.open(pdf);
        assertTrue(ViewerTestSupport.clickMenu(activity, R.id.viewer_annotate));
        PdfListFragment viewer = (PdfListFragment) activity.getViewerFragment();
        viewer.topSwitcher.performClick();
        ShadowLooper.idleMainLooper();
        choose(2);
        viewer.toolbarController.favoriteView.performClick();
        MenuCreatorDialogFragment creator = editor(activity);
        // Entries are pinned in the order given, which fixes the order of the returned menu's
        // items.
        for (int position : positions) {
            add(creator, position);
        }
        close(creator);
        ShadowLooper.idleMainLooper();
        return ((ToolbarView) activity.findViewById(R.id.viewer_annot_toolbar)).getMenu();
    }

    /** Taps the toolbar's button at index. */
    private static void tap(Menu menu, int index) {
        // The item id is looked up by position and performed as a menu action; idling afterwards
        // lets the action's posted work finish.
        menu.performIdentifierAction(menu.getItem(index).getItemId(), 0);
        ShadowLooper.idleMainLooper();
    }

    /** Taps the entry at position among all items, then "Add to toolbar" in its popup. */
    private static void add(MenuCreatorDialogFragment creator, int position) {
        // RecyclerView binds only rows near the visible area, so scrolling first makes sure a view
        // holder exists for the position.
        creator.allContainer.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        creator.allContainer.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // Entry 0 of the popup that the row click opened is "Add to toolbar".
        choose(0);
    }

    /** Picks the item at position in the popup shown last; gives its list. */
    private static ListView choose(int position) {
        // The shadow application records the popup windows shown, and the newest is the one the
        // last tap opened.
        PopupWindow popup = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = findList(popup.getContentView());
        // performItemClick needs a row view, so one is built from the adapter for that position;
        // the id passed is 0.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
        ShadowLooper.idleMainLooper();
        return list;
    }

    private static MenuCreatorDialogFragment openEditor(DocumentActivity activity) throws Exception {
        assertTrue(ViewerTestSupport.clickMenu(activity, R.id.viewer_edit_menu));
        return editor(activity);
    }

    private static MenuCreatorDialogFragment editor(DocumentActivity activity) throws Exception {
        // Awaiting an empty task submitted to STORE, then idling the main looper, lets store work
        // and what it posts back run before the editor is looked up.
        MenuEditorFragment.STORE.submit(() -> { }).get();
        ShadowLooper.idleMainLooper();
        // The editor is a child of the viewer fragment under "menu_editor", and the creator is a
        // child of the editor under CREATOR, so both child managers are walked.
        MenuEditorFragment editor = (MenuEditorFragment) activity.getViewerFragment().getChildFragmentManager().findFragmentByTag("menu_editor");
        return (MenuCreatorDialogFragment) editor.getChildFragmentManager().findFragmentByTag(MenuEditorFragment.CREATOR);
    }

    /** Taps the creator's navigation (close) button; the pinned items are stored. */
    private static void close(MenuCreatorDialogFragment creator) throws Exception {
        Toolbar toolbar = creator.requireView().findViewById(R.id.toolbar);
        // Every ImageButton child of the toolbar is clicked, and the navigation (close) button is
        // one of them.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        ShadowLooper.idleMainLooper();
        // Waiting on STORE after closing lets the save finish before the caller reopens the editor
        // or checks the toolbar.
        MenuEditorFragment.STORE.submit(() -> { }).get();
    }

    /**
     * Depth-first search returning the first ListView found, or null when the tree holds none; the
     * view itself is checked before its children.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }
}
