package res;

import android.content.Context;

/** Stand-in for Crashlytics' resource lookup: the id of the app's resource name of type, or 0. */
public final class ResourceHelper {
    public static int getResourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
