// Stands in for the PDF SDK's native engine: its converters. A .ppt/.pptx becomes a PDF of one page per
// slide drawn by Apache POI (slide -> java.awt image -> PDF page via Apache PDFBox); a PDF is read by PDFBox.
package com.soldebex.pdf;

import com.soldebex.common.Engine;
import com.soldebex.common.PDFNetException;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.poi.sl.usermodel.Slide;
import org.apache.poi.sl.usermodel.SlideShow;
import org.apache.poi.sl.usermodel.SlideShowFactory;

public class Convert {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    static boolean isSlides(String path) {
        String p = path.toLowerCase(java.util.Locale.ROOT);
        return p.endsWith(".ppt") || p.endsWith(".pptx");
    }

    /** Each slide drawn by POI at 2x (144 dpi) onto a page of the slide's size. */
    static PDDocument slidesToPdf(InputStream in) throws Exception {
        PDDocument pdf = new PDDocument();
        try (SlideShow<?, ?> show = SlideShowFactory.create(in)) {
            Dimension size = show.getPageSize();
            for (Slide<?, ?> slide : show.getSlides()) {
                BufferedImage image = new BufferedImage(size.width * 2, size.height * 2, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = image.createGraphics();
                g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                g.setPaint(java.awt.Color.WHITE);
                g.fillRect(0, 0, image.getWidth(), image.getHeight());
                g.scale(2, 2);
                slide.draw(g);
                g.dispose();
                PDPage page = new PDPage(new PDRectangle(size.width, size.height));
                pdf.addPage(page);
                PDImageXObject picture = LosslessFactory.createFromImage(pdf, image);
                try (PDPageContentStream cs = new PDPageContentStream(pdf, page)) {
                    cs.drawImage(picture, 0, 0, size.width, size.height);
                }
            }
        }
        return pdf;
    }

    static PDDocument slidesToPdf(String path) throws Exception {
        try (InputStream in = new FileInputStream(path)) {
            return slidesToPdf(in);
        }
    }

    /** Reads bytes as slides when POI knows them, else as a PDF. */
    static PDDocument open(byte[] data) throws Exception {
        boolean slides = data.length > 4 && (data[0] == 'P' && data[1] == 'K' || data[0] == (byte) 0xD0 && data[1] == (byte) 0xCF);
        return slides ? slidesToPdf(new ByteArrayInputStream(data)) : Loader.loadPDF(data);
    }

    /** Appends the pages of the file at path (slides or a PDF) to doc. */
    public static void FileToPdf(long doc, String path) throws PDFNetException {
        try {
            PDDocument from = isSlides(path) ? slidesToPdf(path) : Loader.loadPDF(new File(path));
            PDDocument to = PDFDoc.of(doc).pd;
            for (PDPage page : from.getPages()) {
                to.importPage(page);
            }
        } catch (Exception e) {
            throw Engine.error("FileToPdf", e);
        }
    }

    /** Appends a page showing the image file at path (PNG, JPEG, GIF, BMP), one point a pixel, to doc. */
    public static void ToPdf(long doc, String path) throws PDFNetException {
        try {
            PDDocument to = PDFDoc.of(doc).pd;
            PDImageXObject image = PDImageXObject.createFromByteArray(to, java.nio.file.Files.readAllBytes(new File(path).toPath()), path);
            PDPage page = new PDPage(new PDRectangle(image.getWidth(), image.getHeight()));
            to.addPage(page);
            try (PDPageContentStream cs = new PDPageContentStream(to, page)) {
                cs.drawImage(image, 0, 0);
            }
        } catch (Exception e) {
            throw Engine.error("ToPdf", e);
        }
    }

    /** A conversion of the file at path, run when a view opens it. */
    public static long UniversalConversion(String path, long options) {
        return Engine.put(new DocumentConversion.Job(path, null));
    }

    /** A conversion of what the filter reads, run when a view opens it. */
    public static long UniversalConversionWithFilter(long filter, long options) {
        return Engine.put(new DocumentConversion.Job(null, com.soldebex.filters.b_2.bytes(filter)));
    }
}
