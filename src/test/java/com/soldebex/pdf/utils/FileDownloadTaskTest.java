package com.soldebex.pdf.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import app.bookmark.DocumentFragment;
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
 * presentation downloaded and converted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileDownloadTaskTest {
    private HttpServer server;

    @After
    public void stop() {
        server.stop(0);
    }

    /** Serves data as type at path from 127.0.0.1 and opens its link in the viewer, until it opened or failed. */
    private DocumentFragment openLink(String path, String type, byte[] data) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(path, exchange -> {
            exchange.getResponseHeaders().add("Content-Type", type);
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            exchange.sendResponseHeaders(200, head ? -1 : data.length);
            if (!head) {
                exchange.getResponseBody().write(data);
            }
            exchange.close();
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        DocumentActivity.w(app, Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + path), null);
        DocumentActivity activity = Robolectric.buildActivity(DocumentActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        DocumentFragment tab = ViewerTestSupport.tab(activity);
        for (int i = 0; i < 3000 && tab.documentPageCount == 0 && tab.openError == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return tab;
    }

    @Test
    public void aPdfFromALinkOpensWithItsPages() throws Exception {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage());
            doc.addPage(new PDPage());
            doc.save(pdf);
        }
        DocumentFragment tab = openLink("/files/two.pdf", "application/pdf", pdf.toByteArray());
        assertEquals(0, tab.openError);
        assertEquals(2, tab.pdfViewCtrl.getPageCount());
        assertEquals(1, tab.pdfViewCtrl.getCurrentPage());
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
}
