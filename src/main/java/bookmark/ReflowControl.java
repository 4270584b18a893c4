/*
 * Supplies the page views of a reflow pager and moves between pages by number. The adapter builds
 * each page view on demand, loads it with the HTML of the page one above its zero-based position,
 * and removes it when the pager discards it. Callers see page numbers from 1 to pageCount while
 * the pager's items run from 0, and getCurrentPage and setCurrentPage convert between the two.
 */
package bookmark;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.Reflow;
import com.soldebex.pdf.utils.ReflowViewCtrl;
import com.soldebex.pdf.utils.ReflowViewCtrlListener;

import app.bookmark.AnnotToolContext;

/**
 * The pages of a reflow pager (com.soldebex.pdf.controls.ReflowControl): each is a ReflowViewCtrl
 * showing Reflow's HTML of its page; their gestures turn pages (setCurrentPage, from 1) and taps
 * reach the pager's listeners (app.background2.BackgroundTask kind 24).
 */
public class ReflowControl extends AnnotToolContext implements ReflowViewCtrlListener {
    public ReflowLongPressListener longPressListener;
    public final PDFDoc doc;
    public final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ReflowViewCtrl page = new ReflowViewCtrl(container.getContext());
            page.listener = ReflowControl.this;
            page.F = new app.bookmark.ReflowAnnotTool(ReflowControl.this);
            // Position 0 loads page 1; if html cannot read the page, the view still gets an empty
            // document rather than failing.
            page.loadDataWithBaseURL(null, html(position + 1), "text/html", "utf-8", null);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    };

    public ReflowControl(com.soldebex.pdf.controls.ReflowControl pager, PDFDoc doc) {
        this.doc = doc;
        this.pager = pager;
        this.pageCount = doc.B();
        this.tapListener = pager;
        this.context = pager.getContext();
        this.tapToTurnPages = true;
        // A message whose what is 1 turns one page forward, and any other what turns one page
        // back; setCurrentPage drops a move past either end, so a forward message on page
        // pageCount does nothing.
        this.handler = new Handler(Looper.getMainLooper(), message -> {
            setCurrentPage(getCurrentPage() + (message.what == 1 ? 1 : -1));
            return true;
        });
    }

    /** The page's text as HTML (Reflow); an empty page when it can't be read. */
    public String html(int page) {
        // Try-with-resources closes the Reflow even when GetHtml throws, and any exception,
        // including one from a bad page number, yields the empty page.
        try (Reflow reflow = new Reflow(doc.A(page).a)) {
            return Reflow.GetHtml(reflow.handle);
        } catch (Exception e) {
            return "<html><body></body></html>";
        }
    }

    public int getCurrentPage() {
        return pager.getCurrentItem() + 1;
    }

    public void setCurrentPage(int page) {
        // Out-of-range numbers, 0 and pageCount + 1 included, are ignored instead of being passed
        // to the pager; page 3 selects pager item 2.
        if (page >= 1 && page <= pageCount) {
            pager.setCurrentItem(page - 1);
        }
    }
}
