/*
 * Static helpers with no shared state: small arithmetic and string-building routines, a ViewModel
 * lookup, exception forwarding, single-element service iterators, and many lookup tables that map
 * small 1-based int codes to numbers or names. Each lookup is independent and follows one
 * convention: valid codes start at 1, and an unmatched code either throws NullPointerException
 * through `throw null` or returns the four-letter string "null", depending on the method.
 * dialogModeName and dialogModeFromName are inverses, so 1 maps to "DIALOG" and back to 1. The
 * class is abstract and has only static members, so it is used without an instance.
 */
package app.util;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import cache.BitmapPool;

import com.soldebex.common.PDFNetException;
import com.soldebex.pdf.utils.f_2;


import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;


public abstract class CommonHelpers {

    // Only the last two arguments contribute to the result.
    public static double sumChecked(double sDoubleLoss, double staticLength, double eLoss, double a, double b) {
        return a + b;
    }

    /**
     * The provider is scoped to the given activity, so repeated calls with the same class during
     * that activity's lifetime return the same ViewModel instance.
     */
    public static ViewModel getViewModel(FragmentActivity scrollOffsetListener, Class viewModelClazz) {
        return new ViewModelProvider(scrollOffsetListener).get(viewModelClazz);
    }

    public static String concatThree(String first, String new_name, String id) {
        return new StringBuilder(first)
                .append(new_name)
                .append(id)
                .toString();
    }

    /**
     * Appends to the caller's builder and returns its whole contents, including any text already
     * there: a builder holding "x" with "a", "b", "c", "d" yields "xabcd" and is left holding it.
     */
    public static String joinFour(StringBuilder builder, String s, String s2, String s3, String s4) {
        builder.append(s);
        builder.append(s2);
        builder.append(s3);
        builder.append(s4);
        return builder.toString();
    }

    public static void logPdfNetException(PDFNetException exception) {
        f_2.b().getClass();
        f_2.f(exception);
    }

    /**
     * The getClass call has no effect except throwing NullPointerException when errorLogger is
     * null. The forwarded Exception carries only the message and gets its stack trace from this
     * method.
     */
    public static void logExceptionMessage(String s, f_2 errorLogger) {
        Exception exception = new Exception(s);
        errorLogger.getClass();
        f_2.f(exception);
    }

    /**
     * Same appends as joinFour, but the builder is only mutated and nothing is returned.
     */
    public static void appendFour(StringBuilder sb, String s2, String s3, String s4, String s5) {
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
        sb.append(s5);
    }

    // Ordinals of a 22-constant enum stored as plain ints.
    public static int[] _values() {
        return EnumOrdinals.values(22);
    }

    /**
     * Codes 1, 2 and 3 map to 3, 1 and 2. Any other code, including 0, throws
     * NullPointerException.
     */
    public static int toModeCode(int i) {
        if (i == 1) return 3;
        if (i == 2) return 1;
        if (i == 3) return 2;
        throw null;
    }

    public static int toDpi(int i) {
        if (i == 1) return 96;
        if (i == 2) return 384;
        if (i == 3) return -1;
        throw null;
    }

    public static int toCodeOneTwo(int i) {
        if (i == 1) return 1;
        if (i == 2) return 2;
        throw null;
    }

    /**
     * Each code i from 1 to 57 maps to 7999 + i, so 1 gives 8000 and 57 gives 8056. Any code
     * outside that range throws NullPointerException.
     */
    public static int toPortCode(int i) {
        if (i == 1) return 8000;
        if (i == 2) return 8001;
        if (i == 3) return 8002;
        if (i == 4) return 8003;
        if (i == 5) return 8004;
        if (i == 6) return 8005;
        if (i == 7) return 8006;
        if (i == 8) return 8007;
        if (i == 9) return 8008;
        if (i == 10) return 8009;
        if (i == 11) return 8010;
        if (i == 12) return 8011;
        if (i == 13) return 8012;
        if (i == 14) return 8013;
        if (i == 15) return 8014;
        if (i == 16) return 8015;
        if (i == 17) return 8016;
        if (i == 18) return 8017;
        if (i == 19) return 8018;
        if (i == 20) return 8019;
        if (i == 21) return 8020;
        if (i == 22) return 8021;
        if (i == 23) return 8022;
        if (i == 24) return 8023;
        if (i == 25) return 8024;
        if (i == 26) return 8025;
        if (i == 27) return 8026;
        if (i == 28) return 8027;
        if (i == 29) return 8028;
        if (i == 30) return 8029;
        if (i == 31) return 8030;
        if (i == 32) return 8031;
        if (i == 33) return 8032;
        if (i == 34) return 8033;
        if (i == 35) return 8034;
        if (i == 36) return 8035;
        if (i == 37) return 8036;
        if (i == 38) return 8037;
        if (i == 39) return 8038;
        if (i == 40) return 8039;
        if (i == 41) return 8040;
        if (i == 42) return 8041;
        if (i == 43) return 8042;
        if (i == 44) return 8043;
        if (i == 45) return 8044;
        if (i == 46) return 8045;
        if (i == 47) return 8046;
        if (i == 48) return 8047;
        if (i == 49) return 8048;
        if (i == 50) return 8049;
        if (i == 51) return 8050;
        if (i == 52) return 8051;
        if (i == 53) return 8052;
        if (i == 54) return 8053;
        if (i == 55) return 8054;
        if (i == 56) return 8055;
        if (i == 57) return 8056;
        throw null;
    }

    /**
     * Returns i - 1 widened to long for codes 1 to 5, for example 3 gives 2. Other codes throw
     * NullPointerException.
     */
    public static long toLongIndex(int i) {
        if (i == 1) return 0;
        if (i == 2) return 1;
        if (i == 3) return 2;
        if (i == 4) return 3;
        if (i == 5) return 4;
        throw null;
    }

    /**
     * Matches toDpi for codes 1 and 3 and differs only for code 2, which gives 512 instead of 384.
     */
    public static int toDensityDpi(int i) {
        if (i == 1) return 96;
        if (i == 2) return 512;
        if (i == 3) return -1;
        throw null;
    }

    /**
     * Shifts f by minWicWidth, scales it, then adds an offset: f = 5, minWicWidth = 1, screenWidth
     * = 2, roundedCornerRadius = 3 gives (5 - 1) * 2 + 3 = 11.
     */
    public static float scaleAndOffset(float f, float minWicWidth, float screenWidth, float roundedCornerRadius) {
        return (f - minWicWidth) * screenWidth + roundedCornerRadius;
    }

    public static int hashMix(String str, int wic_height, int i) {
        // The int arithmetic wraps silently on overflow, and a null str throws
        // NullPointerException from hashCode.
        return (str.hashCode() + wic_height) * i;
    }

    /**
     * Returns an iterator over exactly one handler. Any Throwable from building it is rethrown as
     * ServiceConfigurationError, keeping the original message and cause.
     */
    public static Iterator serviceIterator() {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new CoroutineExceptionHandler[]{
                    new AndroidExceptionPreHandler()
            }).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        return iterator;
    }

    public static void throwCastError(Object wrongElement) {
        throw new ClassCastException();
    }

    public static void throwIfNotNull(BitmapPool data) {
        // A null argument returns normally. Any non-null pool reaches throwCastError and always
        // ends in ClassCastException.
        if (data == null) return;
        else {
            CommonHelpers.throwCastError(data);
        }
    }

    /**
     * Same pattern as serviceIterator, but the single element is a main-dispatcher factory.
     */
    public static Iterator coroutineServiceIterator() {
        Iterator<MainDispatcherFactory> iterator2;
        try {
            iterator2 = Arrays.asList(new MainDispatcherFactory[]{
                    new AndroidDispatcherFactory()
            }).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }

        return iterator2;
    }

    public static String dialogModeName(int i) {
        if (i == 1) return "DIALOG";
        if (i == 2) return "SHEET";
        throw null;
    }

    /**
     * Codes 1 to 10 name the tokens in order. Any other code returns the literal text "null", not
     * a null reference, so callers cannot tell an unknown code from the NULL token by checking for
     * null.
     */
    public static String jsonTokenName(int i) {
        if (i == 1) return "BEGIN_ARRAY";
        if (i == 2) return "END_ARRAY";
        else if (i == 3) return "BEGIN_OBJECT";
        else if (i == 4) return "END_OBJECT";
        else if (i == 5) return "NAME";
        else if (i == 6) return "STRING";
        else if (i == 7) return "NUMBER";
        else if (i == 8) return "BOOLEAN";
        else if (i == 9) return "NULL";
        else if (i == 10) return "END_DOCUMENT";
        return "null";
    }

    /**
     * Codes 1 to 8 map to names. Unmatched codes fall through to the text "null" instead of
     * throwing.
     */
    public static String dimensionName(int i) {
        if (i == 1) return "UNKNOWN";
        if (i == 2) return "HORIZONTAL_DIMENSION";
        if (i == 3) return "VERTICAL_DIMENSION";
        if (i == 4) return "LEFT";
        if (i == 5) return "RIGHT";
        if (i == 6) return "TOP";
        if (i == 7) return "BOTTOM";
        if (i == 8) return "BASELINE";
        return "null";
    }

    public static String backoffPolicyName(int i) {
        if (i == 1) return "EXPONENTIAL";
        if (i == 2) return "LINEAR";
        return "null";
    }

    public static String workPolicyName(int i) {
        if (i == 1) return "RUN_AS_NON_EXPEDITED_WORK_REQUEST";
        if (i == 2) return "DROP_WORK_REQUEST";
        return "null";
    }

    /**
     * Matching is exact and case-sensitive, so "dialog" is rejected with IllegalArgumentException.
     * A null name throws NullPointerException with the message "Name is null".
     */
    public static int dialogModeFromName(String str) {
        if (str != null) {
            if (str.equals("DIALOG")) return 1;
            if (str.equals("SHEET")) return 2;

            throw new IllegalArgumentException("No enum constant com.soldebex.pdf.dialog.BookmarksDialogFragment.DialogMode." + str);
        }
        throw new NullPointerException("Name is null");
    }
}
