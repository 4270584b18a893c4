/*
 * Builds Settings objects from a JSON settings document, compares local and remote version
 * numbers, and answers several provider interfaces with small fixed behaviors. parse reads the
 * "fabric", "app" and "features" objects and derives an expiry time and two feature flags from
 * them. The class has no instance fields, so the many static instances and the objects made by any
 * constructor differ only by identity.
 */
package app.util3;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.internal.ads.a00;
import com.google.android.gms.internal.ads.cj1;
import com.google.android.gms.internal.ads.ds;
import com.google.android.gms.internal.ads.i80;
import com.google.android.gms.internal.ads.l60;
import com.google.android.gms.internal.ads.r50;
import com.google.android.gms.internal.ads.z80;
import com.google.android.gms.internal.ads.zf1;
import com.google.android.gms.internal.measurement.b7_2;
import com.google.android.gms.internal.measurement.z6_2;

import providers.ListHolder;
import providers.Provider;
import providers.ValueResolver;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import limits.LimitsConfig;

import org.json.JSONException;
import org.json.JSONObject;

import extractors.ExtractorProvider;

import settings.AppInfo;
import settings.FeatureConfig;
import config.Settings;

import versioning.CompareResult;
import versioning.VersionSource;

public final class SettingsParser implements versioning.VersionComparator, lookup.ValueLookup, ExtractorProvider, cj1, z80, ValueResolver, Provider, flags.LongFlagReader {

    /**
     * Unlike the final instances below, it is mutable and starts as null.
     */
    public static SettingsParser sharedInstance;

    public static final SettingsParser primaryInstance = new SettingsParser();
    public static final SettingsParser secondaryInstance = new SettingsParser();
    public static final SettingsParser tertiaryInstance = new SettingsParser();
    public static final SettingsParser quaternaryInstance = new SettingsParser();
    public static final SettingsParser quinaryInstance = new SettingsParser();
    public static final SettingsParser senaryInstance = new SettingsParser();
    public static final SettingsParser septenaryInstance = new SettingsParser();
    // The keys of a coroutine context's interceptor and job elements.
    public static final SettingsParser INTERCEPTOR_KEY = new SettingsParser();
    public static final SettingsParser JOB_KEY = new SettingsParser();

    public SettingsParser() {
    }

    @Override
    public final Settings parse(SettingsDefaults behavior, JSONObject json) throws JSONException {
        int I_settingsVersion = json.optInt("settings_version", 0);
        int I_cacheDuration = json.optInt("cache_duration", 3600);
        JSONObject fabricSettings = json.getJSONObject("fabric");
        JSONObject appSettings = json.getJSONObject("app");
        String s4 = appSettings.getString("status");
        boolean isStatusNew = "new".equals(s4);

        String s6 = fabricSettings.getString("bundle_id");
        String s7 = fabricSettings.getString("org_id");

        if (!isStatusNew) {
            String.format(Locale.US, "https://update.crashlytics.com/spi/v1/platforms/android/apps/%s", s6);
        }

        String.format(Locale.US, "https://reports.crashlytics.com/spi/v1/platforms/android/apps/%s/reports", s6);
        String.format(Locale.US, "https://reports.crashlytics.com/sdk-api/v1/platforms/android/apps/%s/minidumps", s6);
        appSettings.optBoolean("update_required", false);
        appSettings.optInt("report_upload_variant", 0);
        appSettings.optInt("native_report_upload_variant", 0);
        // The returned Settings is built from the expiry time, a new AppInfo, a LimitsConfig of 8
        // and 4, and the two feature flags.
        AppInfo info = new AppInfo();
        LimitsConfig limits = new LimitsConfig(8, 4);
        JSONObject featureSettings = json.getJSONObject("features");
        boolean collectReports = featureSettings.optBoolean("collect_reports", true);
        boolean collectANRs = featureSettings.optBoolean("collect_anrs", false);
        FeatureConfig featureConfig = new FeatureConfig(collectReports, collectANRs);
        long I_expiresAt = I_cacheDuration;
        long longT;
        // An explicit expires_at is used as read, with no scaling. Otherwise cache_duration counts
        // as seconds from now, so the default 3600 gives System.currentTimeMillis() plus 3,600,000
        // ms, one hour ahead.
        if (json.has("expires_at")) {
            longT = json.optLong("expires_at");
        } else {
            behavior.getClass();
            longT = I_expiresAt * 1000L + System.currentTimeMillis();
        }
        return new Settings(longT, info, limits, featureConfig);
    }

    public SettingsParser(int i) {
    }

    public SettingsParser(app.util.CommonHelpers commonHelpers) {
    }

    @Override
    public final String lookupValue(String key, String defaultValue) {
        return null;
    }

    @Override
    public final CompareResult compareVersions(Context context, String pkg, VersionSource versionProvider) {
        CompareResult result = new CompareResult();
        int I_local = versionProvider.getLocalVersion(context, pkg);
        int I_server = versionProvider.getRemoteVersion(context, pkg, true);
        result.localVersion = I_local;
        result.remoteVersion = I_server;

        if (I_local == 0 && I_server == 0) {
            result.comparison = 0;
        } else if (I_server >= I_local) {
            result.comparison = 1;
        } else if (I_server < I_local) {
            result.comparison = -1;
        }

        return result;
    }

    @Override
    public final Object readLongFlag() {
        List list = ListHolder.entries;
        b7_2 flag = (b7_2)z6_2.x.zza();
        flag.getClass();

        return ((Long)b7_2.o.b()).longValue();
    }

    @Override
    public final zf1[] f(Uri uri, Map map) {
        zf1[] array = new zf1[3];
        int flag = a00.R;

        array[0] = new i80();
        array[1] = new ds();
        array[2] = new r50();
        return array;
    }

    @Override
    public final void g(Object resource) {
        ((l60)resource).c();
    }

}
