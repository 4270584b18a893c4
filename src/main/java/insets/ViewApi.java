package insets;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * ViewCompat under a short name.
 */
public final class ViewApi {
    public static void invalidateOnAnimation(View view) { ViewCompat.postInvalidateOnAnimation(view); }
}
