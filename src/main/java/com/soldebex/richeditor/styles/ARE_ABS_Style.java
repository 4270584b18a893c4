package com.soldebex.richeditor.styles;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ParagraphStyle;
import android.widget.EditText;

import app.richtext.BaseRichEditor;
import app.richtext.RichTextStyle;

/**
 * A style that puts spans of one kind on the editor's text. A toggled style is checked or not and
 * tells the editor's decoration listener as its RichTextStyle; a value style (size, face, colour)
 * sets its value over the selection.
 */
public abstract class ARE_ABS_Style<E> implements IARE_Style {
    protected final Context mContext;
    private BaseRichEditor editor;
    private RichTextStyle style;
    private boolean checked;

    public ARE_ABS_Style(Context context) {
        mContext = context;
    }

    ARE_ABS_Style(BaseRichEditor editor, RichTextStyle style) {
        this(editor.getContext());
        this.editor = editor;
        this.style = style;
    }

    public abstract E newSpan();

    @Override
    public EditText getEditText() {
        return editor;
    }

    /**
     * Flips the checked state and applies the style to the current selection.
     */
    public void apply() {
        checked = !checked;
        ARE_Helper.updateCheckStatus(this, checked);
        applyStyle(editor.getEditableText(), editor.getSelectionStart(), editor.getSelectionEnd());
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        if (style != null && editor.getDecorationStateListener() != null) {
            editor.getDecorationStateListener().onDecorationChanged(style, checked);
        }
    }

    @Override
    public boolean getIsChecked() {
        return checked;
    }

    /**
     * Checked: the range gets a new span, in place of the spans of its kind lying wholly inside.
     * Unchecked: the range loses this style's spans, the parts of them outside the range keep it.
     * A paragraph style covers the whole paragraphs of the range.
     */
    @Override
    public void applyStyle(Editable editable, int start, int end) {
        E span = newSpan();
        if (span instanceof ParagraphStyle) {
            String text = editable.toString();
            start = text.lastIndexOf('\n', start - 1) + 1;
            end = text.indexOf('\n', end) < 0 ? text.length() : text.indexOf('\n', end);
        }
        if (start >= end) {
            return;
        }
        for (Object old : editable.getSpans(start, end, span.getClass())) {
            int oldStart = editable.getSpanStart(old);
            int oldEnd = editable.getSpanEnd(old);
            if (!isOwnSpan(old) || oldEnd <= start || oldStart >= end
                    || (getIsChecked() && (oldStart < start || oldEnd > end))) {
                continue;
            }
            editable.removeSpan(old);
            if (oldStart < start) {
                editable.setSpan(newSpan(), oldStart, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            if (oldEnd > end) {
                editable.setSpan(newSpan(), end, oldEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        if (getIsChecked()) {
            editable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    /**
     * Whether a span of newSpan()'s class is this style's (bold and italic share one class).
     */
    protected boolean isOwnSpan(Object span) {
        return true;
    }

    /**
     * Sets a value style (size, face, colour, alignment) over the selection.
     */
    protected void applyValue() {
        checked = true;
        applyStyle(editor.getEditableText(), editor.getSelectionStart(), editor.getSelectionEnd());
        checked = false;
    }
}
