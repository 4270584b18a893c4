package providers;

import org.json.JSONException;
import org.json.JSONObject;

import app.util3.SettingsDefaults;
import config.Settings;

/**
 * Turns a settings JSON object into settings.
 */
public interface ValueResolver {

    Settings parse(SettingsDefaults defaults, JSONObject json) throws JSONException;
}
