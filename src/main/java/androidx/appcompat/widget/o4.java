package androidx.appcompat.widget;

import java.io.File;

/**
 * What a copy of a document is exported from (R8 put it under an appcompat name): the document's tab,
 * its source (a content Uri or a File), the folder to write to (null: the tab's export folder) and the
 * document's title. target() is the file the copy goes to: "title copy.pdf", numbered when taken.
 */
public final class o4 {
    public final app.bookmark.DocumentFragment fragment;
    public final Object source;
    public final File folder;
    public final String title;

    public o4(app.bookmark.DocumentFragment fragment, Object source, File folder, String title) {
        this.fragment = fragment;
        this.source = source;
        this.folder = folder;
        this.title = title;
    }

    public File target() {
        File dir = folder != null ? folder : fragment.getExportDirectory();
        return new File(com.soldebex.pdf.utils.g2_2.K(new File(dir, title + " copy.pdf").getPath()));
    }
}
