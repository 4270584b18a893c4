/*
 * Launches Android intents, installs activity lifecycle reporting and compares local and remote
 * version numbers. openFromGmsg either passes a ready-made intent on or builds a VIEW intent from
 * a URL, MIME type, package, component and flags. It then hands the intent to launchIntent, which
 * either resolves the intent's data through SignatureUi or starts the activity, and reports the
 * outcome to an optional callback and result listener. The static methods keep no state of their
 * own, and the instance field type affects only toString.
 */
package app.util3;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragment;

import app.loader.LoaderHolder;
import app.signature.ui.SignatureUi;
import logging.AnnotUtils;

import com.google.android.gms.internal.ads.rh;
import com.google.android.gms.internal.ads.tk;
import com.soldebex.pdf.utils.p0_2;

import versioning.CompareResult;
import versioning.VersionSource;

public final class IntentLauncher implements versioning.VersionComparator, tasks.TaskAction, markers.Marker {

    /**
     * Selects the toString text: 8 gives "EmptyAction" and any other value gives Object's default;
     * the no-argument constructor sets 0.
     */
    public int type;

    public IntentLauncher() {
        this(0);
    }

    public IntentLauncher(int type) {
        this.type = type;
    }

    /**
     * Returns true only on success: in the direct branch that means resolveUri returned 5,
     * otherwise that startActivity threw no ActivityNotFoundException. The callback runs only on
     * success, while result hears every outcome, through onResolved in the direct branch and
     * onLaunched otherwise. Other exceptions reach the caller.
     */
    public static final boolean launchIntent(Context ctx, Intent intent, overlay.Callback callback, overlay.ResultCallback result, boolean directLaunch) {
        if (directLaunch) {
            // 6 is reported whenever resolving throws before returning, so only a returned 5
            // counts as success.
            int val = 6;

            Uri data = intent.getData();
            try {
                LoaderHolder.instance.signatureUi.getClass();
                val = SignatureUi.resolveUri(ctx, data);
                if (callback != null) {
                    callback.onIntentLaunched();
                }
            } catch (ActivityNotFoundException e) {
                AnnotUtils.logError(e.getMessage());
                val = 6;
            }

            if (result != null)
                result.onResolved(val);

            return val == 5;
        } else {
            String s = String.valueOf(intent.toURI());
            // With an empty URI string only the prefix is logged.
            AnnotUtils.logInfo(s.length() != 0 ? "Launching an intent: ".concat(s) : new String("Launching an intent: "));

            try {
                // startActivity is static; the holder is only read
                LoaderHolder.instance.signatureUi.startActivity(ctx, intent);
                if (callback != null) {
                    callback.onIntentLaunched();
                }

                if (result != null) {
                    result.onLaunched(true);
                }

                return true;
            } catch (ActivityNotFoundException e) {
                AnnotUtils.logError(e.getMessage());
                if (result != null) {
                    result.onLaunched(false);
                }

                return false;
            }
        }
    }

    /**
     * Returns false without launching when launchParams is null, when it has neither an intent nor
     * a URL, or when componentName lacks "/". A prebuilt intent is passed on unchanged, so the
     * URL, type, package, component and flag fields are read only when intent is null.
     */
    public static final boolean openFromGmsg(Context ctx, overlay.LaunchParams launchParams, overlay.Callback callback, overlay.ResultCallback result) {
        if (launchParams == null) {
            AnnotUtils.logError("No intent data for launcher overlay.");
            return false;
        } else {
            tk.a(ctx);
            boolean intentEnabled = launchParams.directLaunch;
            Intent intent = launchParams.intent;

            if (intent != null) {
                return launchIntent(ctx, intent, callback, result, intentEnabled);
            } else {
                Intent launcher = new Intent();

                String s = launchParams.url;
                if (!TextUtils.isEmpty(s)) {
                    String con = launchParams.mimeType;
                    if (TextUtils.isEmpty(con)) {
                        launcher.setData(Uri.parse(s));
                    } else {
                        launcher.setDataAndType(Uri.parse(s), con);
                    }

                    launcher.setAction("android.intent.action.VIEW");
                    String s1 = launchParams.packageName;
                    if (!TextUtils.isEmpty(s1))
                        launcher.setPackage(s1);

                    s = launchParams.componentName;
                    if (!TextUtils.isEmpty(s)) {
                        // Splits at the first "/" only: "com.example.app/.Main" gives package
                        // "com.example.app" and class ".Main", and "a/b/c" gives "a" and "b/c". A
                        // name without "/" yields one element and stops the launch.
                        String[] array = s.split("/", 2);
                        if (array.length < 2) {
                            String s2 = s.length() != 0 ? "Could not parse component name from open GMSG: ".concat(s) : new String("Could not parse component name from open GMSG: ");
                            AnnotUtils.logError(s2);
                            return false;
                        }

                        launcher.setClassName(array[0], array[1]);
                    }

                    s = launchParams.flags;
                    if (!TextUtils.isEmpty(s)) {
                        int flag = 0;

                        try {
                            // Parsed as a decimal int. For a string such as "abc" the error is
                            // logged and 0 is added, which leaves the flags unchanged, so the
                            // launch still proceeds.
                            flag = Integer.parseInt(s);
                        } catch (NumberFormatException e) {
                            AnnotUtils.logError("Could not parse intent flags.");
                        }
                        launcher.addFlags(flag);
                    }

                    // The tk.x2 check wins over tk.w2. The x2 path adds a fixed flag and the
                    // custom tabs opt-out extra, while the w2 path lets SignatureUi adjust the
                    // intent instead.
                    if ((Boolean)rh.d.c.a(tk.x2)) {
                        launcher.addFlags(268435456);
                        launcher.putExtra("android.support.customtabs.extra.user_opt_out", true);
                    } else if ((Boolean)rh.d.c.a(tk.w2)) {
                        // applyBrowserHints is static; the holder is only read
                        LoaderHolder.instance.signatureUi.applyBrowserHints(ctx, launcher);
                    }

                    return launchIntent(ctx, launcher, callback, result, intentEnabled);
                } else {
                    AnnotUtils.logError("Open GMSG did not contain a URL.");
                    return false;
                }
            }
        }
    }

    /**
     * The fragment is added only when none with the tag exists. executePendingTransactions commits
     * it at once, so a following lookup by tag already finds it and does not add a second one.
     */
    public static void attachLifecycle(Activity activity) {
        p0_2.k("activity", activity);
        if (Build.VERSION.SDK_INT >= 29) {
            ReportFragment.LifecycleCallbacks.Companion.getClass();
            activity.registerActivityLifecycleCallbacks(new ReportFragment.LifecycleCallbacks());
        }
        FragmentManager fm = activity.getFragmentManager();
        if (fm.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fm.beginTransaction().add(new ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            fm.executePendingTransactions();
        }
    }

    /**
     * Forwards the event only when the activity is a LifecycleOwner backed by a LifecycleRegistry;
     * any other activity is left untouched.
     */
    public static void dispatchLifecycleEvent(Activity activity, Lifecycle.Event event) {
        p0_2.k("activity", activity);
        p0_2.k("event", event);
        if (activity instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner)activity).getLifecycle();
            if (lifecycle instanceof LifecycleRegistry) {
                ((LifecycleRegistry)lifecycle).handleLifecycleEvent(event);
            }
        }
    }

    /**
     * comparison is 0 when both versions are 0, 1 when local is below remote, and -1 otherwise.
     * For example, local 3 and remote 5 give 1, 5 and 5 give -1, and 0 and 2 give 1.
     */
    @Override
    public final CompareResult compareVersions(Context context, String pkg, VersionSource versionProvider) {
        CompareResult result = new CompareResult();
        int I_local = versionProvider.getLocalVersion(context, pkg);
        int I_server = versionProvider.getRemoteVersion(context, pkg, true);
        result.localVersion = I_local;
        result.remoteVersion = I_server;

        if (I_local == 0 && I_server == 0) {
            result.comparison = 0;
        } else if (I_local >= I_server) {
            result.comparison = -1;
        } else if (I_local < I_server) {
            result.comparison = 1;
        }

        return result;
    }

    @Override
    public final void run() {}

    @Override
    public String toString() {
        switch (this.type) {
            case 8:
                return "EmptyAction";
            default:
                return super.toString();
        }
    }

}
