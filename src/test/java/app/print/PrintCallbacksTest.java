/*
 * Drives one host object with two adapters, one whose write fails and one whose layout fails, each
 * against its own file in a temporary folder. After each run the test checks that the file does
 * not exist and that the host's c field is null. At the end it checks that the request's callback
 * never ran. FailingAdapter picks its failing step from the flag passed to its constructor.
 */
package app.print;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import app.bookmark.PrintRequest;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.utils.o0_2;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A print whose layout or write fails leaves no output, drops the host's request and tells no one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrintCallbacksTest {
    /**
     * JUnit creates a fresh directory for each test and deletes it afterwards, so the output files
     * never outlive the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * onWrite reports failure no matter what, and the flag can make it fail one step earlier, in
     * onLayout.
     */
    private static final class FailingAdapter extends PrintDocumentAdapter {
        final boolean failLayout;

        FailingAdapter(boolean failLayout) {
            this.failLayout = failLayout;
        }

        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal signal, LayoutResultCallback callback, Bundle extras) {
            if (failLayout) {
                callback.onLayoutFailed("no layout");
            } else {
                // Layout reports success with null info and changed set to true, so in this case
                // onWrite is the only step that fails.
                callback.onLayoutFinished(null, true);
            }
        }

        @Override
        public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal signal, WriteResultCallback callback) {
            callback.onWriteFailed("disk full");
        }
    }

    @Test
    public void aFailedWriteDeletesTheOutputAndAFailedLayoutWritesNone() throws Exception {
        // A one-element array lets the lambda record that it was called, because a lambda can only
        // capture effectively final locals.
        boolean[] told = {false};
        PrintRequest request = new PrintRequest(new PDFDoc(), (doc, name) -> told[0] = true);
        o0_2 host = new o0_2();
        File written = new File(tmp.getRoot(), "out.pdf");
        // First case: layout succeeds and write fails.
        host.a(request, new FailingAdapter(false), written);
        assertFalse(written.exists());
        assertNull(host.c);

        // The same host and request are reused with an adapter whose layout fails, and a separate
        // file name keeps this check apart from the first one.
        File laidOut = new File(tmp.getRoot(), "layout.pdf");
        host.a(request, new FailingAdapter(true), laidOut);
        assertFalse(laidOut.exists());
        assertNull(host.c);
        // This is checked once, at the end, so it covers both failures.
        assertFalse(told[0]);
    }
}
