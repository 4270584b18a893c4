package bookmark;

import com.soldebex.pdf.Page;

/**
 * Told of pages to insert into the open document.
 */
public interface PageInsertListener {

    void insertPages(Page[] pages);
}
