/*
 * Looks up a stored signature by absolute path and emits its derived preview file when used as a
 * SingleOnSubscribe. As a ww callback it forwards the context, the path and the received string to
 * ScrollState.deliverResult. The two constructors store the same fields, and the int argument of
 * the second is ignored.
 */
package app.signature.ui;

import android.content.Context;

import com.google.android.gms.internal.ads.i6_2;
import com.google.android.gms.internal.ads.ww;

import java.io.File;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

public final class SignaturePreviewLoader implements ww, SingleOnSubscribe
{
    public final Context context;
    public final String path;

    public SignaturePreviewLoader(final Context context, final String path) {
        this.context = context;
        this.path = path;
    }

    @Override
    public final void c(final String s) {
        ScrollState.deliverResult(this.context, this.path, s);
    }

    public SignaturePreviewLoader(final Context context, final String path, final int n) {
        this.context = context;
        this.path = path;
    }

    @Override
    public final void subscribe(final SingleEmitter emitter) {
        File preview = null;
        final File[] files = i6_2.e(this.context);
        Exception f;
        // A null or empty list from i6_2.e yields "Could not create signature preview". A list
        // without a match, or a match for which i6_2.d returns null, yields "Could not find the
        // matching signature".
        if (files != null && files.length > 0) {
            for (int length = files.length, i = 0; i < length; ++i) {
                final File file = files[i];
                if (this.path.equals(file.getAbsolutePath())) {
                    preview = i6_2.d(this.context, file);
                    // Only the first file whose absolute path equals path is considered.
                    break;
                }
            }
            if (preview != null) {
                emitter.onSuccess(preview);
                return;
            }
            f = new Exception("Could not find the matching signature");
        }
        else {
            f = new Exception("Could not create signature preview");
        }
        emitter.onError(f);
    }
}
