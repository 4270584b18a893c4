package app.input;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.redaction.ui.RedactSearchFragment;

/**
 * Key listener of a search field: kind 1 (RedactSearchFragment's) searches for the field's text
 * when Enter is pressed.
 */
public final class KeyEventListener implements View.OnKeyListener {
    public final Object owner;
    public final int kind;

    public KeyEventListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            ((RedactSearchFragment) owner).resultsView.findText(((TextView) view).getText().toString());
            return true;
        }
        return false;
    }
}
