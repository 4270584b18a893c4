/*
 * Runs the viewer against a local HTTP server, so documents are opened from real links without
 * leaving the machine. serve starts a server on a free port of the test.host address that answers
 * HEAD with headers alone and other requests with the bytes. openLink passes the link to
 * DocumentActivity.w and takes the intent the application started next; waitForTab builds the
 * activity from that intent and polls until the tab has pages or an error. The server field is
 * shared by serve and stop, and every test here calls serve once before stop closes it.
 */
package com.soldebex.pdf.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import app.bookmark.DocumentFragment;
import com.dradano.allfilesreader.activities.ViewFieActivity;
import com.soldebex.pdf.controls.DocumentActivity;
import com.soldebex.pdf.controls.ViewerTestSupport;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A document opened from a link: its type is asked (HEAD); a PDF is then fetched by the view, a
 * presentation downloaded and converted; another app's link reaches the viewer through ViewFieActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileDownloadTaskTest {
    private HttpServer server;

    @After
    public void stop() {
        // A delay of 0 closes the listener without waiting for exchanges still in progress.
        server.stop(0);
    }

    /** Serves data as type at path from this machine (the test.host setting); returns its link. */
    private Uri serve(String path, String type, byte[] data) throws Exception {
        // Port 0 asks the system for a free port, which getAddress reads back when the link is
        // built.
        server = HttpServer.create(new InetSocketAddress(System.getProperty("test.host"), 0), 0);
        server.createContext(path, exchange -> {
            exchange.getResponseHeaders().add("Content-Type", type);
            // A HEAD answer carries no body, so -1 is sent as the length and nothing is written;
            // any other method gets the exact byte count.
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            exchange.sendResponseHeaders(200, head ? -1 : data.length);
            if (!head) {
                exchange.getResponseBody().write(data);
            }
            exchange.close();
        });
        server.start();
        return Uri.parse("http://" + System.getProperty("test.host") + ":" + server.getAddress().getPort() + path);
    }

    /** Opens the link in the viewer, until it opened or failed. */
    private DocumentFragment openLink(String path, String type, byte[] data) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DocumentActivity.w(app, serve(path, type, data), null);
        // The started intent is only recorded by the shadow application, not launched, so
        // waitForTab builds the activity from it.
        return waitForTab(shadowOf(app).getNextStartedActivity());
    }

    private static DocumentFragment waitForTab(Intent intent) throws Exception {
        DocumentActivity activity = Robolectric.buildActivity(DocumentActivity.class, intent).setup().get();
        DocumentFragment tab = ViewerTestSupport.tab(activity);
        // Up to 3000 rounds of 10 ms, about 30 seconds; the loop stops early once there is a page
        // count or a nonzero openError, so a failed open returns and the asserts report it.
        for (int i = 0; i < 3000 && tab.documentPageCount == 0 && tab.openError == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return tab;
    }

    /**
     * Two blank pages saved into memory; the tests that serve this PDF expect a page count of 2.
     */
    private static byte[] twoPagePdf() throws Exception {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage());
            doc.addPage(new PDPage());
            doc.save(pdf);
        }
        return pdf.toByteArray();
    }

    @Test
    public void aPdfFromALinkOpensWithItsPages() throws Exception {
        DocumentFragment tab = openLink("/files/two.pdf", "application/pdf", twoPagePdf());
        assertEquals(0, tab.openError);
        assertEquals(2, tab.pdfViewCtrl.getPageCount());
        assertEquals(1, tab.pdfViewCtrl.getCurrentPage());
        // The cached copy is expected to take the last segment of the link's path as its name.
        assertEquals("two.pdf", tab.cacheFile.getName());
    }

    @Test
    public void aPresentationFromALinkIsDownloadedAndOpens() throws Exception {
        ByteArrayOutputStream pptx = new ByteArrayOutputStream();
        try (XMLSlideShow show = new XMLSlideShow()) {
            for (int i = 0; i < 3; i++) {
                show.createSlide();
            }
            show.write(pptx);
        }
        DocumentFragment tab = openLink("/s/deck.pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation", pptx.toByteArray());
        assertEquals(0, tab.openError);
        assertEquals(3, tab.pdfViewCtrl.getPageCount());
        assertFalse(tab.progressDialog.isShowing());
    }

    @Test
    public void anotherAppsLinkResolvesToTheAppAndOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to this app, so the query can only return its own
        // activities.
        Intent link = new Intent(Intent.ACTION_VIEW).setDataAndType(serve("/files/two.pdf", "application/pdf", twoPagePdf()), "application/pdf")
                .setPackage(app.getPackageName());
        ActivityInfo target = app.getPackageManager().queryIntentActivities(link, 0).get(0).activityInfo;
        assertEquals(ViewFieActivity.class.getName(), target.name);

        ViewFieActivity view = Robolectric.buildActivity(ViewFieActivity.class, link.setClassName(app, target.name)).setup().get();
        // ViewFieActivity itself starts another activity, and waitForTab builds DocumentActivity
        // from that intent.
        DocumentFragment tab = waitForTab(shadowOf(view).getNextStartedActivity());
        assertEquals(2, tab.pdfViewCtrl.getPageCount());
    }
}
