/*
 * Keeps the single-page and page-range checkboxes of RedactOptionsFragment mutually exclusive:
 * mode 0 serves the single-page box and any other mode serves the range box. Checking one box
 * unchecks the other and sets range mode to match, and refreshState runs on every change, whether
 * the box was checked or unchecked.
 */
package app.redaction.ui;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;
    public final RedactOptionsFragment fragment;

    public CheckedChangeListener(RedactOptionsFragment redactFragment, int mode) {
        this.mode = mode;
        this.fragment = redactFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        switch (this.mode) {
            case 0:
                if (checked) {
                    this.fragment.pageRangeCheckBox.setChecked(false);
                    this.fragment.setRangeMode(false);
                }
                this.fragment.refreshState();
                break;
            default: {
                if (checked) {
                    this.fragment.singlePageCheckBox.setChecked(false);
                    this.fragment.setRangeMode(true);
                }
                this.fragment.refreshState();
                break;
            }
        }
    }
}
