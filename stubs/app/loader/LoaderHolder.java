package app.loader;

import app.signature.ui.SignatureUi;

/** Stand-in for Google Mobile Ads' holder of its shared helpers: signatureUi opens where an ad's click leads,
 * adLauncher opens what an ad's overlay launches. */
public final class LoaderHolder {
    public static final LoaderHolder instance = new LoaderHolder();
    public final SignatureUi signatureUi = new SignatureUi();
    public final app.util3.IntentLauncher adLauncher = new app.util3.IntentLauncher();
}
