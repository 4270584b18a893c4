package app.bookmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import androidx.appcompat.widget.Toolbar;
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
import toolbar.model.ToolbarButton;
import toolbarview.ToolbarView;

/**
 * The quick-menu editor from the viewer's menu: an item added to the quick menu is there when it opens again; reset empties it.
 * Its items are the annotation toolbar's Favorite toolbar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MenuEditorFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The stored toolbars' database keeps one instance per process: each test starts on a new one. */
    @Before
    public void newDb() throws Exception {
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
        assertEquals("Signature", ((ToolbarButton) creator.pinnedAdapter.items.get(1)).label);

        close(creator);
        creator = openEditor(activity);
        assertEquals(2, creator.pinnedAdapter.items.size());
        assertEquals("Signature", ((ToolbarButton) creator.pinnedAdapter.items.get(1)).label);

        Toolbar toolbar = creator.requireView().findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_reset, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(1, creator.pinnedAdapter.items.size());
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
        assertTrue(ViewerTestSupport.clickMenu(activity, R.id.viewer_annotate));
        PdfListFragment viewer = (PdfListFragment) activity.getViewerFragment();
        ToolbarView toolbar = activity.findViewById(R.id.viewer_annot_toolbar);
        assertEquals("SoldeBex_Annotate", viewer.topSwitcher.getText().toString());
        assertEquals(6, toolbar.getMenu().size());

        // the switcher offers View, Annotate and Favorite; Favorite, still empty, shows its button
        viewer.topSwitcher.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, choose(2).getCount());
        assertEquals(0, toolbar.getMenu().size());
        viewer.toolbarController.favoriteView.performClick();
        MenuCreatorDialogFragment creator = editor(activity);
        add(creator, 8);
        add(creator, 9);
        close(creator);
        ShadowLooper.idleMainLooper();

        assertEquals("SoldeBex_Favorite", viewer.topSwitcher.getText().toString());
        assertEquals(2, toolbar.getMenu().size());
        assertEquals("Rectangle", toolbar.getMenu().getItem(0).getTitle().toString());
        assertEquals("Line", toolbar.getMenu().getItem(1).getTitle().toString());
        assertTrue(toolbar.getMenu().getItem(1).isVisible());
    }

    /** Taps the entry at position among all items, then "Add to toolbar" in its popup. */
    private static void add(MenuCreatorDialogFragment creator, int position) {
        creator.allContainer.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        creator.allContainer.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
        choose(0);
    }

    /** Picks the item at position in the popup shown last; gives its list. */
    private static ListView choose(int position) {
        PopupWindow popup = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = findList(popup.getContentView());
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
        ShadowLooper.idleMainLooper();
        return list;
    }

    private static MenuCreatorDialogFragment openEditor(DocumentActivity activity) throws Exception {
        assertTrue(ViewerTestSupport.clickMenu(activity, R.id.viewer_edit_menu));
        return editor(activity);
    }

    private static MenuCreatorDialogFragment editor(DocumentActivity activity) throws Exception {
        MenuEditorFragment.STORE.submit(() -> { }).get();
        ShadowLooper.idleMainLooper();
        MenuEditorFragment editor = (MenuEditorFragment) activity.getViewerFragment().getChildFragmentManager().findFragmentByTag("menu_editor");
        return (MenuCreatorDialogFragment) editor.getChildFragmentManager().findFragmentByTag(MenuEditorFragment.CREATOR);
    }

    /** Taps the creator's navigation (close) button; the pinned items are stored. */
    private static void close(MenuCreatorDialogFragment creator) throws Exception {
        Toolbar toolbar = creator.requireView().findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        ShadowLooper.idleMainLooper();
        MenuEditorFragment.STORE.submit(() -> { }).get();
    }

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
