/*
 * Gathers unrelated helpers and interface callbacks in one class with no instance fields, so every
 * instance, the six static ones included, behaves the same. The static methods hold the real
 * logic: matching a string with one enclosing pair of parentheses stripped, reusing a database
 * wrapper held by a FileScanner, deleting text around the cursor widened to whole emoji spans, and
 * parsing one JSON element from a reader. The instance methods mostly return fixed values, wrap
 * their arguments in web or ad objects, or supply a preference summary.
 */
package app.util3;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.inputmethod.InputConnection;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;

import androidx.emoji2.text.EmojiSpan;
import com.google.gson.JsonParseException;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.google.android.gms.internal.ads.be;
import com.google.android.gms.internal.ads.eq;
import com.google.android.gms.internal.ads.ex0;
import com.google.android.gms.internal.ads.gq;
import com.google.android.gms.internal.ads.mt0;
import com.google.android.gms.internal.ads.o00;
import com.google.android.gms.internal.ads.p60;
import com.google.android.gms.internal.ads.u00;
import com.google.android.gms.internal.ads.z80;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.utils.p0_2;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.HashMap;

import annot.AnnotUtils;
import app.common.Callback;
import app.files.FileScanner;
import io.reactivex.rxjava3.functions.Predicate;
import app.json.JsonAdapters;
import app.json.JsonContext;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;
import app.loader.AdServices;
import androidx.preference.Preference.SummaryProvider;
import app.signature.ui.FindOverlay;
import app.sqlite.SQLiteDatabaseWrapper;
import app.strings.StringHelpers;
import app.text.DirectionAlgorithm;
import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.core.text.TextDirectionHeuristicsCompat;

import org.json.JSONObject;

public class WebCompat implements SummaryProvider, Predicate, Callback, eq, z80, mt0, ex0, DirectionAlgorithm
{
	/**
	 * Has no initializer, so it is null until assigned; the six final instances below are created
	 * at class load.
	 */
	public static WebCompat sInstance;
	public static final WebCompat sFirst = new WebCompat();
	public static final WebCompat sSecond = new WebCompat();
	public static final WebCompat sThird = new WebCompat();
	public static final WebCompat sFourth = new WebCompat();

	public static final WebCompat sFifth = new WebCompat();
	public static final WebCompat sSixth = new WebCompat();

    public WebCompat() {
    }

    public WebCompat(int variant) {
    }

    public WebCompat(JsonContext context) {
    }

    /**
     * Returns true when current and other pass p0_2.c directly, or when current is wrapped in one
     * pair of parentheses closing only at its last character and the trimmed inside passes p0_2.c
     * with other.
     */
    public static boolean matchesWithParens(String current, String other)
    {
        p0_2.k("current", current);
        if (p0_2.c(current, other))
            return true;
        boolean topLevel = false;
        // The scan tracks nesting depth: the first character must be '(' and depth may return to
        // zero only at the last index. Example: "(a+b)" first reaches 0 at index 4, its last, so
        // it yields inner "a+b"; "(a)+(b)" reaches 0 at index 2 and fails; "(a" ends at depth 1
        // and fails. An empty current skips the scan and returns false.
        if (current.length() != 0) {
            int depth = 0;
            int index = 0;
            boolean valid = true;
            for (int i = 0; i < current.length(); i++) {
                char ch = current.charAt(i);
                int idx = index++;
                if (idx == 0 && ch != '(') {
                    valid = false;
                    break;
                }
                if (ch == '(') {
                    depth++;
                } else if (ch == ')') {
                    depth--;
                    if (depth == 0 && idx != current.length() - 1) {
                        valid = false;
                        break;
                    }
                }
            }
            if (valid && depth == 0) topLevel = true;
        }
        if (topLevel) {
            // Here current has at least two characters, because a lone "(" ends at depth 1, so
            // substring(1, length - 1) cannot throw.
            String inner = current.substring(1, current.length() - 1);
            p0_2.j("this as java.lang.String\u2026ing(startIndex, endIndex)", inner);
            return p0_2.c(StringHelpers.trim(inner).toString(), other);
        }
        return false;
    }

    /**
     * Returns the SQLiteDatabaseWrapper held in refHolder.target when p0_2.c holds for its
     * delegate and sqLiteDatabase; otherwise wraps sqLiteDatabase anew and stores that wrapper
     * there. A target of any other type makes the cast throw ClassCastException.
     */
    public static SQLiteDatabaseWrapper getDatabaseCache(FileScanner refHolder, SQLiteDatabase sqLiteDatabase) {
        p0_2.k("refHolder", refHolder);
        p0_2.k("sqLiteDatabase", sqLiteDatabase);

        SQLiteDatabaseWrapper c = (SQLiteDatabaseWrapper) refHolder.target;
        if (c == null || !p0_2.c(c.delegate, sqLiteDatabase)) {
            c = new SQLiteDatabaseWrapper(sqLiteDatabase);
            refHolder.target = c;
        }
        return c;
    }

    // Deletes text around the cursor, widening the deleted range to cover every emoji span it touches
    public static boolean deleteEmojiAroundCursor(
            InputConnection ic, Editable content,
            int beforeLength, int afterLength,
            boolean inCodePoints)
    {
        boolean deleted = false;
        Object ignored = androidx.emoji2.text.EmojiCompat.class;
        int end, start;
        // Negative lengths, a null editable or connection, or a selection that is missing or not
        // collapsed all return false without deleting.
        boolean validRange = (beforeLength >= 0 && afterLength >= 0);

        if (content != null && ic != null && validRange) {
            int ss = Selection.getSelectionStart(content);
            int se = Selection.getSelectionEnd(content);
            validRange = (ss != -1 && se != -1 && ss == se);
            if (!validRange) return false;
            // In code-point mode a surrogate pair counts as one unit, so a length may cover more
            // chars than its value; a lone surrogate on either side makes the call return false.
            if (inCodePoints) {
                int remaining = Math.max(beforeLength, 0);
                int start1 = ss;
                int len = content.length();
                if (start1 < 0 || len < start1 || remaining < 0) {
                    start1 = -1;
                } else {
                    // Walks backward one char at a time; a low surrogate sets isLowSurrogate, and
                    // the next char must be a high surrogate, counting both as one. Example: in
                    // "ab" plus an emoji pair plus "c", cursor 4 and beforeLength 1, chars 3 and 2
                    // form the pair, giving start 2. Running past the text start clamps to 0
                    // unless half a pair is pending.
                    loop:
                    while (true) {
                        boolean isLowSurrogate = false;
                        while (true) {
                            if (remaining == 0) break loop;
                            if (--start1 < 0) {
                                if (isLowSurrogate) {
                                    start1 = -1;
                                }else start1 = 0;
                                break loop;
                            }

                            char curr = content.charAt(start1);
                            if (isLowSurrogate) {
                                if (!Character.isHighSurrogate(curr)) {
                                    start1 = -1;
                                    break loop;
                                }

                                remaining--;
                                break;
                            }

                            if (!Character.isSurrogate(curr)) {
                                remaining--;

                            } else {
                                if (Character.isHighSurrogate(curr)) {
                                    start1 = -1;
                                    break loop;
                                }
                                isLowSurrogate = true;
                            }
                        }
                    }
                }
                remaining = Math.max(afterLength, 0);
                int len1 = content.length();
                if (se < 0 || len1 < se || remaining < 0) {
                    end = -1;
                } else {
                    // Walks forward the same way: a high surrogate must be followed by a low one,
                    // a leading low surrogate is an error, and reaching the end clamps to the text
                    // length unless a pair is left open.
                    loop:
                    while (true) {
                        boolean isHighSurrogate = false;
                        while (true) {
                            if (remaining == 0) {
                                end = se;
                                break loop;
                            }

                            if (se >= len1) {
                                end = isHighSurrogate ? -1 : len1;
                                break loop;
                            }

                            char curr = content.charAt(se);
                            if (isHighSurrogate) {
                                if (Character.isLowSurrogate(curr)) {
                                    remaining--;
                                    se++;
                                    continue loop;
                                }
                                end = -1;
                                break loop;
                            }
                            if (Character.isSurrogate(curr)) {
                                if (Character.isLowSurrogate(curr)) {
                                    end = -1;
                                    break loop;
                                }
                                se++;
                                isHighSurrogate = true;
                                continue;
                            }
                            remaining--;
                            se++;
                        }
                    }
                }
                if (start1 == -1 || end == -1) return deleted;
                start = start1;
            } else {
                // In char mode the range is cursor minus beforeLength to cursor plus afterLength,
                // clamped to the text; for example cursor 3, before 5, after 2 in a 4-char text
                // gives 0..4.
                validRange = (ss - beforeLength >= 0);
                start = (validRange ? (ss - beforeLength) : 0);
                validRange = (se + afterLength <= content.length());
                end = (validRange ? (se + afterLength) : content.length());
            }

            // Nothing is deleted unless some EmojiSpan overlaps the range; then the range grows to
            // the union of those spans and the original range, clamped to the text.
            EmojiSpan[] spans =
                    content.getSpans(start, end, EmojiSpan.class);

            if (spans != null && spans.length > 0) {
                int newStart = start;
                int newEnd = end;

                for (EmojiSpan span : spans) {
                    int spanStart = content.getSpanStart(span);
                    int spanEnd = content.getSpanEnd(span);
                    newStart = Math.min(spanStart, newStart);
                    newEnd = Math.max(spanEnd, newEnd);
                }
                newStart = Math.max(newStart, 0);
                newEnd = Math.min(newEnd, content.length());
                // The deletion is applied to content directly, grouped as one batch on the
                // connection.
                ic.beginBatchEdit();
                content.delete(newStart, newEnd);
                ic.endBatchEdit();

                deleted = true;
            }
        }
        return deleted;
    }

    /**
     * Reads one JSON element with the reader forced lenient; the finally block restores the
     * caller's setting on every path, thrown errors included.
     */
    public static JsonElement parseJsonElement(JsonReader reader) {
        boolean isLenient = reader.isLenient();
        boolean isEmpty = true;
        reader.setLenient(true);
        try {
            try {
                // Reads ahead so an empty source can be told apart from a truncated one
                reader.peek();
                isEmpty = false;
                return (JsonElement) JsonAdapters.JSON_ELEMENT.read(reader);
            } catch (EOFException e) {
                // isEmpty is still true only if peek itself hit the end, so a source with no
                // tokens yields JsonNull, while an end of input after peek means truncated data.
                if (!isEmpty) {
                    throw new JsonSyntaxException(e);
                }
                return JsonNull.INSTANCE;
            } catch (MalformedJsonException e) {
                // Malformed input, other I/O failures and bad numbers are all rethrown as
                // JsonSyntaxException wrapping the cause.
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonSyntaxException(e);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        } catch (StackOverflowError e) {
            // Exhausting the stack or heap, as deep nesting can, becomes JsonParseException naming
            // the reader.
            throw new JsonParseException("Failed parsing JSON source: " + reader + " to Json", e);
        } catch (OutOfMemoryError e) {
            throw new JsonParseException("Failed parsing JSON source: " + reader + " to Json", e);
        } finally {
            reader.setLenient(isLenient);
        }
    }

    /**
     * Scans the first index characters and stops at the first strong one: 0 for right-to-left, 1
     * for left-to-right, 2 if none is found or index is 0 or less. Example: "1a" with index 2
     * passes the digit as weak and returns 1 at 'a'.
     */
    @Override
    public int checkRtl(CharSequence txt, int index)
    {
        int textEnd = index + 0;
        int result = 2;
        for (int i = 0; i < textEnd && result == 2; ++i)
        {
            int start = i;
            byte directionality = Character.getDirectionality(txt.charAt(start));
            TextDirectionHeuristicCompat heuristic = TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;
            switch (directionality)
            {
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                    result = 0;
                    break;
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                    result = 1;
                    break;
                default:
                    result = 2;
                    break;
            }

        }
        return result;
    }

    final public static boolean isMainThread()
    {
        // True only on the thread owning the main Looper; a thread with no Looper gets null and so
        // false.
        return (Looper.myLooper() == Looper.getMainLooper());
    }

    /**
     * The file-URL settings are set last, so they end disabled whatever the FindOverlay call did
     * to them.
     */
    public void configureWebSettings(Context context, WebSettings settings)
    {
        AnnotUtils.callWithContext(context, new FindOverlay(context, settings));
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
    }

    public u00 newAdResponse(o00 adConfig, be adParams, boolean isTabletDevice)
    {
        return new u00(adConfig, adParams, isTabletDevice, 0);
    }

    public int getDefaultValue() {
        return 1;
    }

    public WebResourceResponse buildWebResource(String type, String encoding, int i, String status, HashMap<String, String> headers, InputStream input) {
        return new WebResourceResponse(type, encoding, input);
    }

    public boolean handleConfigChange(Activity activity, Configuration configuration) {
        return false;
    }

    public int getErrorCode(Context context, TelephonyManager telephonyManager) {
        return 1001;
    }

    public void onActivityInit(Activity activity) {
        //nothing
    }

    /**
     * Returns null for the root and system uids without touching WebView; otherwise calls
     * CookieSyncManager.createInstance before CookieManager.getInstance.
     */
    public CookieManager getCookieManager(Context context)
    {
        int uid = android.os.Process.myUid();
        if (uid == 0 || uid == android.os.Process.SYSTEM_UID)
            return null;

        CookieManager manager = null;

        try {
            CookieSyncManager.createInstance(context);
            manager = CookieManager.getInstance();
        } catch (Throwable thr) {
            AnnotUtils.logError("Failed to obtain CookieManager.", thr);
            AdServices.instance.reporter.report("ApiLevelUtil.getCookieManager", thr);
            manager = null;

        }
        return manager;
    }

    @Override
    public boolean test(Object o) {
        return false;
    }

    @Override
    public void g(Object disposable) {
        p60 d = ((p60)disposable);
        d.q();
    }

    @Override
    public Object zza_4() {
        return -1;
    }

    /**
     * Serializes the object with toString, encodes the text with the charset in gq.a and returns
     * the bytes as a new in-memory stream.
     */
    @Override
    public Object B(JSONObject jsonObject) {
        ByteArrayInputStream inputStream;
        Charset charset = gq.a;
        byte[] bytes = ((JSONObject)jsonObject).toString().getBytes(gq.a);
        inputStream = new ByteArrayInputStream(bytes);
        return inputStream;
    }

    @Override
    public Object g_4(Object tag) {
        Exception e = (Exception)tag;
        return "";
    }

    @Override
    public CharSequence provideSummary(Preference preference) {
        EditTextPreference editTextPreference = (EditTextPreference)preference;
        Object text = editTextPreference.getText();
        // The cast fails for any preference other than an EditTextPreference; null or empty text
        // shows the not_set string.
        return TextUtils.isEmpty((CharSequence)text) ? editTextPreference.getContext().getString(R.string.not_set) : (String)text;
    }
}
