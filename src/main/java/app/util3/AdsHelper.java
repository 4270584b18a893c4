/*
 * Bundles unrelated helpers behind one stateless class, and all of its preset instances behave
 * alike. A lazily created singleton binds a private SharedPreferences file that
 * getInterstitialFrequency then reads, so getInstance must run first. Static helpers flatten a map
 * of string lists, build a one-segment Path, and decode or incrementally validate UTF-8 byte
 * ranges. Instance methods serve as callbacks: they log a settings-fetch failure, delete a
 * delivered file, create view models through their no-argument constructor, and write log lines
 * gated by level. Checked exceptions from reflection and decoding leave through sneakyThrow
 * without being declared.
 */
package app.util3;

import adlog.AdLogger;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Path;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.util.Log;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.z0_2;

import app.bookmark.DocumentFragment;
import app.print.PrintUtils;

import com.google.android.gms.internal.ads.b10;
import com.google.android.gms.internal.ads.h4_2;
import com.google.android.gms.internal.ads.h91;
import com.google.android.gms.internal.ads.kt0;
import com.google.android.gms.internal.ads.mt0;
import com.google.android.gms.internal.ads.qh1;
import com.google.android.gms.internal.ads.rq;
import com.google.android.gms.internal.ads.sl1;
import com.google.android.gms.internal.ads.ul1;
import com.google.android.gms.internal.ads.va1;
import com.google.android.gms.internal.ads.w60;
import com.google.android.gms.internal.ads.w6_2;
import com.google.android.gms.internal.ads.xc1;
import com.google.android.gms.internal.ads.xv;
import com.google.android.gms.internal.ads.z80;
import com.google.android.gms.internal.measurement.b7_2;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.gms.internal.measurement.x0_2;
import com.google.android.gms.internal.measurement.z6_2;
import com.soldebex.pdf.utils.p0_2;

import extras.ModelExtras;

import flags.FlagRegistry;
import flags.FlagSupplier;

import functions.ValueConsumer;

import handles.SubscriptionHandle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import profile.DiagnosticsListener;

import reactive.ResultObserver;

import tasks.TaskContinuation;
import tasks.TaskResult;

public class AdsHelper implements DiagnosticsListener, TaskContinuation, ValueConsumer, b1_2, xv, z80, mt0, qh1, sl1, FlagSupplier, ResultObserver {

    /**
     * Set only by getInstance. It is a separate object from the preset final instances below,
     * which are never assigned to it.
     */
    public static AdsHelper sInstance;
    /**
     * Null until the first getInstance call. Later calls keep the file bound by the first Context.
     */
    public static SharedPreferences prefs;
    public static AdsHelper current;
    /**
     * The class has no instance fields, so these presets differ only by identity and every method
     * behaves the same on each of them.
     */
    public static final AdsHelper reporter = new AdsHelper();
    public static final AdsHelper fallback = new AdsHelper();
    public static final AdsHelper shared = new AdsHelper();
    public static final AdsHelper common = new AdsHelper();
    public static final AdsHelper standard = new AdsHelper();
    /** The logger a settings request reports through. */
    public static final AdsHelper ignoreSink = new AdsHelper();

    public AdsHelper() {
    }

    /**
     * Both argument constructors ignore their argument and build the same stateless object as the
     * no-argument one.
     */
    public AdsHelper(int value) {
    }

    public AdsHelper(Object value) {
    }

    /**
     * Each field is filled only while it is still null, so the first call fixes both the instance
     * and the preferences file, and later Context arguments are ignored. The Context must be
     * non-null on the first call.
     */
    public static AdsHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AdsHelper(null);
        }
        if (prefs == null) {
            prefs = context.getSharedPreferences("ppt_shared_prefs", Context.MODE_PRIVATE);
        }
        return sInstance;
    }

    /**
     * Precondition: getInstance has run, otherwise prefs is null and this throws
     * NullPointerException. A missing key yields 1.
     */
    public static int getInterstitialFrequency() {
        return prefs.getInt("interstitial_ad_frequency", 1);
    }

    /**
     * Produces one xc1 per list element, paired with its map key. Entries with a null key are
     * dropped, and an empty list adds nothing. Example: {"a": ["1", "2"], null: ["x"], "b": []}
     * gives two items, a with 1 and a with 2. Values must be lists of strings or a
     * ClassCastException is thrown. The map size is only an initial capacity.
     */
    public static ArrayList flattenEntries(Map map) {
        ArrayList list = new ArrayList<>(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (entry.getKey() != null) {
                for (String s : (List<String>) entry.getValue()) {
                    list.add(new xc1((String) entry.getKey(), s));
                }
            }
        }
        return list;
    }

    /**
     * The Path holds a single straight segment from start to end and is not closed.
     */
    public static Path linePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    /**
     * Logs the signals as JSON indented by two spaces and passes the same object on unchanged. A
     * non-JSONObject argument throws ClassCastException.
     */
    @Override
    public Object g_4(Object o) throws JSONException {
        JSONObject object = (JSONObject) o;
        AdLogger.debug("Ad request signals:");
        AdLogger.debug(object.toString(2));
        return object;
    }

    /**
     * The getClass call throws NullPointerException if zza() returned null, before b7_2.c is read.
     * The long is unboxed and boxed again as the Object result.
     */
    @Override
    public Object zza_2() {
        List flags = FlagRegistry.FLAGS;
        ((b7_2) z6_2.x.zza()).getClass();
        return ((Long) b7_2.c.b()).longValue();
    }

    /**
     * These accessors hold no state: the getters always answer false and the setters below discard
     * their argument, so setEnabled(true) is not visible through isEnabled.
     */
    public boolean isEnabled() {
        return false;
    }

    public boolean isActive() {
        return false;
    }

    public void setEnabled(boolean value) {
    }

    public void setActive(boolean value) {
    }

    public void setAllCaps(boolean value) {
    }

    public void setVisible(boolean value) {
    }

    @Override
    public void onProfileCompressed() {
    }

    @Override
    public void onResult(int code, Object data) {
    }

    /**
     * A null or already missing file is skipped, and a failed delete produces no error or log.
     */
    @Override
    public void onSuccess(Object o) {
        File file = (File) o;
        if (file != null && file.exists()) {
            file.getAbsolutePath();
            if (file.delete()) {
                int value = DocumentFragment.state;
            }
        }
    }

    @Override
    public void onSubscribe(SubscriptionHandle handle) {
    }

    /**
     * Only the throwable's string form is logged, without its stack trace.
     */
    @Override
    public void onError(Throwable a) {
        int i = DocumentFragment.state;
        Log.d("m7.e5", "Error at: " + a);
    }

    /**
     * Failures are logged with their exception. The continuation returns null either way, so the
     * next step receives no value.
     */
    @Override
    public Object then(TaskResult task) {
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
        }
        return null;
    }

    /**
     * The method never completes normally: if the preceding call returns, throw null raises a
     * NullPointerException.
     */
    @Override
    public void accept(Object o) {
        PrintUtils.throwIfObjectNotNull(o);
        throw null;
    }

    @Override
    public void g(Object obj) {
        ((w60) obj).O(ul1.C0(11, null, null));
    }

    /**
     * This method and the other UnsupportedOperationException methods have no working path, so any
     * call fails.
     */
    @Override
    public void i(h4_2 a) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void h() {
        throw new UnsupportedOperationException();
    }

    // 측정 서비스에 작업을 걸고 결과를 최대 500ms 기다린다.
    @Override
    public Object c(b10 entries) {
        // getClass makes a null h1_2 fail with NullPointerException before any task is queued.
        h1_2 iterator = (h1_2) ((rq) entries).w.w;
        iterator.getClass();
        f0_2 o = new f0_2();
        iterator.b(new x0_2(iterator, o, 0));
        return o.p1(500L);
    }

    /**
     * Only a no-argument constructor is used, and the ModelExtras passed to j are not consulted.
     * The three reflection failures are wrapped in a RuntimeException naming the class. A
     * constructor that throws yields InvocationTargetException, which none of the inner catches
     * take, so it reaches the outer catch and is rethrown unchanged. A class that is not a z0_2
     * fails the cast with ClassCastException the same way.
     */
    @Override
    public z0_2 d(Class modelClass) {
        try {
            try {
                Object newInstance = modelClass.getDeclaredConstructor().newInstance();
                p0_2.j("{\n                modelC\u2026wInstance()\n            }", newInstance);
                return (z0_2) newInstance;
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (InstantiationException e2) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e2);
            } catch (IllegalAccessException e3) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e3);
            }
        } catch (Throwable th) {
            // Rethrows whatever was caught as is, so the RuntimeExceptions built above pass
            // through without another wrapper.
            throw sneakyThrow(th);
        }
    }

    @Override
    public z0_2 j(Class modelClass, ModelExtras extras) {
        return d(modelClass);
    }

    @Override
    public w6_2 k(int id, int type) {
        throw new UnsupportedOperationException();
    }

    public void logWarning(String message, Exception e) {
        if (canLog(5)) {
            Log.w("FirebaseCrashlytics", message, e);
        }
    }

    public void logFailure(String message, Exception e) {
        if (canLog(6)) {
            Log.e("FirebaseCrashlytics", message, e);
        }
    }

    /**
     * Levels follow android.util.Log. INFO (4) and above always pass, so logWarning (5) and
     * logFailure (6) always write. logDebug (3) and logVerbose (2) write only when Log.isLoggable
     * allows that level for the tag.
     */
    public boolean canLog(int level) {
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    public void logDebug(String message) {
        if (canLog(3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
    }

    public void logVerbose(String message) {
        if (canLog(2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
    }

    // UTF-8 바이트 구간을 문자열로 디코딩한다.
    public static String decodeUtf8(byte[] bs, int index, int size) {
        try {
            int length = bs.length;
            // ORing the three values leaves the sign bit set if any of them is negative. Example:
            // length 10, index 4, size 7 gives (10 - 4) - 7 = -1, so the range is rejected.
            if ((index | size | (length - index) - size) < 0) {
                throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d", Integer.valueOf(length), Integer.valueOf(index), Integer.valueOf(size)));
            }
            int limit = index + size;
            // Sized to size because no byte sequence yields more chars than bytes: one byte gives
            // at most one char, and four bytes give two.
            char[] chars = new char[size];
            int count = 0;
            // Fast path: signed bytes 0 to 127 are ASCII and map one-to-one to chars until the
            // first byte with the high bit set.
            while (index < limit) {
                byte lead = bs[index];
                if (!(lead >= 0)) {
                    break;
                }
                index++;
                chars[count] = (char) lead;
                count++;
            }
            decoding:
            while (index < limit) {
                int next = index + 1;
                byte lead = bs[index];
                // After an ASCII byte, the inner loop copies the following ASCII run directly,
                // keeping count in step with position. It resumes the outer dispatch at the first
                // non-ASCII byte or at the end.
                if (lead >= 0) {
                    int position = count + 1;
                    chars[count] = (char) lead;
                    index = next;
                    while (true) {
                        count = position;
                        if (index >= limit) {
                            continue decoding;
                        }
                        byte ascii = bs[index];
                        if (!(ascii >= 0)) {
                            continue decoding;
                        }
                        index++;
                        position = count + 1;
                        chars[count] = (char) ascii;
                    }
                }
                // Signed values below -32 are 0x80 to 0xDF, treated as a two-byte lead, and one
                // more byte must lie inside the range. Leads below -62 (0x80 to 0xC1) are
                // rejected. Example: C3 A9 gives (0x03 << 6) | 0x29 = 0xE9.
                if (lead < -32) {
                    if (next >= limit) {
                        throw h91.f();
                    }
                    index = next + 1;
                    int position = count + 1;
                    byte second = bs[next];
                    if (lead < -62 || kt0.w0(second)) {
                        throw h91.f();
                    }
                    chars[count] = (char) ((lead & 0x1f) << 6 | second & 0x3f);
                    count = position;
                    continue;
                }
                // Leads 0xE0 to 0xEF need two more bytes. next >= limit - 1 means fewer than two
                // remain; for example, limit 5 and next 4 leaves only one.
                if (lead < -16) {
                    if (next >= limit - 1) {
                        throw h91.f();
                    }
                    int third = next + 1;
                    kt0.j0(lead, bs[next], bs[third], chars, count);
                    index = third + 1;
                    count++;
                    continue;
                }
                // Remaining leads start four-byte sequences that need three more bytes. Each fills
                // two chars, so count advances by two.
                if (next >= limit - 2) {
                    throw h91.f();
                }
                int third = next + 1;
                int fourth = third + 1;
                kt0.q0(lead, bs[next], bs[third], bs[fourth], chars, count);
                count += 2;
                index = fourth + 1;
            }
            // Only the first count chars are used. The array can be longer when multi-byte
            // sequences were decoded.
            return new String(chars, 0, count);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public TransformationMethod passTransformation(TransformationMethod transformation) {
        return transformation;
    }

    public InputFilter[] passFilters(InputFilter[] filters) {
        return filters;
    }

    // 이어서 UTF-8을 검증한다: 0은 완결, -1은 잘못된 바이트, 그 외는 끝나지 않은 문자의 상태.
    public static int malformedUtf8Index(int state, int index, int limit, byte[] data) {
        // A zero state means validation starts on a character boundary. Any other value resumes a
        // character left unfinished by the previous chunk.
        if (state != 0) {
            // With no new bytes, the saved state is returned unchanged so the caller can pass it
            // on again.
            if (index >= limit) {
                return state;
            }
            byte bhs = (byte) state;
            int nextIndex;
            if (bhs < -32) {
                // A two-byte lead below -62 (0x80 to 0xC1) is invalid. The one continuation byte
                // must be at most -65, that is 0x80 to 0xBF.
                if (bhs < -62) {
                    return -1;
                }
                nextIndex = index + 1;
                if (data[index] > -65) {
                    return -1;
                }
            } else if (bhs < -16) {
                byte b = (byte) (~(state >> 8));
                // A zero here means the state holds only the lead byte, so the second byte is
                // taken from data first. If that is also the last byte, the state is rebuilt by
                // va1.e.
                if (b == 0) {
                    int afterSecond = index + 1;
                    b = data[index];
                    if (afterSecond >= limit) {
                        return va1.e(bhs, b);
                    }
                    index = afterSecond;
                }
                // Beyond the continuation range check, E0 (-32) needs a second byte of at least
                // 0xA0 to reject overlong forms. ED (-19) needs one below 0xA0 to reject surrogate
                // code points.
                if (b > -65 || bhs == -32 && b < -96 || bhs == -19 && b >= -96) {
                    return -1;
                }
                nextIndex = index + 1;
                if (data[index] > -65) {
                    return -1;
                }
            } else {
                int b2 = (byte) (~(state >> 8));
                int third;
                if (b2 == 0) {
                    int afterSecond = index + 1;
                    b2 = data[index];
                    if (afterSecond >= limit) {
                        return va1.e(bhs, b2);
                    }
                    index = afterSecond;
                    third = 0;
                } else {
                    third = state >> 16;
                }
                if (third == 0) {
                    int afterThird = index + 1;
                    byte b3 = data[index];
                    if (afterThird >= limit) {
                        AdsHelper sharedHelper = va1.a_3;
                        return bhs <= -12 && b2 <= -65 && b3 <= -65 ? b2 << 8 ^ bhs ^ b3 << 16 : -1;
                    }
                    index = afterThird;
                    third = b3;
                }
                if (b2 > -65) {
                    return -1;
                }
                // Adding 112 maps continuation bytes to -16..-1. Adding the lead's low bits
                // shifted to the top and taking >> 30 gives zero only for allowed lead and
                // second-byte pairs. Example: F0 80 gives -16 >> 30 = -1, rejected as overlong. F4
                // 90 gives 0x40000000 >> 30 = 1, rejected as above U+10FFFF. F4 8F gives
                // 0x3FFFFFFF >> 30 = 0, accepted.
                b2 += 112;
                if (b2 + (bhs << 28) >> 30 != 0 || third > -65) {
                    return -1;
                }
                nextIndex = index + 1;
                if (data[index] > -65) {
                    return -1;
                }
            }
            index = nextIndex;
        }
        // Skips the ASCII run before any multi-byte checks.
        for (; index < limit && data[index] >= 0; index++) {
        }
        if (index < limit) {
            while (index < limit) {
                int nextIndex2 = index + 1;
                byte b3 = data[index];
                if (b3 < 0) {
                    if (b3 >= -32) {
                        if (b3 < -16) {
                            // Applies the same three-byte rules as the resumed case when at least
                            // two bytes follow the lead.
                            if (nextIndex2 < limit - 1) {
                                int afterSecond = nextIndex2 + 1;
                                byte second = data[nextIndex2];
                                if (second <= -65 && (b3 != -32 || second >= -96) && (b3 != -19 || second < -96)) {
                                    index = afterSecond + 1;
                                    if (data[afterSecond] > -65) {
                                        return -1;
                                    }
                                    continue;
                                }
                                return -1;
                            }
                        } else if (nextIndex2 < limit - 2) {
                            int afterSecond = nextIndex2 + 1;
                            int second = data[nextIndex2];
                            if (second <= -65) {
                                second += 112;
                                // Same lead and second-byte check as the resumed four-byte case
                                // above.
                                if (second + (b3 << 28) >> 30 == 0) {
                                    int afterThird = afterSecond + 1;
                                    if (data[afterSecond] <= -65) {
                                        index = afterThird + 1;
                                        if (data[afterThird] > -65) {
                                            return -1;
                                        }
                                        continue;
                                    }
                                    return -1;
                                }
                            }
                            return -1;
                        }
                        // When fewer bytes follow than the lead needs, the result is taken from
                        // va1.d over the rest of the range.
                        return va1.d(data, nextIndex2, limit);
                    }
                    // A two-byte lead that is the last byte is returned itself as the state for
                    // the next call.
                    if (nextIndex2 >= limit) {
                        return b3;
                    }
                    if (b3 >= -62) {
                        index = nextIndex2 + 1;
                        if (data[nextIndex2] <= -65) {
                            continue;
                        }
                    }
                    return -1;
                }
                index = nextIndex2;
            }
            // Reaching the limit on a character boundary means the whole range was valid.
            return 0;
        }
        return 0;
    }

    /**
     * T is inferred as an unchecked type at each call site, so a checked Throwable leaves without
     * a throws clause. The RuntimeException return type only lets callers write throw
     * sneakyThrow(th), since the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
