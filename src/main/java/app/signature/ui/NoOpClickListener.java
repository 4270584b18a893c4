/*
 * A single shared dialog click listener, created once at class load, whose onClick ignores every
 * click.
 */
package app.signature.ui;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener
{
    public static final NoOpClickListener INSTANCE;
    
    static {
        INSTANCE = new NoOpClickListener();
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
    }
}
