package com.soldebex.pdf.utils;

import static org.junit.Assert.assertEquals;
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A document opened from a link: its type is asked (HEAD), then the view fetches and shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileDownloadTaskTest {

    @Test
    public void aPdfFromALinkOpensWithItsPages() throws Exception {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage());
            doc.addPage(new PDPage());
            doc.save(pdf);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/files/two.pdf", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "application/pdf");
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            exchange.sendResponseHeaders(200, head ? -1 : pdf.size());
            if (!head) {
                exchange.getResponseBody().write(pdf.toByteArray());
            }
            exchange.close();
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            DocumentActivity.w(app, Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + "/files/two.pdf"), null);
            DocumentActivity activity = Robolectric.buildActivity(DocumentActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            DocumentFragment tab = ViewerTestSupport.tab(activity);
            for (int i = 0; i < 400 && tab.documentPageCount == 0 && tab.openError == 0; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(0, tab.openError);
            assertEquals(2, tab.pdfViewCtrl.getPageCount());
            assertEquals(1, tab.pdfViewCtrl.getCurrentPage());
            assertEquals("two.pdf", tab.cacheFile.getName());
        } finally {
            server.stop(0);
        }
    }
}
