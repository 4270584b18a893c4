package versioning;

import android.content.Context;

/**
 * Where a module's versions are read: the one in the app and the one a remote package offers.
 */
public interface VersionSource {

    int getLocalVersion(Context context, String moduleId);

    int getRemoteVersion(Context context, String moduleId, boolean forceStaging);
}
