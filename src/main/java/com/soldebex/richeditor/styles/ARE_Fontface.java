/*
 * Sets a typeface over the selection from the FontResource that is passed to apply and stored for
 * newSpan.
 */
package com.soldebex.richeditor.styles;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

import com.soldebex.pdf.model.FontResource;

import java.io.File;

import app.richtext.BaseRichEditor;

public class ARE_Fontface extends ARE_ABS_Style<TypefaceSpan> {
    private FontResource value;

    public ARE_Fontface(BaseRichEditor editText) {
        super(editText, null);
    }

    @Override
    public TypefaceSpan newSpan() {
        // When filePath names an existing file, the typeface is loaded from it; otherwise the span
        // uses the font family named by displayName. String.valueOf turns a null field into the
        // text "null".
        return new File(String.valueOf(value.filePath)).isFile() ? new TypefaceSpan(Typeface.createFromFile(value.filePath)) : new TypefaceSpan(String.valueOf(value.displayName));
    }

    /**
     * Sets the value over the selection.
     */
    public void apply(FontResource value) {
        this.value = value;
        applyValue();
    }
}
