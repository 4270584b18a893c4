/*
 * Bundles several unrelated jobs into one class, chosen by the mode field and by which objects the
 * constructors place in the untyped delegate, holder and target slots. Those jobs are a toolbar
 * view host, a page-label dialog controller, an HTTP GET settings request with its headers and
 * query parameters, a settings-response parser, a log-batch encoder, a reflective method lookup
 * and invoker, and an installation-token builder. The callbacks accept and run switch on mode, so
 * each instance must be built by the constructor that fills the slots with the types its methods
 * cast to. A slot that holds the wrong type fails with ClassCastException at first use.
 */
package app.pdf.toolbar;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import installations.InstallIdProvider;

import callback.ResultConsumer;

import com.soldebex.pdf.Annot;
import com.soldebex.pdf.Bookmark;
import com.soldebex.pdf.Rect;
import com.soldebex.pdf.annots.FreeText;
import com.soldebex.pdf.t_2;
import com.soldebex.pdf.tools.FreeTextCreate;
import com.soldebex.pdf.tools.ToolManager;
import com.soldebex.pdf.utils.f_2;
import com.soldebex.pdf.utils.w0_2;

import form.PageLabelForm;

import toolbar.DefaultToolbars;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import app.savedstate2.DocumentHost;

import app.bookmark.AnalyticsLogger;
import app.bookmark.DocumentFragment;
import app.bookmark.MenuEditorFragment;
import app.bookmark.ToolbarOptions;

import app.util3.AdsHelper;
import app.util3.IntentLauncher;

import encoding.Encoder;
import encoding.EncoderException;
import encoding.TypeEncoder;

import org.json.JSONObject;

import util.CompatUtils;

import menueditor.MenuCreatorViewModel;

import pagelabel.PageLabelDialog;
import pagelabel.PageLabelFormats;
import pagelabel.PageLabelHost;
import pagelabel.PageLabelInputView;
import pagelabel.PageLabelSettings;
import pagelabel.PageLabelViewModel;

import app.print.PrintUtils;
import bookmarks.BookmarkItemView;
import defaults.DefaultEncoder;
import http.HttpResponse;
import lifecycle.ViewModelLookup;
import settings.SettingsRequest;
import streaming.StreamEncoderContext;
import switcher.ToolbarSwitcher;
import token.InstallationToken;
import token.TokenStatus;
import toolbarconfig.ToolbarConfig;
import toolbarui.ToolbarView;
import toolbarui.ToolbarVisibilityAction;
import transport.BatchedLogRequest;

public final class ToolbarController implements ResultConsumer, t_2 {
    /**
     * Constructors set this to 0, 1, 2, 3, 8, 10 or 12, or to a value the caller passes in; accept
     * handles 5 specially and run handles 9, and every other value falls to their default
     * branches.
     */
    public int mode;
    /**
     * The meaning of delegate, holder and target changes with the role, so each method casts them
     * to the types its own constructor stored.
     */
    public Object delegate;
    public Object holder;
    public Object target;

    /**
     * Mode 3 leaves all three slots null; before build() is called, the caller must store the
     * token string in target, a Long expiration in holder and a TokenStatus in delegate.
     */
    public ToolbarController() {
        mode = 3;
    }

    public ToolbarController(FrameLayout frameLayout, ToolbarOptions options, boolean z, boolean z10) {
        mode = 10;
        target = frameLayout;
        Context context = frameLayout.getContext();
        ToolbarView toolbarView = new ToolbarView(context, options, z, z10);
        holder = toolbarView;
        // The view starts GONE because show() acts only from GONE, so the first show call is the
        // one that reveals it.
        toolbarView.setVisibility(View.GONE);
        ((ToolbarView) holder).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frameLayout.addView((ToolbarView) holder);
    }

    public static String buildUrlWithParams(String url, Map params) {
        StringBuilder sb2 = new StringBuilder();
        Iterator it = params.entrySet().iterator();
        // The first pair is written without a leading "&" and each later pair with one, so the
        // query never starts with a separator.
        if (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            StringBuilder sb3 = new StringBuilder();
            sb3.append((String) entry.getKey());
            sb3.append("=");
            Object value = entry.getValue();
            if (value == null) {
                value = "";
            }
            sb3.append((String) value);
            sb2.append(sb3.toString());
            while (it.hasNext()) {
                Map.Entry entry2 = (Map.Entry) it.next();
                StringBuilder sb4 = new StringBuilder("&");
                sb4.append((String) entry2.getKey());
                sb4.append("=");
                Object value2 = entry2.getValue();
                if (value2 == null) {
                    value2 = "";
                }
                sb4.append((String) value2);
                sb2.append(sb4.toString());
            }
        }
        String query = sb2.toString();
        if (query.isEmpty()) {
            return url;
        }
        // When url already has a query, the new pairs are appended with "&" unless url already
        // ends in "&". Example: "h?x=1" with "a=1" gives "h?x=1&a=1", while "h?x=1&" gives
        // "h?x=1&a=1".
        if (url.contains("?")) {
            return PrintUtils.concatStrings(url, !url.endsWith("&") ? "&".concat(query) : query);
        }
        return url + "?" + query;
    }

    /**
     * Returns a format string, not finished text: each of the three consecutive letter labels is
     * preceded by "%1$s", so updatePreview's String.format puts the prefix before all three.
     */
    public static String letterPattern(int start, boolean lowerCase) {
        String first = applyCase(PageLabelFormats.toLetters(start), lowerCase);
        String second = applyCase(PageLabelFormats.toLetters(start + 1), lowerCase);
        String third = applyCase(PageLabelFormats.toLetters(start + 2), lowerCase);
        return CompatUtils.appendAndBuild(new StringBuilder("%1$s").append(first).append(", %1$s").append(second).append(", %1$s"), third, ", ...");
    }

    /**
     * Same shape as letterPattern, but the three consecutive labels come from the roman-numeral
     * converter.
     */
    public static String romanPattern(int start, boolean lowerCase) {
        String first = applyCase(PageLabelFormats.toRoman(start), lowerCase);
        String second = applyCase(PageLabelFormats.toRoman(start + 1), lowerCase);
        String third = applyCase(PageLabelFormats.toRoman(start + 2), lowerCase);
        return CompatUtils.appendAndBuild(new StringBuilder("%1$s").append(first).append(", %1$s").append(second).append(", %1$s"), third, ", ...");
    }

    /**
     * Null values are dropped, so optional request fields never become empty headers; delegate
     * must already be the header map, which the mode 0 constructor creates.
     */
    public static void putHeader(ToolbarController controller, String str, String str2) {
        if (str2 != null) {
            ((Map) controller.delegate).put(str, str2);
        }
    }

    /**
     * Builds the query parameters for the settings GET; source is written as a decimal string, and
     * instance is added only when it is non-null and non-empty.
     */
    public static HashMap createMetadataMap(SettingsRequest request) {
        HashMap hashMap = new HashMap();
        hashMap.put("build_version", (String) request.buildVersion);
        hashMap.put("display_version", (String) request.displayVersion);
        hashMap.put("source", Integer.toString(request.source));
        String str = request.instanceId;

        if (!TextUtils.isEmpty(str)) {
            hashMap.put("instance", str);
        }
        return hashMap;
    }

    public static String applyCase(String str, boolean lowerCase) {
        return lowerCase ? str.toLowerCase() : str.toUpperCase();
    }

    /**
     * Fills the header map that executeGet later sends; the installation id is read from the
     * provider at the time of this call.
     */
    public static void addCrashlyticsHeaders(ToolbarController controller, SettingsRequest request) {
        ToolbarController.putHeader(controller, "X-CRASHLYTICS-GOOGLE-APP-ID", (String) request.googleAppId);
        ToolbarController.putHeader(controller, "X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        ToolbarController.putHeader(controller, "X-CRASHLYTICS-API-CLIENT-VERSION", "18.2.4");
        ToolbarController.putHeader(controller, "Accept", "application/json");
        ToolbarController.putHeader(controller, "X-CRASHLYTICS-DEVICE-MODEL", (String) request.deviceModel);
        ToolbarController.putHeader(controller, "X-CRASHLYTICS-OS-BUILD-VERSION", (String) request.osBuildVersion);
        ToolbarController.putHeader(controller, "X-CRASHLYTICS-OS-DISPLAY-VERSION", request.osDisplayVersion);
        ToolbarController.putHeader(controller, "X-CRASHLYTICS-INSTALLATION-ID", ((InstallIdProvider) request.installIdProvider).getInstallId());
    }

    /**
     * Only the expiration timestamp in holder is required; a null token string or status is passed
     * through. A missing timestamp throws with the message "Missing required properties:
     * tokenExpirationTimestamp".
     */
    public final InstallationToken build() {
        String str;
        if (((Long) holder) == null) {
            str = " tokenExpirationTimestamp";
        } else {
            str = "";
        }
        if (!str.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(str));
        }
        return new InstallationToken((String) target, (Long) holder, (TokenStatus) delegate);
    }

    /**
     * Valid only in toolbar mode, where holder is the ToolbarView.
     */
    public final FrameLayout getPresetContainer2() {
        return ((ToolbarView) holder).getPresetContainer();
    }

    /**
     * Mode 5 receives a Pair whose first value picks file or URI and whose second is the path or
     * URI string; every other mode rebuilds the menu editor's items.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 5: {
                Pair pair = (Pair) obj;
                ((ProgressDialog) target).dismiss();
                DocumentHost documentHost = ((DocumentFragment) this.delegate).documentHost;
                // A host that exists but is inactive gets no open call, while the analytics event
                // below is still logged. A null host does not stop the open.
                if (documentHost == null || documentHost.isActive) {
                    String str = (String) this.holder;
                    // True means the string is a file path opened as a File; false means it is
                    // parsed as a URI. Both pass -1 and the string kept in holder.
                    if (((Boolean) pair.first).booleanValue()) {
                        ((DocumentFragment) this.delegate).openFile(-1, new File((String) pair.second), str);
                    } else {
                        ((DocumentFragment) this.delegate).openUri(Uri.parse((String) pair.second), -1, str);
                    }
                }
                f_2.b();
                AnalyticsLogger.logEvent(5);
                return;
            }
            default: {
                String string = ((ToolbarSwitcher) this.target).getSelection().config.tag;
                // Maps the selected toolbar's tag to its built-in default config, with any unknown
                // tag falling back to DEFAULT; the result of copy() is passed on, not the shared
                // default constant itself.
                ToolbarConfig toolbarConfig = (("SoldeBex_Annotate".equals(string) ? DefaultToolbars.ANNOTATE : "SoldeBex_Draw".equals(string) ? DefaultToolbars.DRAW : "SoldeBex_Insert".equals(string) ? DefaultToolbars.INSERT : "SoldeBex_Fill_and_Sign".equals(string) ? DefaultToolbars.FILL_AND_SIGN : "SoldeBex_Prepare_Form".equals(string) ? DefaultToolbars.PREPARE_FORM : "SoldeBex_Measure".equals(string) ? DefaultToolbars.MEASURE : "SoldeBex_Pens".equals(string) ? DefaultToolbars.PENS : "SoldeBex_Redact".equals(string) ? DefaultToolbars.REDACT : "SoldeBex_Favorite".equals(string) ? DefaultToolbars.FAVORITE : DefaultToolbars.DEFAULT)).copy();
                final MenuCreatorViewModel menuCreatorViewModel = (MenuCreatorViewModel) this.holder;
                final MenuEditorFragment menuEditorFragment = (MenuEditorFragment) this.delegate;
                int i = MenuEditorFragment.MODE;
                boolean z = false;

                ArrayList menuItems = menuEditorFragment.buildMenuItems(toolbarConfig, z);
                // Replaces the view model's menu item list with the rebuilt one.
                menuCreatorViewModel.menuItems.setValue(menuItems);
                return;
            }
        }
    }

    /**
     * holder maps classes to their encoders and is passed into the stream context along with
     * delegate's map and the fallback encoder in target. An EncoderException is thrown when no
     * encoder is registered for BatchedLogRequest.
     */
    public final void encode(BatchedLogRequest request, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        Map map = (Map) this.holder;
        StreamEncoderContext encoderContext = new StreamEncoderContext(byteArrayOutputStream, map, (Map) this.delegate, (TypeEncoder) this.target);
        Encoder encoder = (TypeEncoder) map.get(BatchedLogRequest.class);
        if (encoder != null) {
            encoder.encode(request, encoderContext);
            return;
        }
        throw new EncoderException("No encoder for " + String.valueOf(BatchedLogRequest.class));
    }

    /**
     * Sends a GET to the URL in target, with holder's map as query parameters and delegate's map
     * as headers, and reads the whole body as UTF-8 in 8192-character chunks. The body stays null
     * when there is no input stream. The finally block closes the stream and disconnects on both
     * success and failure.
     */
    public final HttpResponse executeGet() throws IOException {
        InputStream inputStream = null;
        HttpsURLConnection httpsURLConnection = null;
        String body = null;
        try {
            String str = buildUrlWithParams((String) target, (Map) holder);
            String logMessage = "GET Request URL: " + str;
            // The full URL is written to the log only when verbose logging is enabled for that
            // tag.
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", logMessage, null);
            }

            httpsURLConnection = (HttpsURLConnection) new URL(str).openConnection();
            // Both timeouts are 10000 ms (10 s), so a stalled server fails this call with an
            // IOException instead of blocking forever.
            httpsURLConnection.setReadTimeout(10000);
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setRequestMethod("GET");
            for (Map.Entry entry3 : (Set<Map.Entry>) ((Map) this.delegate).entrySet()) {
                httpsURLConnection.addRequestProperty((String) entry3.getKey(), (String) entry3.getValue());
            }
            httpsURLConnection.connect();
            int responseCode = httpsURLConnection.getResponseCode();
            // With HttpURLConnection, getInputStream throws an IOException for error status codes,
            // so those reach the caller as exceptions rather than as an HttpResponse.
            inputStream = httpsURLConnection.getInputStream();

            if (inputStream != null) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                char[] buffer = new char[8192];
                StringBuilder sb6 = new StringBuilder();
                while (true) {
                    int read = bufferedReader.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    sb6.append(buffer, 0, read);
                }
                body = sb6.toString();
            }
            return new HttpResponse(responseCode, body);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
        }
    }

    /**
     * Mode 12 lookup: target is the method name, delegate holds the parameter types and holder is
     * an optional required return type. A null name returns null, which invokeQuietly treats as a
     * silent no-op and invokeWithResult as an error.
     */
    public final Method findMethod(Class<?> cls) {
        String str = (String) this.target;
        if (str == null) {
            return null;
        }
        Method method = null;
        try {
            Method method2 = cls.getMethod(str, (Class[]) this.delegate);

            // only public methods are used
            if ((method2.getModifiers() & 1) != 0) {
                method = method2;
            }
        } catch (NoSuchMethodException unused) {
        }
        if (method != null) {
            Class cls2 = (Class) this.holder;
            if (cls2 != null) {
                // The return type must be assignable to holder's class; for example, holder
                // Object.class rejects a method returning primitive int, because
                // Object.class.isAssignableFrom(int.class) is false.
                if (!cls2.isAssignableFrom(method.getReturnType())) {
                    return null;
                }
            }
            return method;
        }
        return null;
    }

    /**
     * Accepts only status codes 200 to 203. Any other code is logged at level 6 (Log.ERROR)
     * together with the URL in target and returns null, as does a body that fails to parse; in
     * that case both the URL and the raw body are logged.
     */
    public final JSONObject parseSettingsResponse(HttpResponse response) {
        int i = response.code;

        ((AdsHelper) this.delegate).logVerbose("Settings response code was: " + i);
        if (!(i == 200 || i == 201 || i == 202 || i == 203)) {
            AdsHelper logger = (AdsHelper) this.delegate;
            String message = "Settings request failed; (status: " + i + ") from " + ((String) this.target);
            if (logger.canLog(6)) {
                Log.e("FirebaseCrashlytics", message, null);
            }
            return null;
        }
        String str = (String) response.body;
        try {
            return new JSONObject(str);
        } catch (Exception e) {
            ((AdsHelper) this.delegate).logFailure("Failed to parse settings JSON from " + ((String) this.target), e);
            ((AdsHelper) this.delegate).logFailure("Settings response " + str, null);
            return null;
        }
    }

    /**
     * A missing method or an IllegalAccessException does nothing. An exception thrown by the
     * called method is rethrown as-is when it is a RuntimeException, and otherwise wrapped in an
     * AssertionError. The outer try catches the InvocationTargetException raised by the inner
     * invoke.
     */
    public final void invokeQuietly(Object obj, Object... objArr) {
        try {
            Method findMethod = findMethod(obj.getClass());
            if (findMethod != null) {
                try {
                    findMethod.invoke(obj, objArr);
                } catch (IllegalAccessException unused) {
                }
            }
        } catch (InvocationTargetException e) {
            Throwable cause = e.getTargetException();
            if (cause instanceof RuntimeException) {
                throw ((RuntimeException) cause);
            }
            AssertionError assertionError = new AssertionError("Unexpected exception");
            assertionError.initCause(cause);
            throw assertionError;
        }
    }

    /**
     * Unlike invokeQuietly, a missing method throws an AssertionError that names the method and
     * the object. A failure inside the called method is rethrown through sneakyThrow as the
     * InvocationTargetException wrapper itself, not as its cause.
     */
    public final Object invokeWithResult(Object obj, Object... objArr) {
        Method findMethod = findMethod(obj.getClass());
        if (findMethod != null) {
            try {
                return findMethod.invoke(obj, objArr);
            } catch (IllegalAccessException e) {
                AssertionError assertionError = new AssertionError("Unexpectedly could not call: " + findMethod);
                assertionError.initCause(e);
                throw assertionError;
            } catch (InvocationTargetException e) {
                throw sneakyThrow(e);
            }
        }
        throw new AssertionError("Method " + ((String) target) + " not supported for object " + obj);
    }

    /**
     * Both strings are parsed before either is stored, so if one of them is not a number the old
     * range is kept. Example: ("3", "x") throws on the second parse, leaves fromPage and toPage
     * unchanged, marks both fields invalid and disables the positive button.
     */
    public final void applyPageRange(String str, String str2) {
        try {
            int intValue = Integer.valueOf(str).intValue();
            int intValue2 = Integer.valueOf(str2).intValue();
            PageLabelViewModel viewModel = (PageLabelViewModel) this.holder;
            viewModel.settings.toPage = intValue2;
            viewModel.settings.fromPage = intValue;
            updateNavigationState();
        } catch (NumberFormatException unused) {
            ((PageLabelDialog) ((PageLabelHost) this.delegate)).setPositiveButtonEnabled(false);
            ((PageLabelForm) target).setToPageValid(false);
            ((PageLabelForm) target).setFromPageValid(false);
        }
    }

    /**
     * Mode 9 sets the free-text editor's default rect; every other mode copies the bookmark's
     * title into the item view.
     */
    @Override
    public final void run() {
        switch (this.mode) {
            case 9: {
                ToolManager toolManager = (ToolManager) this.target;
                // Stays null unless a tool manager exists, deleting empty free text is off,
                // auto-resize is on and the annotation's i() returns 2; in that case the rect
                // comes from a FreeText built on that annotation.
                Rect defaultRect = null;
                if (toolManager != null) {
                    boolean isDeleteEmptyFreeText = toolManager.isDeleteEmptyFreeText();
                    if (!isDeleteEmptyFreeText && ((ToolManager) this.target).isAutoResizeFreeText() && ((Annot) this.holder).i() == 2) {
                        defaultRect = FreeTextCreate.getDefaultRect(new FreeText((Annot) this.holder));
                    }
                }
                ((w0_2) this.delegate).a_3.getEditText().setDefaultRect(defaultRect);
                return;
            }
            default: {
                ((BookmarkItemView) this.target).titleText.setText(((Bookmark) this.holder).d());
                return;
            }
        }
    }

    /**
     * The style ordinal chooses the preview: 0 gives prefixed decimal numbers, 1 uppercase roman,
     * 2 lowercase roman, 3 uppercase letters, 4 lowercase letters, 5 the prefix alone repeated,
     * and any other value empty text. Example: ordinal 0, prefix "A-", start 5 gives "A-5, A-6,
     * A-7, ...".
     */
    public final void updatePreview() {
        PageLabelSettings settings = ((PageLabelViewModel) holder).settings;
        int style = settings.style;
        String prefix = settings.prefix;
        int startNumber = settings.startNumber;
        int ordinal = CompatUtils.ordinal(style);
        String preview = ordinal != 0
                ? ordinal != 1
                ? ordinal != 2
                ? ordinal != 3
                ? ordinal != 4 ? ordinal != 5 ? "" : String.format("%1$s, %1$s, %1$s, ...", prefix) : String.format(letterPattern(startNumber, true), prefix)
                : String.format(letterPattern(startNumber, false), prefix) : String.format(romanPattern(startNumber, true), prefix) : String.format(romanPattern(startNumber, false), prefix)
                : String.format("%1$s%2$d, %1$s%3$d, %1$s%4$d, ...", prefix, Integer.valueOf(startNumber), Integer.valueOf(startNumber + 1),
                Integer.valueOf(startNumber + 2));
        ((PageLabelForm) target).setPreview(preview);
    }

    /**
     * Acts only when the toolbar is GONE. The animated path slides it to translationY 0 over 100
     * ms with a decelerating curve and leaves the visibility change to its start action; the other
     * path sets VISIBLE at once.
     */
    public final void show(boolean z) {
        if (((ToolbarView) holder).getVisibility() != View.GONE) {
            return;
        }
        if (z) {
            ((ToolbarView) holder)
                    .animate()
                    .translationY(0.0f)
                    .setDuration(100L)
                    .setInterpolator(new DecelerateInterpolator())
                    .withStartAction(new ToolbarVisibilityAction(this, 1))
                    .start();
        } else {
            ((ToolbarView) holder).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Acts only when the toolbar is VISIBLE. The animated path slides it up by its own height over
     * 100 ms with an accelerating curve and runs its end action afterwards; the other path sets
     * GONE at once.
     */
    public final void hide(boolean z) {
        if (((ToolbarView) holder).getVisibility() != View.VISIBLE) {
            return;
        }
        if (z) {

            ((ToolbarView) holder)
                    .animate()
                    .translationY(-((ToolbarView) holder).getHeight())
                    .setDuration(100L)
                    .setInterpolator(new AccelerateInterpolator())
                    .withEndAction(new ToolbarVisibilityAction(this, 0))
                    .start();
        } else {
            ((ToolbarView) holder).setVisibility(View.GONE);
        }
    }

    public final void updateNavigationState() {

        PageLabelSettings settings = ((PageLabelViewModel) holder).settings;
        int pageCount = settings.pageCount;
        int toPage = settings.toPage;
        int fromPage = settings.fromPage;
        int startNumber = settings.startNumber;
        boolean selectedPages = settings.selectedPages;
        // Range checks apply only when neither allPages nor selectedPages is set, and then they
        // require 1 ≤ from ≤ to ≤ pageCount. Example: with 10 pages, from 4 and to 2 marks both
        // fields invalid, while from 0 and to 5 marks only from invalid.
        boolean fromValid = !settings.allPages && !selectedPages ? fromPage <= toPage && fromPage >= 1 && fromPage <= pageCount : true;
        boolean toValid = (!settings.allPages && !selectedPages) ? fromPage <= toPage && toPage >= 1 && toPage <= pageCount : true;

        ((PageLabelForm) target).setToPageValid(toValid);
        ((PageLabelForm) target).setFromPageValid(fromValid);

        // Style 6 skips the start-number check; every other style needs a start of at least 1.
        boolean startValid = ((PageLabelViewModel) holder).settings.style == 6 || startNumber >= 1;


        PageLabelForm form = (PageLabelForm) target;

        if (startValid) {
            form.setStartNumberValid(true);
        } else {
            form.setStartNumberValid(false);
        }

        // The positive button is enabled only when the from page, to page and start number are all
        // valid, so the dialog cannot confirm a partly invalid setup.
        if (fromValid && toValid && startValid) {
            ((PageLabelDialog) ((PageLabelHost) this.delegate)).setPositiveButtonEnabled(true);
        } else {
            ((PageLabelDialog) ((PageLabelHost) this.delegate)).setPositiveButtonEnabled(false);
        }
    }

    /**
     * Reflection role: findMethod, invokeQuietly and invokeWithResult read these three slots.
     */
    public ToolbarController(Class<?> cls, String str, Class<?>[] clsArr) {
        mode = 12;
        this.holder = cls;
        this.target = str;
        this.delegate = clsArr;
    }

    /**
     * Generic constructor used by the callback modes, such as 5 in accept and 9 in run, where the
     * caller picks the mode and slot contents.
     */
    public ToolbarController(Object delegate, Object target, Object holder, int mode) {
        this.mode = mode;
        this.delegate = delegate;
        this.target = target;
        this.holder = holder;
    }

    public ToolbarController(FragmentActivity host, ViewGroup viewGroup, PageLabelHost pageLabelHost) {
        // Delegates with three 1 values for the settings constructor.
        this(host, viewGroup, 1, 1, 1, pageLabelHost);
        this.mode = 8;
    }

    public ToolbarController(FragmentActivity host, ViewGroup viewGroup, int i, int i2, int i3, PageLabelHost pageLabelHost) {
        this(host, viewGroup, new PageLabelSettings(i, i2, i3), pageLabelHost);
        this.mode = 8;
    }

    public ToolbarController(FragmentActivity host, ViewGroup viewGroup, int i, int i2, int i3, String str, PageLabelHost pageLabelHost) {
        this(host, viewGroup, new PageLabelSettings(i, i2, i3, str), pageLabelHost);
        this.mode = 8;
    }

    /**
     * The settings are stored in the view model before the input view is built, and the view
     * receives this controller, so applyPageRange, updatePreview and updateNavigationState all
     * read the same settings object.
     */
    public ToolbarController(FragmentActivity host, ViewGroup viewGroup, PageLabelSettings settings, PageLabelHost pageLabelHost) {
        this.mode = 8;
        this.delegate = pageLabelHost;
        PageLabelViewModel viewModel = (PageLabelViewModel) ViewModelLookup.get(host, PageLabelViewModel.class);
        this.holder = viewModel;
        viewModel.settings = settings;
        PageLabelInputView inputView = new PageLabelInputView(viewGroup, this);
        this.target = inputView;
        inputView.setSettings(settings);
    }

    /**
     * Encoder role used by encode: holder maps classes to their encoders, delegate is the second
     * map and target is the fallback encoder.
     */
    public ToolbarController(HashMap hashMap, HashMap hashMap2, DefaultEncoder defaultEncoder) {
        mode = 2;
        this.holder = hashMap;
        this.delegate = hashMap2;
        this.target = defaultEncoder;
    }

    public ToolbarController(String str, HashMap hashMap) {
        this.mode = 0;
        this.target = str;
        this.holder = hashMap;
        // A fresh header map is created here because putHeader and executeGet both expect delegate
        // to be a Map.
        this.delegate = new HashMap();
    }

    public ToolbarController(String str, IntentLauncher intentLauncher) {
        this(str, intentLauncher, 0);
    }

    public ToolbarController(String str, IntentLauncher intentLauncher, int i) {
        AdsHelper logger = AdsHelper.ignoreSink;
        this.mode = 1;
        // A null URL is rejected up front; the logger defaults to AdsHelper.ignoreSink, and
        // parseSettingsResponse reports through it.
        if (str == null) {
            throw new IllegalArgumentException("url must not be null.");
        }
        this.delegate = logger;
        this.holder = intentLauncher;
        this.target = str;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked at runtime, and at the call site T is inferred
        // as RuntimeException, so a checked throwable leaves the caller without a throws clause;
        // the RuntimeException return type only lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }

}
