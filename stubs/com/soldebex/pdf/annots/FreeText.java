// Stands in for the PDF SDK's native engine: a free text annotation, handed on to Apache PDFBox
// (PDAnnotationFreeText; its font, size and colour live in the /DA string PDFBox draws from).
package com.soldebex.pdf.annots;

import com.soldebex.common.Engine;
import com.soldebex.pdf.Annot;
import com.soldebex.pdf.Rect;
import java.util.Locale;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationFreeText;

public class FreeText extends Annot {
    public FreeText(long handle, Object owner) {
        super(handle, owner);
    }

    public FreeText(Annot annot) {
        super(annot.a, annot.owner);
    }

    /** The border style (/BS); its width defaults to 1. */
    public com.google.android.gms.internal.ads.e2_2 b() {
        COSDictionary bs = ((COSDictionary) Engine.get(a)).getCOSDictionary(COSName.BS);
        return new com.google.android.gms.internal.ads.e2_2(bs == null ? 1 : bs.getFloat(COSName.W, 1));
    }

    /**
     * Where the text is drawn: PDFBox's appearance writes it from the rect's top left (its handler reads no
     * /Q), one line of the /DA font size, in Helvetica's widths.
     */
    public static long GetTextBounds(long annot) throws Exception {
        COSDictionary dict = (COSDictionary) Engine.get(annot);
        org.apache.pdfbox.pdmodel.common.PDRectangle r = new org.apache.pdfbox.pdmodel.common.PDRectangle(dict.getCOSArray(COSName.RECT));
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("([-\\d.]+)\\s+Tf").matcher(appearance(annot));
        float size = m.find() ? Float.parseFloat(m.group(1)) : 12;
        String text = dict.getString(COSName.CONTENTS, "");
        float width = new org.apache.pdfbox.pdmodel.font.PDType1Font(org.apache.pdfbox.pdmodel.font.Standard14Fonts.FontName.HELVETICA)
                .getStringWidth(text) / 1000 * size;
        float x1 = r.getLowerLeftX();
        return new Rect(x1, r.getUpperRightY() - size * 1.5, x1 + width, r.getUpperRightY()).w;
    }

    /** A new free text annotation on rect of the document, not yet on a page. */
    public static long Create(long doc, long rect) {
        PDAnnotationFreeText annot = new PDAnnotationFreeText();
        annot.setRectangle(Rect.box(rect));
        annot.setDefaultAppearance("/Helv 12 Tf 0 g");
        return Engine.put(annot.getCOSObject());
    }

    /** The text justification (/Q: 0 left, 1 centred, 2 right); SignatureMenuListener centres its text. */
    public void A(int quadding) {
        ((COSDictionary) Engine.get(a)).setInt(COSName.Q, quadding);
    }

    /**
     * Draws the text in the TrueType/OpenType font file at fontPath: the font goes into the
     * document's form resources (where PDFBox's appearance looks for it) and /DA names it.
     */
    public static void SetFont(long annot, long doc, String fontPath) throws java.io.IOException {
        org.apache.pdfbox.pdmodel.PDDocument pd = ((com.soldebex.pdf.PDFDoc) Engine.get(doc)).pd;
        org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm form = pd.getDocumentCatalog().getAcroForm(null);
        if (form == null) {
            form = new org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm(pd);
            pd.getDocumentCatalog().setAcroForm(form);
        }
        if (form.getDefaultResources() == null) {
            form.setDefaultResources(new org.apache.pdfbox.pdmodel.PDResources());
        }
        COSName name = form.getDefaultResources().add(org.apache.pdfbox.pdmodel.font.PDType0Font.load(pd, new java.io.File(fontPath)));
        setAppearance(annot, appearance(annot).replaceFirst("/\\S+(\\s+[-\\d.]+\\s+Tf)", "/" + name.getName() + "$1"));
    }

    /** The rich text (/RC, an XHTML body) beside the plain contents. */
    public void setRichContents(String richText) {
        ((COSDictionary) Engine.get(a)).setString(COSName.RC, richText);
    }

    public static void SetFontSize(long annot, double size) {
        setAppearance(annot, appearance(annot).replaceFirst("[-\\d.]+\\s+Tf", number(size) + " Tf"));
    }

    /** The text colour of comps components (1 grey, 3 RGB, 4 CMYK) from the colour point. */
    public static void SetTextColor(long annot, long color, int comps) {
        double[] c = Engine.get(color);
        String da = appearance(annot);
        StringBuilder s = new StringBuilder(da.substring(0, da.indexOf("Tf") + 2));
        for (int i = 0; i < comps; i++) {
            s.append(' ').append(number(c[i]));
        }
        setAppearance(annot, s.append(comps == 1 ? " g" : comps == 4 ? " k" : " rg").toString());
    }

    private static String appearance(long annot) {
        return ((COSDictionary) Engine.get(annot)).getString(COSName.DA, "/Helv 12 Tf 0 g");
    }

    private static void setAppearance(long annot, String da) {
        ((COSDictionary) Engine.get(annot)).setString(COSName.DA, da);
    }

    private static String number(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf((float) v);
    }
}
