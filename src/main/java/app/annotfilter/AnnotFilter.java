/*
 * Scans every page's annotations once to make one box for each distinct type, author, status and
 * colour, all of them checked. shows then hides an annotation when any of its boxes is unchecked.
 * apply walks the document again and shows or hides each annotation in the view, so it must run
 * after boxes change for the view to follow.
 */
package app.annotfilter;

import com.soldebex.pdf.Annot;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.Page;
import com.soldebex.sdf.Obj;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Locale;

/**
 * Which annotations the viewer shows: those whose status, author, type and colour are all checked.
 * Built from the document's annotations (every status, author, type and colour found, all checked).
 */
public final class AnnotFilter {
    public final ArrayList<StatusFilter> statusFilters = new ArrayList<>();
    public final ArrayList<AuthorFilter> authorFilters = new ArrayList<>();
    public final ArrayList<TypeFilter> typeFilters = new ArrayList<>();
    public final LinkedHashSet<ColorFilter> colorFilters = new LinkedHashSet<>();
    public boolean statusEnabled = true, authorEnabled = true, typeEnabled = true, colorEnabled = true;

    public static AnnotFilter of(PDFDoc doc) throws Exception {
        AnnotFilter filter = new AnnotFilter();
        // Pages are numbered from 1, so p runs from 1 up to and including doc.B().
        for (int p = 1; p <= doc.B(); p++) {
            Page page = doc.A(p);
            for (int i = 0; i < page.getNumAnnots(); i++) {
                Annot annot = page.getAnnot(i);
                if (annot.i() == 15 || annot.i() == 19) {
                    continue; // popups and form widgets are not filtered
                }
                // These lookups find an existing box first, so each distinct value gets one box
                // however many annotations share it.
                if (filter.type(annot) == null) {
                    filter.typeFilters.add(new TypeFilter(annot.i()));
                }
                if (filter.author(annot) == null) {
                    // An annotation without /T gets the author "", so all such annotations share
                    // one box.
                    filter.authorFilters.add(new AuthorFilter(text(annot, "T")));
                }
                String status = text(annot, "State");
                // No box is made for an empty /State, so annotations without a status are never
                // hidden by status.
                if (!status.isEmpty() && filter.status(annot) == null) {
                    filter.statusFilters.add(new StatusFilter(status));
                }
                String color = color(annot);
                // ColorFilter compares by its string, so the set keeps the first box of each
                // colour in first-seen order and drops any repeat.
                if (color != null) {
                    filter.colorFilters.add(new ColorFilter(color));
                }
            }
        }
        return filter;
    }

    private static String text(Annot annot, String key) {
        Obj value = annot.h().c(key);
        // A missing key and an entry with no cos() both give "", so callers never get null.
        return value != null && value.cos() != null ? value.getAsString() : "";
    }

    /** The annotation's colour as "#RRGGBB" (an RGB /C), or null. */
    private static String color(Annot annot) {
        Obj c = annot.h().c("C");
        // Only a /C for which l() holds and that has exactly three entries counts; any other /C
        // gives null and is never filtered by colour.
        if (c == null || !c.l() || c.B() != 3) {
            return null;
        }
        // Each component from 0 to 1 is scaled to 255 and rounded, so 1, 0.5 and 0 give 255, 128
        // and 0, which is "#FF8000".
        return String.format(Locale.US, "#%02X%02X%02X", Math.round(c.f(0).j() * 255), Math.round(c.f(1).j() * 255), Math.round(c.f(2).j() * 255));
    }

    private TypeFilter type(Annot annot) {
        for (TypeFilter f : typeFilters) {
            if (f.type == annot.i()) {
                return f;
            }
        }
        return null;
    }

    private AuthorFilter author(Annot annot) {
        for (AuthorFilter f : authorFilters) {
            // /T is read again for each box; an annotation without /T matches the "" box.
            if (f.name.equals(text(annot, "T"))) {
                return f;
            }
        }
        return null;
    }

    private StatusFilter status(Annot annot) {
        for (StatusFilter f : statusFilters) {
            if (f.label.equals(text(annot, "State"))) {
                return f;
            }
        }
        return null;
    }

    /** Whether the viewer shows annot. */
    public boolean shows(Annot annot) {
        TypeFilter type = type(annot);
        AuthorFilter author = author(annot);
        StatusFilter status = status(annot);
        String color = color(annot);
        // A null colour, or a colour with no box, matches nothing here and so never hides the
        // annotation.
        for (ColorFilter f : colorFilters) {
            if (f.color.equals(color) && !f.checked) {
                return false;
            }
        }
        // A null lookup means no box, which never hides; a single unchecked box among type, author
        // and status is enough to hide.
        return (type == null || type.checked) && (author == null || author.checked) && (status == null || status.checked);
    }

    /** Hides in the view the annotations the filter leaves out and shows the others. */
    public void apply(PDFViewCtrl view) throws Exception {
        PDFDoc doc = view.getDoc();
        for (int p = 1; p <= doc.B(); p++) {
            Page page = doc.A(p);
            for (int i = 0; i < page.getNumAnnots(); i++) {
                Annot annot = page.getAnnot(i);
                if (annot.i() == 15 || annot.i() == 19) {
                    continue; // popups and form widgets are not filtered
                }
                if (shows(annot)) {
                    view.showAnnotation(annot);
                } else {
                    view.hideAnnotation(annot);
                }
            }
        }
        // Called once after every annotation has been shown or hidden.
        view.update(true);
    }
}
