package app.loader;

import app.signature.ui.SignatureUi;

/** Stand-in for Google Mobile Ads' holder of its shared helpers: signatureUi opens where an ad's click leads. */
public final class LoaderHolder {
    public static final LoaderHolder instance = new LoaderHolder();
    public final SignatureUi signatureUi = new SignatureUi();
}
