package com.soldebex.pdf.tools;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.soldebex.pdf.PDFNet;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.Page;
import com.soldebex.pdf.Rect;
import com.soldebex.pdf.annots.FreeText;
import com.soldebex.pdf.model.FontResource;
import com.soldebex.pdf.utils.FontArrayAdapter;
import com.soldebex.pdf.widget.richtext.PTRichEditor;
import com.soldebex.pdf.widget.richtext.RCToolbar;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import app.bookmark.DocumentFragment;
import app.richtext.RichTextStyle;

/** The free text tool's rules: rich text written in the editor becomes a free text annotation on the page shown. */
public class FreeTextCreate {
    /** The box a growing free text starts from when its text is cleared: its rect (null when it has none). */
    public static Rect getDefaultRect(FreeText annot) {
        try {
            return annot.isValid() ? annot.getRect() : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Opens the rich text editor over the tab; its toolbar's buttons switch a style on the selection (a button
     * shows selected while its style is on), its font list sets the face of the selection. OK puts the text on
     * the page shown (an empty text not, while the tool manager deletes empty free texts).
     */
    public static void edit(DocumentFragment tab) {
        Context context = tab.requireContext();
        PTRichEditor editor = new PTRichEditor(context, null);
        RCToolbar toolbar = new RCToolbar(context, null);
        button(toolbar, RichTextStyle.BOLD, R.string.rich_text_bold, v -> editor.bold.apply());
        button(toolbar, RichTextStyle.ITALIC, R.string.rich_text_italic, v -> editor.italic.apply());
        button(toolbar, RichTextStyle.UNDERLINE, R.string.rich_text_underline, v -> editor.underline.apply());
        button(toolbar, RichTextStyle.STRIKETHROUGH, R.string.rich_text_strikethrough, v -> editor.strikethrough.apply());
        editor.setDecorationStateListener((style, on) -> {
            View view = toolbar.z.get(style);
            if (view != null) {
                view.setSelected(on);
            }
        });
        ArrayList<FontResource> fonts = fonts(context);
        FontArrayAdapter fontAdapter = new FontArrayAdapter(context, fonts);
        fontAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner fontList = new Spinner(context);
        fontList.setAdapter(fontAdapter);
        fontList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    editor.setFontResource(fonts.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(toolbar);
        layout.addView(fontList);
        layout.addView(editor);
        new AlertDialog.Builder(context).setTitle(R.string.viewer_free_text).setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    try {
                        if (!tab.toolManager.isDeleteEmptyFreeText() || !editor.getText().toString().trim().isEmpty()) {
                            create(tab.pdfViewCtrl, editor.getText());
                        }
                    } catch (Exception e) {
                        com.soldebex.pdf.utils.f_2.f(e);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** The fonts the engine lists (PDFNet.getSystemFontList), after a first entry that only names the list. */
    public static ArrayList<FontResource> fonts(Context context) {
        ArrayList<FontResource> fonts = new ArrayList<>();
        fonts.add(font(context.getString(R.string.rich_text_font), ""));
        try {
            JSONArray paths = new JSONArray(PDFNet.getSystemFontList());
            for (int i = 0; i < paths.length(); i++) {
                String path = paths.getString(i);
                fonts.add(font(new File(path).getName().replaceFirst("\\.[^.]*$", ""), path));
            }
        } catch (JSONException e) {
            // no system fonts: the first entry alone
        }
        return fonts;
    }

    private static FontResource font(String name, String path) {
        FontResource font = new FontResource();
        font.displayName = name;
        font.filePath = path;
        return font;
    }

    private static void button(RCToolbar toolbar, RichTextStyle style, int label, View.OnClickListener listener) {
        Button button = new Button(toolbar.getContext());
        button.setText(label);
        button.setOnClickListener(listener);
        toolbar.addView(button);
        toolbar.z.put(style, button);
    }

    /**
     * A free text annotation on the view's current page holding text: its plain text as the contents and its
     * styles as rich contents (XHTML); it sits at the upper left of the page, a line high per line of text. It is
     * raised as added (undoable, the tab edited).
     */
    public static FreeText create(PDFViewCtrl view, Spanned text) throws Exception {
        int pageNum = view.getCurrentPage();
        view.docLock(true);
        FreeText annot;
        try {
            Page page = view.getDoc().A(pageNum);
            Rect box = page.c();
            int lines = text.toString().split("\n", -1).length;
            double x1 = box.A() + box.m() / 10, y2 = box.G() - box.a() / 10;
            Rect rect = new Rect(x1, y2 - lines * 18 - 8, x1 + box.m() / 2, y2);
            annot = new FreeText(FreeText.Create(view.getDoc().w, rect.w), view.getDoc());
            annot.o(text.toString());
            annot.setRichContents("<?xml version=\"1.0\"?><body xmlns=\"http://www.w3.org/1999/xhtml\">"
                    + Html.toHtml(text, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE).replace("<br>", "<br/>").replace("&nbsp;", "&#160;") + "</body>");
            annot.m();
            Page.AnnotPushBack(page.a, annot.a);
        } finally {
            view.unlockDoc();
        }
        view.getToolManager().raiseAnnotationAdded(annot, pageNum);
        return annot;
    }
}
