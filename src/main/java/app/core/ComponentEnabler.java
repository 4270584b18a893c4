/*
 * Enables or disables one app component through the PackageManager, logs the result at debug
 * level, and logs any exception with its cause instead of rethrowing it.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.Logger;

public abstract class ComponentEnabler {
    public static final String TAG = Logger.tagWithPrefix("PackageManagerHelper");

    public static void setEnabled(Context context, Class cls, boolean enabled) {
        String state = "enabled";
        String tag = TAG;
        try {
            // The values 1 and 2 are PackageManager's enabled and disabled states, and the last
            // argument 1 is DONT_KILL_APP, so the change does not stop the app process.
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, cls.getName()), enabled ? 1 : 2, 1);
            Logger logger = Logger.get();
            String format = String.format("%s %s", cls.getName(), enabled ? "enabled" : "disabled");
            logger.debug(tag, format);
        } catch (Exception e) {
            Logger logger = Logger.get();
            if (!enabled) {
                state = "disabled";
            }
            logger.debug(tag, String.format("%s could not be %s", cls.getName(), state), e);
        }
    }
}
