/*
 * Rich-text editor base that builds one style object per formatting feature, registers them with
 * the editor, and routes font, size and colour setters to the matching style's apply call. The
 * style fields are created after the superclass constructor returns and before the constructor
 * body runs, so the list built there sees every one of them. Subclasses must be PTRichEditor
 * instances, because the helper field casts this.
 */
package app.richtext;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.util.AttributeSet;

import com.soldebex.pdf.model.FontResource;
import com.soldebex.pdf.widget.richtext.PTRichEditor;
import com.soldebex.richeditor.styles.ARE_Alignment;
import com.soldebex.richeditor.styles.ARE_BackgroundColor;
import com.soldebex.richeditor.styles.ARE_Bold;
import com.soldebex.richeditor.styles.ARE_FontColor;
import com.soldebex.richeditor.styles.ARE_FontSize;
import com.soldebex.richeditor.styles.ARE_Fontface;
import com.soldebex.richeditor.styles.ARE_IndentLeft;
import com.soldebex.richeditor.styles.ARE_IndentRight;
import com.soldebex.richeditor.styles.ARE_Italic;
import com.soldebex.richeditor.styles.ARE_ListBullet;
import com.soldebex.richeditor.styles.ARE_ListNumber;
import com.soldebex.richeditor.styles.ARE_Quote;
import com.soldebex.richeditor.styles.ARE_Strikethrough;
import com.soldebex.richeditor.styles.ARE_Subscript;
import com.soldebex.richeditor.styles.ARE_Superscript;
import com.soldebex.richeditor.styles.ARE_Underline;
import com.soldebex.richeditor.styles.IARE_Style;

import helper.RichEditorHelper;

import java.util.ArrayList;

public abstract class StyledRichEditor extends BaseRichEditor {
    /**
     * The cast runs during construction, so any instance that is not a PTRichEditor fails with
     * ClassCastException before the style fields are built.
     */
    public final RichEditorHelper richEditorHelper = new RichEditorHelper((PTRichEditor) this);

    public final ARE_FontSize fontSize = new ARE_FontSize(this);
    public final ARE_Fontface fontFace = new ARE_Fontface(this);
    public final ARE_Bold bold = new ARE_Bold(this);
    public final ARE_Italic italic = new ARE_Italic(this);
    public final ARE_Underline underline = new ARE_Underline(this);
    public final ARE_Strikethrough strikethrough = new ARE_Strikethrough(this);
    public final ARE_Subscript subscript = new ARE_Subscript(this);
    public final ARE_Superscript superscript = new ARE_Superscript(this);
    public final ARE_Quote quote = new ARE_Quote(this);

    public final ARE_FontColor fontColor = new ARE_FontColor(this);

    // background colour style is created but not kept or registered
    {
        new ARE_BackgroundColor(this, 0);
    }

    public final ARE_ListNumber listNumber = new ARE_ListNumber(this);
    public final ARE_ListBullet listBullet = new ARE_ListBullet(this);

    public final ARE_IndentRight indentRight = new ARE_IndentRight(this);
    public final ARE_IndentLeft indentLeft = new ARE_IndentLeft(this);

    /**
     * Left and right map to ALIGN_NORMAL and ALIGN_OPPOSITE, which Android resolves against the
     * paragraph's text direction, so in right-to-left text they swap sides.
     */
    public final ARE_Alignment alignLeft = new ARE_Alignment(this, Layout.Alignment.ALIGN_NORMAL);
    public final ARE_Alignment alignCenter = new ARE_Alignment(this, Layout.Alignment.ALIGN_CENTER);
    public final ARE_Alignment alignRight = new ARE_Alignment(this, Layout.Alignment.ALIGN_OPPOSITE);

    public StyledRichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);

        // All seventeen style fields go in; a style left out of this list is not registered
        // through setStyles.
        ArrayList<IARE_Style> styles = new ArrayList<>();
        styles.add(fontSize);
        styles.add(fontFace);
        styles.add(bold);
        styles.add(italic);
        styles.add(underline);
        styles.add(strikethrough);
        styles.add(subscript);
        styles.add(superscript);
        styles.add(quote);

        styles.add(fontColor);

        styles.add(listNumber);
        styles.add(listBullet);

        styles.add(indentRight);
        styles.add(indentLeft);

        styles.add(alignLeft);
        styles.add(alignCenter);
        styles.add(alignRight);

        setStyles(styles);
    }

    /**
     * Overrides the base hook by sending the font through the fontFace style.
     */
    @Override public void updateFontResource(FontResource fontResource) {
        setFontResource(fontResource);
    }

    public void setFontResource(FontResource fontResource) {
        fontFace.apply(fontResource);
    }

    /**
     * Passes the size unchanged to the fontSize style; no range check is made here.
     */
    public void setFontSize(int fontSizeDp) {
        fontSize.apply(fontSizeDp);
    }

    @Override public void setTextColor(int color) {
        // Rebuilds the colour from its red, green and blue parts, dropping alpha: 0x80FF0000
        // becomes opaque 0xFFFF0000 before fontColor applies it.
        int trueColor = Color.rgb(
                Color.red(color),
                Color.green(color),
                Color.blue(color)
        );
        fontColor.apply(trueColor);
    }

    public void setTextBackgroundColor(int color) {
    }
}
