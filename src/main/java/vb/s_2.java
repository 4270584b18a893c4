package vb;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/** AppCompatResources under its short name. */
public final class s_2 {
    public static Drawable p(Context context, int resId) { return AppCompatResources.getDrawable(context, resId); }
}
