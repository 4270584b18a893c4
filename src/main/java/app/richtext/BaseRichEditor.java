/*
 * An EditText base that keeps a list of styles and a decoration listener. Through one text watcher
 * it applies every checked style to each run of newly inserted text.
 */
package app.richtext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.soldebex.pdf.model.FontResource;
import com.soldebex.richeditor.styles.IARE_Style;

import java.util.ArrayList;
import java.util.List;

/**
 * The rich-text editor's base: keeps the registered styles and the decoration listener; text typed
 * while a style is checked gets that style.
 */
public abstract class BaseRichEditor extends AppCompatEditText {
    private List<IARE_Style> styles = new ArrayList<>();
    private DecorationStateListener decorationStateListener;
    /**
     * The start and length of the last insertion, set in onTextChanged and used once in
     * afterTextChanged.
     */
    private int typedStart;
    private int typedCount;

    public BaseRichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                typedStart = start;
                typedCount = count;
            }

            @Override public void afterTextChanged(Editable s) {
                // Deletions report a count of 0 and style nothing, while pasting "xyz" at 2 styles
                // the range 2 to 5.
                if (typedCount <= 0) {
                    return;
                }
                int count = typedCount;
                // The count is cleared before the styles run, so a later change that inserts
                // nothing never styles the same range again.
                typedCount = 0;
                for (IARE_Style style : styles) {
                    if (style.getIsChecked()) {
                        style.applyStyle(s, typedStart, typedStart + count);
                    }
                }
            }
        });
    }

    /**
     * The list is kept as given, not copied, and styles are applied in its order.
     */
    public void setStyles(List<IARE_Style> styles) {
        this.styles = styles;
    }

    public DecorationStateListener getDecorationStateListener() {
        return decorationStateListener;
    }

    public void setDecorationStateListener(DecorationStateListener listener) {
        decorationStateListener = listener;
    }

    public abstract void updateFontResource(FontResource fontResource);
}
