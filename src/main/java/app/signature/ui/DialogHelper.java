package app.signature.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Shows a message dialog on the main thread.
 */
public final class DialogHelper {

    public static void showMessage(Context context, String message, boolean isError, boolean dismissOnly) {
        new Handler(Looper.getMainLooper()).post(new ErrorInfoDialogRunnable(context, message, isError, dismissOnly));
    }
}
