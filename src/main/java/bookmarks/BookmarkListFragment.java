/*
 * Builds its view tree in code (a back control, a level title, an empty notice and a vertical
 * list), then fills the list from the document's outline. The adapter reads the shared bookmarks
 * list, which onItemClicked replaces with a child level before refreshing. Each row is bound by a
 * ToolbarController runnable given the row view, the bookmark and kind 11, and a tap on the row
 * calls back into onItemClicked. currentBookmark records the open level for the back action, and
 * that action runs once at start to show the top level.
 */
package bookmarks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ppt.viewer.pptx.reader.slides.presentation.free.R;
import com.soldebex.common.PDFNetException;
import com.soldebex.pdf.Bookmark;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.utils.ComponentDelegate;
import com.soldebex.pdf.utils.GeometryUtils;

import java.util.ArrayList;

import app.bookmark.BaseDialogFragment;

/**
 * The document's outline one level at a time: tapping an item with children lists them (under the
 * item's title, with the back view shown); back (ComponentDelegate.run) goes up one level; tapping
 * any other item turns to its page.
 */
public class BookmarkListFragment extends BaseDialogFragment {
    public PDFViewCtrl pdfViewCtrl;
    /** The item whose children are listed; null at the top level. */
    public Bookmark currentBookmark;
    /** An item never listed (none here). */
    public Bookmark excludedBookmark;
    /**
     * Kept final and changed in place: onItemClicked refills it and the adapter reads it, so both
     * always see the same list.
     */
    public final ArrayList<Bookmark> bookmarks = new ArrayList<>();
    public final Adapter adapter = new Adapter();
    public TextView titleView;
    public View backView;
    public View emptyView;

    public static BookmarkListFragment newInstance(PDFViewCtrl pdfViewCtrl) {
        BookmarkListFragment fragment = new BookmarkListFragment();
        fragment.pdfViewCtrl = pdfViewCtrl;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView back = new TextView(inflater.getContext());
        back.setId(R.id.outline_levels_back);
        back.setText(R.string.outline_levels_back);
        // Each tap builds a new ComponentDelegate for this fragment and runs it.
        back.setOnClickListener(v -> new ComponentDelegate(this).run());
        backView = back;
        titleView = new TextView(inflater.getContext());
        titleView.setId(R.id.outline_levels_title);
        TextView empty = new TextView(inflater.getContext());
        empty.setId(R.id.outline_levels_empty);
        empty.setText(R.string.outline_levels_empty);
        emptyView = empty;
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setId(R.id.outline_levels_list);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        layout.addView(backView);
        layout.addView(titleView);
        layout.addView(emptyView);
        layout.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A fragment created without a view control, or one whose control has no open document,
        // dismisses itself here before any level is loaded.
        if (pdfViewCtrl == null || pdfViewCtrl.getDoc() == null) {
            dismiss();
            return;
        }
        // At the top level, going up lists the top level.
        new ComponentDelegate(this).run();
    }

    /** An item with children opens its level; another turns to its page. */
    public void onItemClicked(Bookmark bookmark) {
        // e() decides the branch. An item it accepts replaces the listed level with the children
        // that GeometryUtils returns for b(), and the dialog stays open.
        if (bookmark.e()) {
            currentBookmark = bookmark;
            bookmarks.clear();
            bookmarks.addAll(GeometryUtils.getBookmarkList(pdfViewCtrl.getDoc(), bookmark.b()));
            titleView.setText(bookmark.d());
            backView.setVisibility(View.VISIBLE);
            // An item whose child list comes back empty shows the empty notice instead of a blank
            // list.
            emptyView.setVisibility(bookmarks.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.refresh();
            return;
        }
        // Turns to the page reached through a() and the calls chained from it. If any of them
        // throws PDFNetException, the dialog stays open on the current level.
        try {
            pdfViewCtrl.setCurrentPage(bookmark.a().b().b().d());
        } catch (PDFNetException e) {
            return;
        }
        // Reached only after the page change succeeds.
        dismiss();
    }

    /** The rows: each item's title. */
    public final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public void refresh() {
            // Every row is rebound, because switching level replaces the whole list.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return bookmarks.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are plain BookmarkItemView instances in an anonymous ViewHolder, since the
            // adapter has only one view type.
            return new RecyclerView.ViewHolder(new BookmarkItemView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Bookmark bookmark = bookmarks.get(position);
            new app.pdf.toolbar.ToolbarController(null, holder.itemView, bookmark, 11).run();
            // The listener is set again on each bind, so a recycled row opens the bookmark it now
            // shows and not an earlier one.
            holder.itemView.setOnClickListener(v -> onItemClicked(bookmark));
        }
    }
}
