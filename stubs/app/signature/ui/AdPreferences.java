/*
 * Keeps the ads settings as public fields with fixed defaults; no code here reads the preferences,
 * so each field keeps its default until another class sets it.
 */
package app.signature.ui;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.qw;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Set;

/** Stand-in for Google Mobile Ads' saved settings (the "admob" preferences), read under lock. */
public class AdPreferences {
    public final Object lock = new Object();
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public boolean useHttps;
    public boolean contentUrlOptedOut;
    public String contentUrlHashes = "";
    public boolean gadIdless;
    public boolean contentVerticalOptedOut;
    public String contentVerticalHashes = "";
    public int versionCode = -1;
    public qw appSettings = new qw(0L, "");
    public long appLastBackgroundTimeMs;
    public int requestInSessionCount = -1;
    public long firstAdRequestTimeMs;
    public Set<String> neverPoolSlots = Collections.emptySet();
    public String displayCutout = "-1";
    public int appMeasurementNpa = -1;
    public int sdAppMeasureNpa = -1;
    public long sdAppMeasureNpaTimestamp;
    public String inspectorInfo = "{}";
    public boolean linkedDevice;
    public String linkedAdUnit = "";
    public JSONObject nativeAdvancedSettings = new JSONObject();
    public boolean loaded;

    /** Marks the settings as read; nothing in the stand-in waits on them. */
    public void onSettingsLoaded() {
        loaded = true;
    }
}
