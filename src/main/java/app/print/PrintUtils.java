/*
 * Static helpers of several unrelated kinds. One builds a null-parameter exception and finds the
 * caller by walking the stack. Several convert between View visibility constants and small state
 * codes (1 removed, 2 visible, 3 gone, 4 invisible), and turn those codes into names and flag
 * bits. Others are thin wrappers that pass ads-library objects to ec1.b, string-building
 * shortcuts, and guards that throw for any non-null argument. The class has no fields, so the
 * helpers share no state.
 */
package app.print;

import android.content.SharedPreferences;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.ads.dw;
import com.google.android.gms.internal.ads.e91;
import com.google.android.gms.internal.ads.ec1;
import com.google.android.gms.internal.ads.el;
import com.google.android.gms.internal.ads.jc1;
import com.google.android.gms.internal.ads.jf0;
import com.google.android.gms.internal.ads.lc1;
import com.google.android.gms.internal.ads.m20;
import com.google.android.gms.internal.ads.sc0;
import com.google.android.gms.internal.measurement.w4_2;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.tools.Tool;
import com.soldebex.pdf.utils.f_2;
import com.soldebex.pdf.utils.p0_2;

import app.savedstate2.AnalyticsHelper;

import annots.AnnotUtils;

import strings.StringConcat;

// Miscellaneous static helpers.
public abstract class PrintUtils {

    // Throws a NullPointerException naming the first caller outside p0_2 when the checked value is 0.
    public static void throwParameterIsNull(String paramName, int exceptionPosition) {
        if(exceptionPosition == 0) {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            String checkerName = p0_2.class.getName();
            int index = 0;
            // The first loop moves to the first p0_2 frame and the second moves past every
            // consecutive p0_2 frame, so the caller is the frame just after them. For example,
            // with frames [..., p0_2, p0_2, Foo.bar] the index ends on Foo.bar. The method must be
            // reached through p0_2; with no p0_2 frame on the stack, the first loop runs off the
            // array and throws ArrayIndexOutOfBoundsException.
            while(!stackTrace[index].getClassName().equals(checkerName)) {
                ++index;
            }

            while(stackTrace[index].getClassName().equals(checkerName)) {
                ++index;
            }

            StackTraceElement caller = stackTrace[index];
            String message = "Parameter specified as non-null is null: method " + caller.getClassName() + "." + caller.getMethodName() + ", parameter " + paramName;
            NullPointerException exception = new NullPointerException(message);
            p0_2.f0(p0_2.class.getName(), exception);
            throw exception;
        }
    }

    /**
     * Produces the codes that applyVisibility accepts: GONE gives 3, INVISIBLE gives 4 and VISIBLE
     * gives 2. Code 1 (removed) never comes from here, and any other int throws
     * IllegalArgumentException.
     */
    public static int visibilityToState(int visibility) {
        switch (visibility) {
            case View.GONE:
                return 3;
            case View.INVISIBLE:
                return 4;
            case View.VISIBLE:
                return 2;
            default:
                throw new IllegalArgumentException(StringConcat.concat("Unknown visibility ", visibility));
        }
    }

    /**
     * Each call returns a new editor on the tool preferences for the control's context, and edits
     * take effect only after the caller commits or applies them.
     */
    public static SharedPreferences.Editor getToolPreferencesEditor(PDFViewCtrl ctrl) {
        return Tool.getToolPreferences(ctrl.getContext()).edit();
    }

    /**
     * The message and cause go only to AnnotUtils.logError; the returned RemoteException is built
     * without either, so they cannot be read from it.
     */
    public static RemoteException createRemoteException(String message, Throwable cause) {
        AnnotUtils.logError(message, cause);
        return new RemoteException();
    }

    /**
     * Each of the four create helpers wraps its arguments in one ads-library object, passes it to
     * ec1.b and returns the lc1 result; kind is passed through unchanged.
     */
    public static lc1 createFutureFromJc(jc1 source, int kind) {
        return ec1.b(new m20(source, kind));
    }

    public static lc1 createFutureFromLc(lc1 source, jf0 function, int kind) {
        return ec1.b(new sc0(source, function, kind));
    }

    public static lc1 createFutureFromThree(lc1 first, jf0 function, lc1 second, int kind) {
        return ec1.b(new el(first, function, second, kind));
    }

    public static lc1 createFutureFromPair(lc1 first, lc1 second, int kind) {
        return ec1.b(new dw(first, second, kind));
    }

    /**
     * capacity only sizes the builder at the start and longer results still grow it; for example,
     * (16, "page ", 3) gives "page 3".
     */
    public static String concatWithInt(int capacity, String stringStart, int number) {
        StringBuilder builder = new StringBuilder(capacity);
        builder.append(stringStart);
        builder.append(number);
        return builder.toString();
    }

    /**
     * Calling getClass() on the instance throws NullPointerException if getInstance returns null,
     * before the static format call runs.
     */
    public static String formatFromLibrary(int format, String str1,String str2) {
        AnalyticsHelper.getInstance().getClass();
        return AnalyticsHelper.format(format, str1, str2);
    }

    /**
     * The fragment is appended through its toString, and a null fragment appears as the text
     * "null" between prefix and suffix.
     */
    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
            StringBuilder builder = new StringBuilder(prefix);
            builder.append(fragment);
            builder.append(suffix);
            return builder.toString();
    }

    public static String concatStrings(String str1, String str2) {
        return str1+str2;
    }

    /**
     * The strings are appended to the caller's builder, so any earlier content comes first in the
     * result, and the builder keeps all three strings after the call.
     */
    public static String appendAllTo(StringBuilder builder, String str1, String str2, String str3) {
        builder.append(str1);
        builder.append(str2);
        builder.append(str3);
        return builder.toString();
    }

    public static StringBuilder newBuilderWithCapacity(int capacity, String text) {
        return new StringBuilder(capacity).append(text);
    }

    public static StringBuilder newBuilderFrom(String text) {
        return new StringBuilder().append(text);
    }

    /**
     * logger.getClass() throws NullPointerException if f_2.b() returns null; the logging itself
     * goes through the static f_2.f.
     */
    public static void logException(Exception exception) {
        f_2 logger = f_2.b();
        logger.getClass();
        f_2.f(exception);
    }

    /**
     * Codes 1 to 3 have names; any other value returns the four-letter text "null", not a null
     * reference.
     */
    public static String stateName(int state) {
        switch(state) {
            case 1:
                return "NONE";
            case 2:
                return "ADDING";
            case 3:
                return "REMOVING";
            default:
                return "null";
        }
    }

    /**
     * Uses the same codes as applyVisibility, so 3 gives "GONE". Unknown codes give the text
     * "null" rather than throwing, unlike the converters below.
     */
    public static String visibilityName(int state) {
        switch(state) {
            case 1:
                return "REMOVED";
            case 2:
                return "VISIBLE";
            case 3:
                return "GONE";
            case 4:
                return "INVISIBLE";
            default:
                return "null";
        }
    }

    // State 1 removes the view from its parent; 2, 3 and 4 make it visible, gone or invisible.
    public static final void applyVisibility(int state, View view) {
        // Code 0 throws NullPointerException, and any code outside 0 to 4 matches no case and
        // leaves the view untouched.
        switch(state) {
            case 0:
                throw new NullPointerException();
            case 1:
                ViewGroup parent = (ViewGroup) view.getParent();
                // A view with no parent is left as it is; removal never changes its visibility
                // flag.
                if (parent != null) {
                    // Level 2 is Log.VERBOSE, so these messages are written only when
                    // FragmentManager verbose logging is on.
                    if (FragmentManager.isLoggingEnabled(2)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Removing view " + view + " from container " + parent);
                    }

                    parent.removeView(view);
                }
                break;
            case 2:
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to VISIBLE");
                }

                view.setVisibility(View.VISIBLE);
                break;
            case 4:
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to INVISIBLE");
                }

                view.setVisibility(View.INVISIBLE);
                break;
            case 3:
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to GONE");
                }

                view.setVisibility(View.GONE);
                break;
        }
    }

    public static int viewToState(View view) {
        // A VISIBLE view with alpha exactly 0 counts as 4 (invisible). For example, alpha 0 and
        // VISIBLE give 4, alpha 0.5 and VISIBLE give 2, and GONE gives 3 at any alpha.
        return view.getAlpha() == 0.0F && view.getVisibility() == View.VISIBLE ? 4 : visibilityToState(view.getVisibility());
    }

    /**
     * Codes 1 to 4 become single bits equal to 1 << (state - 1), so each state owns one bit; for
     * example, 3 gives 4. Any other code throws NullPointerException.
     */
    public static int stateToVisibilityFlag(int state) {
        switch(state) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 4;
            case 4:
                return 8;
            default:
                throw new NullPointerException();
        }
    }

    /**
     * Codes 1 to 6 follow the same 1 << (state - 1) pattern up to 32, and 7 gives 0, so it adds no
     * bit to a mask. Codes outside 1 to 7 throw NullPointerException.
     */
    public static int stateToFlagMask(int state) {
        switch(state) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 4;
            case 4:
                return 8;
            case 5:
                return 16;
            case 6:
                return 32;
            case 7:
                return 0;
            default:
                throw new NullPointerException();
        }
    }

    /**
     * Acts as a range check: 1 to 4 come back unchanged and anything else throws
     * NullPointerException.
     */
    public static int normalizeState(int state) {
        switch(state) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            default:
                throw new NullPointerException();
        }
    }

    /**
     * Codes 1 to 28 map to standard Java system property keys, usable with System.getProperty; for
     * example, 20 gives "os.name". Any other code throws NullPointerException.
     */
    public static String systemPropertyName(int key) {
        switch(key) {
            case 1:
                return "java.version";
            case 2:
                return "java.vendor";
            case 3:
                return "java.vendor.url";
            case 4:
                return "java.home";
            case 5:
                return "java.vm.specification.version";
            case 6:
                return "java.vm.specification.vendor";
            case 7:
                return "java.vm.specification.name";
            case 8:
                return "java.vm.version";
            case 9:
                return "java.vm.vendor";
            case 10:
                return "java.vm.name";
            case 11:
                return "java.specification.version";
            case 12:
                return "java.specification.vendor";
            case 13:
                return "java.specification.name";
            case 14:
                return "java.class.version";
            case 15:
                return "java.class.path";
            case 16:
                return "java.library.path";
            case 17:
                return "java.io.tmpdir";
            case 18:
                return "java.compiler";
            case 19:
                return "java.ext.dirs";
            case 20:
                return "os.name";
            case 21:
                return "os.arch";
            case 22:
                return "os.version";
            case 23:
                return "file.separator";
            case 24:
                return "path.separator";
            case 25:
                return "line.separator";
            case 26:
                return "user.name";
            case 27:
                return "user.home";
            case 28:
                return "user.dir";
            default:
                throw new NullPointerException();
        }
    }

    /**
     * Plain int addition wraps on overflow; for example, Integer.MAX_VALUE plus 1 plus 0 plus 0
     * gives Integer.MIN_VALUE.
     */
    public static int sumOfFour(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }

    /**
     * Each of these four guards returns normally only for null, and any non-null argument throws
     * ClassCastException whatever its actual type.
     */
    public static void throwIfParcelableNotNull(Parcelable parcelable) {
        if(parcelable != null){
            throw new ClassCastException();
        }
    }

    public static void throwIfE91NotNull(e91 value) {
        if(value != null){
            throw new ClassCastException();
        }
    }

    public static void throwIfW4NotNull(w4_2 value) {
        if(value != null){
            throw new ClassCastException();
        }
    }

    public static void throwIfObjectNotNull(Object object) {
        if(object != null){
            throw new ClassCastException();
        }
    }
}
