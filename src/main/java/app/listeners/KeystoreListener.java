package app.listeners;

import android.net.Uri;

/**
 * Callbacks for keystore events
 */
public interface KeystoreListener {
    /**
     * Called when the keystore file is updated
     * @param keystoreFileUri keystore file URI
     */
    void onKeystoreFileUpdated(Uri keystoreFileUri);
    /**
     * Called when the keystore password is updated
     */
    void onKeystorePasswordUpdated(String password);
}
