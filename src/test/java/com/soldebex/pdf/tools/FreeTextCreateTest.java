/*
 * Places free text annotations through the viewer's free text dialog on a blank one-page PDF and
 * checks the tab's first page afterwards. The rich editor and its toolbar are located by searching
 * the dialog's view tree by class. Text is then set and OK pressed, and pending main-looper work
 * runs before the page is read. The tests cover undoing a placed annotation from the annotation
 * toolbar, whitespace-only text adding nothing, and bold styling reaching the annotation's rich
 * content while its Contents stay plain.
 */
package com.soldebex.pdf.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import app.richtext.RichTextStyle;
import com.ppt.viewer.pptx.reader.slides.presentation.free.R;
import com.soldebex.common.Engine;
import com.soldebex.pdf.Annot;
import com.soldebex.pdf.Page;
import com.soldebex.pdf.controls.DocumentActivity;
import com.soldebex.pdf.controls.ViewerTestSupport;
import com.soldebex.pdf.widget.richtext.PTRichEditor;
import com.soldebex.pdf.widget.richtext.RCToolbar;
import java.io.File;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import toolbarview.ToolbarView;

/** A free text written with styles in the viewer's editor lands on the page shown, plain and rich. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FreeTextCreateTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private DocumentActivity open() throws Exception {
        File pdf = tmp.newFile("one.pdf");
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage());
            doc.save(pdf);
        }
        return ViewerTestSupport.open(pdf);
    }

    /** Writes text in the free text editor and presses OK; the tab's first page. */
    private static Page place(DocumentActivity activity, String text) throws Exception {
        // The menu item opens the editor as an AlertDialog, which is picked up as the latest
        // dialog shown.
        assertTrue(ViewerTestSupport.clickMenu(activity, R.id.viewer_free_text));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), PTRichEditor.class).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return ViewerTestSupport.tab(activity).pdfDoc.A(1);
    }

    @Test
    public void aPlacedFreeTextIsUndone() throws Exception {
        DocumentActivity activity = open();
        Page page = place(activity, "Hello");
        // The same page object is held across the undo below, and its count drops to 0 after 8013
        // is fired on the annotation toolbar.
        assertEquals(1, page.getNumAnnots());
        assertTrue(ViewerTestSupport.tab(activity).edited);
        assertTrue(ViewerTestSupport.clickMenu(activity, R.id.viewer_annotate));
        ((ToolbarView) activity.findViewById(R.id.viewer_annot_toolbar)).getMenu().performIdentifierAction(8013, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(0, page.getNumAnnots());
    }

    @Test
    public void anEmptyFreeTextAddsNothing() throws Exception {
        DocumentActivity activity = open();
        // A single space counts as empty: the page keeps 0 annotations and the tab is not marked
        // as edited.
        assertEquals(0, place(activity, " ").getNumAnnots());
        assertFalse(ViewerTestSupport.tab(activity).edited);
    }

    @Test
    public void styledTextBecomesAFreeTextOnThePage() throws Exception {
        DocumentActivity activity = open();
        assertTrue(ViewerTestSupport.clickMenu(activity, R.id.viewer_free_text));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        PTRichEditor editor = find(dialog.getWindow().getDecorView(), PTRichEditor.class);
        RCToolbar toolbar = find(dialog.getWindow().getDecorView(), RCToolbar.class);

        editor.setText("Hello world");
        // Indexes 6 to 11, end exclusive, select "world" in "Hello world", so only that word is
        // made bold.
        editor.setSelection(6, 11);
        // The bold button is clicked while that selection is set, and it must then show as
        // selected.
        toolbar.z.get(RichTextStyle.BOLD).performClick();
        assertTrue(toolbar.z.get(RichTextStyle.BOLD).isSelected());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        Page page = ViewerTestSupport.tab(activity).pdfDoc.A(1);
        assertEquals(1, page.getNumAnnots());
        Annot annot = page.getAnnot(0);
        assertEquals(2, annot.i());
        COSDictionary dict = (COSDictionary) Engine.get(annot.a);
        // Contents hold the text without markup, while the RC entry holds rich text with only
        // world inside a b element; the RC string is the failure message.
        assertEquals("Hello world", dict.getString(COSName.CONTENTS));
        assertTrue(dict.getString(COSName.RC), dict.getString(COSName.RC).contains("Hello <b>world</b>"));
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // The search is depth-first in child order: a view matching the class is returned before
        // its children are searched, and null comes back when nothing in the tree matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The instanceof test in the loop condition ends the loop at once for a view that is not a
        // group.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
