package app.util3;

import org.json.JSONObject;

import config.Settings;
import limits.LimitsConfig;
import providers.ValueResolver;
import settings.AppInfo;
import settings.FeatureConfig;

/**
 * Stand-in for Crashlytics' default settings transform (kind 7, the only kind made): settings of
 * any version but 3 give the defaults: reports on, ANRs off, limits (8, 4), valid for an hour.
 */
public final class SettingsHelper implements ValueResolver {
    public final int kind;

    public SettingsHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public Settings parse(SettingsDefaults defaults, JSONObject json) {
        return new Settings(System.currentTimeMillis() + 3600 * 1000L, new AppInfo(), new LimitsConfig(8, 4),
                new FeatureConfig(true, false));
    }
}
