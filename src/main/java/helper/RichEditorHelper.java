package helper;

import com.soldebex.pdf.widget.richtext.PTRichEditor;

/**
 * Holds the rich-text editor it helps.
 */
public final class RichEditorHelper {
    public final PTRichEditor editor;

    public RichEditorHelper(PTRichEditor editor) {
        this.editor = editor;
    }
}
