package androidx.activity.result;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * An R8-merged class. As a view-model provider (the constructors below) it hands on to
 * lifecycle's ViewModelProvider: q is get. Its other roles (the measurement EES event holder, a
 * content info) are written with their callers.
 */
public final class c_2 {
    public ViewModelProvider provider;

    public c_2(ViewModelStoreOwner owner) {
        provider = new ViewModelProvider(owner);
    }

    public c_2(ViewModelStore store, ViewModelProvider.Factory factory) {
        provider = new ViewModelProvider(store, factory);
    }

    public <T> T q(Class modelClass) {
        return (T) provider.get(modelClass);
    }

    // As the measurement EES event holder: x the original event, y the edited one, z the created events
    public Object x, y, z;

    // The content-info role (kind 9): a content URI, its description and a link URI.
    public android.net.Uri contentUri;
    public android.content.ClipDescription description;
    public android.net.Uri linkUri;

    public c_2(android.net.Uri contentUri, android.content.ClipDescription description, android.net.Uri linkUri, int kind, int unused) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
