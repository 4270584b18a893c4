/*
 * Builds a row of an input field, a next button and a status text, joined by one FindTextOverlay.
 * The keyboard action searches for the typed text, the button asks for the next match, and the
 * overlay writes its results into the status text. show reuses a bar already in the viewer, so
 * each viewer has one bar and one overlay registered on its view.
 */
package com.soldebex.pdf.controls;

import android.content.Context;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ppt.viewer.pptx.reader.slides.presentation.free.R;
import com.soldebex.pdf.PDFViewCtrl;

/**
 * The viewer's search bar: the text to find (searched on the keyboard's search action), a button
 * to the next match and how many matches the document has.
 */
public class SearchToolbar extends LinearLayout {
    public final EditText input;
    public final TextView status;
    public FindTextOverlay overlay;

    public SearchToolbar(Context context, PDFViewCtrl pdfViewCtrl) {
        super(context);
        setId(R.id.viewer_search);
        input = new EditText(context);
        input.setId(R.id.viewer_search_input);
        input.setSingleLine();
        // This makes the keyboard show a search key, and the listener below treats every editor
        // action the same way.
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setOnEditorActionListener((v, actionId, event) -> {
            overlay.search(input.getText().toString());
            return true;
        });
        // A width of 0 with weight 1 gives the field all the space that the button and status
        // leave.
        addView(input, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button next = new Button(context);
        next.setId(R.id.viewer_search_next_button);
        next.setText(R.string.viewer_search_next);
        next.setOnClickListener(v -> overlay.findNext());
        addView(next);
        status = new TextView(context);
        status.setId(R.id.viewer_search_status);
        addView(status);
        // The overlay is created last, which is fine because the listeners read it only when they
        // fire.
        overlay = new FindTextOverlay(pdfViewCtrl, status);
    }

    /** Shows the search bar under the viewer's toolbar (once). */
    public static SearchToolbar show(ViewGroup viewer, PDFViewCtrl pdfViewCtrl) {
        // findViewById searches the whole subtree, so a bar nested anywhere in viewer is reused.
        SearchToolbar bar = viewer.findViewById(R.id.viewer_search);
        if (bar == null) {
            bar = new SearchToolbar(viewer.getContext(), pdfViewCtrl);
            // Index 1 puts the bar right after the viewer's first child.
            viewer.addView(bar, 1);
        }
        bar.input.requestFocus();
        return bar;
    }
}
