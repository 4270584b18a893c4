package dynamite;

import android.content.Context;

/**
 * Stand-in for Play services' dynamite module versions: there is no Play services here and the app
 * bundles no module, so neither version is found (0).
 */
public final class ModuleVersions {
    public static int getLocalVersion(Context context, String moduleId) {
        return 0;
    }

    public static int getRemoteVersion(Context context, String moduleId, boolean forceStaging) {
        return 0;
    }
}
