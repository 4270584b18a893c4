/*
 * Pairs a key code with the KeyEvent it came with, both fixed at construction.
 */
package viewmodel;

import android.view.KeyEvent;

public final class KeyPressEvent {
    public final KeyEvent event;
    public final int keyCode;

    public KeyPressEvent(int keyCode, KeyEvent event) {
        this.keyCode = keyCode;
        this.event = event;
    }
}
