package app.bookmark;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.soldebex.pdf.Bookmark;

import java.util.ArrayList;

/**
 * The rows of the bookmarks dialog: the outline's entries (indented by their level) or the user
 * bookmarks; tapping a row turns to its page.
 */
public final class BookmarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final BookmarksFragment host;
    /** The user bookmarks. */
    public final ArrayList items = new ArrayList<>();
    /** The outline's entries, filled by BookmarkCollectTask. */
    public final ArrayList<DestinationEntry> entries = new ArrayList<>();

    public BookmarkAdapter(BookmarksFragment host) {
        this.host = host;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public DestinationEntry getItem(int position) {
        return host.outline ? entries.get(position) : (DestinationEntry) items.get(position);
    }

    @Override
    public int getItemCount() {
        return host.outline ? entries.size() : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        bookmarks.BookmarkItemView row = new bookmarks.BookmarkItemView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DestinationEntry entry = getItem(position);
        bookmarks.BookmarkItemView row = (bookmarks.BookmarkItemView) holder.itemView;
        int pad = row.getResources().getDimensionPixelSize(com.ppt.viewer.pptx.reader.slides.presentation.free.R.dimen.viewer_bookmark_row_padding);
        int level = entry.bookmark == null ? 0 : Bookmark.GetIndent(entry.bookmark.a) - 1;
        row.setPadding(pad * (1 + 2 * level), pad, pad, pad);
        if (entry.bookmark != null) {
            // An outline row's title comes from its bookmark (the toolbar controller's row role).
            new app.pdf.toolbar.ToolbarController(null, row, entry.bookmark, 11).run();
        } else {
            row.titleText.setText(entry.title);
        }
        row.setOnClickListener(v -> host.onEntryClicked(entry));
    }
}
