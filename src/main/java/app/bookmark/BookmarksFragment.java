package app.bookmark;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ppt.viewer.pptx.reader.slides.presentation.free.R;
import com.soldebex.pdf.PDFViewCtrl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;

import app.background.BookmarkLoadTask;

/**
 * A page of the navigation dialog (app.tabs.TabbedDialogFragment): the document's outline (collected by BookmarkCollectTask) or the user's
 * bookmarks (loaded by BookmarkLoadTask, added for the current page and kept in the preferences
 * under user_bookmarks_key + docId). Tapping an entry turns to its page.
 */
public class BookmarksFragment extends BaseDialogFragment {
    public static final String PREFS_FILE = "com_soldebex_pdfnet_pdfviewctrl_controls_prefs_file";

    public PDFViewCtrl pdfViewCtrl;
    public String docId;
    /** Whether it shows the outline (else the user bookmarks). */
    public boolean outline;
    /** User bookmarks are listed by page. */
    public boolean sortEnabled = true;
    /** The user bookmarks were found only in the preferences. */
    public boolean bookmarksChanged;
    public final BookmarkAdapter adapter = new BookmarkAdapter(this);

    public static BookmarksFragment newInstance(PDFViewCtrl pdfViewCtrl, String docId, boolean outline) {
        BookmarksFragment fragment = new BookmarksFragment();
        fragment.pdfViewCtrl = pdfViewCtrl;
        fragment.docId = docId;
        fragment.outline = outline;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        if (!outline) {
            Button add = new Button(inflater.getContext());
            add.setId(R.id.viewer_bookmark_add);
            add.setText(R.string.viewer_bookmark_add);
            add.setOnClickListener(v -> addBookmark());
            layout.addView(add);
        }
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setId(R.id.viewer_bookmark_list);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        layout.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (pdfViewCtrl == null || pdfViewCtrl.getDoc() == null) {
            dismiss();
        } else if (outline) {
            BookmarkCollectTask task = new BookmarkCollectTask(pdfViewCtrl.getDoc().getFirstBookmark());
            task.owner = new BookmarkOwner(adapter);
            task.execute();
        } else {
            BookmarkLoadTask task = new BookmarkLoadTask(requireContext(), docId, pdfViewCtrl.getDoc().getFirstBookmark(), true, null);
            task.owner = new BookmarkLoadListener(this);
            task.execute();
        }
    }

    /** Turns to the entry's page and closes the dialog (the tabbed one it is a page of). */
    public void onEntryClicked(DestinationEntry entry) {
        pdfViewCtrl.setCurrentPage(entry.page);
        if (getParentFragment() instanceof androidx.fragment.app.DialogFragment) {
            ((androidx.fragment.app.DialogFragment) getParentFragment()).dismiss();
        } else {
            dismiss();
        }
    }

    /** Adds a bookmark for the page shown now and keeps the list in the preferences. */
    public void addBookmark() {
        int page = pdfViewCtrl.getCurrentPage();
        adapter.items.add(new DestinationEntry(getString(R.string.viewer_bookmark_title, page), page));
        if (sortEnabled) {
            Collections.sort(adapter.items, new AdapterComparator(adapter, 2));
        }
        adapter.refresh();
        JSONArray array = new JSONArray();
        try {
            for (Object item : adapter.items) {
                array.put(new JSONObject().put("title", ((DestinationEntry) item).title).put("page", ((DestinationEntry) item).page));
            }
        } catch (JSONException e) {
            return;
        }
        requireContext().getSharedPreferences(PREFS_FILE, 0).edit().putString("user_bookmarks_key" + docId, array.toString()).apply();
    }
}
