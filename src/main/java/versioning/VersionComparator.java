package versioning;

import android.content.Context;

/**
 * Picks which version of a module to load.
 */
public interface VersionComparator {

    CompareResult compareVersions(Context context, String moduleId, VersionSource versions);
}
