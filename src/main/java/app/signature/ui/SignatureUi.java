package app.signature.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens what an ad's click leads to.
 */
public final class SignatureUi {

    /**
     * Opens uri in the app that views it; 5 when one was started (else ActivityNotFoundException).
     */
    public static int resolveUri(Context context, Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return 5;
    }

    public static void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }

    /**
     * Asks a browser to open the page in a custom tab.
     */
    public void applyBrowserHints(Context context, Intent intent) {
        intent.putExtra("android.support.customtabs.extra.SESSION", (android.os.Bundle) null);
    }
}
