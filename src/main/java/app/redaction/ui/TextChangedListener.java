/*
 * Refreshes RedactOptionsFragment whenever a watched field's text changes. Both modes call
 * refreshState on every edit, including deletions, so the mode only tells instances apart; the
 * before and after callbacks do nothing.
 */
package app.redaction.ui;

import android.text.Editable;
import android.text.TextWatcher;

public final class TextChangedListener implements TextWatcher {

    public final int mode;
    public final RedactOptionsFragment fragment;

    public TextChangedListener(RedactOptionsFragment redactFragment, int mode) {
        this.mode = mode;
        this.fragment = redactFragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.mode) {
            case 0: {
                this.fragment.refreshState();
                break;
            }
            default: {
                this.fragment.refreshState();
                break;
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) { }
}
