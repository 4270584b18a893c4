/*
 * Toggles a bullet on every paragraph the selection touches, because BulletSpan is a paragraph
 * style and applyStyle widens the range to whole paragraphs.
 */
package com.soldebex.richeditor.styles;

import android.text.style.BulletSpan;

import app.richtext.BaseRichEditor;
import app.richtext.RichTextStyle;

public class ARE_ListBullet extends ARE_ABS_Style<BulletSpan> {

    public ARE_ListBullet(BaseRichEditor editText) {
        super(editText, RichTextStyle.BULLET_LIST);
    }

    @Override
    public BulletSpan newSpan() {
        return new BulletSpan();
    }
}
