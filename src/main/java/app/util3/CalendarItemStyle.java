/*
 * Gathers unrelated callbacks in one class that shares no state between them. fromStyleRes reads
 * MaterialCalendarItem attributes from a style and passes them to the six-argument constructor,
 * which only checks the inset rectangle. The other methods each answer one interface call:
 * compareVersions asks for the local version before the remote one, and g_4 scores a name by its
 * OMX.google prefix.
 */
package app.util3;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.net.Uri;

import com.google.android.gms.internal.ads.cj1;
import com.google.android.gms.internal.ads.ds;
import com.google.android.gms.internal.ads.i80;
import com.google.android.gms.internal.ads.l60;
import com.google.android.gms.internal.ads.r50;
import com.google.android.gms.internal.ads.u60;
import com.google.android.gms.internal.ads.va0;
import com.google.android.gms.internal.ads.xl1;
import com.google.android.gms.internal.ads.yz;
import com.google.android.gms.internal.ads.z80;
import com.google.android.gms.internal.ads.zf1;
import com.google.android.gms.internal.measurement.z6_2;

import h4.c1_2;
import h4.e1_2;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import com.google.android.material.resources.MaterialResources;
import com.google.android.material.shape.ShapeAppearanceModel;

public class CalendarItemStyle implements versioning.VersionComparator, kb.b_2, com.google.android.gms.internal.ads.j_2, cj1, z80, va0, c1_2, ua.h_2 {
    /**
     * Six separate instances are created at class load. The class has no instance fields, so any
     * of them behaves like a new CalendarItemStyle().
     */
    public static final CalendarItemStyle INSTANCE = new CalendarItemStyle();
    public static final CalendarItemStyle DEFAULT = new CalendarItemStyle();
    public static final CalendarItemStyle SHARED = new CalendarItemStyle();
    public static final CalendarItemStyle COMMON = new CalendarItemStyle();
    public static final CalendarItemStyle STANDARD = new CalendarItemStyle();
    public static final CalendarItemStyle GLOBAL = new CalendarItemStyle();

    public CalendarItemStyle() {}

    public CalendarItemStyle(int i) {}

    /**
     * Flag 64 is PackageManager.GET_SIGNATURES, so the returned PackageInfo carries the signatures
     * array. A package name that is not installed makes getPackageInfo throw
     * NameNotFoundException.
     */
    public Signature[] getSignatures(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(str, 64).signatures;
    }

    public static CalendarItemStyle fromStyleRes(Context context, int styleResId) {
        // A zero id fails at once with IllegalArgumentException, before any attribute is read.
        androidx.core.util.Preconditions.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(styleResId, com.google.android.material.R.styleable.MaterialCalendarItem);
        // Rect takes left, top, right and bottom, so attribute indices 0, 2, 1 and 3 fill those
        // sides in that order. An attribute the style does not set gives 0.
        Rect rect = new Rect(obtainStyledAttributes.getDimensionPixelOffset(0, 0), obtainStyledAttributes.getDimensionPixelOffset(2, 0), obtainStyledAttributes.getDimensionPixelOffset(1, 0), obtainStyledAttributes.getDimensionPixelOffset(3, 0));
        ColorStateList backgroundColor = MaterialResources.getColorStateList(context, obtainStyledAttributes, 4);
        ColorStateList textColor = MaterialResources.getColorStateList(context, obtainStyledAttributes, 9);
        ColorStateList strokeColor = MaterialResources.getColorStateList(context, obtainStyledAttributes, 7);
        int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(8, 0);
        ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.builder(context, obtainStyledAttributes.getResourceId(5, 0), obtainStyledAttributes.getResourceId(6, 0)).build();
        // Every value is read out before recycle, because the TypedArray must not be used after it
        // is handed back.
        obtainStyledAttributes.recycle();
        return new CalendarItemStyle(backgroundColor, textColor, strokeColor, dimensionPixelSize, shapeAppearanceModel, rect);
    }

    @Override
    public zf1[] f(Uri uri, Map map) {
        // Builds a new three-element array on every call, so two callers never share the
        // instances.
        int ignored = yz.T;
        return new zf1[]{new i80(), new ds(), new r50()};
    }

    /**
     * Each inset of rect is checked to be non-negative, so a style with a negative offset makes
     * fromStyleRes throw IllegalArgumentException.
     */
    public CalendarItemStyle(ColorStateList colorStateList, ColorStateList colorStateList2, ColorStateList colorStateList3, int strokeWidth, ShapeAppearanceModel shapeAppearanceModel, Rect rect) {
        androidx.core.util.Preconditions.checkArgumentNonnegative(rect.left);
        androidx.core.util.Preconditions.checkArgumentNonnegative(rect.top);
        androidx.core.util.Preconditions.checkArgumentNonnegative(rect.right);
        androidx.core.util.Preconditions.checkArgumentNonnegative(rect.bottom);
    }

    /**
     * Casts its argument to l60 and calls l(); an argument of any other type throws
     * ClassCastException.
     */
    @Override
    public void g(Object obj) {
        ((l60) obj).l();
    }

    @Override
    public void i(boolean enabled, Context context, u60 listener) {
    }

    /**
     * Runs z6_2.x.zza() first, then unboxes the Long returned by b7_2.k.b().
     */
    @Override
    public Object zza_2() {
        List ignored = e1_2.a;
        z6_2.x.zza();
        return ((Long) com.google.android.gms.internal.measurement.b7_2.k.b()).longValue();
    }

    /**
     * A nonzero local version gives -1 without querying the remote side, so remoteVersion keeps
     * its default. The remote version is fetched with true only when local is 0, and a nonzero
     * remote gives 1. Example: local 0 and remote 7 give remoteVersion 7 and comparison 1.
     */
    @Override
    public versioning.CompareResult compareVersions(Context context, final String str, versioning.VersionSource versionSource) {
        versioning.CompareResult result = new versioning.CompareResult();
        if ((result.localVersion = versionSource.getLocalVersion(context, str)) != 0) {
            result.comparison = -1;
        } else if ((result.remoteVersion = versionSource.getRemoteVersion(context, str, true)) != 0) {
            result.comparison = 1;
        }
        return result;
    }

    /**
     * Returns 1 when the a_3 string of the xl1 argument starts with OMX.google and 0 for any other
     * name, c2.android names included.
     */
    @Override
    public int g_4(Object obj) {
        Pattern ignored = com.google.android.gms.internal.ads.k_2.a_3;
        return ((xl1) obj).a_3.startsWith("OMX.google") ? 1 : 0;
    }
}
