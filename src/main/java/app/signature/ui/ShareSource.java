package app.signature.ui;

import android.content.Context;

/** Where a share starts from: the context the share chooser is launched with. */
public final class ShareSource {
    public final Context context;

    public ShareSource(Context context) {
        this.context = context;
    }
}
