/*
 * Tests storage browsing against empty files created under Robolectric's external storage
 * directory. The scanner keeps the .ppt and .pptx files and rejects other names. FilesActivity
 * lists what it finds and opens a tapped row in DocumentActivity, and shows an error text when
 * storage holds no presentations. It must also scan again after being recreated without listing
 * any file twice.
 */
package com.dradano.allfilesreader;

import static com.dradano.allfilesreader.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dradano.allfilesreader.activities.FilesActivity;
import com.ppt.viewer.pptx.reader.slides.presentation.free.R;
import com.soldebex.pdf.controls.DocumentActivity;
import app.files.FileScanner;
import java.io.File;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Browsing storage: the scanner keeps the presentations, the list shows them and opens one. */
@RunWith(RobolectricTestRunner.class)
public class FilesTest {

    @After
    public void closeDb() throws Exception {
        resetDb();
    }

    /**
     * Parent folders are created first; the assertion fails the test if the path already exists,
     * so a duplicate path within one test cannot pass unnoticed.
     */
    private File write(String path) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
        return file;
    }

    @Test
    public void theScannerKeepsOnlyPresentations() throws Exception {
        File ppt = write("talks/old.ppt");
        File pptx = write("Download/new.pptx");
        write("Download/notes.txt");
        // A file named just ppt with no dot must not be counted, so the match is on the extension
        // and not on the letters appearing in the name.
        write("Download/ppt");
        ArrayList found = new FileScanner(0).findAllFiles();
        // Of the four files written, only old.ppt and new.pptx qualify; contains compares File
        // objects by path.
        assertEquals(2, found.size());
        assertTrue(found.contains(ppt));
        assertTrue(found.contains(pptx));
    }

    @Test
    public void theFilesTileListsThePresentationsAndOpensOne() throws Exception {
        File first = write("a/one.pptx");
        write("b/two.ppt");
        // The pdf is left out, so two rows are expected.
        write("b/three.pdf");
        grantStorage();
        FilesActivity files = Robolectric.buildActivity(FilesActivity.class).setup().get();
        RecyclerView list = files.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        String name = ((TextView) row(list, 0).findViewById(R.id.tv_filename)).getText().toString();
        // The test does not fix the order of the two rows, so either name is accepted and the
        // expected Uri below is chosen to match it.
        assertTrue(name.equals("one.pptx") || name.equals("two.ppt"));
        row(list, 0).findViewById(R.id.view_parent).performClick();
        Intent open = shadowOf(files).getNextStartedActivity();
        assertEquals(DocumentActivity.class.getName(), open.getComponent().getClassName());
        // Two getParentFile calls climb from a/one.pptx through a to the storage root, and
        // b/two.ppt is resolved from there.
        assertEquals(Uri.fromFile(name.equals("one.pptx") ? first : new File(first.getParentFile().getParentFile(), "b/two.ppt")), open.getData());
    }

    @Test
    public void withNoPresentationsTheErrorShows() {
        grantStorage();
        FilesActivity files = Robolectric.buildActivity(FilesActivity.class).setup().get();
        waitUntil(() -> files.findViewById(R.id.tv_error_msg).getVisibility() == View.VISIBLE);
        // The error view must carry some text, not just be visible.
        assertFalse(((TextView) files.findViewById(R.id.tv_error_msg)).getText().toString().isEmpty());
    }

    @Test
    public void turnedTheListShowsEachPresentationOnce() throws Exception {
        write("a/one.pptx");
        write("b/two.ppt");
        grantStorage();
        ActivityController<FilesActivity> controller = Robolectric.buildActivity(FilesActivity.class).setup();
        RecyclerView first = controller.get().findViewById(R.id.recycler_view);
        waitUntil(() -> first.getAdapter() != null && first.getAdapter().getItemCount() == 2);

        // Made again (as on a rotation), the screen scans again with the view model's scanner.
        controller.recreate();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        // A different RecyclerView proves that the whole view tree was rebuilt and not reused.
        assertNotSame(first, list);
        waitUntil(() -> list.getAdapter() != null);
        // The count is 2 and not 4, so the rescan replaced the list instead of adding to it.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
