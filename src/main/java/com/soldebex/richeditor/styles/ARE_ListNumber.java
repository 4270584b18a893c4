/*
 * Toggles a numbered list on the selected paragraphs, and works out each paragraph's number only
 * when it is drawn.
 */
package com.soldebex.richeditor.styles;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

import app.richtext.BaseRichEditor;
import app.richtext.RichTextStyle;

public class ARE_ListNumber extends ARE_ABS_Style<ARE_ListNumber.NumberSpan> {

    public ARE_ListNumber(BaseRichEditor editText) {
        super(editText, RichTextStyle.NUMBERED_LIST);
    }

    @Override
    public NumberSpan newSpan() {
        return new NumberSpan();
    }

    /**
     * A numbered paragraph: its number counts the numbered paragraphs before it.
     */
    public static final class NumberSpan implements LeadingMarginSpan {
        @Override
        public int getLeadingMargin(boolean first) {
            // A fixed 60-pixel margin leaves room for the drawn number.
            return 60;
        }

        @Override
        public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                      CharSequence text, int start, int end, boolean first, Layout layout) {
            Spanned spanned = (Spanned) text;
            // The number is drawn only on the first line where this span starts, so a wrapped
            // paragraph shows one number.
            if (!first || spanned.getSpanStart(this) != start) {
                return;
            }
            int number = 1;
            // The start check keeps this span out of its own count. For example, with numbered
            // paragraphs at 0, 12 and 30, the one at 30 counts two others and draws 3.
            for (NumberSpan other : spanned.getSpans(0, start, NumberSpan.class)) {
                if (spanned.getSpanStart(other) < start) {
                    number++;
                }
            }
            // The number is offset 10 pixels from x in the text direction given by dir.
            c.drawText(number + ".", x + dir * 10, baseline, p);
        }
    }
}
