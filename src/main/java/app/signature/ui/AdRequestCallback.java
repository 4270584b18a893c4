/*
 * Overrides z0 of gj to show the x text of the received ug as a message through
 * DialogHelper.showMessage, with both flags set to true.
 */
package app.signature.ui;

import android.content.Context;

import com.google.android.gms.internal.ads.gj;
import com.google.android.gms.internal.ads.ug;

public final class AdRequestCallback extends gj
{
    public final DialogHelper helper;
    public final Context context;
    
    public AdRequestCallback(final DialogHelper helper, final Context context) {
        this.helper = helper;
        this.context = context;
    }
    
    @Override
    public final void z0(final ug ug) {
        // A null argument shows nothing.
        if (ug == null) {
            return;
        }
        this.helper.getClass();
        DialogHelper.showMessage(this.context, ug.x, true, true);
    }
}
