package androidx.appcompat.widget;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.redaction.ui.RedactSearchFragment;

/**
 * An editor action listener (merged): kind 2, a RedactSearchFragment's search field, searches for
 * the field's text on the keyboard's search (or done) action.
 */
public final class k3_2 implements TextView.OnEditorActionListener {
    public final Object owner;
    public final int kind;

    public k3_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
            ((RedactSearchFragment) owner).resultsView.findText(view.getText().toString());
            return true;
        }
        return false;
    }
}
