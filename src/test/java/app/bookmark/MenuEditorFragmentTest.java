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
import java.io.File;
import menueditor.MenuCreatorDialogFragment;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import toolbar.model.ToolbarButton;

/** The quick-menu editor from the viewer's menu: an item added to the quick menu is there when it opens again; reset empties it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MenuEditorFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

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
        creator.allContainer.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow popup = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = findList(popup.getContentView());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ShadowLooper.idleMainLooper();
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

    private static MenuCreatorDialogFragment openEditor(DocumentActivity activity) throws Exception {
        assertTrue(ViewerTestSupport.clickMenu(activity, R.id.viewer_edit_menu));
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
