/*
 * Holds one set of crash-reporting settings in final fields that are set once by the constructor.
 */
package config;

import limits.LimitsConfig;
import settings.AppInfo;
import settings.FeatureConfig;

/**
 * Crash reporting's settings, valid until expiresAtMillis.
 */
public final class Settings {

    public final long expiresAtMillis;
    public final AppInfo appInfo;
    public final LimitsConfig limits;
    public final FeatureConfig features;

    /**
     * The four parts are stored as given, and none of them is checked.
     */
    public Settings(long expiresAtMillis, AppInfo appInfo, LimitsConfig limits, FeatureConfig features) {
        this.expiresAtMillis = expiresAtMillis;
        this.appInfo = appInfo;
        this.limits = limits;
        this.features = features;
    }
}
