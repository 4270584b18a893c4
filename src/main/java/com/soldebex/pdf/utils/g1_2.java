/*
 * Adds Redact annotations to the viewer's document while holding its document lock, then asks the
 * view to redraw. run walks regions: kind 0 reads each region as a page number and covers that
 * page's crop box, and any other kind reads a page number with a flat coordinate list. The page
 * rectangle and optional quad points go to mark, which builds the annotation dictionary. Any
 * exception ends the pass and is logged through f_2.
 */
package com.soldebex.pdf.utils;

import android.util.Pair;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;

import java.util.ArrayList;
import java.util.List;

/**
 * Marks regions of the viewer's document for redaction with Redact annotations: kind 0 covers each
 * listed page (page numbers from 1) whole, kind 1 each search result (page, quad points).
 */
public final class g1_2 implements Runnable {
    public final i1_2 helper;
    public final ArrayList regions;
    public final int kind;

    public g1_2(i1_2 helper, ArrayList regions, int kind) {
        this.helper = helper;
        this.regions = regions;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            helper.a_3.runWithDocLock(() -> {
                PDDocument pd = helper.a_3.getDoc().pd;
                for (Object region : regions) {
                    if (kind == 0) {
                        // Page numbers start at 1 but getPage is zero-based, so page 1 is index 0.
                        PDPage page = pd.getPage((Integer) region - 1);
                        mark(page, page.getCropBox(), null);
                    } else {
                        Pair<Integer, List<Double>> result = (Pair<Integer, List<Double>>) region;
                        COSArray quads = new COSArray();
                        // Each extreme starts at its opposite limit so that the first coordinate
                        // sets it.
                        float left = Float.MAX_VALUE, bottom = Float.MAX_VALUE, right = -Float.MAX_VALUE, top = -Float.MAX_VALUE;
                        for (int i = 0; i < result.second.size(); i++) {
                            float v = result.second.get(i).floatValue();
                            quads.add(new org.apache.pdfbox.cos.COSFloat(v));
                            // Even indices are x and odd are y; for 10,20,30,20,10,40,30,40 this
                            // gives left 10, right 30, bottom 20, top 40.
                            if (i % 2 == 0) {
                                left = Math.min(left, v);
                                right = Math.max(right, v);
                            } else {
                                bottom = Math.min(bottom, v);
                                top = Math.max(top, v);
                            }
                        }
                        // PDRectangle takes width and height, so the example above becomes a 20 by
                        // 20 box at (10, 20).
                        mark(pd.getPage(result.first - 1), new PDRectangle(left, bottom, right - left, top - bottom), quads);
                    }
                }
            });
            // Runs only once every region is marked; an exception skips the redraw.
            helper.a_3.update(true);
        } catch (Exception e) {
            f_2.f(e);
        }
    }

    /**
     * QuadPoints are written only when given, so a whole-page mark covers just Rect.
     */
    private static void mark(PDPage page, PDRectangle rect, COSArray quads) throws java.io.IOException {
        COSDictionary redact = new COSDictionary();
        redact.setItem(COSName.TYPE, COSName.ANNOT);
        redact.setName(COSName.SUBTYPE, "Redact");
        redact.setItem(COSName.RECT, rect.getCOSArray());
        if (quads != null) {
            redact.setItem(COSName.QUADPOINTS, quads);
        }
        page.getAnnotations().add(PDAnnotation.createAnnotation(redact));
    }
}
